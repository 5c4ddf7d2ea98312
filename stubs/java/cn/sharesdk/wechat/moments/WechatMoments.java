/* Stand-in for ShareSDK (see cn.sharesdk.framework.Platform): WeChat moments as a share target. */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}

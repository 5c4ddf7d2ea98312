/* Stand-in for ShareSDK (see cn.sharesdk.framework.Platform): WeChat chats as a share target. */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}

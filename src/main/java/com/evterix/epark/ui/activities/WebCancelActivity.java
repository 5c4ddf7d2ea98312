/*
 * Shows a web page in a WebView and lets the user request cancellation through
 * UserCancelPresenter.userCancel after a confirmation dialog, with results coming back through
 * showInfo or showErrorMsg. onCreate reads the start URL and the optional title and token extras,
 * then initView configures the WebView, its callbacks and the title-bar buttons before loading the
 * URL. The WebViewClient callbacks share the errorNet flag: onPageStarted clears it, the error
 * callbacks set it, and onPageFinished uses it to swap between the page and the error panel, or to
 * push the stored token into same-origin pages. Pages call into the app through the JSInterface
 * bridge to open the manager list or map navigation, and the share button pulls share data from
 * the page with getShareData.
 */
package com.evterix.epark.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evterix.epark.R;
import com.evterix.epark.application.EPApplication;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.MapLocationDto;
import com.evterix.epark.bean.ShareDto;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.UserCancelContract;
import com.evterix.epark.mvp.presenters.UserCancelPresenter;
import com.evterix.epark.ui.activities.companymanager.CompanyManagersActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.MapUtils;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.ProgressWebView;
import com.evterix.epark.widget.dialogs.DeleteDialog;

import java.util.HashMap;

public class WebCancelActivity extends BaseActivity implements UserCancelContract.UserCancelView {
    @BindView(R.id.webview)
    ProgressWebView mWebView;
    /**
     * Set by the SSL and main-frame error callbacks and cleared when a page starts loading;
     * onPageFinished reads it to choose between the page and errorRl.
     */
    private boolean errorNet = false;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView titleTv;
    private String title;
    private String url;
    /**
     * True when the launching intent carried a title extra; getTitle then shows a fixed label
     * instead of the page's own title.
     */
    private boolean fromScan = false;
    /**
     * Last URL reported by ProgressWebView's URL callback; the clipboard option copies this value.
     */
    private String urlStr;
    @BindView(R.id.error_rl)
    LinearLayout errorRl;
    @BindView(R.id.error_tv)
    TextView errorTv;
    @BindView(R.id.contact_manager)
    RelativeLayout contactManager;
    @BindView(R.id.share)
    RelativeLayout share;
    /**
     * Taken from the int extra token, 0 if absent. With 1, the share and contact-manager buttons
     * are toggled by URL and no token is injected; with any other value both buttons stay hidden
     * and the stored token is pushed into same-origin pages.
     */
    private int needToken = 0;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_right_rl)
    RelativeLayout titleRightRl;
    private UserCancelPresenter presenter;
    /**
     * Filled asynchronously from the page's getShareData() result; it stays null until a non-empty
     * result arrives, and showShare refuses to share while it is null.
     */
    private ShareDto shareDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the bound views up in the
        // window's decor view.
        setContentView(R.layout.web_cancel_activity);
        ButterKnife.bind(this);
        presenter = new UserCancelPresenter(this);
        Intent intent = getIntent();
        // When the extra is missing url is null, and isStartOrigin then returns false for every
        // page.
        url = intent.getStringExtra("url");
        // The title set here shows only until the page reports its title, when getTitle replaces
        // it with a fixed label because fromScan is now true.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("title")) {
            titleTv.setText(intent.getStringExtra("title"));
            fromScan = true;
        }
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("token")) {
            needToken = intent.getIntExtra("token", 0);
        }
        // initView must run after fromScan and needToken are set, since its callbacks read them.
        initView();
    }

    /**
     * A click on title_right_rl lands in the default branch and does nothing.
     */
    @OnClick({R.id.title_right_rl, R.id.error_tv, R.id.cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                // The presenter call happens only after the user confirms in the dialog; setting
                // the listener after show is fine because a click can only come later.
                DeleteDialog deleteDialog = new DeleteDialog(context, "确定注销吗");
                deleteDialog.show();
                deleteDialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                    @Override
                    public void click() {
                        presenter.userCancel();
                    }
                });
                break;
            case R.id.error_tv:
                // Reloading restarts the page, so onPageStarted clears errorNet and onPageFinished
                // decides again which view to show; without a connection only a toast appears.
                if (NetWorkManager.isConnection()) {
                    mWebView.reload();
                } else {
                    ToastUtils.showToast(context, Constans.NET_ERROR);
                }
                break;
            default:
                break;
        }
    }

    private void initView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        // Fixed at 100 percent so the system font-size setting does not rescale the page.
        settings.setTextZoom(100);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setMinimumFontSize(1);
        settings.setMinimumLogicalFontSize(1);
        // A secure page here will not load any plain-http subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // The user agent carries the app version: "evterix_android_" followed by
        // EPApplication.appVersion().
        mWebView.getSettings().setUserAgentString("evterix_android_" + EPApplication.appVersion());
        // Called with each title the page reports.
        mWebView.setOnWebCallBack(new ProgressWebView.OnWebCallBack() {

            @Override
            public void getTitle(String webTitle) {
                if (fromScan) {
                    titleTv.setText("扫描结果");
                } else {
                    titleTv.setText(webTitle);
                }
            }


        });
        mWebView.setOnWebUrlCallBack(new ProgressWebView.OnWebUrlCallBack() {
            @Override
            public void getUrl(String url) {
                urlStr = url;
                // Example: with needToken 1, a URL containing enterProblem shows share and hides
                // contactManager, and any other URL does the reverse.
                if (needToken == 1) {
                    if (url.contains("enterProblem")) {
                        share.setVisibility(View.VISIBLE);
                        contactManager.setVisibility(View.GONE);
                    } else {
                        share.setVisibility(View.GONE);
                        contactManager.setVisibility(View.VISIBLE);
                    }
                } else {
                    share.setVisibility(View.GONE);
                    contactManager.setVisibility(View.GONE);
                }
            }
        });
        // Pages reach the bridge as window.android, for example window.android.pushMapView(json).
        mWebView.addJavascriptInterface(new JSInterface(context), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                errorNet = false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops that load; marking errorNet makes onPageFinished show the error
                // panel.
                handler.cancel();
                errorNet = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of images, scripts and other subresources are ignored; only a failed
                // main document marks the page as broken.
                if (request.isForMainFrame()) {
                    errorNet = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (errorNet) {
                    mWebView.setVisibility(View.GONE);
                    errorRl.setVisibility(View.VISIBLE);
                } else {
                    mWebView.setVisibility(View.VISIBLE);
                    errorRl.setVisibility(View.GONE);
                    // The token is injected only when needToken is not 1 and the page's scheme,
                    // host and port match the start URL. Loading a javascript: URL runs the page's
                    // setTokenInSession with the token read from shared preferences.
                    if (needToken != 1 && isStartOrigin(url)) {
                        mWebView.loadUrl("JavaScript:setTokenInSession('" + SharePrefUtil.getString(context, Constans.TOKEN, "") + "')");
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logI("url = " + url);
                LogUtil.logI("url view= " + view.getUrl());

                //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // Returning true cancels the navigation, so a non-empty URL arriving with no
                // hit-test result is dropped instead of loaded.
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    return true;
                }

                // A tel: link opens the dialer instead of loading. All other links
                // stay in this WebView.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(url);
                    intent.setData(data);
                    context.startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        LogUtil.logI("url2 = " + url);

        mWebView.loadUrl(url);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar back arrow walks the WebView history first and closes the screen
                // only when there is nothing to go back to; onKeyDown does the same for the
                // hardware key.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // evaluateJavascript returns at once and delivers its result later, so the popup
                // below opens before shareDto is updated; a platform tapped before the result
                // arrives uses whatever shareDto held before.
                mWebView.evaluateJavascript("getShareData()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtil.logI("StringValue = " + value);
                        // The callback receives the script result JSON-encoded; a non-empty string
                        // is parsed into ShareDto, otherwise the previous shareDto is kept.
                        if (!StringUtil.isNullOrEmpty(value)) {
                            shareDto = JsonUtils.parseJsonToBean(value, ShareDto.class);
                        }
                    }
                });

                View popView = LayoutInflater.from(context).inflate(R.layout.oder_detail_paied_popup_layout, null);

                // The popup is anchored to ll_web at the bottom, full width and as tall as its
                // content.
                final PopupWindow pop_window = PopupUtils.showWindow(context, popView, ll_web, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                popView.findViewById(R.id.oder_detail_pop_wx_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShare(Wechat.NAME);
                        pop_window.dismiss();
                    }
                });
                popView.findViewById(R.id.oder_detail_pop_pyq_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShare(WechatMoments.NAME);
                        pop_window.dismiss();
                    }
                });
                // Copies urlStr, the last URL the WebView reported, not the share URL from
                // shareDto.
                popView.findViewById(R.id.clipboard_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("text", urlStr);
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);

                        ToastUtils.showToast(context, "复制成功");
                        pop_window.dismiss();
                    }
                });

                // The confirm button only closes the popup.
                popView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop_window.dismiss();
                    }
                });
            }
        });

        // Opens the same manager list that pages can reach through goCommunityManager.
        contactManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CompanyManagersActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Compares scheme and host case-insensitively and port exactly, and returns false when either
     * URL is empty or the start URL has no scheme or host. Uri.getPort gives -1 when no port is
     * written, so a start URL with no port does not match a page on the same host and scheme that
     * spells out port 443.
     */
    private boolean isStartOrigin(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri start = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        return start.getScheme() != null && start.getScheme().equalsIgnoreCase(page.getScheme())
                && start.getHost() != null && start.getHost().equalsIgnoreCase(page.getHost())
                && start.getPort() == page.getPort();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Shows the message, then removes the stored user info and replaces this screen with
     * LoginActivity, so any info reported here ends the session.
     */
    @Override
    public void showInfo(String info) {
        ToastUtils.showToast(context, info);
        SharePrefUtil.removeUserInfo(context);
        Intent intent = new Intent(context, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only a toast; the user stays on this page.
        ToastUtils.showToast(context, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is detached from its parent before being torn down, the order
            // WebView.destroy requires.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            // Stops loading, turns off JavaScript and clears history, cache and child views before
            // destroy.
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.clearCache(true);
            mWebView.removeAllViews();
            // Any error from destroy is swallowed; mWebView is set to null only when destroy
            // returns normally.
            try {
                mWebView.destroy();
                mWebView = null;
            } catch (Throwable ex) {
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the WebView has history; otherwise BaseActivity's handling
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shares shareDto's titles, image and link through OnekeyShare to the given platform; a null
     * platform leaves the platform unset. When shareDto is null only an error toast is shown.
     */
    private void showShare(String platform) {
        if (shareDto != null) {
            OnekeyShare oks = new OnekeyShare();
            if (platform != null) {
                oks.setPlatform(platform);
            }
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // title标题
            oks.setTitle(shareDto.getMainTitle());
            // text是分享文本
            oks.setText(shareDto.getSubTitle());
            // imageUrl是图片的网络路径
            oks.setImageUrl(shareDto.getImg());
            // url是分享链接
            oks.setUrl(shareDto.getShareUrl());
            // The result callbacks only log; the user gets no success or failure message from
            // here.
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    LogUtil.logI("success");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    LogUtil.logI("error");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    LogUtil.logI("cancel");
                }
            });
            // 启动分享GUI
            oks.show(context);
        } else {
            ToastUtils.showToast(context, "数据错误，请稍后重试");
        }
    }

    /**
     * Bridge object exposed to page JavaScript as android; each method hands its work to
     * CommonUtil.runUIThread instead of running it on the thread the WebView calls it on.
     */
    private class JSInterface {
        /**
         * Shadows the activity's own context field; startActivity here still resolves to the
         * enclosing activity.
         */
        private final Context context;

        public JSInterface(Context context) {
            this.context = context;
        }

        /**
         * 找小区管家
         */
        @JavascriptInterface
        public void goCommunityManager() {
            CommonUtil.runUIThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, CompanyManagersActivity.class);
                    startActivity(intent);
                    LogUtil.logI("1....");
                }
            });
        }

        /**
         * parkName is a JSON string parsed into MapLocationDto, which supplies the latitude,
         * longitude and park name; null or empty input does nothing.
         */
        @JavascriptInterface
        public void pushMapView(final String parkName) {
            CommonUtil.runUIThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.logI("ddddddd ==");
                    LogUtil.logI("dssssssdd == " + parkName);
                    if (!StringUtil.isNullOrEmpty(parkName)) {

                        final MapLocationDto mapLocationDto = JsonUtils.parseJsonToBean(parkName, MapLocationDto.class);

                        View popView = LayoutInflater.from(context).inflate(R.layout.map_pop_layout, null);
                        // Each map app is checked by its package name; with neither installed a
                        // toast is shown and the popup is never opened.
                        final boolean openDT = MapUtils.isAvilible(context, "com.baidu.BaiduMap");
                        final boolean openGD = MapUtils.isAvilible(context, "com.autonavi.minimap");
                        if (!openDT && !openGD) {
                            ToastUtils.showToast(context, "请先安装高德或百度地图");
                            return;
                        }
                        TextView tvBaidu = popView.findViewById(R.id.map_baidu_tv);
                        TextView tvGaoDe = popView.findViewById(R.id.map_gaode_tv);
                        View line = popView.findViewById(R.id.map_line);
                        final PopupWindow mapWindow = PopupUtils.showWindow(context, popView, ll_web, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // A missing app hides its option together with the divider, so the divider
                        // shows only when both options do.
                        if (!openDT) {
                            tvBaidu.setVisibility(View.GONE);
                            line.setVisibility(View.GONE);
                        }
                        if (!openGD) {
                            tvGaoDe.setVisibility(View.GONE);
                            line.setVisibility(View.GONE);
                        }
                        tvBaidu.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // The first three arguments are fixed at 0, 0 and an empty string;
                                // the last three come from the parsed MapLocationDto.
                                MapUtils.openBaiDuNavi(context, 0, 0, "", mapLocationDto.getLatitude(), mapLocationDto.getLongitude(),
                                        mapLocationDto.getParkName());
                                mapWindow.dismiss();
                            }
                        });
                        tvGaoDe.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                MapUtils.openGaoDeNavi(context, 0, 0, "", mapLocationDto.getLatitude(), mapLocationDto.getLongitude(),
                                        mapLocationDto.getParkName());
                                mapWindow.dismiss();
                            }
                        });
                        // notify_dissmiss and map_pop_cancel both only close the popup.
                        popView.findViewById(R.id.notify_dissmiss).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mapWindow.dismiss();
                            }
                        });
                        popView.findViewById(R.id.map_pop_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mapWindow.dismiss();
                            }
                        });
                    }

                }
            });
        }

        @JavascriptInterface
        public void androidRegsuccessCallback(final String method) {
            CommonUtil.runUIThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }
}

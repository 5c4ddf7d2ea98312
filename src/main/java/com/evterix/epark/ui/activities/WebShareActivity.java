/*
 * Shows a web page whose address comes from the intent's "url" extra, and switches between the web
 * content and an error panel depending on whether the last main-page load failed. When an "id"
 * extra is present, the presenter is asked for share data; its showMsg callback stores the title,
 * text, image and path that showShare later hands to the one-key share sheet, which opens on
 * Wechat when the share view is tapped. Page script can call the "android" bridge to open a bottom
 * popup offering navigation in installed map apps. Back handling walks the web history before
 * finishing, and onDestroy dismisses open dialogs and tears the WebView down.
 */
package com.evterix.epark.ui.activities;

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
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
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
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.evterix.epark.R;
import com.evterix.epark.application.EPApplication;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.MapLocationDto;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.WebShareContract;
import com.evterix.epark.mvp.presenters.WebSharePresenter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.MapUtils;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.ProgressWebView;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class WebShareActivity extends BaseActivity implements WebShareContract.WebShareView {

    @BindView(R.id.webview)
    ProgressWebView myWeb;
    @BindView(R.id.error_tv)
    TextView errorTv;
    @BindView(R.id.error_rl)
    LinearLayout errorRl;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.webview_ll)
    LinearLayout webviewLl;
    /**
     * Loaded into the WebView by initView and reused as the shared link in showShare; stays null
     * when the intent has no "url" extra.
     */
    private String urlStr;//传入的链接
    private String title;//分享页的标题
    private String shareContent;
    private String userId;
    private String shareUrl;
    private String imageUrl;
    private String content;
    /**
     * Cleared in each onPageStarted and set by an SSL error or a main-frame load error;
     * onPageFinished reads it to pick the visible panel.
     */
    private boolean errorNet = false;//网络错误
    private String shareImg;
    /**
     * Filled by showMsg and passed as the Wechat path in the share customization callback.
     */
    private String inviteXcxUrl;
    /**
     * Holds the most recent map popup so onDestroy can dismiss it if it is still showing.
     */
    private PopupWindow popupWindow;

    private WebSharePresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_share_activity);
        ButterKnife.bind(this);
        // The presenter must exist before initIntentData runs, because that method calls
        // presenter.getShare when an "id" extra is present.
        presenter = new WebSharePresenter(this);
        // Intent data is read before initView so urlStr is already set when loadUrl runs.
        initIntentData();
        initView();
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is sent on every tap, before the share sheet opens; a
                // completed share sends a second event from showShare's callback.
                MobclickAgent.onEvent(context, Constans.VISITOR_INVITATIOR_SHARE_SUCCESS);
                showShare(Wechat.NAME);
            }
        });
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if(intent!=null&&intent.getExtras()!=null&& intent.getExtras().containsKey("url")){
            urlStr = intent.getExtras().getString("url");
        }
        if(intent!=null&&intent.getExtras()!=null&&intent.getExtras().containsKey("id")){
            // If the "id" extra exists but is not an int, getIntExtra returns the default 0, and
            // that 0 is still sent to the presenter.
            int id=intent.getIntExtra("id",0);
            // Until the presenter calls showMsg, title, content and shareImg stay null, so a share
            // at that point uses null text and the fallback image.
            presenter.getShare(id);
        }
    }

    private void initView() {
        myWeb.setVerticalScrollBarEnabled(false);
        myWeb.setHorizontalScrollBarEnabled(false);
        myWeb.getSettings().setJavaScriptEnabled(true);//使用js
        myWeb.getSettings().setGeolocationEnabled(true);
        // Fixing text zoom at 100 keeps page text from following the system font scale.
        myWeb.getSettings().setTextZoom(100);
        myWeb.getSettings().setMinimumFontSize(1);
        myWeb.getSettings().setMinimumLogicalFontSize(1);
        myWeb.requestFocus();
        // This replaces the whole default user agent with the prefix plus the app version, so
        // pages can tell they run inside this app.
        myWeb.getSettings().setUserAgentString("evterix_android_" + EPApplication.appVersion());//设置自定义userAgent
        // Page script reaches JSInterface as window.android; only its methods marked
        // @JavascriptInterface are callable.
        myWeb.addJavascriptInterface(new JSInterface(context), "android");

        WebViewClient myWebViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                errorNet = false;//网络正常
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                WebView.HitTestResult htr = webView.getHitTestResult();
                if (!TextUtils.isEmpty(url) && htr == null) {
                    return true; // HitTestResult为空（如重定向）时不做处理，返回true
                }
                // Every branch below returns true, so the WebView never loads a URL by itself:
                // tel: links open the dialer with the number filled in, and everything else is
                // loaded explicitly.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } else {
                    // Loading here adds the page to this WebView's history, which back() and
                    // onKeyDown later walk.
                    webView.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the page from loading, and the flag makes onPageFinished show
                // the error panel instead of a blank page.
                handler.cancel();
                errorNet = true;//错误url
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count; a failed image or script leaves the page
                // visible.
                if (request.isForMainFrame()) {
                    errorNet = true;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Example: after an SSL error errorNet is true, so webviewLl is hidden and errorRl
                // shown; tapping error_tv reloads, onPageStarted clears the flag, and a clean load
                // shows the page again.
                if (errorNet) {
                    webviewLl.setVisibility(View.GONE);
                    errorRl.setVisibility(View.VISIBLE);
                } else {
                    webviewLl.setVisibility(View.VISIBLE);
                    errorRl.setVisibility(View.GONE);
                    titleTv.setText(webView.getTitle());
                }
                LogUtil.logI("webtitle" + webView.getTitle() + " --->url" + url);
            }
        };
        // The title is set here whenever ProgressWebView reports one, and again from the document
        // title in onPageFinished after a successful load.
        myWeb.setOnWebCallBack(new ProgressWebView.OnWebCallBack() {
            @Override
            public void getTitle(String title) {
                titleTv.setText(title);
            }
        });
        myWeb.setWebViewClient(myWebViewClient);
        myWeb.loadUrl(urlStr);
        // loadUrl only starts an asynchronous load, so this reads the title the WebView holds at
        // call time, not the new page's.
        titleStr = myWeb.getTitle();
    }

    private String titleStr;

    /**
     * Bound through WebShareActivity_ViewBinding; back steps through the web history, and error_tv
     * retries the load.
     */
    @OnClick({R.id.back, R.id.error_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            back();
        } else if (id == R.id.error_tv) {
            // Retries only when a connection exists; otherwise a toast is shown and the error
            // panel stays up.
            if (NetWorkManager.isConnection()) {
                myWeb.reload();
            } else {
                ToastUtils.showToast(context, Constans.NET_ERROR);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed while the WebView has history; with none left, the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && myWeb.canGoBack()) {
            myWeb.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String error) {

    }

    /**
     * Stores the four values for showShare only; nothing on screen changes.
     */
    @Override
    public void showMsg(String title, String content, String xcxUrl,String shareImg) {
        this.title = title;
        this.content = content;
        this.inviteXcxUrl = xcxUrl;
        this.shareImg = shareImg;
    }
    @Override
    public void showInfo(String info) {

    }

    /**
     * Methods called from page script run on a WebView background thread, so each posts its work
     * with CommonUtil.runUIThread before touching views.
     */
    private class JSInterface {
        private final Context context;

        public JSInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void abc(String id , String token, String noMinusToken,String parkingNo) {
            CommonUtil.runUIThread(new Runnable() {

                @Override
                public void run() {
                }
            });
        }


        @JavascriptInterface
        public void pushMapView(final String mlStr) {
            CommonUtil.runUIThread(new Runnable() {

                @Override
                public void run() {
                    LogUtil.logI("ddddddd ==");
                    LogUtil.logI("dssssssdd == "+mlStr);
                    if (!StringUtil.isNullOrEmpty(mlStr)) {
                        final MapLocationDto mapLocationDto = JsonUtils.parseJsonToBean(mlStr, MapLocationDto.class);
                        final View view = LayoutInflater.from(context).inflate(R.layout.map_pop_layout, null);
                        // Each map app is detected by its package name, and the popup opens only
                        // if at least one is installed.
                        boolean baiDu = MapUtils.isAvilible(context, "com.baidu.BaiduMap");
                        boolean gaoDe = MapUtils.isAvilible(context, "com.autonavi.minimap");
                        if (baiDu || gaoDe) {
                            TextView mapBaiduTv = view.findViewById(R.id.map_baidu_tv);
                            TextView mapGaodeTv = view.findViewById(R.id.map_gaode_tv);
                            View mapViw = view.findViewById(R.id.map_line);
                            final PopupWindow popupWindow = PopupUtils.showWindow(context, view, rootView, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Kept on the activity so onDestroy can dismiss it; the final local is
                            // what the click listeners below dismiss.
                            WebShareActivity.this.popupWindow = popupWindow;
                            // Example: with only the second app installed, the first row and the
                            // divider are hidden, leaving one option; with neither installed, the
                            // toast below is shown instead.
                            if (!baiDu) {
                                mapBaiduTv.setVisibility(View.GONE);
                                mapViw.setVisibility(View.GONE);
                            }
                            if (!gaoDe) {
                                mapGaodeTv.setVisibility(View.GONE);
                                mapViw.setVisibility(View.GONE);
                            }
                            mapBaiduTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The destination is the latitude, longitude and park name
                                    // from the page's JSON, and the popup closes once navigation
                                    // is launched.
                                    MapUtils.openBaiDuNavi(context, 0, 0, "", mapLocationDto.getLatitude(), mapLocationDto.getLongitude(), mapLocationDto.getParkName());
                                    popupWindow.dismiss();
                                }
                            });
                            mapGaodeTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MapUtils.openGaoDeNavi(context, 0, 0, "", mapLocationDto.getLatitude(), mapLocationDto.getLongitude(), mapLocationDto.getParkName());
                                    popupWindow.dismiss();
                                }
                            });
                            // The dismiss area and the cancel button both only close the popup.
                            view.findViewById(R.id.notify_dissmiss).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupWindow.dismiss();
                                }
                            });
                            view.findViewById(R.id.map_pop_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupWindow.dismiss();
                                }
                            });
                        } else {
                            ToastUtils.showToast(context, "请先安装高德或百度地图");
                        }
                    }
                }
            });
        }
    }

    /**
     * Follows the same rule as onKeyDown: go back in the web history while possible, otherwise
     * close the activity.
     */
    public void back() {
        if (myWeb.canGoBack()) {
            myWeb.goBack();
        } else {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LoadingDialog is checked through static state, so one left showing is dismissed here
        // rather than outliving the activity.
        if (LoadingDialog.dialogIsshow()) {
            LoadingDialog.dissmiss();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (myWeb != null) {
            // 先从父布局移除，再销毁
            ViewParent parent = myWeb.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(myWeb);
            }

            // Loading is stopped and JavaScript switched off before destroy, so page script can no
            // longer run against the bridge during teardown.
            myWeb.stopLoading();
            myWeb.getSettings().setJavaScriptEnabled(false);
            myWeb.clearHistory();
            myWeb.clearView();
            myWeb.clearCache(true);
            myWeb.removeAllViews();
            // Any Throwable from destroy is swallowed, and myWeb then stays non-null.
            try {
                myWeb.destroy();
                myWeb = null;
            } catch (Throwable ex) {

            }
        }
    }
    /**
     * A non-null PlateName limits the share to that one platform; the share view always passes
     * Wechat.NAME.
     */
    private void showShare(String PlateName) {
        OnekeyShare oks = new OnekeyShare();
        if (PlateName != null) {
            oks.setPlatform(PlateName);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // text是分享文本
        oks.setText(content);
        // Falls back to a fixed logo image when shareImg is null or empty.
        if (StringUtil.isNullOrEmpty(shareImg)) {
            oks.setImageUrl("https://cdn.example/upload/web/logo.png");
        }else{
            oks.setImageUrl(shareImg);
        }
        // The shared link is urlStr, the page that was loaded, not shareUrl.
        oks.setUrl(urlStr);
        LogUtil.logI("url=" + urlStr + "content=" + content + "title=" + title);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // 微信以小程序形式分享
                if (platform.getName().equals("Wechat")) {
                    // For Wechat, the share type, user name and path from inviteXcxUrl are set;
                    // other platforms keep the title, text, image and URL set above.
                    paramsToShare.setShareType(11);
                    paramsToShare.setWxUserName("gh_000000000000");
                    paramsToShare.setWxPath(inviteXcxUrl);
                }
            }
        });
        // Only a completed share sends the analytics event; errors and cancellation are only
        // logged.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtil.logI("success");
                MobclickAgent.onEvent(context,Constans.MINE_VISITOR_INVITATION_SHARE);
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
    }

}

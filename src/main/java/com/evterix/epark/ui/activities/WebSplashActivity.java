/*
 * Shows a web page in a ProgressWebView, with the title bar following the page title, an error
 * panel that replaces the web view when the main frame fails, and a back path that walks web
 * history before returning to MainActivity. onCreate reads the "url" extra and calls initView,
 * which configures the WebView, installs a JavaScript bridge and a WebViewClient, and then loads
 * the URL. The errorNet flag is shared between the client callbacks: onPageStarted clears it, SSL
 * and main-frame errors set it, and onPageFinished reads it to choose which panel is shown. When a
 * finished page has the same scheme, host and port as the launch URL, the stored token is passed
 * into the page through a JavaScript call.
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

import com.evterix.epark.R;
import com.evterix.epark.application.EPApplication;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.MapLocationDto;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.MapUtils;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.ProgressWebView;
import com.evterix.epark.widget.dialogs.BindCardDialog;

public class WebSplashActivity extends BaseActivity {

    @BindView(R.id.webview)
    ProgressWebView mWebView;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_right_rl)
    RelativeLayout titleRightRl;
    @BindView(R.id.error_tv)
    TextView errorTv;
    @BindView(R.id.error_rl)
    LinearLayout errorRl;

    private String url;
    private String title;

    /**
     * Set by the error callbacks during a load and read in onPageFinished; it is reset at each
     * page start so that an earlier failure does not hide a later page that loads successfully.
     */
    private boolean errorNet = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }else if((keyCode == KeyEvent.KEYCODE_BACK) && !mWebView.canGoBack()){

            Intent intent = new Intent(context,MainActivity.class);
            startActivity(intent);
            finish();
            // Called after startActivity and finish so that the slide animation replaces the
            // default transition.
            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_new_activity);
        ButterKnife.bind(this);

        findViewById(R.id.share).setVisibility(View.GONE);

        // Kept in a field because isLaunchOrigin compares every finished page against it, not only
        // the first load.
        url = getIntent().getStringExtra("url");

        initView();

    }

    @OnClick({R.id.title_right_rl, R.id.error_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_rl:

                BindCardDialog dialog = new BindCardDialog(context, "");
                dialog.show();

                dialog.setListener(new BindCardDialog.DeleteClickLisenter() {
                    @Override
                    public void click(String str) {

                    }
                });

                break;

            case R.id.error_tv:
                if (NetWorkManager.isConnection()) {
                    // A reload passes through onPageStarted again, which clears errorNet, so a
                    // successful retry brings the web view back in onPageFinished.
                    mWebView.reload();
                } else {
                    ToastUtils.showToast(context, Constans.NET_ERROR);
                }
                break;
        }
    }

    private void initView() {

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setMinimumFontSize(1);  //设置 WebView 中字体的最小尺寸
        webSettings.setMinimumLogicalFontSize(1);
        //  设置 WebView 默认的用户代理字符串
        mWebView.getSettings().setUserAgentString("evterix_android_" + EPApplication.appVersion());
        webSettings.setTextZoom(100);

        // The title bar shows whatever title the loaded page reports, not a fixed string.
        mWebView.setOnWebCallBack(new ProgressWebView.OnWebCallBack() {

            @Override
            public void getTitle(String webTitle) {

                titleTv.setText(webTitle);
            }
        });

        // Exposes JSInterface to page scripts as the global object "android", so a page can call
        // android.pushMapView(json).
        mWebView.addJavascriptInterface(new JSInterface(WebSplashActivity.this.context), "android");
        mWebView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                errorNet = false;

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // cancel aborts the load rather than proceeding; setting errorNet makes
                // onPageFinished show the error panel.
                handler.cancel();
                errorNet = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Only main-frame failures switch to the error panel; a failing image or script
                // inside an otherwise loaded page leaves the page visible.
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
                    LogUtil.logI("webTitle = " + view.getTitle() + "--url = " + url);

                    mWebView.setVisibility(View.VISIBLE);
                    errorRl.setVisibility(View.GONE);

                    if (isLaunchOrigin(url)) {
                        // If no token is stored, the default "" is used, and the page still
                        // receives the call with an empty string.
                        String token = SharePrefUtil.getString(WebSplashActivity.this.context, Constans.TOKEN, "");
                        // Loading a javascript: URL runs setTokenInSession inside the current
                        // page, so the page itself must define that function.
                        mWebView.loadUrl("JavaScript:setTokenInSession('" + token + "')");
                    }

                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String shouldUrl) {

                WebView.HitTestResult hit = webView.getHitTestResult();

                if (!TextUtils

                        .isEmpty(shouldUrl)
                        && hit == null) {
                    return true;

                }
                if (shouldUrl.startsWith("tel:")) {
                    Intent dialer = new Intent(Intent.ACTION_DIAL);
                    dialer.setData(Uri.parse(shouldUrl));

                    WebSplashActivity.this.context.startActivity(dialer);
                } else {
                    LogUtil.logI("shouldUrl = " + shouldUrl);
                    webView.loadUrl(shouldUrl);
                }

                return true;
            }


        });


        mWebView.loadUrl(url);

        //按钮点击
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {


                    mWebView.goBack();
                } else {

                    Intent intent = new Intent(context,MainActivity.class);
                    WebSplashActivity.this.startActivity(intent);
                    WebSplashActivity.this.finish();
                    WebSplashActivity.this.context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

                }
            }
        });

    }

    private boolean isLaunchOrigin(String pageUrl) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        return base.getHost() != null
                && TextUtils.equals(base.getScheme(), page.getScheme())
                && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    private class JSInterface {
        private final Context context;

        public JSInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void pushMapView(final String parkName) {

            CommonUtil.runUIThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.logI("ddddddd ==");


                    LogUtil.logI("dssssssdd == " + parkName);
                    if (StringUtil.isNullOrEmpty(parkName)) {
                        return;
                    }
                    final MapLocationDto mapLocationDto = JsonUtils.parseJsonToBean(parkName, MapLocationDto.class);
                    View view = LayoutInflater.from(context).inflate(R.layout.map_pop_layout, null);

                    //检查是否安装百度地图软件
                    boolean isBaiDuInstall = MapUtils.isAvilible(context, "com.baidu.BaiduMap");
                    //检查是否安装高德地图软件
                    boolean isGaodeInstall = MapUtils.isAvilible(context, "com.autonavi.minimap");

                    if (!isBaiDuInstall && !isGaodeInstall) {
                        ToastUtils.showToast(context, "请先安装高德或百度地图");
                    } else {
                        final TextView map_baidu_tv = view.findViewById(R.id.map_baidu_tv);
                        final TextView map_gaode_tv = view.findViewById(R.id.map_gaode_tv);
                        final View map_line = view.findViewById(R.id.map_line);
                        // The popup is shown before the rows are hidden; the visibility changes
                        // still take effect because they update the same inflated views.
                        final PopupWindow mPopupWindow = PopupUtils.showWindow(context, view, ll_web, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        // If either app is missing, the divider is hidden together with that app's
                        // row, so a single remaining option shows no separator.
                        if (!isBaiDuInstall) {

                            map_baidu_tv.setVisibility(View.GONE);
                            map_line.setVisibility(View.GONE);
                        }


                        if (!isGaodeInstall) {

                            map_gaode_tv.setVisibility(View.GONE);
                            map_line.setVisibility(View.GONE);
                        }

                        //百度地图导航
                        map_baidu_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                MapUtils.openBaiDuNavi(context, 0, 0, "", mapLocationDto.getLatitude(), mapLocationDto.getLongitude(), mapLocationDto.getParkName());

                                mPopupWindow.dismiss();
                            }
                        });

                        //高德地图导航
                        map_gaode_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                MapUtils.openGaoDeNavi(context, 0, 0, "", mapLocationDto.getLatitude(), mapLocationDto.getLongitude(), mapLocationDto.getParkName());

                                mPopupWindow.dismiss();

                            }
                        });

                        // Both the notify_dissmiss and map_pop_cancel views only close the popup
                        // without navigating.
                        view.findViewById(R.id.notify_dissmiss).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                mPopupWindow.dismiss();
                            }
                        });

                        view.findViewById(R.id.map_pop_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                mPopupWindow.dismiss();

                            }
                        });


                    }


                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached from its parent before it is destroyed; loading is stopped,
        // JavaScript is turned off, and history and cache are cleared first. Any Throwable from
        // destroy is ignored so the teardown still finishes, and mWebView is set to null only
        // after destroy returns normally.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.clearCache(true);
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
                mWebView = null;
            } catch (Throwable ex) {

            }
        }
    }

}

/*
 * Hosts a web page, named by the "url" extra, in a JavaScript-enabled ProgressWebView, and swaps
 * it for an error panel when the page itself fails to load. The WebViewClient clears the errorNet
 * flag when a page starts and sets it through showPageError on load or HTTP errors. onPageFinished
 * then reads that flag to choose which view stays visible. When the "token" extra is 1, the stored
 * token is written into the page's sessionStorage at page start and again after a successful
 * finish. Page scripts reach the activity through the object registered as "android" to open the
 * company manager screen or close this one.
 */
package com.evterix.epark.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.application.EPApplication;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.companymanager.CompanyManagersActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StatusBarUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.utils.WebNavigation;
import com.evterix.epark.widget.ProgressWebView;

import org.json.JSONObject;

public class WebCommunityGuideActivity extends BaseActivity {

    @BindView(R.id.webview_community)
    ProgressWebView mWebView;
    @BindView(R.id.error_rl)
    LinearLayout errorRl;
    private String url;
    private String urlStr;
    private boolean errorNet = false;
    private int needToken = 0; // 是否需要 session 层注入 token，0 不需要，1 需要

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_community_activity_layout);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // The extra is read only when present, so needToken stays 0 unless the caller supplied a
        // "token" int; any value other than 1 leaves injection off.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("token")) {
            needToken = intent.getIntExtra("token", 0);
        }
        initView();
    }

    /**
     * Retry for the error panel: it reloads only when NetWorkManager reports a connection, and
     * otherwise leaves the panel up and shows the network-error toast.
     */
    @OnClick({R.id.error_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.error_tv:
                if (NetWorkManager.isConnection()) {
                    mWebView.reload();
                } else {
                    ToastUtils.showToast(context, Constans.NET_ERROR);
                }
                break;
        }
    }

    /**
     * Settings, the bridge and the client are all installed before loadUrl at the end, so the
     * first page's callbacks already go through the client below.
     */
    private void initView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // A fixed text zoom of 100 together with minimum font sizes of 1 makes page text render at
        // the sizes the page sets, not scaled by the system font setting.
        settings.setTextZoom(100);
        settings.setDomStorageEnabled(true);
        settings.setMinimumFontSize(1);
        settings.setMinimumLogicalFontSize(1);
        // HTTPS pages will not load any HTTP sub-resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // This replaces the default user agent outright, so the page sees only the prefix plus the
        // app version.
        mWebView.getSettings().setUserAgentString("evterix_android_" + EPApplication.appVersion());
        mWebView.setOnWebUrlCallBack(new ProgressWebView.OnWebUrlCallBack() {
            @Override
            public void getUrl(String url) {
                urlStr = url;
            }
        });
        // Page scripts can call android.goCommunityManager() and android.goBackPhoneView(); only
        // the methods marked @JavascriptInterface are exposed.
        mWebView.addJavascriptInterface(new JSInterface(context), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clearing the flag here means a reload after a failure shows the web view again,
                // unless the new load fails too.
                errorNet = false;
                mWebView.setVisibility(View.VISIBLE);
                errorRl.setVisibility(View.GONE);
                injectSessionToken(view);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, which then fails rather than continuing
                // over the rejected connection.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures show the error panel; a failing image or script inside
                // a loaded page is ignored.
                if (request.isForMainFrame()) {
                    showPageError();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // errorNet was reset at page start, so it is true here only if showPageError ran
                // during this load.
                if (errorNet) {
                    mWebView.setVisibility(View.GONE);
                    errorRl.setVisibility(View.VISIBLE);
                } else {
                    mWebView.setVisibility(View.VISIBLE);
                    errorRl.setVisibility(View.GONE);
                    injectSessionToken(view);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When openExternal returns true the WebView does not navigate; when it returns
                // false the WebView loads the URL itself.
                return WebNavigation.openExternal(context, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On M and later the request-based overload above handles errors, so this one acts
                // only on older systems that lack that overload.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    showPageError();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // For example, a 404 or 500 for the page itself shows the error panel, while the
                // same status on a sub-resource is ignored.
                if (request.isForMainFrame() && errorResponse.getStatusCode() >= 400) {
                    showPageError();
                }
            }
        });
        LogUtil.logI("url2 = " + url);
        mWebView.loadUrl(url);
    }

    /**
     * JSONObject.quote turns the stored token into an escaped, double-quoted script literal, so
     * quotes or backslashes cannot break the statement; a missing token is written as an empty
     * string.
     */
    private void injectSessionToken(WebView view) {
        if (needToken == 1 && view != null) {
            view.evaluateJavascript(
                    "sessionStorage.setItem('token', "
                            + JSONObject.quote(SharePrefUtil.getString(context, Constans.TOKEN, ""))
                            + ");",
                    null
            );
        }
    }

    /**
     * The WebView calls bridge methods on a background thread, not the main thread, so each method
     * hands its work to CommonUtil.runUIThread before starting an activity or finishing.
     */
    private class JSInterface {
        private final Context context;

        public JSInterface(Context context) {
            this.context = context;
        }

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

        @JavascriptInterface
        public void goBackPhoneView() {
            CommonUtil.runUIThread(new Runnable() {
                @Override
                public void run() {
                    // Resolves to the enclosing activity's finish, letting the page close this
                    // screen.
                    finish();
                }
            });
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            ViewParent vpParent = mWebView.getParent();
            if (vpParent != null) {
                ViewGroup vp = (ViewGroup) vpParent;
                // The WebView is detached from the hierarchy before it is stopped, cleared and
                // destroyed.
                vp.removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            // Passing true also deletes disk files; the WebView cache is shared by the whole app.
            mWebView.clearCache(true);
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
                mWebView = null;
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history, and only falls through to the default handling, which
        // closes the screen, once no earlier page is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showPageError() {
        // The flag is set first so that the onPageFinished for the same load keeps the error panel
        // instead of showing the page again.
        errorNet = true;
        mWebView.setVisibility(View.GONE);
        errorRl.setVisibility(View.VISIBLE);
    }
}

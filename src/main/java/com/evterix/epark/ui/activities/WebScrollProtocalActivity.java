/*
 * Shows the page named by the intent's "url" extra in a progress web view and keeps an agree
 * button disabled until that page has been scrolled to within 50 pixels of its bottom. A tap on
 * the enabled button then posts an agree event on RxBusX, chosen by the "tag" extra, and closes
 * the screen. The WebViewClient callbacks share two flags: onPageStarted clears both,
 * showPageError raises errorNet, and onPageFinished either shows the error panel or marks the page
 * loaded and schedules a button check. Scroll and layout listeners call updateAgreementButton
 * repeatedly, and it does nothing until a page has finished without error. When isSelect is true
 * the agree bar is hidden and the check never enables the button.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.framwork.event.CommunityProtocalEvent;
import com.evterix.epark.framwork.event.MoblieMemberProtocalEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.utils.WebNavigation;
import com.evterix.epark.widget.ProgressWebView;

public class WebScrollProtocalActivity extends BaseActivity {

    @BindView(R.id.webview)
    ProgressWebView mWebView;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.error_tv)
    TextView errorTv;
    @BindView(R.id.error_rl)
    LinearLayout errorRl;
    @BindView(R.id.agree_pro_tv)
    TextView agree_pro_tv;
    @BindView(R.id.agree_pro_rl)
    RelativeLayout agree_pro_rl;
    /**
     * Start address of the page, also the reference that isSameOriginAsStartUrl compares each
     * finished page against.
     */
    private String url;
    /**
     * Set by showPageError and cleared at each page start; onPageFinished reads it to choose
     * between the error panel and the content.
     */
    private boolean errorNet = false;
    /**
     * Selects which event the agree button posts; with any value other than "1000" or "1001" the
     * button does nothing.
     */
    private String tag;
    /**
     * Filled from getBooleanExtra, so it is never null here; when true the agree bar is hidden and
     * updateAgreementButton returns at once.
     */
    private Boolean isSelect;
    private MoblieMemberProtocalEvent mobEvent;
    private CommunityProtocalEvent comEvent;
    /**
     * True only between a successful onPageFinished and the next page start or error, which gates
     * updateAgreementButton.
     */
    private boolean agreementPageLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_scrollprotocal_activity);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        tag = intent.getStringExtra("tag");
        isSelect = intent.getBooleanExtra("isSelect", false);
        initView();
        mobEvent = new MoblieMemberProtocalEvent();
        comEvent = new CommunityProtocalEvent();
        if (isSelect) {
            agree_pro_rl.setVisibility(View.GONE);
        }
        // The button starts disabled, and only updateAgreementButton enables it.
        agree_pro_tv.setEnabled(false);
    }

    @OnClick({R.id.agree_pro_tv, R.id.error_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.error_tv:
                // A retry reloads only when NetWorkManager reports a connection; otherwise the
                // user just sees the network error toast.
                if (NetWorkManager.isConnection()) {
                    mWebView.reload();
                } else {
                    ToastUtils.showToast(context, Constans.NET_ERROR);
                }
                break;


            case R.id.agree_pro_tv:
                // The literal comes first in equals, so a null tag matches neither branch and the
                // screen stays open.
                if ("1000".equals(tag)) {
                    mobEvent.setAgree(true);
                    RxBusX.getInstance().post(mobEvent);
                    finish();
                } else if ("1001".equals(tag)) {
                    comEvent.setAgree(true);
                    RxBusX.getInstance().post(comEvent);
                    finish();
                }
                break;

        }
    }

    private void initView() {

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must stay on for the setTokenInSession call made in onPageFinished.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setMinimumFontSize(1);
        webSettings.setMinimumLogicalFontSize(1);
        webSettings.setTextZoom(100);

        mWebView.setOnWebCallBack(new ProgressWebView.OnWebCallBack() {
            @Override
            public void getTitle(String title) {
                titleTv.setText(title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every new page, including after goBack or a followed link, clears the error and
                // disables and greys the button, so the scroll has to reach the bottom again.
                errorNet = false;
                mWebView.setVisibility(View.VISIBLE);
                errorRl.setVisibility(View.GONE);
                agreementPageLoaded = false;
                agree_pro_tv.setEnabled(false);
                agree_pro_tv.setBackground(CommonUtil.getDrawable(R.drawable.btn_666666_unclick));
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of any resource that has a certificate error.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures switch to the error panel; failed images or scripts
                // leave the page shown.
                if (request.isForMainFrame()) {
                    showPageError();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished is still called after a failed load, so errorNet decides which
                // view is shown.
                if (errorNet) {
                    mWebView.setVisibility(View.GONE);
                    errorRl.setVisibility(View.VISIBLE);
                } else {
                    agreementPageLoaded = true;
                    // Posting defers the check until after the new content is laid out, so a page
                    // short enough to fit without scrolling enables the button here.
                    mWebView.post(() -> updateAgreementButton());
                    LogUtil.logI("webTitle = " + view.getTitle() + "--url = " + url);
                    mWebView.setVisibility(View.VISIBLE);
                    errorRl.setVisibility(View.GONE);
                    // Only pages with the start URL's scheme, host and port get the stored token
                    // passed to their setTokenInSession script function, with an empty string when
                    // no token is stored.
                    if (isSameOriginAsStartUrl(url)) {
                        mWebView.loadUrl("JavaScript:setTokenInSession('" + SharePrefUtil.getString(context, Constans.TOKEN, "") + "')");
                    }
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // A true result from openExternal tells the web view not to load the address
                // itself.
                return WebNavigation.openExternal(context, s);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
               /*
                自 android 6.0(api 23)起，该方法废弃，使用 onReceivedError(WebView, WebResourceRequest, WebResourceError) 替代。
                降级兼容：低版本无法区分主资源请求还是子资源请求，所以统一理解为主资源的请求失败。
                */
                if (Build.VERSION.SDK_INT < 23) {
                    showPageError();
                }
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                // A main-frame status of 400 or higher, for example 404, shows the error panel;
                // redirects and successful responses do not.
                if (webResourceRequest.isForMainFrame() && webResourceResponse.getStatusCode() >= 400) {
                    showPageError();
                }
            }
        });
        // Both listeners re-run the bottom check; the early return keeps them cheap while no page
        // is loaded.
        mWebView.getViewTreeObserver().addOnScrollChangedListener(() -> updateAgreementButton());
        mWebView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updateAgreementButton());
        //通过WebView加载一个URL
        mWebView.loadUrl(url);
        /**
         * 设置左上角返回按钮
         */
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title-bar back button walks the web history first and closes the screen only
                // when there is none left.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The web view is detached from its parent before it is stopped, cleared and
            // destroyed.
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
            // Anything thrown by destroy is ignored, and in that case mWebView keeps its
            // reference.
            try {
                mWebView.destroy();
                mWebView = null;
            } catch (Throwable ex) {

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same history-first rule as the title-bar button.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private boolean isSameOriginAsStartUrl(String pageUrl) {
        if (url == null || pageUrl == null) {
            return false;
        }
        Uri start = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        return start.getScheme() != null && start.getScheme().equalsIgnoreCase(page.getScheme())
                && start.getHost() != null && start.getHost().equalsIgnoreCase(page.getHost())
                && start.getPort() == page.getPort();
    }

    private void showPageError() {
        errorNet = true;
        // The grey button background from onPageStarted is not touched here, so it stays while the
        // error panel shows.
        mWebView.setVisibility(View.GONE);
        errorRl.setVisibility(View.VISIBLE);
        agreementPageLoaded = false;
        agree_pro_tv.setEnabled(false);
    }

    // Enables the agree button once the page has been scrolled to (near) its bottom.
    private void updateAgreementButton() {
        if (!agreementPageLoaded || errorNet || isSelect) {
            return;
        }
        // Content height is scaled to screen pixels so it can be compared with the view height and
        // scrollY.
        int contentHeight = Math.round(mWebView.getContentHeight() * mWebView.getScale());
        int webViewHeight = mWebView.getHeight();
        if (contentHeight <= 0 || webViewHeight <= 0) {
            return;
        }
        int visibleBottom = mWebView.getScrollY() + webViewHeight;
        // With content 2000, view 800 and scrollY 1160, visibleBottom is 1960, which reaches 1950,
        // so the button is enabled; at scrollY 1100 it is 1900 and the button stays off. Scrolling
        // back up never disables the button again.
        if (visibleBottom >= contentHeight - 50) {
            agree_pro_tv.setEnabled(true);
            agree_pro_tv.setBackground(CommonUtil.getDrawable(R.drawable.btn_222_radius4_shape));
        }
    }
}

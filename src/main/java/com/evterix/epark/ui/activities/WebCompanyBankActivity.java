/*
 * Shows the page named by the "url" extra with its own title bar, back and close buttons, an error
 * panel, and a share menu filled by the page itself. The WebViewClient tracks load state through
 * errorNet and showPageError, and keeps the close button in step with history through
 * updateNavigation. When the "token" extra is 1, it passes the stored token to the page's
 * setTokenInSession on pages with the same host. With "needGoBack" true, a successful load
 * schedules finish one second later; a new page start, an error or destroy cancels it. Sharing
 * asks the page's getShareData() for JSON, parses it into shareDto, then offers two chat targets
 * or copying the link.
 */
package com.evterix.epark.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.ShareDto;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.utils.WebNavigation;
import com.evterix.epark.widget.ProgressWebView;

import java.util.HashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

public class WebCompanyBankActivity extends BaseActivity {

    /**
     * When the caller passes false, the share button is hidden; when the extra is absent it counts
     * as true.
     */
    public static final String EXTRA_ALLOW_SHARE = "web_allow_share";
    /**
     * autoClose is one stored instance, so removeCallbacks can cancel exactly the Runnable that
     * postDelayed queued.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoClose = this::finish;
    @BindView(R.id.webview)
    ProgressWebView mWebView;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.web_close)
    View close;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.error_tv)
    View errorTv;
    @BindView(R.id.error_rl)
    View errorRl;
    @BindView(R.id.share)
    View share;
    private String url;
    private boolean errorNet;
    private boolean needGoBack;
    private int needToken;
    /**
     * True whenever a "title" extra was passed; titles reported by the page are then replaced with
     * fixed scan-result text.
     */
    private boolean fromScan;
    private ShareDto shareDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_company_bank_activity);
        ButterKnife.bind(this);

        final Intent intent = getIntent();
        url = intent.getStringExtra("url");
        fromScan = intent.hasExtra("title");
        titleTv.setText(intent.getStringExtra("title"));
        needToken = intent.getIntExtra("token", 0);
        needGoBack = intent.getBooleanExtra("needGoBack", false);
        // Share is hidden when "needGoBack" is present with either value, or when sharing is
        // disallowed; for example, needGoBack=false still hides it.
        share.setVisibility(
                intent.hasExtra("needGoBack")
                        || !intent.getBooleanExtra(EXTRA_ALLOW_SHARE, true)
                        ? View.GONE
                        : View.VISIBLE
        );

        // The on-screen back button and the hardware back key both go through back().
        back.setOnClickListener(v -> back());
        close.setOnClickListener(v -> finish());
        share.setOnClickListener(v -> requestShareData());
        errorTv.setOnClickListener(v -> {
            if (NetWorkManager.isConnection()) {
                mWebView.reload();
            } else {
                ToastUtils.showToast(context, Constans.NET_ERROR);
            }
        });

        initWebView();

        // On recreation, the WebView restores its history from the saved bundle; the URL is loaded
        // fresh only on first start or when restoreState returns null because nothing could be
        // restored.
        if (savedInstanceState == null || mWebView.restoreState(savedInstanceState) == null) {
            // A missing or empty URL shows the error panel without loading anything.
            if (TextUtils.isEmpty(url)) {
                showPageError();
            } else {
                mWebView.loadUrl(url);
            }
        }
        // Sets the close button's starting state; after a restore that has back entries, it is
        // shown at once.
        updateNavigation();
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMinimumFontSize(1);
        settings.setMinimumLogicalFontSize(1);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mWebView.setOnWebCallBack(value -> titleTv.setText(fromScan ? "扫描结果" : value));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                errorNet = false;
                mWebView.setVisibility(View.VISIBLE);
                errorRl.setVisibility(View.GONE);
                // A navigation that starts within the second after a finish cancels the pending
                // close; that close is scheduled again when the new page finishes.
                handler.removeCallbacks(autoClose);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    showPageError();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    showPageError();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (request.isForMainFrame() && errorResponse.getStatusCode() >= 400) {
                    showPageError();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Token passing and auto-close happen only after a successful load; the navigation
                // update runs either way.
                if (!errorNet) {
                    // The token goes only to pages whose host equals the starting URL's host. For
                    // example, a start page on host a passes the token to any later page on host
                    // a, but not to one on host b. TextUtils.equals also counts two null hosts as
                    // equal.
                    if (needToken == 1
                            && !TextUtils.isEmpty(WebCompanyBankActivity.this.url)
                            && url != null
                            && TextUtils.equals(Uri.parse(url).getHost(),
                                    Uri.parse(WebCompanyBankActivity.this.url).getHost())) {
                        // The page must define setTokenInSession; the token reaches it as a
                        // JSON-quoted string literal.
                        view.evaluateJavascript(
                                "setTokenInSession("
                                        + JSONObject.quote(SharePrefUtil.getString(context, Constans.TOKEN, ""))
                                        + ");",
                                null
                        );
                    }
                    if (needGoBack) {
                        handler.postDelayed(autoClose, 1000);
                    }
                }
                updateNavigation();
            }

            // History changes that do not finish a new page also refresh the close button.
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                updateNavigation();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebNavigation.openExternal(WebCompanyBankActivity.this, url);
            }
        });
    }

    private void updateNavigation() {
        // Close is shown only while there is history, that is, when back would navigate instead of
        // closing.
        close.setVisibility(mWebView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    private void showPageError() {
        errorNet = true;
        // An error cancels any pending auto-close so that the error panel stays on screen.
        handler.removeCallbacks(autoClose);
        mWebView.setVisibility(View.GONE);
        errorRl.setVisibility(View.VISIBLE);
    }

    private void back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed; back() either goes back a page or finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the WebView's back/forward list into the bundle that onCreate hands to
        // restoreState.
        mWebView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending auto-close so finish is not posted to an activity that is being
        // destroyed.
        handler.removeCallbacks(autoClose);
        ViewParent parent = mWebView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mWebView);
        }

        mWebView.stopLoading();
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearHistory();
        mWebView.clearView();
        mWebView.clearCache(true);
        mWebView.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }

    /**
     * evaluateJavascript returns the function's result as JSON text. A returned object arrives as
     * object JSON. A returned string arrives as a quoted JSON string, which is unwrapped and
     * parsed a second time. Anything else, such as "null" when the page lacks getShareData, fails
     * the checks and shows the data-error toast.
     */
    private void requestShareData() {
        mWebView.evaluateJavascript(
                "getShareData()",
                result -> {
                    try {
                        Object object = new JSONTokener(result).nextValue();
                        if (object instanceof String) {
                            object = new JSONObject((String) object);
                        }
                        if (!(object instanceof JSONObject)) {
                            throw new IllegalArgumentException();
                        }
                        // A null bean is treated like malformed data and ends in the same toast.
                        shareDto = JsonUtils.parseJsonToBean(object.toString(), ShareDto.class);
                        if (shareDto == null) {
                            throw new IllegalArgumentException();
                        }
                        showShareMenu();
                    } catch (Exception e) {
                        ToastUtils.showToast(context, "数据错误，请稍后重试");
                    }
                }
        );
    }

    private void showShareMenu() {
        final View shareView = LayoutInflater.from(context).inflate(R.layout.oder_detail_paied_popup_layout, null);
        // The menu opens at the bottom of ll_web, spanning its full width.
        final PopupWindow shareWindow = PopupUtils.showWindow(context, shareView, ll_web, Gravity.BOTTOM,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareView.findViewById(R.id.oder_detail_pop_wx_ll).setOnClickListener(
                (View v) -> {
                    showShare(Wechat.NAME);
                    shareWindow.dismiss();
                }
        );
        shareView.findViewById(R.id.oder_detail_pop_pyq_ll).setOnClickListener(
                (View v) -> {
                    showShare(WechatMoments.NAME);
                    shareWindow.dismiss();
                }
        );
        shareView.findViewById(R.id.clipboard_ll).setOnClickListener(
                (View v) -> {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Copies the WebView's current URL, not shareDto's share URL.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", mWebView.getUrl()));
                    ToastUtils.showToast(context, "复制成功");
                    shareWindow.dismiss();
                }
        );
        shareView.findViewById(R.id.btn_confirm).setOnClickListener(v -> shareWindow.dismiss());
    }

    /**
     * shareDto is filled only by a successful requestShareData; without it a toast is shown
     * instead. When platform is null, no target is set. Share outcomes are only logged.
     */
    private void showShare(String platform) {
        if (shareDto != null) {
            OnekeyShare oks = new OnekeyShare();
            if (platform != null) {
                oks.setPlatform(platform);
            }
            oks.disableSSOWhenAuthorize();
            oks.setTitle(shareDto.getMainTitle());
            oks.setText(shareDto.getSubTitle());
            oks.setImageUrl(shareDto.getImg());
            oks.setUrl(shareDto.getShareUrl());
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
            oks.show(context);
        } else {
            ToastUtils.showToast(context, "数据错误，请稍后重试");
        }
    }

}

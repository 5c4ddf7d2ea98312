/*
 * Hosts a web page in a WebView, with a title bar, an optional share button and an error panel
 * that replaces the page when the main frame fails. The intent supplies the URL, a fixed title,
 * whether sharing is offered and a token mode; in session mode the stored login token is written
 * into sessionStorage, and in function mode it is also passed to the page's setTokenInSession, but
 * only for pages whose origin matches the start URL. errorNet is set by every error path and reset
 * at each page start, so onPageFinished reveals the page only when the load did not fail. Page
 * scripts call back into the app through the JSInterface object registered as "android", and
 * sharing reads its data from the page's getShareData function.
 */
package com.evterix.epark.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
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
import com.evterix.epark.application.EPApplication;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.MapLocationDto;
import com.evterix.epark.bean.ShareDto;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.companymanager.CompanyManagersActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.MapUtils;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.utils.WebNavigation;
import com.evterix.epark.widget.ProgressWebView;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WebAllActivity extends BaseActivity implements SceneRestorable {
    /**
     * Token modes read from EXTRA_TOKEN_MODE: none, write to sessionStorage, or additionally call
     * the page's setTokenInSession.
     */
    public static final int TOKEN_NONE = 0, TOKEN_SESSION = 1, TOKEN_FUNCTION = 2;
    public static final String EXTRA_TOKEN_MODE = "tokenMode";
    public static final String EXTRA_CAN_SHARE = "canShare";
    public static final String EXTRA_TITLE = "title";

    /**
     * url is the start URL and the base for origin checks; a non-empty fixedTitle takes precedence
     * over page titles; mainFrameUrl is the URL of the last page start, used to match SSL errors
     * to the main frame.
     */
    private String url, fixedTitle, mainFrameUrl;
    private ShareDto shareDto;

    /**
     * True from any error until the next onPageStarted.
     */
    private boolean errorNet;
    private int tokenMode;

    @BindView(R.id.ll_web)
    LinearLayout ll_web;

    @BindView(R.id.webview)
    ProgressWebView mWebView;

    @BindView(R.id.error_rl)
    View errorRl;
    @BindView(R.id.error_tv)
    View errorTv;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.share)
    View share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_all_activity);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // A missing EXTRA_TOKEN_MODE falls back to TOKEN_NONE, and a missing EXTRA_CAN_SHARE hides
        // the share button while keeping its space.
        tokenMode = intent.getIntExtra(EXTRA_TOKEN_MODE, TOKEN_NONE);
        fixedTitle = intent.getStringExtra(EXTRA_TITLE);
        titleTv.setText(fixedTitle);
        share.setVisibility(intent.getBooleanExtra(EXTRA_CAN_SHARE, false) ? View.VISIBLE : View.INVISIBLE);

        back.setOnClickListener(v -> back());
        share.setOnClickListener(v -> requestShareData());
        // Retry reloads only when NetWorkManager reports a connection; otherwise the error panel
        // stays and a toast is shown.
        errorTv.setOnClickListener(v -> {
            if (NetWorkManager.isConnection()) {
                mWebView.reload();
            } else {
                ToastUtils.showToast(context, Constans.NET_ERROR);
            }
        });

        initWebView();
        // After recreation the WebView's saved history is restored; restoreState returns null when
        // it cannot restore, and the URL is then loaded as on a fresh start. An empty URL goes
        // straight to the error panel.
        if (savedInstanceState == null || mWebView.restoreState(savedInstanceState) == null) {
            if (TextUtils.isEmpty(url)) {
                showPageError();
            } else {
                mWebView.loadUrl(url);
            }
        }
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        // Text zoom fixed at 100 percent and minimum font sizes of 1 keep system font settings
        // from rescaling page text; wide viewport with overview mode fits wide pages to the screen
        // width.
        settings.setTextZoom(100);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMinimumFontSize(1);
        settings.setMinimumLogicalFontSize(1);
        // The whole user agent is replaced by this prefix plus the app version.
        settings.setUserAgentString("evterix_android_" + EPApplication.appVersion());
        // Page titles fill the title bar only when no fixed title was passed in.
        mWebView.setOnWebCallBack(title -> {
            if (TextUtils.isEmpty(fixedTitle)) titleTv.setText(title);
        });
        // Exposes JSInterface's @JavascriptInterface methods to page scripts as window.android.
        mWebView.addJavascriptInterface(new JSInterface(context), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new load records its URL and clears the error flag and panel before any
                // error callback of that load can set them again.
                mainFrameUrl = url;
                errorNet = false;
                mWebView.setVisibility(View.VISIBLE);
                errorRl.setVisibility(View.GONE);
                injectSessionToken(view);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load is always cancelled on a certificate error; the error panel appears
                // only when the failing URL is the main page, matched by the URL from
                // onPageStarted or the WebView's current URL, so a bad subresource only blocks
                // itself.
                handler.cancel();
                if (TextUtils.equals(error.getUrl(), mainFrameUrl) || TextUtils.equals(error.getUrl(), view.getUrl()))
                    showPageError();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors of images, scripts and other subresources are ignored; only a main-frame
                // failure shows the panel.
                if (request.isForMainFrame()) showPageError();
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This overload cannot tell frames apart; on M and newer the request-based
                // overload above handles errors, so this one acts only on older versions, where
                // any reported error shows the panel.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    showPageError();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Only main-frame status codes of 400 and above count, for example 404 or 500; a
                // 3xx redirect does not.
                if (request.isForMainFrame() && errorResponse.getStatusCode() >= HttpURLConnection.HTTP_BAD_REQUEST)
                    showPageError();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished also runs for failed loads; skipping this block keeps the error
                // panel up when an error arrived during the load.
                if (!errorNet) {
                    mWebView.setVisibility(View.VISIBLE);
                    errorRl.setVisibility(View.GONE);
                    injectSessionToken(view);
                    // In function mode the page must define setTokenInSession; JSONObject.quote
                    // turns the token into an escaped JavaScript string literal so quotes in it
                    // cannot break the call.
                    if (tokenMode == TOKEN_FUNCTION && isTokenOrigin(view.getUrl()))
                        view.evaluateJavascript("setTokenInSession(" + JSONObject.quote(SharePrefUtil.getString(context, Constans.TOKEN, "")) + ");", null);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself;
                // WebNavigation.openExternal decides which URLs leave the WebView.
                return WebNavigation.openExternal(WebAllActivity.this, url);
            }
        });
    }

    /**
     * Called from both onPageStarted and onPageFinished, so the value is written again once the
     * page has loaded.
     */
    private void injectSessionToken(WebView view) {
        if (tokenMode == TOKEN_SESSION && isTokenOrigin(view.getUrl()))
            view.evaluateJavascript("sessionStorage.setItem('token', " + JSONObject.quote(SharePrefUtil.getString(context, Constans.TOKEN, "")) + ");", null);
    }

    /**
     * Accepts pageUrl only when its host equals the start URL's host, ignoring case, and its
     * scheme is https or the same as the start URL's scheme. Example: with a start URL of scheme
     * https and host h, an https page on h passes, an http page on h fails, and a page on any
     * other host fails. Empty or null URLs fail.
     */
    private boolean isTokenOrigin(String pageUrl) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageUrl)) return false;
        Uri base = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        String host = base.getHost();
        if (host == null || !host.equalsIgnoreCase(page.getHost())) return false;
        String scheme = page.getScheme();
        return "https".equalsIgnoreCase(scheme)
                || (scheme != null && scheme.equalsIgnoreCase(base.getScheme()));
    }

    private void showPageError() {
        // The flag is set before hiding the page so a later onPageFinished of the same load leaves
        // the panel visible.
        errorNet = true;
        mWebView.setVisibility(View.GONE);
        errorRl.setVisibility(View.VISIBLE);
    }

    /**
     * Walks back through the WebView history first and closes the activity only when there is
     * none; the toolbar button and the hardware back key share this path.
     */
    private void back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the WebView's history into the bundle for the restoreState call in onCreate.
        mWebView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent; MobLink receives it to deliver any
        // scene through onReturnSceneData.
        setIntent(intent);
        MobLink.updateNewIntent(intent, this);
    }

    @Override
    public void onReturnSceneData(Scene scene) {

    }

    @Override
    protected void onDestroy() {
        // Teardown order: the script bridge is removed and the WebView detached from its parent
        // before loading stops and its history, view and cache are cleared; destroy() comes last,
        // followed by super.onDestroy.
        mWebView.removeJavascriptInterface("android");
        ViewParent parent = mWebView.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(mWebView);
        mWebView.stopLoading();
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearHistory();
        mWebView.clearView();
        mWebView.clearCache(true);
        mWebView.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }

    private void requestShareData() {
        // evaluateJavascript hands back the function's result as JSON text. An object result
        // parses straight to a JSONObject; a JSON string result makes the tokenizer yield a String
        // that is parsed a second time. Any other result, such as null or a number, or any parse
        // failure, ends in the error toast.
        mWebView.evaluateJavascript("getShareData()", result -> {
            try {
                Object jsonValue = new JSONTokener(result).nextValue();
                if (jsonValue instanceof String) jsonValue = new JSONObject((String) jsonValue);
                if (!(jsonValue instanceof JSONObject)) {
                    throw new IllegalArgumentException();
                }
                shareDto = JsonUtils.parseJsonToBean(jsonValue.toString(), ShareDto.class);
                // The parsed data is kept in shareDto for showShare, which the menu options call
                // later.
                if (shareDto != null) showShareMenu();
                else throw new IllegalArgumentException();
            } catch (Exception e) {
                ToastUtils.showToast(context, "数据错误，请稍后重试");
            }
        });
    }

    private void showShareMenu() {
        // The menu is anchored to ll_web at the bottom, full width, and every option dismisses it
        // after acting.
        View view = LayoutInflater.from(context).inflate(R.layout.oder_detail_paied_popup_layout, null);
        PopupWindow popupWindow = PopupUtils.showWindow(context, view, ll_web, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.oder_detail_pop_wx_ll).setOnClickListener(v -> {
            showShare(Wechat.NAME);
            popupWindow.dismiss();
        });
        view.findViewById(R.id.oder_detail_pop_pyq_ll).setOnClickListener(v -> {
            showShare(WechatMoments.NAME);
            popupWindow.dismiss();
        });
        view.findViewById(R.id.clipboard_ll).setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the URL the WebView currently shows, not the shareUrl from shareDto.
            cmb.setPrimaryClip(ClipData.newPlainText("text", mWebView.getUrl()));
            ToastUtils.showToast(context, "复制成功");
            popupWindow.dismiss();
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> popupWindow.dismiss());
    }

    private void showShare(String shareId) {
        if (shareDto != null) {
            OnekeyShare oks = new OnekeyShare();
            // The target platform is set only when an id is given; the three callbacks only log
            // the outcome.
            if (shareId != null) oks.setPlatform(shareId);
            oks.disableSSOWhenAuthorize();
            oks.setTitle(shareDto.getMainTitle());
            oks.setText(shareDto.getSubTitle());
            oks.setImageUrl(shareDto.getImg());
            oks.setUrl(shareDto.getShareUrl());
            oks.setCallback(new PlatformActionListener() {

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    LogUtil.logI("error");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    LogUtil.logI("success");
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

    /**
     * js交互
     */
    private class JSInterface {

        /**
         * The WebView calls the bridge methods on its own background thread, so the methods post
         * their UI work through CommonUtil.runUIThread.
         */
        private final Context context;

        public JSInterface(Context context) {
            this.context = context;
        }

        /**
         * 加入物业
         */
        @JavascriptInterface
        public void goCommunityManager() {
            CommonUtil.runUIThread(new Runnable() {
                @Override
                public void run() {
                    // Starts CompanyManagersActivity through the enclosing activity's
                    // startActivity.
                    Intent intent = new Intent(context, CompanyManagersActivity.class);
                    startActivity(intent);
                    LogUtil.logI("1....");
                }
            });
        }

        /**
         * 提示物业认证
         */
        @JavascriptInterface
        public void agreeCommunityTips() {
            CommonUtil.runUIThread(new Runnable() {
                @Override
                public void run() {
                    // Closes this web screen when the page calls agreeCommunityTips.
                    finish();
                }
            });
        }

        /**
         * 打开地图
         */
        @JavascriptInterface
        public void pushMapView(final String parkName) {
            CommonUtil.runUIThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.logI("ddddddd ==");
                    LogUtil.logI("dssssssdd == " + parkName);
                    // The argument is parsed as JSON into a MapLocationDto; a null or empty
                    // argument does nothing.
                    if (!StringUtil.isNullOrEmpty(parkName)) {
                        MapLocationDto mapLocationDto = JsonUtils.parseJsonToBean(parkName, MapLocationDto.class);
                        View view = LayoutInflater.from(context).inflate(R.layout.map_pop_layout, null);
                        // Looks for the two map apps by package name; the popup opens only if at
                        // least one is installed, otherwise a toast is shown.
                        boolean isBaiduAvilible = MapUtils.isAvilible(context, "com.baidu.BaiduMap");
                        boolean isGaodeAvilible = MapUtils.isAvilible(context, "com.autonavi.minimap");
                        if (isBaiduAvilible || isGaodeAvilible) {
                            TextView baiduTv = view.findViewById(R.id.map_baidu_tv);
                            TextView gaoDeTv = view.findViewById(R.id.map_gaode_tv);
                            View lineV = view.findViewById(R.id.map_line);
                            final PopupWindow popupWindow = PopupUtils.showWindow(context, view, ll_web, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // A missing app hides its own option and the divider, so with one app
                            // installed only that option remains.
                            if (!isBaiduAvilible) {
                                baiduTv.setVisibility(View.GONE);
                                lineV.setVisibility(View.GONE);
                            }
                            if (!isGaodeAvilible) {
                                gaoDeTv.setVisibility(View.GONE);
                                lineV.setVisibility(View.GONE);
                            }
                            //baidu
                            baiduTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Navigation targets the latitude, longitude and park name
                                    // from the parsed DTO.
                                    MapUtils.openBaiDuNavi(context, 0.0, 0.0, "", mapLocationDto.getLatitude(), mapLocationDto.getLongitude(), mapLocationDto.getParkName());
                                    popupWindow.dismiss();
                                }
                            });

                            //gaode
                            gaoDeTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MapUtils.openGaoDeNavi(context, 0.0, 0.0, "", mapLocationDto.getLatitude(), mapLocationDto.getLongitude(), mapLocationDto.getParkName());
                                    popupWindow.dismiss();
                                }
                            });
                            view.findViewById(R.id.notify_dissmiss).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                }
                            });
                            view.findViewById(R.id.map_pop_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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

        /**
         * 注册成功回调
         */
        @JavascriptInterface
        public void androidRegsuccessCallback(final String channelId) {
            CommonUtil.runUIThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        /**
         * 添加为好友回调
         */
        @JavascriptInterface
        public void addFriendsAction(String skipUrl) {

            // The argument is a JSON object whose skipUrl member becomes the mini program path, or
            // an empty string if absent via optString; malformed JSON shows a toast and returns
            // before anything is posted.
            String miniSkipUrl;
            try {
                JSONObject jsonObject = new JSONObject(skipUrl);
                miniSkipUrl = jsonObject.optString("skipUrl");
            } catch (JSONException e) {
                ToastUtils.showToast(context, "跳转参数格式错误");
                return;
            }
            CommonUtil.runUIThread(new Runnable() {
                @Override
                public void run() {
                    // Builds a release-type mini program launch request and sends it through the
                    // WeChat API object created for this activity.
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(WebAllActivity.this, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
                    req.path = miniSkipUrl;
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    iwxapi.sendReq(req);
                }
            });
        }
    }
}

/*
 * Hosts one web page in a ProgressWebView and links it to native features. The page loads from a
 * start URL or from saved state. A WebViewClient switches between the web content and an error
 * panel. Back and share controls, and the tab-bar flag, follow whether the web history can go
 * back. The share button asks the page for share data through JavaScript, then opens a bottom
 * popup with two chat share targets and a copy-URL option. Page scripts can call pushMapView on
 * the "android" bridge to choose an installed map app for navigation. The client callbacks and
 * click handlers share errorNet, shareUrl and shareDto, and onDestroyView tears the web view down.
 */
package com.evterix.epark.ui.fragments;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
import com.evterix.epark.bean.MapLocationDto;
import com.evterix.epark.bean.ShareDto;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.framwork.event.TabEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.MapUtils;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.utils.WebNavigation;
import com.evterix.epark.widget.ProgressWebView;
import com.evterix.epark.widget.dialogs.LoadingDialog;

import java.util.HashMap;

public class ProductsFragment extends Fragment {


    @BindView(R.id.ll_main_home)
    LinearLayout llMainHome;
    /**
     * Start page, loaded only when no saved web state can be restored in initView.
     */
    private String url = Constans.URL;
    private FragmentActivity context;
    @BindView(R.id.webview)
    ProgressWebView myWeb;
    @BindView(R.id.web_content)
    LinearLayout webContent;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.share_rl)
    RelativeLayout shareRl;
    @BindView(R.id.error_tv)
    TextView errorTv;
    @BindView(R.id.error_rl)
    LinearLayout errorRl;
    /**
     * Bundle handed over from onCreateView and used once by initView to restore web history; it is
     * cleared right after so a later initView cannot restore stale state.
     */
    private Bundle pendingWebState;
    /**
     * Text copied by the clipboard option; onPageFinished overwrites it with each finished page's
     * URL.
     */
    private String shareUrl = "https://web.example/";

    /**
     * Filled asynchronously from the page's getShareData() result; showShare reads whatever it
     * holds when a share target is tapped, and a null value gives an error toast instead of
     * sharing.
     */
    private ShareDto shareDto;
    private String titleStr;
    /**
     * Set by showPageError and cleared in onPageStarted; onPageFinished reads it to choose the
     * visible panel, because error callbacks for a load arrive before its finish callback.
     */
    private boolean errorNet = false;

    private boolean canShare = false;
    /**
     * Records whether the tab bar may show: false while the web view can go back, true on the root
     * page.
     */
    private TabEvent tabEvent = new TabEvent();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Inflated with no parent, so the layout root's params are not resolved against the
        // container.
        View rootView = inflater.inflate(R.layout.productfrg, null);
        // Binding must happen before initView, which uses every bound view.
        ButterKnife.bind(this, rootView);
        // Kept for initView, which decides between restoring and a fresh load.
        pendingWebState = savedInstanceState;
        initView();
        return rootView;
    }

    private void initView() {
        myWeb.setVerticalScrollBarEnabled(false);
        myWeb.setHorizontalScrollBarEnabled(false);
        myWeb.getSettings().setJavaScriptEnabled(true);
        myWeb.getSettings().setGeolocationEnabled(true);
        myWeb.getSettings().setTextZoom(100);
        myWeb.getSettings().setMinimumFontSize(1);
        myWeb.getSettings().setMinimumLogicalFontSize(1);
        // Page scripts reach JSInterface as window.android; only its @JavascriptInterface methods
        // are callable from the page.
        myWeb.addJavascriptInterface(new JSInterface(context), "android");
        // Replaces the whole user agent so pages can detect the app and its version.
        myWeb.getSettings().setUserAgentString("evterix_android_" + EPApplication.appVersion());
        myWeb.setOnWebCanGoBack(new ProgressWebView.OnWebCanGoBack() {
            @Override
            public void canGoBack(boolean goBack) {
                // Same rule as the end of onPageFinished: with history to go back to, show back
                // and share and hide the tab bar; on the root page do the reverse.
                if (goBack) {
                    tabEvent.setCanShow(false);
                    back.setVisibility(View.VISIBLE);
                    shareRl.setVisibility(View.VISIBLE);
                } else {
                    tabEvent.setCanShow(true);
                    back.setVisibility(View.GONE);
                    shareRl.setVisibility(View.GONE);
                }
            }
        });
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new load starts clean; an error callback during this load sets the flag
                // again before onPageFinished reads it.
                errorNet = false;
                webContent.setVisibility(View.VISIBLE);
                errorRl.setVisibility(View.GONE);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(@NonNull WebView view, @NonNull WebResourceRequest request, @NonNull WebResourceResponse errorResponse) {
                // Only main-document failures count; for example, a 404 on the page shows the
                // error panel while a 404 on one of its images does not.
                if (request.isForMainFrame() && errorResponse.getStatusCode() >= 400) {
                    showPageError();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
               // Navigation is handed to WebNavigation; returning true stops the WebView from
               // loading the URL itself.
               return WebNavigation.openExternal(context,url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load; no proceed path exists.
                handler.cancel();
                LogUtil.logI("onReceivedSslError");
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError rerr) {
                // 在6.0以上执行
                if (request.isForMainFrame()) {
                    showPageError();
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The guard keeps this legacy callback to pre-M devices, where the request-based
                // overload above is not delivered.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    showPageError();
                }
            }

            @Override
            public void onPageFinished(WebView view, String urlAddress) {
                LogUtil.logI("onPageFinished = " + urlAddress + " view = " + view.getUrl() + " ===" + view.getOriginalUrl());
                super.onPageFinished(view, urlAddress);

                LogUtil.logI("onPageFinished");
                LogUtil.logI("errorNet = " + errorNet);
                // Remembers the finished page so the clipboard option copies the page actually
                // shown.
                shareUrl = urlAddress;
                if (errorNet) {
                    webContent.setVisibility(View.GONE);
                    errorRl.setVisibility(View.VISIBLE);
                } else {
                    webContent.setVisibility(View.VISIBLE);
                    errorRl.setVisibility(View.GONE);
                }
                // Recomputed here because the history changes with each completed navigation.
                if (myWeb.canGoBack()) {
                    tabEvent.setCanShow(false);
                    back.setVisibility(View.VISIBLE);
                    shareRl.setVisibility(View.VISIBLE);
                } else {
                    tabEvent.setCanShow(true);
                    back.setVisibility(View.GONE);
                    shareRl.setVisibility(View.GONE);
                }
            }
        };
        myWeb.setWebViewClient(webViewClient);

        // Short-circuit order: with no saved bundle, or when restoreState returns null because
        // restoring failed, the start URL is loaded fresh.
        if (pendingWebState == null || myWeb.restoreState(pendingWebState) == null) {
            myWeb.loadUrl(url);
        }
        // Consumed here so the same bundle is never applied twice.
        pendingWebState = null;
        titleStr = myWeb.getTitle();
    }


    @OnClick({R.id.back, R.id.share_rl, R.id.error_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                myWeb.goBack();
                break;
            case R.id.error_tv:
                // Retry only when connected; reload fires onPageStarted, which clears errorNet and
                // shows the content again.
                if (NetWorkManager.isConnection()) {
                    myWeb.reload();
                } else {
                    ToastUtils.showToast(context, Constans.NET_ERROR);
                }
                break;
            case R.id.share_rl:
                // Asks the page for its share data; the page must define getShareData(). The
                // callback runs later on the UI thread, while the popup below opens at once
                // without waiting for it.
                myWeb.evaluateJavascript("getShareData()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String stringValue) {
                        LogUtil.logI("StringValue = " + stringValue);
                        if (StringUtil.isNullOrEmpty(stringValue)) {
                            canShare = false;
                        } else {
                            canShare = true;
                            shareDto = JsonUtils.parseJsonToBean(stringValue, ShareDto.class);
                        }
                    }
                });
                View closeView = LayoutInflater.from(context).inflate(R.layout.oder_detail_paied_popup_layout, null);
                // Bottom popup anchored to the root layout, full width and wrapped height.
                final PopupWindow popupWindow = PopupUtils.showWindow(context, closeView, llMainHome, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                closeView.findViewById(R.id.oder_detail_pop_wx_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShare(Wechat.NAME);
                        popupWindow.dismiss();
                    }
                });
                closeView.findViewById(R.id.oder_detail_pop_pyq_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShare(WechatMoments.NAME);
                        popupWindow.dismiss();
                    }
                });

                closeView.findViewById(R.id.clipboard_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies shareUrl, the last finished page, and not the URL from the page's
                        // share data.
                        ClipboardManager cl = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("text", shareUrl);
                        cl.setPrimaryClip(mClipData);
                        ToastUtils.showToast(context, "复制成功");
                        popupWindow.dismiss();
                    }
                });
                closeView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Saves web history into the fragment's bundle so a recreated view can restore it through
     * pendingWebState in initView.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (myWeb != null) {
            myWeb.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any loading dialog still showing so it does not outlive the view.
        if (LoadingDialog.dialogIsshow()) {
            LoadingDialog.dissmiss();
        }
        if (myWeb != null) {
            // Detached from its parent before the teardown calls and destroy.
            ViewParent parent = myWeb.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(myWeb);
            }
            myWeb.stopLoading();
            myWeb.getSettings().setJavaScriptEnabled(false);
            myWeb.clearCache(true);
            myWeb.clearHistory();
            myWeb.clearView();
            myWeb.removeAllViews();
            // myWeb is set to null only if destroy succeeds; any throwable from destroy is
            // swallowed so view teardown goes on.
            try {
                myWeb.destroy();
                myWeb = null;
            } catch (Throwable ex) {

            }
        }
    }

    /**
     * 自定义分享面板
     */
    private void showShare(String platform) {
        // Null means no page data was parsed yet, so the user sees a retry toast.
        if (shareDto != null) {
            final OnekeyShare oks = new OnekeyShare();

            // With a null platform no target is fixed and the share panel offers its own choice.
            if (platform != null) {
                oks.setPlatform(platform);
            }

            // 关闭sso授权
            oks.disableSSOWhenAuthorize();
            // Title, text, image and link all come from the page-supplied ShareDto.
            oks.setTitle(shareDto.getMainTitle());
            oks.setText(shareDto.getSubTitle());
            oks.setImageUrl(shareDto.getImg());
            oks.setUrl(shareDto.getShareUrl());//微信分享连接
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

    /**
     * Setting errorNet keeps the error panel in place when onPageFinished runs for the same failed
     * load.
     */
    private void showPageError() {
        errorNet = true;
        webContent.setVisibility(View.GONE);
        errorRl.setVisibility(View.VISIBLE);
    }

    /**
     * 供网页JS调用的接口
     */

    private class JSInterface {
        /**
         * Fragment's activity, passed in from initView; used to inflate the popup and check
         * installed apps.
         */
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
                    // Null or empty input is ignored without any message.
                    if (!StringUtil.isNullOrEmpty(parkName)) {
                        final MapLocationDto mapLocationDto = JsonUtils.parseJsonToBean(parkName, MapLocationDto.class);
                        View pcView = LayoutInflater.from(context).inflate(R.layout.map_pop_layout, null);
                        // Checks the two supported map apps by package name.
                        boolean baiDuB = MapUtils.isAvilible(context, "com.baidu.BaiduMap");
                        boolean gaodeB = MapUtils.isAvilible(context, "com.autonavi.minimap");
                        // With neither app installed, only a toast is shown and no popup opens.
                        if (!baiDuB && !gaodeB) {
                            ToastUtils.showToast(context, "请先安装高德或百度地图");
                        } else {
                            TextView baiduTv = pcView.findViewById(R.id.map_baidu_tv);
                            TextView gaodeTv = pcView.findViewById(R.id.map_gaode_tv);
                            View lineV = pcView.findViewById(R.id.map_line);
                            final PopupWindow mapPopW = PopupUtils.showWindow(context, pcView, llMainHome, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // A missing app hides its option and the divider, so the divider shows
                            // only when both options are listed.
                            if (!baiDuB) {
                                baiduTv.setVisibility(View.GONE);
                                lineV.setVisibility(View.GONE);
                            }
                            if (!gaodeB) {
                                gaodeTv.setVisibility(View.GONE);
                                lineV.setVisibility(View.GONE);
                            }
                            baiduTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Destination latitude, longitude and park name come from the
                                    // parsed JSON; the popup closes after launching.
                                    MapUtils.openBaiDuNavi(context, 0, 0, "",
                                            mapLocationDto.getLatitude(), mapLocationDto.getLongitude(), mapLocationDto.getParkName());
                                    mapPopW.dismiss();
                                }
                            });
                            gaodeTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MapUtils.openGaoDeNavi(context, 0, 0, "",
                                            mapLocationDto.getLatitude(), mapLocationDto.getLongitude(), mapLocationDto.getParkName());
                                    mapPopW.dismiss();
                                }
                            });
                            pcView.findViewById(R.id.notify_dissmiss).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mapPopW.dismiss();
                                }
                            });
                            pcView.findViewById(R.id.map_pop_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mapPopW.dismiss();
                                }
                            });
                        }
                    }
                }
            });
        }
    }
}

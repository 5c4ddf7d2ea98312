/*
 * Hosts a chat page in a WebView that is rebuilt on every load and signed in with a code from the
 * presenter, and lets that page open native screens through a JavaScript bridge. loadAssistant
 * resets the state and asks the presenter for a code. showAIAssistantAuthCode then loads the page,
 * or showErrorMsg shows the retry view. Every callback re-checks isCurrentSession, which ties the
 * fragment to the user id and login session generation read when the view was created, and calls
 * releaseSession once they stop matching. A global layout listener pads the root view while the
 * soft keyboard covers it.
 */
package com.evterix.epark.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evterix.epark.R;
import com.evterix.epark.application.EPApplication;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.AIAssistantContract;
import com.evterix.epark.mvp.presenters.AIAssistantPresenter;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.ui.activities.BookRoomActivity;
import com.evterix.epark.ui.activities.CompanyDetailActivity;
import com.evterix.epark.ui.activities.DailyTimeActivity;
import com.evterix.epark.ui.activities.FeedBackActivity;
import com.evterix.epark.ui.activities.MemberPerssionActivity;
import com.evterix.epark.ui.activities.MyNewOrdersActivity;
import com.evterix.epark.ui.activities.MyPartysActivity;
import com.evterix.epark.ui.activities.MyPrintyActivity;
import com.evterix.epark.ui.activities.OnlieWorkOrderDetialsActivity;
import com.evterix.epark.ui.activities.OnlineWorkOrderActivity;
import com.evterix.epark.ui.activities.PartyDetailActivity;
import com.evterix.epark.ui.activities.ScheduleDetailActivity;
import com.evterix.epark.ui.activities.ScheduleNewActivity;
import com.evterix.epark.ui.activities.bookpackage.BookConfirmActivity;
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailActivity;
import com.evterix.epark.ui.activities.carmanage.CarSpaceListActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMeetActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagersActivity;
import com.evterix.epark.ui.activities.invite.InviteGuideActivity;
import com.evterix.epark.ui.activities.invite.InviteHistoryDetail;
import com.evterix.epark.ui.activities.invite.InviteHistoryMineActivity;
import com.evterix.epark.ui.activities.teamclock.TeamClockHomeActivity;
import com.evterix.epark.utils.AIAppPageRequest;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;

public class AIAssistantFragment extends Fragment implements AIAssistantContract.AuthCodeView {
    private static final String ASSISTANT_URL = "https://assistant.example/";
    /**
     * Must match the host of ASSISTANT_URL, because isAssistantUrl compares against it. On a
     * mismatch, onPageStarted stops every load and shows the retry view.
     */
    private static final String ASSISTANT_HOST = "assistant.example";
    private static final String JS_INTERFACE = "android";
    private static final String USER_AGENT_PREFIX = "evterix_android_";
    /**
     * The covered height must exceed this share of the root view height. For a 2000 px root, that
     * means more than 300 px.
     */
    private static final float KEYBOARD_VISIBLE_HEIGHT_RATIO = 0.15f;
    /**
     * Reused by each layout pass, so the listener allocates nothing per callback.
     */
    private final Rect visibleWindow = new Rect();
    private final int[] pageLocation = new int[2];
    /**
     * Kept in a field so releaseSession removes the same instance that onCreateView registered.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = this::adjustKeyboardOverlap;

    private AIAssistantPresenter presenter;
    private View pageRoot;
    private ViewGroup webContainer;
    private View loading;
    private View retry;
    private WebView webView;
    /**
     * owner and session are captured once in onCreateView, and isCurrentSession compares them with
     * the currently stored values.
     */
    private String owner;
    private long session;
    /**
     * Set by showFailure and cleared at the start of each load. While true, the WebView stays
     * hidden and bridge calls are refused.
     */
    private boolean failed;
    /**
     * Set while an activity is being started and cleared in onResume or when the start fails.
     * Repeated bridge calls in between therefore open only one screen.
     */
    private boolean nativePageOpening;
    /**
     * Once true, every callback bails out. Only a new onCreateView sets it back to false.
     */
    private boolean released;
    /**
     * The main-frame URL last requested or started, which onReceivedSslError matches against.
     */
    private String mainFrameUrl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ai_assistant, container, false);
        pageRoot = view;
        // Registered before loadAssistant, which may call releaseSession, and releaseSession
        // removes this listener again.
        pageRoot.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        webContainer = view.findViewById(R.id.ai_web_container);
        loading = view.findViewById(R.id.ai_loading);
        retry = view.findViewById(R.id.ai_retry);
        // "-1" marks a missing user id, and isCurrentSession rejects it, so without a stored user
        // the first loadAssistant releases the session at once.
        owner = SharePrefUtil.getString(requireContext(), Constans.USERID, "-1");
        session = SharePrefUtil.getLoginSessionGeneration();
        // Reset so that a view recreated after onDestroyView can load again.
        released = false;
        presenter = new AIAssistantPresenter(requireContext(), this);
        // Retry rebuilds the whole WebView and fetches a new auth code instead of reloading the
        // old page.
        retry.setOnClickListener(v -> loadAssistant());
        loadAssistant();
        return view;
    }

    private void adjustKeyboardOverlap() {
        if (released || pageRoot == null || isHidden() || !isAdded()) return;
        pageRoot.getWindowVisibleDisplayFrame(visibleWindow);
        pageRoot.getLocationOnScreen(pageLocation);
        // This is how far the page's bottom edge sits below the visible frame. Example: page top
        // at 100 with height 1900 gives a bottom of 2000; if the keyboard leaves a visible bottom
        // of 1200, hidden is 800.
        int hidden = Math.max(0, pageLocation[1] + pageRoot.getHeight() - visibleWindow.bottom);
        int height = pageRoot.getRootView().getHeight();
        // With a 2000 px root, 800 passes the 300 px threshold and becomes the padding. A 100 px
        // overlap stays below it and resets the padding to 0.
        int padding = hidden > height * KEYBOARD_VISIBLE_HEIGHT_RATIO ? hidden : 0;
        // Skips setPadding when the value is unchanged, so a layout pass that computes the same
        // padding does not queue another one.
        if (pageRoot.getPaddingBottom() != padding) {
            pageRoot.setPadding(pageRoot.getPaddingLeft(), pageRoot.getPaddingTop(), pageRoot.getPaddingRight(), padding);
        }
    }

    private void createWebView() {
        // A fresh instance for each load; disabling saved state keeps view state from being
        // restored into it.
        webView = new WebView(requireContext());
        webView.setSaveEnabled(false);
        webView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // Compares the new and old width and height, so applyChatLayout runs on resizes but
            // not on plain moves.
            if ((r - l) != (or - ol) || (b - t) != (ob - ot)) applyChatLayout((WebView) v);
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is bound to this exact instance, which lets canOpenPage reject calls from a
        // WebView that has since been replaced.
        webView.addJavascriptInterface(new JSInterface(webView), JS_INTERFACE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setUserAgentString(USER_AGENT_PREFIX + EPApplication.appVersion());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels the navigation. Only main-frame navigations that leave
                // the assistant host are dropped; subframe loads proceed.
                return request.isForMainFrame() && !isAssistantUrl(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This older callback carries no frame information, so any URL off the assistant
                // host is cancelled.
                return !isAssistantUrl(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (!isCurrentSession()) {
                    releaseSession();
                } else if (!isAssistantUrl(url)) {
                    view.stopLoading();
                    showFailure();
                } else {
                    mainFrameUrl = url;
                    // After a failure the spinner stays hidden, leaving the retry view as the only
                    // indicator.
                    if (!failed) {
                        loading.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!isCurrentSession()) {
                    releaseSession();
                } else {
                    loading.setVisibility(View.GONE);
                    applyChatLayout(view);
                    // The spinner is hidden on every finish, but the WebView becomes visible only
                    // if no failure was reported during this load.
                    if (!failed) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Handles only API 23 and up, where the deprecated overload below skips itself, so
                // no error is handled twice. Aborted loads are not treated as failures.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()
                        && !String.valueOf(error.getDescription()).contains("ERR_ABORTED")) {
                    showFailure();
                }
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Covers only releases below API 23; with no frame information, any error other
                // than an abort counts.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (description == null || !description.contains("ERR_ABORTED"))) {
                    showFailure();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                // HTTP errors on subresources are ignored; only the main document switches to the
                // retry view.
                if (request.isForMainFrame()) {
                    showFailure();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error is cancelled. Only an error on the main-frame URL shows
                // the retry view; other resources just fail to load.
                handler.cancel();
                if (error.getUrl().equals(mainFrameUrl)) {
                    showFailure();
                }
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // Clearing the field before removal means showFailure skips the dead instance and
                // a later destroyWebView has nothing to tear down. Returning true tells WebView
                // the app handled the crash.
                view.removeJavascriptInterface(JS_INTERFACE);
                webView = null;
                webContainer.removeView(view);
                view.destroy();
                showFailure();
                return true;
            }
        });
        webContainer.addView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Accepts only https on exactly ASSISTANT_HOST (compared case-insensitively) with the default
     * port or 443 and no user info. A null value, http, a subdomain, port 8443 or "user@" in the
     * authority all return false.
     */
    private static boolean isAssistantUrl(String value) {
        if (value == null) return false;
        Uri uri = Uri.parse(value);
        return "https".equalsIgnoreCase(uri.getScheme())
                && ASSISTANT_HOST.equalsIgnoreCase(uri.getHost())
                && (uri.getPort() == -1 || uri.getPort() == 443)
                && uri.getUserInfo() == null;
    }

    private final class JSInterface {
        private final WebView source;

        JSInterface(WebView source) {
            this.source = source;
        }

        @JavascriptInterface
        public void openAppPage(String value) {
            // Posts to the view's UI thread before touching fragment state.
            source.post(() -> {
                // Checked when the posted task runs, because the page, session or lifecycle may
                // have changed since the JavaScript call.
                if (!canOpenPage(source)) return;
                try {
                    routeAppPage(AIAppPageRequest.parse(value));
                } catch (IllegalArgumentException e) {
                    ToastUtils.showToast(requireContext(), e.getMessage());
                }
            });
        }
    }

    /**
     * The call must come from the live instance while the fragment is visible and resumed, no load
     * has failed, no screen is being opened, and the view still shows an assistant URL.
     */
    private boolean canOpenPage(WebView source) {
        return source != null
                && source == webView
                && isCurrentSession()
                && !isHidden()
                && isResumed()
                && !failed
                && !nativePageOpening
                && isAssistantUrl(source.getUrl());
    }

    /**
     * Set before startActivity so a second bridge call posted meanwhile is refused. It is reset
     * here only if no activity matches; otherwise onResume clears it on return.
     */
    private void openNativePage(Intent intent) {
        nativePageOpening = true;
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            nativePageOpening = false;
            ToastUtils.showToast(requireContext(), "暂时无法打开页面");
        }
    }

    /**
     * Maps the page key to an activity plus extras read with request.value. Unknown keys throw,
     * and openAppPage turns that into a toast.
     */
    private void routeAppPage(AIAppPageRequest request) {
        Intent intent;
        switch (request.page) {
            case "home.meeting-room.list":
                intent = new Intent(requireContext(), BookRoomActivity.class);
                break;
            case "home.work-order.list":
                intent = new Intent(requireContext(), OnlineWorkOrderActivity.class);
                break;
            case "home.schedule.list":
                intent = new Intent(requireContext(), ScheduleNewActivity.class);
                break;
            case "home.visitor.invite":
                intent = new Intent(requireContext(), InviteGuideActivity.class);
                break;
            case "home.repair.create":
                intent = new Intent(requireContext(), FeedBackActivity.class)
                        .putExtra("feedBackType", 1);
                break;
            case "home.complaint.create":
                intent = new Intent(requireContext(), FeedBackActivity.class)
                        .putExtra("feedBackType", 3);
                break;
            case "social.activity.list":
                ((MainActivity) requireActivity()).switchFragment("partyListFragment");
                return;
            case "my.meeting-order.list":
                intent = new Intent(requireContext(), MyNewOrdersActivity.class)
                        .putExtra("buttonType", 0);
                break;
            case "my.meeting-order.company.list":
                intent = new Intent(requireContext(), CompanyManagerMeetActivity.class);
                break;
            case "my.meeting-order.detail":
                intent = new Intent(requireContext(), MyBookDetailActivity.class)
                        .putExtra("orderId", Integer.parseInt(request.value("orderId")));
                break;
            case "my.visitor.list":
                intent = new Intent(requireContext(), InviteHistoryMineActivity.class);
                break;
            case "my.community-manager":
                intent = new Intent(requireContext(), CompanyManagersActivity.class);
                break;
            case "my.activity.list":
                intent = new Intent(requireContext(), MyPartysActivity.class);
                break;
            case "my.parking.list":
                intent = new Intent(requireContext(), CarSpaceListActivity.class)
                        .putExtra("parkType", "2");
                break;
            case "my.printing.list":
                intent = new Intent(requireContext(), MyPrintyActivity.class);
                break;
            case "my.attendance":
                intent = new Intent(requireContext(), DailyTimeActivity.class);
                break;
            case "my.team-attendance":
                intent = new Intent(requireContext(), TeamClockHomeActivity.class);
                break;
            case "my.access-control":
                intent = new Intent(requireContext(), MemberPerssionActivity.class);
                break;
            case "my.visitor.detail":
                intent = new Intent(requireContext(), InviteHistoryDetail.class)
                        .putExtra("id", request.value("inviteId"))
                        .putExtra("mobile", request.value("mobile"));
                break;
            case "home.meeting-room.detail":
                intent = new Intent(requireContext(), BookConfirmActivity.class)
                        .putExtra("roomId", request.value("roomId"))
                        .putExtra("date", request.value("selectDte"));
                break;
            case "home.work-order.detail":
                intent = new Intent(requireContext(), OnlieWorkOrderDetialsActivity.class)
                        .putExtra("id", request.value("feedBackId"));
                break;
            case "home.schedule.detail":
                intent = new Intent(requireContext(), ScheduleDetailActivity.class)
                        .putExtra("id", request.value("scheduleId"));
                break;
            case "social.company.detail":
                intent = new Intent(requireContext(), CompanyDetailActivity.class)
                        .putExtra("id", request.value("companyId"))
                        .putExtra("from", 0);
                break;
            case "social.activity.detail":
                intent = new Intent(requireContext(), PartyDetailActivity.class)
                        .putExtra("id", request.value("activityId"));
                break;
            default:
                throw new IllegalArgumentException("暂不支持打开该页面");
        }
        openNativePage(intent);
    }

    private void applyChatLayout(WebView view) {
        if (released || view.getWidth() <= 0 || view.getHeight() <= 0) return;
    }

    /**
     * Fails once released or detached, when no user id was stored, when the login generation or
     * stored user id has changed since onCreateView, or when AGREETIME is 0 (its default when
     * absent).
     */
    private boolean isCurrentSession() {
        return !released
                && isAdded()
                && !"-1".equals(owner)
                && !owner.isEmpty()
                && session == SharePrefUtil.getLoginSessionGeneration()
                && owner.equals(SharePrefUtil.getString(requireContext(), Constans.USERID, "-1"))
                && SharePrefUtil.getLong(requireContext(), Constans.AGREETIME, 0) != 0;
    }

    private void loadAssistant() {
        if (!isCurrentSession()) {
            releaseSession();
            return;
        }
        // Cancels any pending code request first, so its late result cannot reach the WebView
        // created next.
        presenter.cancel();
        destroyWebView();
        createWebView();
        failed = false;
        retry.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        // Kept invisible until onPageFinished reports a load without failure.
        webView.setVisibility(View.INVISIBLE);
        // The result arrives through showAIAssistantAuthCode or showErrorMsg.
        presenter.getAuthCode();
    }

    @Override
    public void showAIAssistantAuthCode(String authCode) {
        if (!isCurrentSession()) {
            releaseSession();
            return;
        }
        // An empty code cannot sign in, so the retry view is shown instead of loading.
        if (authCode.isEmpty()) {
            showFailure();
            return;
        }
        // appendQueryParameter encodes the code, so characters like spaces or "&" do not break the
        // query. The field is set before loading so onReceivedSslError can match this URL.
        mainFrameUrl = Uri.parse(ASSISTANT_URL)
                .buildUpon()
                .appendQueryParameter("appAuthCode", authCode)
                .build()
                .toString();
        webView.loadUrl(mainFrameUrl);
    }

    @Override
    public void showErrorMsg(String message) {
        // The message is dropped; the user only sees the retry view.
        showFailure();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a native screen lets the bridge open pages again. If the login changed
        // meanwhile, the session is torn down instead of resumed.
        nativePageOpening = false;
        if (webView != null) {
            if (isCurrentSession()) webView.onResume();
            else releaseSession();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            // Pauses the WebView in pair with webView.onResume above.
            webView.onPause();
        }
        super.onPause();
    }

    private void showFailure() {
        // Does nothing after release or once onDestroyView has cleared the views. webView may
        // already be null after a render process crash.
        if (released || loading == null) return;
        failed = true;
        loading.setVisibility(View.GONE);
        retry.setVisibility(View.VISIBLE);
        if (webView != null) {
            webView.setVisibility(View.INVISIBLE);
            webView.stopLoading();
        }
    }

    private void destroyWebView() {
        if (webView == null) return;
        // The bridge and this fragment's client are detached first, so the page cannot call back
        // into the fragment while it is being destroyed.
        webView.removeJavascriptInterface(JS_INTERFACE);
        webView.setWebViewClient(new WebViewClient());
        webView.stopLoading();
        webContainer.removeView(webView);
        webView.clearHistory();
        webView.destroy();
        webView = null;
    }

    /**
     * After this call, retry would release again, since released keeps isCurrentSession false.
     * That is why both the spinner and the retry view are hidden, and the bottom padding is reset
     * to 0.
     */
    public void releaseSession() {
        released = true;
        if (pageRoot != null) {
            if (pageRoot.getViewTreeObserver().isAlive()) {
                pageRoot.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            }
            pageRoot.setPadding(pageRoot.getPaddingLeft(), pageRoot.getPaddingTop(), pageRoot.getPaddingRight(), 0);
        }
        if (presenter != null) presenter.cancel();
        destroyWebView();
        if (loading != null) loading.setVisibility(View.GONE);
        if (retry != null) retry.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Runs before the view fields are cleared, because releaseSession uses them.
        releaseSession();
        presenter = null;
        webContainer = null;
        loading = null;
        retry = null;
        pageRoot = null;
        super.onDestroyView();
    }
}

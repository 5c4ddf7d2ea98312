/*
 * Wraps a web view with a 3 dp horizontal progress bar, added as a child at its top-left and
 * driven by a chrome client installed in the constructor. Progress updates move the bar. At 100
 * the bar is hidden and the url and back-history listeners are called, while a received title goes
 * to the title listener. All three listeners are read when the callback fires, so they can be set
 * or replaced at any time, and each is skipped while null.
 */
package com.evterix.epark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A web view with a thin loading bar along its top. It tells its listeners the page's title when
 * it arrives, and the page's url and whether it can go back once the page has loaded.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressBar;
    private OnWebCallBack onWebCallBack;
    private OnWebUrlCallBack onWebUrlCallBack;
    private OnWebCanGoBack onWebCanGoBack;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (3 * getResources().getDisplayMetrics().density), 0, 0));
        // Replacing this chrome client through a later setWebChromeClient call would stop both the
        // bar updates and all three callbacks.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Any value of 100 or more counts as finished, and the bar shows again as soon as
                // a new load reports less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                if (newProgress >= 100) {
                    if (onWebUrlCallBack != null) {
                        onWebUrlCallBack.getUrl(view.getUrl());
                    }
                    if (onWebCanGoBack != null) {
                        onWebCanGoBack.canGoBack(view.canGoBack());
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (onWebCallBack != null) {
                    onWebCallBack.getTitle(title);
                }
            }
        });
    }

    public void setOnWebCallBack(OnWebCallBack onWebCallBack) {
        this.onWebCallBack = onWebCallBack;
    }

    public void setOnWebUrlCallBack(OnWebUrlCallBack onWebUrlCallBack) {
        this.onWebUrlCallBack = onWebUrlCallBack;
    }

    public void setOnWebCanGoBack(OnWebCanGoBack onWebCanGoBack) {
        this.onWebCanGoBack = onWebCanGoBack;
    }

    public interface OnWebCallBack {
        void getTitle(String title);
    }

    public interface OnWebUrlCallBack {
        void getUrl(String url);
    }

    public interface OnWebCanGoBack {
        void canGoBack(boolean goBack);
    }
}

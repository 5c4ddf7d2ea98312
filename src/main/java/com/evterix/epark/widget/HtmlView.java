package com.evterix.epark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** Shows an html fragment (e.g. an event's details), its images no wider than the view. */
public class HtmlView extends WebView {
    static final String HEAD = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
            + "<style>img{max-width:100%;height:auto}</style></head><body>";

    public HtmlView(Context context) {
        super(context);
    }

    public HtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        loadDataWithBaseURL(null, HEAD + (html == null ? "" : html) + "</body></html>", "text/html", "utf-8", null);
    }
}

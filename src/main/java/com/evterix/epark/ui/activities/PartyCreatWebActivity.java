/*
 * Opens the web address passed as the "url" extra in a WebView with JavaScript on, under a fixed
 * title. Setting a plain WebViewClient keeps link navigation inside this WebView instead of
 * handing it to a browser.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;

/**
 * 活动预览: shows the saved party's web preview from the "url" extra.
 */
public class PartyCreatWebActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_creat_web_activity);
        // Has to follow setContentView, because the bound views are looked up in that layout.
        ButterKnife.bind(this);
        // The binding sets no click listener, so back is wired here.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("活动预览");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // The extra is read once at creation; a later intent does not change the page.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}

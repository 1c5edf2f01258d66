/*
 * Fills the root frame with a full-size WebView and loads the FAQ address from the stored app
 * configuration.
 */
package com.obvetix.readyto;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.AppConfig;
import unnamed.PreferencesManager;

/**
 * Shows the FAQ page that the app configuration names (faqUrl).
 */
public class FaqActivity extends BaseOnTopActivity {

    @Override
    protected final void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setTitle(R.string.faq_title);
        WebView webView = new WebView(this);
        // With a WebViewClient set, links in the page open inside this view rather than in a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        ((ViewGroup) findViewById(R.id.root_frame)).addView(webView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AppConfig config = PreferencesManager.getInstance(this).getConfig();
        // Without a configuration or FAQ address the view simply stays blank.
        if (config != null && config.getFaqUrl() != null) {
            webView.loadUrl(config.getFaqUrl());
        }
    }
}

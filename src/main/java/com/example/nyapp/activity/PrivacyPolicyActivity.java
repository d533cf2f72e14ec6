/*
 * Shows the server's privacy policy page in a WebView and closes when onViewClicked is called.
 */
package com.example.nyapp.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.nyapp.R;
import com.example.nyapp.constants.UrlContact;

/**
 * 隐私政策
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initView() {
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps links loading in this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(UrlContact.WEB_URL_STRING + "/PrivacyPolicy");
    }

    public void onViewClicked() {
        finish();
    }
}

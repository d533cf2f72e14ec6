/*
 * Shows the page at the intent's "payurl" under the intent's "title", and closes when the back
 * layout is tapped.
 */
package com.example.nyapp.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;

/**
 * 网页：标题为title，加载payurl
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    public int initLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        mTvTitle.setText(getIntent().getStringExtra("title"));
        // JavaScript is turned on. A plain WebViewClient keeps link navigation inside this WebView
        // rather than passing it to an external browser.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("payurl"));
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        finish();
    }
}

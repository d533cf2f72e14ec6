/*
 * Shows a web page inside the app: initView puts the "title" extra into the header and loads the
 * "url" extra into the WebView with JavaScript enabled. Setting a plain WebViewClient makes links
 * open in this WebView rather than in another app.
 */
package com.example.nyapp.activity.product;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;

/**
 * 众筹网页：标题 extra "title"，网址 extra "url"。
 */
public class CrowdFundingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    public int initLayout() {
        return R.layout.activity_crowd_funding;
    }

    @Override
    public void initView() {
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void onViewClicked() {
        finish();
    }
}

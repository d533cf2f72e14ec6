/*
 * Shows the server's forum page: on view creation it inflates the layout, binds the WebView and
 * loads the /Forum address with JavaScript enabled.
 */
package com.example.nyapp.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.nyapp.R;
import com.example.nyapp.constants.UrlContact;

/**
 * 论坛：在网页中打开服务器的论坛页。
 */
public class ForumFragment extends Fragment {
    @BindView(R.id.webView)
    WebView mWebView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum, container, false);
        // Binding uses the inflated view as the root, since the fragment has no window view yet.
        ButterKnife.bind(this, view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The WebViewClient keeps link taps loading inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(UrlContact.WEB_URL_STRING + "/Forum");
        return view;
    }
}

/*
 * Shows a help page in a WebView, loading the URL passed in the fragment arguments. A progress bar
 * is visible from creation until the first onPageFinished callback hides it. The page host is
 * parsed once from that URL. Later HTTP authentication challenges compare their host with it to
 * decide whether to answer with fixed credentials or to fall back to the default WebViewClient
 * handling.
 */
package com.talnerio.all.fashionapp.fragments;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnerio.all.fashionapp.databinding.FragmentHelpBinding;

public class HelpFragment extends BaseFragment {

    FragmentHelpBinding mBinding;

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        mBinding = FragmentHelpBinding.inflate(inflater, container, false);

        mBinding.pbContainer.pbLoading.setVisibility(View.VISIBLE);
        final String url = getArguments().getString("url");
        // Computed once, so the credential check below always compares against the page first
        // loaded. A null URL leaves it null, and every challenge then goes to default handling.
        final String helpHost = url != null ? Uri.parse(url).getHost() : null;
        mBinding.webview.loadUrl(url);
        mBinding.webview.getSettings().setDomStorageEnabled(true);
        mBinding.webview.getSettings().setSaveFormData(true);
        mBinding.webview.getSettings().setAllowContentAccess(true);
        mBinding.webview.getSettings().setAllowFileAccess(true);
        mBinding.webview.getSettings().setLoadWithOverviewMode(true);
        mBinding.webview.getSettings().setUseWideViewPort(true);
        mBinding.webview.getSettings().setAllowFileAccessFromFileURLs(false);
        mBinding.webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mBinding.webview.getSettings().setSupportZoom(true);
        mBinding.webview.setVerticalScrollBarEnabled(true);
        mBinding.webview.setClickable(true);

        mBinding.webview.getSettings().setJavaScriptEnabled(true);
        mBinding.webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire for each navigation, so the bar is hidden on the first
                // and only ever set to GONE again after that.
                mBinding.pbContainer.pbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view,
                                                  HttpAuthHandler handler, String host, String realm) {
                // Hosts are compared ignoring case because DNS names are case-insensitive.
                // Challenges from any other host get no credentials from this code.
                if (helpHost != null && helpHost.equalsIgnoreCase(host)) {
                    handler.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD");
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }
        });

        return mBinding.getRoot();
    }

}

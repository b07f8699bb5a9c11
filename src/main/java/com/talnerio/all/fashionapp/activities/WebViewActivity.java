/*
 * Shows a web page below a toolbar, taking the address and title from the intent's page, url and
 * title extras. For youtube, changePassword and home the url extra is used as given, static
 * appends it to the site root, and any other or missing page value opens the store locator. When
 * url is absent, each of these page values falls back to the site's default address. The web view
 * gets JavaScript, DOM storage and zoom, and answers HTTP auth requests from the shop's two hosts
 * with fixed credentials. Back and the toolbar arrow close the screen, opening home first when the
 * deep_link extra is true.
 */
package com.talnerio.all.fashionapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.databinding.WebViewActivityBinding;

public class WebViewActivity extends AppCompatActivity {

    private WebViewActivityBinding mBinding;
    /**
     * Set in every branch of onCreate before it is shown in the toolbar.
     */
    private String toolbarTitle="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.web_view_activity);
        setSupportActionBar(mBinding.toolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // page is compared ignoring case. Only youtube, changePassword and home take the title
        // extra, falling back to a fixed title when it is missing.
        if(getIntent().getStringExtra("page")!=null && getIntent().getStringExtra("page").equalsIgnoreCase("youtube")){
            mBinding.webview.loadUrl(  getIntent().getStringExtra("url")!=null? getIntent().getStringExtra("url") :   "https://api.shop.example");
            toolbarTitle = getIntent().getStringExtra("title")!=null? getIntent().getStringExtra("title") :   "aLL";
        }else if(getIntent().getStringExtra("page")!=null && getIntent().getStringExtra("page").equalsIgnoreCase("static")){
            // For static, url is a path under the site root rather than a full address, and the
            // title is always fixed.
            mBinding.webview.loadUrl( getIntent().getStringExtra("url")!=null?   "https://www.shop.example/" + getIntent().getStringExtra("url") :   "https://api.shop.example");
            toolbarTitle = "aLL";
        }else if(getIntent().getStringExtra("page")!=null && getIntent().getStringExtra("page").equalsIgnoreCase("changePassword")){
            mBinding.webview.loadUrl(  getIntent().getStringExtra("url")!=null? getIntent().getStringExtra("url") :   "https://api.shop.example");
            toolbarTitle = getIntent().getStringExtra("title")!=null? getIntent().getStringExtra("title") :   "aLL";
        }else if(getIntent().getStringExtra("page")!=null && getIntent().getStringExtra("page").equalsIgnoreCase("home")){
            mBinding.webview.loadUrl(  getIntent().getStringExtra("url")!=null? getIntent().getStringExtra("url") :   "https://api.shop.example");
            toolbarTitle = getIntent().getStringExtra("title")!=null? getIntent().getStringExtra("title") :   "aLL";
        } else{
            // A missing or unrecognised page value lands here.
            mBinding.webview.loadUrl("https://www.shop.example/storelocator/?env=app&layout=content");
            toolbarTitle = "store locator";
        }
        mBinding.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.back_arrow));
        mBinding.tvToolbarTitle.setText(toolbarTitle!=null?toolbarTitle:" ");
        mBinding.webview.getSettings().setDomStorageEnabled(true);
        mBinding.webview.getSettings().setSaveFormData(true);
        mBinding.webview.getSettings().setAllowContentAccess(true);
        mBinding.webview.getSettings().setAllowFileAccess(true);
        mBinding.webview.getSettings().setLoadWithOverviewMode(true);
        mBinding.webview.getSettings().setUseWideViewPort(true);
        // Pages loaded from file URLs may not read other file URLs or other origins, even though
        // file access itself is on.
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
            }

             @Override
             public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                 // Credentials go only to the two shop hosts. Any other host gets the default
                 // handling, which cancels the request.
                 if ("api.shop.example".equalsIgnoreCase(host) || "www.shop.example".equalsIgnoreCase(host)) {
                     handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD");
                 } else {
                     super.onReceivedHttpAuthRequest(view, handler, host, realm);
                 }
             }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed so both paths share the deep link
        // handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        // When deep_link is true the home screen is started before finishing, so leaving lands on
        // home; otherwise the screen just finishes and returns to whatever opened it.
        if(getIntent()!=null && getIntent().getBooleanExtra("deep_link",false)){
            startActivity(new Intent(WebViewActivity.this, HomeActivity.class));
            finish();
        }else{
            finish();
        }

    }
}

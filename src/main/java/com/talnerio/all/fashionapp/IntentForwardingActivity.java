/*
 * Routes the app's entry links to a screen. On create it asks AppLinkData for a deferred app link
 * and, inside the callback, prefers that link over an ACTION_VIEW link in the launching intent.
 * The link path is matched by substring against fixed keywords to open the cart, a help tab,
 * product details or a password web page. Anything else goes to HomeActivity, optionally carrying
 * a category id and filter JSON found by matching path segments against a mapping stored in
 * preferences under deep_link_data. Each forward clears the task and then finishes this activity.
 */
package com.talnerio.all.fashionapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.applinks.AppLinkData;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;
import com.talnerio.all.fashionapp.activities.HelpActivity;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.activities.ProductDetailsMainActivity;
import com.talnerio.all.fashionapp.activities.WebViewActivity;
import com.talnerio.all.fashionapp.models.DeepLink;
import com.talnerio.all.fashionapp.models.DeepLinkMapping;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sets no layout of its own; it only picks a destination inside the app-link callback and closes
 * itself after starting it.
 */
public class IntentForwardingActivity extends AppCompatActivity {
    /**
     * Opened on the LOGIN_PREF store and read only for the stored deep_link_data mapping JSON.
     */
    private SharedPreferencesHelper mSharedPreferencesHelper;
    /**
     * Holds the link chosen in the callback; if neither source supplies one it stays null and the
     * user is sent to HomeActivity with no extras.
     */
    private Uri uri=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharedPreferencesHelper = SharedPreferencesHelper.getInstance(IntentForwardingActivity.this,"LOGIN_PREF");
        // Default destination for the generic branch and the fallback on any error; extras are
        // added to it only when a category or filter mapping matches.
        final Intent startupIntent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK replaces the whole back stack, so Back from the destination
        // does not return here; every forward below uses the same pair of flags.
        startupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);


        AppLinkData.fetchDeferredAppLinkData(this, appLinkData -> {
            try {
                Log.d("DeepLink","Inside Deep Link Fb");
                // A deferred link takes precedence, so a launch that carries both a deferred link
                // and ACTION_VIEW data follows the deferred one.
                if (appLinkData != null && appLinkData.getTargetUri() != null) {
                    uri = appLinkData.getTargetUri();
                    Log.d("DeepLink", "Deferred Deep link:" + appLinkData.getTargetUri());
                }else if (getIntent() != null && getIntent().getData() != null &&  getIntent().getAction() != null &&
                        getIntent().getAction().equalsIgnoreCase(Intent.ACTION_VIEW) ) {
                    // Only data from an ACTION_VIEW intent is used; an intent with data but any
                    // other action counts as no link.
                    uri = getIntent().getData();
                    Log.d("DeepLink", "Normal deep link:" + getIntent().getData());
                }
                if(uri != null) {
                    final String uriPath;
                    // An empty path matches none of the keywords and drops into the generic
                    // branch, where the segment list decides the outcome.
                    if (uri.getPath() != null){
                        uriPath = uri.getPath();
                    }else {
                        uriPath= "";
                    }

                    final List<String> pathList = uri.getPathSegments();
                    // Mutable copy, so matched filter segments can be removed from it while
                    // pathList stays intact for scanning.
                    final List<String> filtersList = new ArrayList<>(pathList);
                    // Keywords are tested as substrings in this order and the first match wins:
                    // /faq.html opens the FAQ tab rather than product details, and
                    // /cartier-bag.html opens the cart.
                    if(uriPath.toLowerCase().contains("cart")){
                        Intent cart = new Intent(this, CartAndWishlistActivity.class);
                        cart.putExtra("OP_SVD_ITMS", false);
                        cart.putExtra("deep_link", true);
                        cart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(cart);
                        finish();
                    }else if(uriPath.toLowerCase().contains("about-us")){
                        // HelpActivity tabs chosen by OP_TAB across these branches: 0 faq, 1
                        // terms-conditions, 2 about-us, 3 privacy-policy, 4 return-exchange, 5
                        // shipping-information.
                        Intent about = new Intent(this, HelpActivity.class);
                        about.putExtra("OP_TAB",2);
                        about.putExtra("deep_link", true);
                        about.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(about);
                        finish();
                    }else if(uriPath.toLowerCase().contains("return-exchange")){
                        Intent help = new Intent(this, HelpActivity.class);
                        help.putExtra("OP_TAB",4);
                        help.putExtra("deep_link", true);
                        help.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(help);
                        finish();
                    }else if(uriPath.toLowerCase().contains("faq")){
                        Intent help = new Intent(this, HelpActivity.class);
                        help.putExtra("deep_link", true);
                        help.putExtra("OP_TAB",0);
                        help.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(help);
                        finish();
                    }else if(uriPath.toLowerCase().contains("terms-conditions")){
                        Intent helpTerms = new Intent(this, HelpActivity.class);
                        helpTerms.putExtra("OP_TAB",1);
                        helpTerms.putExtra("deep_link", true);
                        helpTerms.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(helpTerms);
                        finish();
                    }else if(uriPath.toLowerCase().contains("privacy-policy")){
                        Intent helpPrivacy = new Intent(this, HelpActivity.class);
                        helpPrivacy.putExtra("OP_TAB",3);
                        helpPrivacy.putExtra("deep_link", true);
                        helpPrivacy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(helpPrivacy);
                        finish();
                    }else if(uriPath.toLowerCase().contains("shipping-information")){
                        Intent helpShippingPolicy = new Intent(this, HelpActivity.class);
                        helpShippingPolicy.putExtra("OP_TAB",5);
                        helpShippingPolicy.putExtra("deep_link", true);
                        helpShippingPolicy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(helpShippingPolicy);
                        finish();
                    }else if(uriPath.toLowerCase().contains("html")){
                        if(!uriPath.isEmpty()){
                            Intent productDetailsIntent = new Intent(this, ProductDetailsMainActivity.class);
                            productDetailsIntent.putExtra("SKU", uriPath.substring(1));
                            productDetailsIntent.putExtra("deep_link", true);
                            productDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(productDetailsIntent);
                            finish();
                        }
                    }else if(uriPath.toLowerCase().contains("restorepass")){
                            Intent changePassword = new Intent(this, WebViewActivity.class);
                            changePassword.putExtra("page", "changePassword");
                            // The complete link, with host and query, is passed as the page URL,
                            // so parameters carried in the link reach the web page unchanged.
                            changePassword.putExtra("url", uri.toString());
                            changePassword.putExtra("title", "Change Password");
                            changePassword.putExtra("deep_link", true);
                            changePassword.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(changePassword);
                            finish();


                    }else{
                        try {
                            // With no path segments the mapping is skipped and HomeActivity opens
                            // with no extras.
                            if (!filtersList.isEmpty()){

                                // When the stored mapping is missing or empty, no extras are added
                                // and HomeActivity opens plainly.
                                String jsonMappingData = mSharedPreferencesHelper.getString("deep_link_data");
                                if (jsonMappingData != null
                                        && !TextUtils.isEmpty(jsonMappingData)) {
                                    DeepLink deepLinkData = new Gson().fromJson(jsonMappingData, DeepLink.class);
                                    // The keys of this map are compared against the link values of
                                    // the filter mappings; keys that no mapping names are removed
                                    // before the map is used.
                                    Map<String, List<String>> map = Helpers.getAllFilters(pathList);
                                    List<String> unmappedFilterKeys = new ArrayList<>();
                                    if (deepLinkData != null
                                            && deepLinkData.getFilters() != null
                                            && !deepLinkData.getFilters().isEmpty()) {
                                       // Drop filter keys that have no known mapping
                                       for (String key: map.keySet()) {
                                            boolean isFound=false;
                                            for (DeepLinkMapping linkMapping: deepLinkData.getFilters() ) {
                                                // Matching ignores case, so a key and a mapping link
                                                // that differ only in letter case still match.
                                                if (key.toLowerCase().equalsIgnoreCase(linkMapping.getLink().toLowerCase()))
                                                {
                                                    isFound = true;
                                                    break;
                                                }
                                            }
                                            if (!isFound){
                                                unmappedFilterKeys.add(key);
                                            }

                                        }
                                        // Keys are gathered first and removed afterwards so the
                                        // map is not changed while its key set is being iterated.
                                        if (!unmappedFilterKeys.isEmpty()){
                                            for (String key: unmappedFilterKeys) {
                                                if (map.containsKey(key)){
                                                    map.remove(key);
                                                }
                                            }
                                        }
                                        // If every key was dropped, no filter extra is added and
                                        // all segments stay available for the category match.
                                        if (!map.isEmpty()){
                                            // Strip filter segments so only the category path remains
                                            List<String> deletableUrls = new ArrayList<>();
                                            for (int i=0; i < pathList.size(); i++){
                                                String url = pathList.get(i);
                                                // Only the text before the first hyphen is tested,
                                                // and a key that appears anywhere in it matches:
                                                // with key color, segment color-red gives color and
                                                // is stripped, and a key col would strip it too.
                                                String[] arr = url.split("-");
                                                for (String key: map.keySet()) {
                                                    if (arr[0].contains(key)){
                                                        deletableUrls.add(url);
                                                    }
                                                }
                                            }
                                            if (!deletableUrls.isEmpty()){
                                                filtersList.removeAll(deletableUrls);
                                            }

                                            // The remaining filter map is serialised with Gson and
                                            // handed to HomeActivity as JSON.
                                            startupIntent.putExtra("SHOP_BY_CATEGORY_JSON_DATA", new Gson().toJson(map));
                                        }
                                    }



                                    if (!filtersList.isEmpty()) {
                                        // Rebuilds the leftover segments with a leading and
                                        // trailing separator, so segments women and dresses give
                                        // /women/dresses/, which must equal a category link
                                        // exactly apart from case.
                                        String path = String.format("%s%s%s",File.separator,TextUtils.join(File.separator,filtersList),File.separator);
                                        if (deepLinkData != null
                                                && deepLinkData.getCategories() != null
                                                && !deepLinkData.getCategories().isEmpty()) {
                                            // The first category whose link matches supplies
                                            // category_id and sets deep_link; with no match,
                                            // HomeActivity still opens and may carry only the
                                            // filter JSON.
                                            for (DeepLinkMapping linkMapping: deepLinkData.getCategories()) {
                                                if (path.toLowerCase().equalsIgnoreCase(linkMapping.getLink().toLowerCase())){
                                                    String catId = linkMapping.getCategoryId();
                                                    startupIntent.putExtra("deep_link", true);
                                                    startupIntent.putExtra("category_id", catId);
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }catch (JsonSyntaxException e1){
                            // A malformed mapping JSON is only logged; control still reaches the
                            // home forward below with whatever extras were set before the failure.
                            Log.d("DeepLink","Error to parse Deep link file");
                        }

                        // Reached both after a successful lookup and after a parse failure.
                        startActivity(startupIntent);
                        finish();
                    }
                }else {
                    // No usable link from either source, so the default home forward is used.
                    startActivity(startupIntent);
                    finish();
                }
            }catch (Throwable e) {
                // Any other error during routing is logged and the user still lands on
                // HomeActivity, so the app never stops on this screen.
                Log.e("DeepLink", "failed to parse", e);
                startActivity(startupIntent);
                finish();
            }
        });
    }
}

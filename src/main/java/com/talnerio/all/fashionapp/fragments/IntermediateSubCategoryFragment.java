/*
 * Loads one CMS page of content blocks, turns each block of a known type into a typed banner model
 * wrapped in AllBanners, sorts them, and shows them through IntermediateItemAdapter in a vertical
 * RecyclerView. The lifecycle drives the fetch: onCreate caches the preferences helper and the
 * host callbacks, onCreateView binds the views, and onViewCreated sets up the list before calling
 * setToolbarAndFetchALL. That method takes the page name from the "url" argument and passes it to
 * cmsCreateRequest, which builds the Retrofit call that cmsRequest enqueues as a clone.
 * onClickHOmeItems parses a pipe-separated link and then opens a product list fragment, a product
 * detail screen or WebViewActivity.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.ProductDetailsMainActivity;
import com.talnerio.all.fashionapp.activities.WebViewActivity;
import com.talnerio.all.fashionapp.adapters.IntermediateItemAdapter;
import com.talnerio.all.fashionapp.interfaces.FragmentCallbacks;
import com.talnerio.all.fashionapp.models.AllBanners;
import com.talnerio.all.fashionapp.models.AppCategory;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.models.LargeBanner;
import com.talnerio.all.fashionapp.models.LargeBannerCorouselV2;
import com.talnerio.all.fashionapp.models.MediumImageCorousel;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.CMSData;
import com.talnerio.all.fashionapp.rest.request.filters.FilterRequest;
import com.talnerio.all.fashionapp.rest.response.home.Sort;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity must implement both FragmentCallbacks and PLPFragment.PlpFragmentCallbacks,
 * because onCreate and both list branches of onClickHOmeItems cast getActivity() to those types.
 */
public class IntermediateSubCategoryFragment extends Fragment {

    /**
     * The host activity, cast in onCreate; toolbarChange uses it to set the logo, back button and
     * shadow.
     */
    private FragmentCallbacks mFragmentCallbacks;
    /**
     * The last offline dialog; dismissing it calls cmsCreateRequest again for the same page.
     */
    private Dialog noInternetDialog;
    /**
     * The request is kept as a template: cmsRequest enqueues only clones, so this call is never
     * executed itself and can be cloned again.
     */
    private Call<BaseResponse> callCmsRequest;
    /**
     * Created once from restService and reused by later requests.
     */
    private NetworkRequestManager networkRequestManagerService;
    private RestService restService;
    /**
     * Null-checked before every use; when it is set, it is told after a fetch is started and on
     * each failure path.
     */
    private IntermediateCallbacks mIntermediateCallbacks;
    /**
     * Opened on the "LOGIN_PREF" store in onCreate; each parsed medium_banner is saved into it
     * under its CMS key.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Shown while a CMS request is in flight and hidden in each response branch that runs while an
     * activity is attached.
     */
    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;
    @BindView(R.id.rv_main_intermediate)
    RecyclerView rvMain;

    /**
     * The link carries key=value pairs, and "m" selects the target: "list" opens a filtered
     * product list, "details" opens one product, "getProductsBySkus" opens a list for several
     * skus, and anything else opens the link as a static page. Example: "{m=details|sku=AB1}"
     * becomes content "m=details|sku=AB1", which gives m=details and sku=AB1, so
     * ProductDetailsMainActivity starts with SKU AB1.
     */
    public void onClickHOmeItems(String link) {
        if (link != null && !link.isEmpty()) {
            // Link is wrapped in one character on each side and holds key=value pairs separated by '|'
            String content = link.substring(1, link.length() - 1);
            // A two-character link leaves nothing between the wrappers, and nothing happens.
            if (TextUtils.isEmpty(content))
                return;

            String[] params = content.split("\\|");
            HashMap<String, String> linkParams = new HashMap<>();
            if (params.length > 0) {
                for (int i = 0; i < params.length; i++) {
                    String keyValue = params[i];
                    // Pairs with no value are skipped, because split drops trailing empty strings
                    // and "key=" gives one part. In "a=b=c" only "b" is kept as the value of "a".
                    // A repeated key keeps its last value.
                    if (keyValue.split("\\=").length < 2)
                        continue;
                    String key = keyValue.split("\\=")[0].trim();
                    String value = keyValue.split("\\=")[1].trim();
                    linkParams.put(key, value);
                }
            }

            // json stays null unless the filters value parses into at least one named filter.
            String json = null;
            try {
                if (linkParams.containsKey("filters")) {
                    String filters = linkParams.get("filters");
                    // Every '#' and '^' in the filters value becomes a comma before Gson reads the
                    // value as a JSON array of FilterRequest.
                    filters = filters.replaceAll("\\#", ",");
                    filters = filters.replaceAll("\\^", ",");
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<FilterRequest>>() {
                    }.getType();
                    ArrayList<FilterRequest> filterModelArrayList = gson.fromJson(filters, type);
                    // Filters are regrouped into a name-to-values JSON object; if a name repeats,
                    // the later entry wins.
                    Map<String, String> filtersByName = new HashMap<>();
                    for (FilterRequest filter : filterModelArrayList) {
                        filtersByName.put(filter.getName(), filter.getValues());
                    }

                    if (!filtersByName.isEmpty()) {
                        gson = new Gson();
                        json = gson.toJson(filtersByName);
                    }
                }
            } catch (Exception e) {
                // Any parse failure, such as malformed JSON or a null list, is only logged, and
                // navigation goes on without filters.
                Log.d("Error", "Error inside in filter");
            }

            // Intermediated Category
            if (linkParams.containsKey("m") && linkParams.get("m").contains("list")) {
                // The checks use contains, so they are tried in order: an m value containing
                // "list" goes here even if it also contains "details".
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Bundle mBundle = new Bundle();

                // The category id is passed under "catId"; with no category key, a blank value
                // goes under "category_id" instead.
                if (linkParams.containsKey("category")) {
                    mBundle.putString("catId", linkParams.get("category") != null ? linkParams.get("category") : " ");
                } else {
                    mBundle.putString("category_id", " ");
                }

                if (linkParams.containsKey("sort")) {
                    mBundle.putBoolean("SORTING", true);
                    // "dir" is read without a containsKey check, so Sort receives null when the
                    // link has no dir.
                    mBundle.putString("SORTING_DATA", new Gson().toJson(new Sort(linkParams.get("sort"), linkParams.get("dir"))));
                }

                mBundle.putBoolean("SHOW_CAT_FILTER", true);
                mBundle.putString("from", "home");
                // Filter flags and data are added only when the filters yielded a non-empty JSON
                // object.
                if (!TextUtils.isEmpty(json)) {
                    mBundle.putBoolean("PGNTION_FILTERS", true);
                    mBundle.putString("SHOP_BY_CATEGORY_JSON_DATA", json);
                }
                PLPFragment mPlpFragment = PLPFragment.newInstance();
                mPlpFragment.setArguments(mBundle);
                // add leaves this fragment in the container under the list, and the back stack
                // entry returns to it on Back.
                fragmentTransaction.add(R.id.container, mPlpFragment, "CLOTHES_FRAG");
                // Throws ClassCastException if the host activity does not implement
                // PlpFragmentCallbacks.
                mPlpFragment.setCallbacks((PLPFragment.PlpFragmentCallbacks) getActivity());
                mPlpFragment.setArguments(mBundle);
                fragmentTransaction.addToBackStack(null);
                // commitAllowingStateLoss lets the transaction run even after the activity state
                // is saved, at the cost of the transaction being lost if that state is later
                // restored.
                fragmentTransaction.commitAllowingStateLoss();
            }
            /*Opens product detail screen*/
            else if (linkParams.containsKey("m") && linkParams.get("m").contains("details")) {
                Intent intent = new Intent(getActivity(), ProductDetailsMainActivity.class);
                // The extra is null when the link has no sku key.
                intent.putExtra("SKU", linkParams.get("sku"));
                getActivity().startActivity(intent);
            }
            /*Products by multiple sku*/
            else if (linkParams.containsKey("m") && linkParams.get("m").contains("getProductsBySkus")) {
                // Unlike the list branch, this branch uses replace, so this fragment's view is
                // removed and is created again, with a new fetch, when the back stack pops.
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("SHOW_CAT_FILTER", false);
                mBundle.putBoolean("PGNTION_FILTERS", false);
                mBundle.putBoolean("PRODUCT_BY_SKU", true);
                // The sku value is sent in the "catId" slot; the PRODUCT_BY_SKU flag tells the
                // list how to read it.
                mBundle.putString("catId", linkParams.get("sku"));
                mBundle.putString("from", "home");
                PLPFragment mPlpFragment = PLPFragment.newInstance();
                mPlpFragment.setArguments(mBundle);
                fragmentTransaction.replace(R.id.container, mPlpFragment, "CLOTHES_FRAG");
                mPlpFragment.setCallbacks((PLPFragment.PlpFragmentCallbacks) getActivity());
                mPlpFragment.setArguments(mBundle);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
            }
            /*Static page */
            else {
                // The whole raw link, wrappers included, goes to openVideo as both the item and
                // the title; openVideo strips parentheses to form the url.
                openVideo("", link, "static");
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView so that it exists before any response callback
        // runs.
        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");
        // Throws ClassCastException if the host activity does not implement FragmentCallbacks.
        mFragmentCallbacks = (FragmentCallbacks) getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rvMain is bound in onCreateView, which always runs before onViewCreated, so it is
        // non-null here.
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvMain.setHasFixedSize(true);
        // Runs on every view creation, so the page is fetched again each time the fragment's view
        // is rebuilt.
        setToolbarAndFetchALL(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intermediate_sub_category, container, false);
        // Fills pbCommon and rvMain through IntermediateSubCategoryFragment_ViewBinding; those
        // fields are null until this line runs.
        ButterKnife.bind(this, view);
        return view;
    }

    private void toolbarChange() {
        if (mFragmentCallbacks != null) {
            mFragmentCallbacks.hideLogo(false);
            mFragmentCallbacks.showBackButton(true);
            mFragmentCallbacks.setToolBarShadow(true);
        }

    }

    /**
     * Does nothing when the fragment is detached. When online, it lazily builds the RestService
     * and the request manager, shows the progress bar and hands the new call to cmsRequest.
     */
    private void cmsCreateRequest(String page) {
        if (null != getActivity()) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                if (restService == null)
                    restService = new RestService();

                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                pbCommon.setVisibility(View.VISIBLE);

                Log.v("rowan : ", "private void cmsCreateRequest");

                // Trimmed so that stray spaces in the page name do not reach the request.
                callCmsRequest = networkRequestManagerService.cmsIntermediateRequest(page.trim());
                cmsRequest(callCmsRequest);
            } else {
                // Each time the dialog is dismissed the whole method runs again, so a device that
                // is still offline gets a new dialog until it reconnects.
                if (!getActivity().isFinishing()) {
                    noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                    if (null != noInternetDialog)
                        noInternetDialog.setOnDismissListener(dialog -> {
                            // This builds and runs the request for the page again.
                            cmsCreateRequest(page);
                        });
                }
            }
        }

    }

    /**
     * A Retrofit Call can run only once, so a clone is enqueued. Callbacks arrive on Android's
     * main thread, which lets them touch views directly. There are three outcomes: a success body
     * is rendered, a body with another status shows its message, and no body or a transport
     * failure shows an error.
     */
    private void cmsRequest(Call<BaseResponse> callCmsRequest) {
        if (callCmsRequest != null) {
            Call<BaseResponse> cloneCall = callCmsRequest.clone();
            cloneCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.body() != null) {
                        // Only a non-null status equal to "success", ignoring case, counts as
                        // success.
                        if (response.body().getResponseData() != null && response.body().getResponseData().getStatus() != null && response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                            // getActivity() is checked because the response can arrive after the
                            // fragment is detached.
                            if (null != getActivity()) {
                                List<CMSData> cmsDataList = response.body().getResponseData().getData().getResults();
                                ArrayList<AllBanners> allBannersList = new ArrayList<>();
                                pbCommon.setVisibility(View.GONE);
                                LargeBanner mLargeBanner;
                                MediumImageCorousel mMediumImageCorousel;
                                LargeBannerCorouselV2 mLargeBannerCorouselV2;
                                AppCategory mAppCategory;
                                AllBanners mAllBanners;
                                // Blocks are matched by type name. interim_main_banner,
                                // interim_new_arrival and app_accessories become
                                // LargeBannerCorouselV2 with an end date; medium_banner becomes
                                // LargeBanner; interim_trending and app_occasion become
                                // MediumImageCorousel; app_category_list becomes AppCategory.
                                // Unknown types are ignored.
                                for (CMSData cmsData : cmsDataList) {
                                    if (cmsData.getType_name().equalsIgnoreCase("interim_main_banner")) {
                                        // Each block has its own try, so a bad block (null
                                        // content, or a position that fails to parse) is logged
                                        // and dropped while the others still show.
                                        try {
                                            mLargeBannerCorouselV2 = new LargeBannerCorouselV2(cmsData.getPosition(), cmsData.getType(), cmsData.getType_name(), cmsData.getRevision(),
                                                    cmsData.getContent().getText(), cmsData.getContent().getBanner(), cmsData.getContent().getApi_text(), cmsData.getEnd_date());
                                            mAllBanners = new AllBanners();
                                            mAllBanners.setType(cmsData.getType_name());
                                            // The position string is parsed as an int, so "3"
                                            // gives 3, and "" or "3a" throws
                                            // NumberFormatException, which drops the block.
                                            mAllBanners.setPosition(Integer.parseInt(cmsData.getPosition()));
                                            mAllBanners.setObject(mLargeBannerCorouselV2);
                                            allBannersList.add(mAllBanners);
                                        } catch (Exception e) {
                                            Log.e("IntermediateSubCategory", "interim_main_banner C:=" + e.getMessage());
                                        }

                                    }
                                    if (cmsData.getType_name().equalsIgnoreCase("interim_new_arrival")) {
                                        try {
                                            mLargeBannerCorouselV2 = new LargeBannerCorouselV2(cmsData.getPosition(), cmsData.getType(), cmsData.getType_name(), cmsData.getRevision(),
                                                    cmsData.getContent().getText(), cmsData.getContent().getBanner(), cmsData.getContent().getApi_text(), cmsData.getEnd_date());
                                            mAllBanners = new AllBanners();
                                            mAllBanners.setType(cmsData.getType_name());
                                            mAllBanners.setPosition(Integer.parseInt(cmsData.getPosition()));
                                            mAllBanners.setObject(mLargeBannerCorouselV2);
                                            allBannersList.add(mAllBanners);
                                        } catch (Exception e) {
                                            Log.e("IntermediateSubCategory", "interim_new_arrival c:=" + e.getMessage());
                                        }

                                    }
                                    if (cmsData.getType_name().equalsIgnoreCase("medium_banner")) {
                                        try {
                                            mLargeBanner = new LargeBanner(cmsData.getPosition(), cmsData.getType(), cmsData.getType_name(), cmsData.getRevision(),
                                                    cmsData.getContent().getText(), cmsData.getContent().getBanner(), cmsData.getContent().getApi_text());
                                            mAllBanners = new AllBanners();
                                            mAllBanners.setType(cmsData.getType_name());
                                            mAllBanners.setPosition(Integer.parseInt(cmsData.getPosition()));
                                            mAllBanners.setObject(mLargeBanner);
                                            allBannersList.add(mAllBanners);
                                            // The banner is saved after it is added to the list,
                                            // so it still shows if saving throws.
                                            sharedPreferencesHelper.putLargeBanner(cmsData.getCms_key(), mLargeBanner);
                                        } catch (Exception e) {
                                            Log.e("IntermediateSubCategory", "medium_banner C:=" + e.getMessage());
                                        }
                                    }
                                    if (cmsData.getType_name().equalsIgnoreCase("interim_trending")) {
                                        try {
                                            mMediumImageCorousel = new MediumImageCorousel(cmsData.getPosition(), cmsData.getType(), cmsData.getType_name(), cmsData.getRevision(),
                                                    cmsData.getContent().getText(), cmsData.getContent().getBanner(), cmsData.getContent().getApi_text());
                                            mAllBanners = new AllBanners();
                                            mAllBanners.setType(cmsData.getType_name());
                                            mAllBanners.setPosition(Integer.parseInt(cmsData.getPosition()));
                                            mAllBanners.setObject(mMediumImageCorousel);
                                            allBannersList.add(mAllBanners);
                                        } catch (Exception e) {
                                            Log.e("IntermediateSubCategory", "interim_trending C:=" + e.getMessage());
                                        }
                                    }
                                    if (cmsData.getType_name().equalsIgnoreCase("app_occasion")) {
                                        try {
                                            mMediumImageCorousel = new MediumImageCorousel(cmsData.getPosition(), cmsData.getType(), cmsData.getType_name(), cmsData.getRevision(),
                                                    cmsData.getContent().getText(), cmsData.getContent().getBanner(), cmsData.getContent().getApi_text());
                                            mAllBanners = new AllBanners();
                                            mAllBanners.setType(cmsData.getType_name());
                                            mAllBanners.setPosition(Integer.parseInt(cmsData.getPosition()));
                                            mAllBanners.setObject(mMediumImageCorousel);
                                            allBannersList.add(mAllBanners);
                                        } catch (Exception e) {
                                            Log.d("IntermediateSubCategory", "app_occasion C:=" + e.getMessage());
                                        }
                                    }
                                    if (cmsData.getType_name().equalsIgnoreCase("app_accessories")) {
                                        try {
                                            mLargeBannerCorouselV2 = new LargeBannerCorouselV2(cmsData.getPosition(), cmsData.getType(), cmsData.getType_name(), cmsData.getRevision(),
                                                    cmsData.getContent().getText(), cmsData.getContent().getBanner(), cmsData.getContent().getApi_text(), cmsData.getEnd_date());
                                            mAllBanners = new AllBanners();
                                            mAllBanners.setType(cmsData.getType_name());
                                            mAllBanners.setPosition(Integer.parseInt(cmsData.getPosition()));
                                            mAllBanners.setObject(mLargeBannerCorouselV2);
                                            allBannersList.add(mAllBanners);
                                        } catch (Exception e) {
                                            Log.d("IntermediateSubCategory", "app_accessories C:=" + e.getMessage());
                                        }

                                    }
                                    if (cmsData.getType_name().equalsIgnoreCase("app_category_list")) {
                                        try {
                                            mAppCategory = new AppCategory(cmsData.getPosition(), cmsData.getType(), cmsData.getType_name(), cmsData.getRevision(),
                                                    cmsData.getContent().getText(), cmsData.getContent().getBanner(), cmsData.getContent().getApi_text());
                                            mAllBanners = new AllBanners();
                                            mAllBanners.setType(cmsData.getType_name());
                                            mAllBanners.setPosition(Integer.parseInt(cmsData.getPosition()));
                                            mAllBanners.setObject(mAppCategory);
                                            allBannersList.add(mAllBanners);
                                        } catch (Exception e) {
                                            Log.d("IntermediateSubCategory", "app_category_list C:=" + e.getMessage());

                                        }
                                    }
                                }
                                // Sorts in place using AllBanners' own compareTo before the list
                                // reaches the adapter.
                                Collections.sort(allBannersList);
                                FragmentActivity mContext = getActivity();
                                // The adapter is given this fragment as well as the activity.
                                IntermediateItemAdapter intermediateItemAdapter = new IntermediateItemAdapter(allBannersList, IntermediateSubCategoryFragment.this, mContext);

                                // Each successful response installs a new adapter, replacing
                                // whatever list was shown before.
                                rvMain.setAdapter(intermediateItemAdapter);
                            }
                        } else {
                            // The callback is notified only when the server sent a message, which
                            // is shown in lower case; without a message only a generic
                            // fetch_failed toast appears.
                            if (null != getActivity()) {
                                pbCommon.setVisibility(View.GONE);
                                if (response.body().getResponseData() != null && response.body().getResponseData().getMessage() != null) {
                                    if (mIntermediateCallbacks != null)
                                        mIntermediateCallbacks.fetchAllItemsOnHomePageListener();
                                    Toast.makeText(getActivity(), response.body().getResponseData().getMessage().toLowerCase(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.fetch_failed), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        // Reached when Retrofit gives no body, such as for a non-2xx reply.
                        if (null != getActivity()) {
                            pbCommon.setVisibility(View.GONE);
                            if (mIntermediateCallbacks != null)
                                mIntermediateCallbacks.fetchAllItemsOnHomePageListener();
                            Toast.makeText(getActivity(), getResources().getString(R.string.fetch_failed), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // isAdded() is also checked here. The dialog's dismiss listener does nothing,
                    // so unlike the offline path in cmsCreateRequest there is no automatic retry.
                    if (null != getActivity() && isAdded()) {
                        pbCommon.setVisibility(View.GONE);
                        if (mIntermediateCallbacks != null) mIntermediateCallbacks.fetchAllItemsOnHomePageListener();
                        if (!getActivity().isFinishing()) {
                            Dialog dialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (dialog != null)
                                dialog.setOnDismissListener(ss -> {
                                });
                        }
                    }
                }
            });
        }
    }

    // Opens the page in WebViewActivity; for youtube the url is taken from the first part of link
    public void openVideo(String link, String item, String pageValue) {
        // For "youtube", the text before the first comma of link is used: "(abc),xyz" gives "abc".
        // Any other page value strips the parentheses from item. The title keeps item unchanged.
        String urlLink = pageValue.equalsIgnoreCase("youtube") ? link.split(",")[0].replace("(", "").replace(")", "") : item.replace("(", "").replace(")", "");
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("page", pageValue);
        intent.putExtra("url", urlLink);
        intent.putExtra("title", item);
        startActivity(intent);
    }

    /*
     *  Fetches all Items on Home page */

    public void setToolbarAndFetchALL(boolean fetchAll) {
        if (fetchAll) {
            if (getArguments() != null && getArguments().getString("url") != null)
                cmsCreateRequest(getArguments().getString("url").split("homepage/")[1]);
        }
        toolbarChange();
        // The callback fires right after the request is enqueued, before any response arrives, or
        // even if no fetch started.
        if (mIntermediateCallbacks != null) mIntermediateCallbacks.fetchAllItemsOnHomePageListener();
    }

    /*
     * Interface for intermedite fragment
     * 1. Fetches all items on Home page*/
    public interface IntermediateCallbacks {
        void fetchAllItemsOnHomePageListener();
    }
}

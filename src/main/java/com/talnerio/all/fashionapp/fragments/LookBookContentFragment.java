/*
 * Shows one CMS page of look-book entries in a vertical list and turns a tapped entry's command
 * text into navigation. The page id comes from the arguments set by newInstance; onViewCreated
 * sets up the list and calls fetchCMS, which builds a request in cmsCreateRequest and sends a
 * clone of it through cmsRequest. The unsent request is kept in callCmsRequest so the no-internet
 * dialogs can send it again, while the copy in flight is kept in activeCmsCall, and both are
 * cancelled in onDestroyView. The adapter is given this fragment, and onClickHOmeItems parses an
 * entry's command text into a product list, a product page or a web view.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.ProductDetailsMainActivity;
import com.talnerio.all.fashionapp.activities.WebViewActivity;
import com.talnerio.all.fashionapp.adapters.LookBookAdapter;
import com.talnerio.all.fashionapp.models.AllBanners;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.models.LookBook;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.CMSData;
import com.talnerio.all.fashionapp.rest.request.filters.FilterRequest;
import com.talnerio.all.fashionapp.rest.response.home.Sort;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LookBookContentFragment extends Fragment {
    @BindView(R.id.rv_look_book)
    RecyclerView rvMain;

    private RestService restService;
    private NetworkRequestManager networkRequestManagerService;
    private Dialog noInternetDialog;
    /**
     * Request built for the page but never enqueued itself; it is the template that cmsRequest
     * clones, so it can be sent again after an offline dialog closes.
     */
    private Call<BaseResponse> callCmsRequest;
    /**
     * Clone currently enqueued; cancelling it in onDestroyView sends its callback to the early
     * return in onFailure instead of touching views.
     */
    private Call<BaseResponse> activeCmsCall;

    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;

    private LinearLayoutManager layoutManager;

    /**
     * Stores the page id under "pageId"; fetchCMS reads it back and sends nothing when it is
     * absent.
     */
    public static LookBookContentFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("pageId", id);
        LookBookContentFragment fragment = new LookBookContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lookbook_content, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvMain.setLayoutManager(layoutManager);
            rvMain.setHasFixedSize(true);
        // Loading starts only after the views are bound, since the request path shows pbCommon and
        // the response sets rvMain's adapter.
        fetchCMS();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (callCmsRequest != null && !callCmsRequest.isCanceled()) callCmsRequest.cancel();
        if (activeCmsCall != null && !activeCmsCall.isCanceled()) activeCmsCall.cancel();
    }


    public void fetchCMS() {
        // A missing arguments bundle or page id leaves the list empty, with no request and no
        // message.
        if (getArguments() != null && getArguments().getString("pageId") != null) {
            cmsCreateRequest(getArguments().getString("pageId"));
        }

    }

    /**
     * Parses command text of the form "(key=value|key=value)" and navigates by the m key: a value
     * containing "list" opens a product list, "details" a product page, and "getProductsBySkus" a
     * list of the given skus. Any other text, including one without m, opens a web view. The
     * checks run in that order, so an m value containing both "list" and "details" opens the list.
     */
    public void onClickHOmeItems(String api_text) {


        if (api_text != null && !api_text.isEmpty()) {
            // Drops the first and last character, expected to be parentheses:
            // "(m=list|category=5)" becomes "m=list|category=5".
            String api = api_text.substring(1, api_text.length() - 1);

            if (TextUtils.isEmpty(api)) {
                return;
            }

            String pairs[] = api.split("\\|");


            HashMap<String, String> map = new HashMap<>();
            if (pairs.length > 0) {
                for (int i = 0; i < pairs.length; i++) {
                    // Pairs without "=" are skipped; for "a=b=c" only a maps to b, keys and values
                    // are trimmed, and a repeated key keeps its last value.
                    String[] keyValue = pairs[i].split("\\=");
                    if (keyValue.length < 2) continue;
                    map.put(pairs[i].split("\\=")[0].trim(), pairs[i].split("\\=")[1].trim());
                }
            }


            String filtersJson = null;
            try {
                if (map.containsKey("filters")) {

                    Gson gson = new Gson();

                    String filtersText = map.get("filters");
                    // Both "#" and "^" become commas before the text is read as a JSON array of
                    // FilterRequest.
                    filtersText = filtersText.replaceAll("\\#", ",");
                    filtersText = filtersText.replaceAll("\\^", ",");
                    ArrayList<FilterRequest> arrayFilter = gson.fromJson(filtersText, new TypeToken<ArrayList<FilterRequest>>() {
                    }.getType());
                    // Maps each filter name to its values, so a repeated name keeps the last one.
                    // filtersJson stays null unless at least one filter is present.
                    Map<String, List<String>> filtersByName = new HashMap<String, List<String>>();
                    for (FilterRequest mData : arrayFilter) {
                        filtersByName.put(mData.getName(), mData.getValues());
                    }

                    if (!filtersByName.isEmpty()) {
                        filtersJson = new Gson().toJson(filtersByName);
                    }
                }
            } catch (Exception e) {
                // Any failure while parsing or reading the filters is only logged and leaves
                // filtersJson null, so the list opens without filters.
                Log.d("Error", "Error inside in filter");
            }


            if (map.containsKey("m") && map.get("m").contains("list")) {

                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                if (map.containsKey("category")) {
                    bundle.putString("catId", map.get("category") != null ? map.get("category") : " ");
                } else {
                    bundle.putString("category_id", " ");
                }

                if (map.containsKey("sort")) {
                    bundle.putBoolean("SORTING", true);
                    // Sort gets the sort and dir values; dir is null when the text has no dir key.
                    bundle.putString("SORTING_DATA", new Gson().toJson(new Sort(map.get("sort"), map.get("dir"))));
                }

                bundle.putBoolean("SHOW_CAT_FILTER", true);
                bundle.putString("from", "home");

                // Filter flags are set only when parsing produced at least one filter name.
                if (!TextUtils.isEmpty(filtersJson)) {
                    bundle.putBoolean("PGNTION_FILTERS", true);
                    bundle.putString("SHOP_BY_CATEGORY_JSON_DATA", filtersJson);
                }

                PLPFragment plpFragment = PLPFragment.newInstance();
                plpFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.container, plpFragment, "CLOTHES_FRAG");

                plpFragment.setArguments(bundle);
                // The hosting activity must implement PLPFragment.PlpFragmentCallbacks, or this
                // cast throws ClassCastException.
                plpFragment.setCallbacks((PLPFragment.PlpFragmentCallbacks) getActivity());
                fragmentTransaction.addToBackStack(null);
                // The list is added over R.id.container and pushed on the back stack so Back
                // returns to the look book; commitAllowingStateLoss lets the commit go through
                // even after state is saved, at the cost of it not being restored.
                fragmentTransaction.commitAllowingStateLoss();

            } else if (map.containsKey("m") && map.get("m").contains("details")) {
                Intent pdpIntent = new Intent(getActivity(), ProductDetailsMainActivity.class);
                pdpIntent.putExtra("SKU", map.get("sku"));
                getActivity().startActivity(pdpIntent);

            } else if (map.containsKey("m") && map.get("m").contains("getProductsBySkus")) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putBoolean("SHOW_CAT_FILTER", false);
                bundle.putBoolean("PGNTION_FILTERS", false);
                bundle.putBoolean("PRODUCT_BY_SKU", true);
                // The sku value is passed as catId with PRODUCT_BY_SKU set and both filter flags
                // off.
                bundle.putString("catId", map.get("sku"));
                bundle.putString("from", "home");


                PLPFragment plpFragment = PLPFragment.newInstance();
                plpFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.container, plpFragment, "CLOTHES_FRAG");
                plpFragment.setCallbacks((PLPFragment.PlpFragmentCallbacks) getActivity());

                plpFragment.setArguments(bundle);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                // Unknown commands fall through to a "static" web page whose url is the raw text
                // with all parentheses removed.
                openVideo("", api_text, "static");
            }

        }
    }

    /**
     * For "youtube" pages the url is the first comma-separated item of url; for any other page it
     * is title. In both cases every "(" and ")" is removed, so a youtube url "(abc,def)" gives
     * "abc".
     */
    public void openVideo(String url, String title, String page) {
        String mUrl = "";
        if (page.equalsIgnoreCase("youtube")) {
            String[] urlarray = url.split(",");
            mUrl = urlarray[0].replace("(", "");
            mUrl = mUrl.replace(")", "");
        } else {
            mUrl = title.replace("(","");
            mUrl = mUrl.replace(")","");
        }

        Intent mIntent = new Intent(getActivity(),WebViewActivity.class);
        mIntent.putExtra("page", page);
        mIntent.putExtra("url", mUrl);
        mIntent.putExtra("title", title);
        startActivity(mIntent);

    }

    /**
     * Runs only while attached to an activity, and RestService and the service are created once
     * and reused. When offline, a no-internet dialog is shown unless the activity is finishing,
     * and dismissing it re-sends the last built request, or builds one if none exists.
     */
    private void cmsCreateRequest(String pageId){



        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                if (restService == null) {
                    restService = new RestService();
                }

                if (networkRequestManagerService == null)
                    networkRequestManagerService = restService.getService(getActivity());
                pbCommon.setVisibility(View.VISIBLE);
                Toast.makeText(getContext(), "LookBookFrag", Toast.LENGTH_SHORT);
                /** call request for cms data
                 * @page_id for 14 for men
                 */
                this.callCmsRequest = networkRequestManagerService.cmsRequest(pageId.trim());
                // The stored call serves only as a template; cmsRequest enqueues a clone because a
                // Retrofit call can be executed only once.
                cmsRequest(callCmsRequest);

            } else if (!getActivity().isFinishing()) {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null) {
                    noInternetDialog.setOnDismissListener((dialogInterface) -> {
                        if (callCmsRequest != null) cmsRequest(callCmsRequest);
                        else cmsCreateRequest(pageId);
                    });
                }
            }
        }
    }

    /**
     * Enqueues a fresh clone of the given call and fills the list from the answer; a null call is
     * ignored. The callbacks check getActivity before touching views or resources, since they may
     * arrive after the fragment is detached.
     */
    final void cmsRequest(Call<BaseResponse> cmsCallRequest) {
        if (cmsCallRequest != null) {
            activeCmsCall = cmsCallRequest.clone();
            activeCmsCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.body() != null) {
                        // Success means a response data block whose status equals "success"
                        // ignoring case; anything else shows the server message in lower case or a
                        // generic text.
                        if (response.body().getResponseData() != null && response.body().getResponseData().getStatus() != null && response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                            if (getActivity() != null) {
                                ArrayList<AllBanners> allBannerList = new ArrayList<>();
                                pbCommon.setVisibility(View.GONE);
                                for (CMSData objData : response.body().getResponseData().getData().getResults()) {
                                    // Only results whose type name is "lookbook" are kept.
                                    if (objData.getType_name().equalsIgnoreCase("lookbook")) {
                                        try {
                                            LookBook lookBook = new LookBook(objData.getPosition(),
                                                    objData.getType(),
                                                    objData.getType_name(),
                                                    objData.getRevision(),
                                                    objData.getContent().getText(),
                                                    objData.getContent().getBanner(),
                                                    objData.getContent().getApi_text());

                                            AllBanners mTempBanner = new AllBanners();
                                            mTempBanner.setType(objData.getType_name());
                                            // A position that is not an integer, or missing
                                            // content, throws inside the try, so that entry is
                                            // logged and skipped while the rest still show.
                                            mTempBanner.setPosition(Integer.parseInt(objData.getPosition()));
                                            mTempBanner.setObject(lookBook);
                                            allBannerList.add(mTempBanner);
                                        } catch (Exception e) {
                                            Log.d("LookBookContentFragment", "Error look book:" + e.getLocalizedMessage());
                                        }
                                    }
                                }
                                // Entries are put in AllBanners' own ordering before the adapter
                                // is built.
                                Collections.sort(allBannerList);
                                // A new adapter is made for each successful response, replacing
                                // any earlier one.
                                LookBookAdapter mAdapter = new LookBookAdapter(allBannerList,LookBookContentFragment.this,getActivity());
                                rvMain.setAdapter(mAdapter);

                            }
                        }else{
                            if (getActivity() != null) {
                                pbCommon.setVisibility(View.GONE);
                                if (response.body().getResponseData() != null && response.body().getResponseData().getMessage() != null) {
                                    Toast.makeText(getActivity(), response.body().getResponseData().getMessage().toLowerCase(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Cancellation from onDestroyView ends up here and is ignored, so no dialog
                    // appears for a view that is gone.
                    if (call.isCanceled()) return;
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        if (isAdded() && !getActivity().isFinishing()) {
                            Dialog dialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (dialog != null) {
                                dialog.setOnDismissListener((dialogInterface) -> {
                                    // Dismissing the dialog retries with a clone of the failed
                                    // call, and a further failure shows the dialog again.
                                    cmsRequest(call.clone());
                                });
                            }
                        }
                    }
                }
            });
        }
    }
}

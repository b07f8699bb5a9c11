/*
 * Runs the search screen: typing more than three characters fetches product-name suggestions, and
 * an IME search action or a voice result sends the query to the search endpoint first. Results
 * only close the screen once the server reports a non-empty product list. A tapped recent entry or
 * suggestion skips that check and goes straight to searchItem and searchRequest, which save the
 * query as a recent search, hand it back and finish. The recentSearches list is shared by the
 * TextWatcher, the clear buttons and saveQuery, and every change to it is written back to the
 * "LOGIN_PREF" preferences. The two pending Retrofit calls are kept in fields so a new keystroke
 * or onDestroy can cancel them.
 */
package com.talnerio.all.fashionapp.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.AdapterRecentSearches;
import com.talnerio.all.fashionapp.adapters.AdapterSuggestions;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.request.SearchRequest;
import com.talnerio.all.fashionapp.rest.response.product_list.Data;
import com.talnerio.all.fashionapp.rest.response.product_list.ProductListResponse;
import com.talnerio.all.fashionapp.utils.AnalyticsTrackingUtils;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.RecentSearchesArrayList;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Search screen with three states: recent searches, live suggestions and a "no matches" panel. All
 * three lists share one RecyclerView by swapping its adapter. A chosen query goes back to the
 * caller through setResult(HomeActivity.SEARCH_REQUEST) and finish().
 */
public class SearchActivity extends BaseActivity implements AdapterRecentSearches.AdapterRecentSearchCallbacks,
        AdapterSuggestions.AdapterSuggestionsCallbacks {

    @BindView(R.id.actv_search)
    AutoCompleteTextView actvSearch;
    @BindView(R.id.rv_recent_search)
    RecyclerView rvRecentSearch;
    @BindView(R.id.tb_search)
    Toolbar toolbar;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_recent_searches)
    TextView tvRecentSearch;
    @BindView(R.id.bt_clear_all)
    Button btClear;
    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;
    @BindString(R.string.sure_sign_out)
    String sureSignOut;
    @BindColor(R.color.tab_text_color)
    int colorNormal;
    @BindString(com.payu.payuui.R.string.cancel)
    String cancel;

    @BindView(R.id.tv_no_recent_items)
    TextView tvNoRecentSearches;
    @BindView(R.id.parent_layout)
    RelativeLayout rlParent;
    @BindView(R.id.rl_unsuccessfull_search)
    RelativeLayout rlUnsuccessfulSearch;
    @BindView(R.id.tv_search_query)
    TextView tvSearchQuery;
    @BindView(R.id.tv_check_spelling)
    TextView tvCheckSpelling;

    @BindView(R.id.iv_all_logo)
    ImageView fbblogo;

    @BindView(R.id.bt_try_another)
    TextView btTryAnother;

    /**
     * Product names from the latest suggestion reply; the same list is cleared and refilled on
     * each reply and then handed to adapterSuggestions.
     */
    ArrayList<String> suggestions = new ArrayList<>();
    /**
     * Last query sent by searchRequestQuery; the response callback reads this field rather than
     * its own argument.
     */
    String query;

    /**
     * In-memory copy of the saved recent searches, loaded in onCreate and possibly null until
     * saveQuery creates one.
     */
    RecentSearchesArrayList recentSearches;

    /**
     * Preferences in the "LOGIN_PREF" file, which hold both the recent-search list and the
     * "customerID" sent with each search.
     */
    SharedPreferencesHelper msharedPreferencesHelper;

    private Dialog noInternetDialog;
    /**
     * Pending full-search call, kept so onDestroy can cancel it.
     */
    private Call<ProductListResponse> callSearchRequest;
    /**
     * Pending suggestion call, kept so the next keystroke or onDestroy can cancel it.
     */
    private Call<ProductListResponse> callSuggestions;

    private AdapterRecentSearches adapterRecentSearches;
    private AdapterSuggestions adapterSuggestions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // Must be created before the listeners below can fire, since both the TextWatcher and the
        // recent-search load read it.
        msharedPreferencesHelper = SharedPreferencesHelper.getInstance(this, "LOGIN_PREF");

        // If fragments are on the back stack, all of them are popped, the search field is shown in
        // place of the logo and the toolbar gets its shadow; any RuntimeException from the
        // fragment manager is swallowed so the screen still opens.
        try {
            if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                actvSearch.setVisibility(View.VISIBLE);
                fbblogo.setVisibility(View.GONE);
                setToolBarShadow(true);
            }
        } catch (RuntimeException ignored) {

        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }

        // Created before the TextWatcher is attached, because a suggestion reply swaps this
        // adapter into the RecyclerView.
        adapterSuggestions = new AdapterSuggestions(this);
        adapterSuggestions.setCallbacks(this);

        actvSearch.requestFocus();
        // Returning false lets the keyboard keep its default handling after the search is started.
        actvSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchRequestQuery(actvSearch.getText().toString());
            }
            return false;
        });

        actvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change first hides the "no recent searches" text, and then the length
                // picks a branch: "shoe" (4) asks for suggestions, "sho" (3) only shows the clear
                // icon, and an empty field restores the recent list.
                tvNoRecentSearches.setVisibility(View.GONE);
                if (s.length() > 3) {
                    suggestionRequest(s.toString());
                } else if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else if (s.length() == 0) {
                    // An empty field rebinds the recent adapter, since a suggestion reply may have
                    // replaced it, and rewrites the list to preferences.
                    if (recentSearches != null && !recentSearches.isEmpty()) {
                        rvRecentSearch.setVisibility(View.VISIBLE);
                        rvRecentSearch.setAdapter(adapterRecentSearches);
                        adapterRecentSearches.addData(recentSearches);
                        msharedPreferencesHelper.setRecentSearches(recentSearches);
                        tvRecentSearch.setVisibility(View.VISIBLE);
                        btClear.setVisibility(View.VISIBLE);
                        tvNoRecentSearches.setVisibility(View.GONE);
                    }
                    ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping the field while the no-match panel is up returns the screen to its normal search
        // state.
        actvSearch.setOnClickListener(v -> {
            if (rlUnsuccessfulSearch.getVisibility() == View.VISIBLE) {
                successfulSearch();
            }
        });

        // Loaded after the listeners are attached; those listeners only read it on later user
        // input.
        recentSearches = msharedPreferencesHelper.getRecentSearches();

        rvRecentSearch.setLayoutManager(new LinearLayoutManager(this));
        adapterRecentSearches = new AdapterRecentSearches(this);
        rvRecentSearch.setAdapter(adapterRecentSearches);
        adapterRecentSearches.setCallbacks(this);

        // With no saved entries the list and its header stay in their layout state, and
        // searchListCheck below shows the empty message instead.
        if (recentSearches != null && !recentSearches.isEmpty()) {
            adapterRecentSearches.addData(recentSearches);
            rvRecentSearch.setVisibility(View.VISIBLE);
            tvRecentSearch.setVisibility(View.VISIBLE);
            btClear.setVisibility(View.VISIBLE);
        }
        searchListCheck();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Voice search result
        if ((requestCode == 123) && (resultCode == Activity.RESULT_OK)) {
            // Only the first recognition result is used as the query; an empty list starts no
            // search.
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!result.isEmpty())
                searchRequestQuery(result.get(0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling makes each callback's onFailure see isCanceled() and return before touching
        // the views.
        if (callSearchRequest != null && !callSearchRequest.isCanceled()) {
            callSearchRequest.cancel();
        }
        if (callSuggestions != null && !callSuggestions.isCanceled()) {
            callSuggestions.cancel();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies to every finish of this screen, including the one after a successful search.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // Both branches finish the screen, so back always closes search after hiding the keyboard.
        Helpers.hideKeyboard(this);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            finish();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like back; the superclass result is still
        // returned.
        if (item.getItemId() == android.R.id.home) {
            Helpers.hideKeyboard(this);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void searchItem(String query) {
        // setText runs the TextWatcher, so a query longer than three characters also starts a
        // suggestion request, which onDestroy cancels once the screen has finished.
        actvSearch.setText(query);
        this.actvSearch.setSelection(actvSearch.length());
        actvSearch.setSelection(actvSearch.length());
        // The cursor is moved to the end before searchRequest, whose saveQuery reads the text back
        // from the field.
        searchRequest(query);
    }

    @Override
    public void suggestionsClick(String query) {
        searchItem(query);
    }

    @OnClick(R.id.bt_clear_all)
    void onClickBtClear() {
        // Does nothing when there is nothing to clear; otherwise the in-memory list, the stored
        // copy and the adapter are all emptied and the empty message replaces the header.
        if (recentSearches != null && !recentSearches.isEmpty()) {
            recentSearches.clear();
            msharedPreferencesHelper.setRecentSearches(recentSearches);
            tvRecentSearch.setVisibility(View.GONE);
            btClear.setVisibility(View.GONE);
            tvNoRecentSearches.setVisibility(View.VISIBLE);
            adapterRecentSearches.clearAll();
            rvRecentSearch.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.bt_try_another)
    void onClickBtTryAnother() {
        // Clearing the text also runs the TextWatcher's empty branch, which rebinds the recent
        // adapter when entries exist.
        actvSearch.setText("");
        // successfulSearch at the end hides the no-match panel and brings back the search field
        // that resultSetBlank hid.
        actvSearch.setEnabled(true);

        if (recentSearches == null || recentSearches.isEmpty()) {
            tvNoRecentSearches.setVisibility(View.VISIBLE);
        } else {
            rvRecentSearch.setVisibility(View.VISIBLE);
            tvRecentSearch.setVisibility(View.VISIBLE);
            btClear.setVisibility(View.VISIBLE);
            tvNoRecentSearches.setVisibility(View.GONE);
        }
        successfulSearch();
    }

    @OnClick(R.id.iv_clear)
    void onClickClear() {
        // setText("") first runs the TextWatcher's empty branch; the visibility calls below then
        // also cover the case with no recent entries, which that branch leaves alone.
        actvSearch.setText("");

        if (recentSearches == null || recentSearches.isEmpty()) {
            tvRecentSearch.setVisibility(View.GONE);
            tvNoRecentSearches.setVisibility(View.VISIBLE);
            rvRecentSearch.setVisibility(View.GONE);
            btClear.setVisibility(View.GONE);
        } else {
            tvRecentSearch.setVisibility(View.VISIBLE);
            tvNoRecentSearches.setVisibility(View.GONE);
            rvRecentSearch.setVisibility(View.VISIBLE);
            btClear.setVisibility(View.VISIBLE);
            rvRecentSearch.setAdapter(adapterRecentSearches);
            adapterRecentSearches.addData(recentSearches);
        }
    }

    /**
     * Shows the no-match panel for a search whose response status is not "success", and swaps the
     * search field for the logo.
     */
    private void resultSetBlank() {
        Helpers.hideKeyboard(this);
        rlUnsuccessfulSearch.setVisibility(View.VISIBLE);
        // The text comes from the field, so "xyz" produces "we couldn't find any matches for
        // 'xyz'".
        String query = actvSearch.getText().toString();
        // Html.fromHtml renders any markup held in the string resource.
        tvCheckSpelling.setText(Html
                .fromHtml(getResources().getString(R.string.check_the_spelling_or_try_something_less_specific)));
        tvSearchQuery.setText("we couldn't find any matches for " + String.format("'%s'", query));

        fbblogo.setVisibility(View.VISIBLE);
        actvSearch.setVisibility(View.GONE);
        ivClear.setVisibility(View.GONE);
    }

    /**
     * Saves the field's current text, not a parameter, so callers must set the field first.
     */
    private void saveQuery() {
        String query = actvSearch.getText().toString();
        if (recentSearches == null) {
            recentSearches = new RecentSearchesArrayList();
        }

        // Blank or whitespace-only text is neither added nor persisted; text already in the list
        // is skipped, so duplicates are never stored.
        if (!query.trim().equals("")) {
            if (recentSearches != null && !recentSearches.isEmpty()) {
                if (!recentSearches.contains(query)) {
                    recentSearches.addLikeStack(query);
                }
            } else if (recentSearches != null && recentSearches.size() == 0) {
                recentSearches.addLikeStack(query);
            }
            msharedPreferencesHelper.setRecentSearches(recentSearches);
        }
        // The adapter is refreshed even when nothing was added.
        adapterRecentSearches.addData(recentSearches);
    }

    /**
     * Toggles only the header, the clear-all button and the empty message; the RecyclerView's own
     * visibility is left to the callers.
     */
    private void searchListCheck() {
        if (recentSearches == null || recentSearches.isEmpty()) {
            tvNoRecentSearches.setVisibility(View.VISIBLE);
            tvRecentSearch.setVisibility(View.GONE);
            btClear.setVisibility(View.GONE);
        } else {
            tvNoRecentSearches.setVisibility(View.GONE);
            tvRecentSearch.setVisibility(View.VISIBLE);
            btClear.setVisibility(View.VISIBLE);
        }
    }

    private void searchRequest(String query) {
        // This intent is only the result data for the caller; it is not used to start an activity
        // here.
        Intent mIntent = new Intent(getApplicationContext(), HomeActivity.class);
        // saveQuery runs before finish so the query is already in preferences when the caller
        // resumes.
        saveQuery();
        successfulSearch();
        mIntent.putExtra("CAT_TEXT", query);
        mIntent.putExtra("SEARCH_TITLE", Helpers.checkNotNull(query));
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The caller reads SEARCH_REQUEST with the "CAT_TEXT" and "SEARCH_TITLE" extras. Only the title
        // goes through Helpers.checkNotNull.
        setResult(HomeActivity.SEARCH_REQUEST, mIntent);

        finish();
    }

    /**
     * Search request query.
     *
     * @param query the query
     */
    private void searchRequestQuery(final String query) {
        // Stored before the call so the asynchronous callback and the analytics event use this
        // exact query.
        this.query = query;

        // The spinner shows only while a request is in flight; every response path hides it again.
        if (Helpers.isNetworkAvailable(this)) {
            pbCommon.setVisibility(View.VISIBLE);
            ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
            this.callSearchRequest = apiInterface.getSearchResult(new SearchRequest("", "", "", "1", "20", null,
                    msharedPreferencesHelper.getString("customerID"), this.query));
            // The stored Call is the one that runs, so onDestroy() can cancel it. A Retrofit Call
            // can be executed only once, so each new search builds a fresh instance above.
            callSearchRequest.enqueue(new Callback<ProductListResponse>() {
                @Override
                public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                    pbCommon.setVisibility(View.GONE);
                    // Only a successful HTTP response with a body, metadata, a "success" status
                    // and a non-empty data list completes the search; a success status with null
                    // or empty data only hides the spinner.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            ProductListResponse productListResponse = response.body();

                            if (productListResponse.getMetadata() != null) {
                                if (productListResponse.getMetadata().getStatus() != null &&
                                        !TextUtils.isEmpty(productListResponse.getMetadata().getStatus()) &&
                                        productListResponse.getMetadata().getStatus().equalsIgnoreCase("success")) {

                                    if (productListResponse.getMetadata().getResults() != null) {
                                        if (productListResponse.getMetadata().getResults() != null) {
                                            if (productListResponse.getMetadata().getResults().getData() != null) {
                                                if (!productListResponse.getMetadata().getResults().getData().isEmpty()) {
                                                    // The product count arrives as a string: "125" gives
                                                    // 125, while an empty or non-numeric value leaves 0
                                                    // after logging the parse error.
                                                    int count = 0;
                                                    try {
                                                        if (!TextUtils.isEmpty(productListResponse.getMetadata().getResults().getProductCount())) {
                                                            count = Integer.parseInt(productListResponse.getMetadata().getResults().getProductCount());
                                                        }
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }

                                                    AnalyticsTrackingUtils.searchTerm(SearchActivity.this.query, count);
                                                    // searchItem leads to searchRequest, which saves the
                                                    // query, sets the result and closes the screen.
                                                    searchItem(SearchActivity.this.query);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Any status other than "success" shows the no-match panel.
                                    resultSetBlank();
                                }
                            } else {
                                Toast.makeText(SearchActivity.this,
                                        SearchActivity.this.getResources().getString(R.string.not_able_to_fetch_data),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SearchActivity.this,
                                    SearchActivity.this.getResources().getString(R.string.not_able_to_fetch_data),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SearchActivity.this,
                                SearchActivity.this.getResources().getString(R.string.not_able_to_fetch_data),
                                Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProductListResponse> call, Throwable t) {
                    // A cancelled call returns at once, so neither the spinner nor a toast touches
                    // a screen that is being destroyed.
                    if (call.isCanceled()) {
                        return;
                    }
                    pbCommon.setVisibility(View.GONE);
                    Toast.makeText(SearchActivity.this, R.string.no_results, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Offline, a dialog is shown and dismissing it retries the same query, which checks
            // the network again and may show the dialog again.
            noInternetDialog = Helpers.showNoInternetDialog(this, true);
            if (noInternetDialog != null) {
                noInternetDialog.show();
                noInternetDialog.setOnDismissListener((d) -> {
                    pbCommon.setVisibility(View.GONE);
                    searchRequestQuery(query);
                });
            }
        }
    }

    /**
     * Switches the toolbar elevation between the size_5 and size_0 dimensions.
     */
    private void setToolBarShadow(boolean shadow) {
        if (shadow) {
            ViewCompat.setElevation(toolbar, getResources().getDimensionPixelSize(R.dimen.size_5));
        } else {
            ViewCompat.setElevation(toolbar, getResources().getDimensionPixelSize(R.dimen.size_0));
        }
    }

    /**
     * Returns to the normal search state: no-match panel and logo hidden, search field visible,
     * clear icon hidden.
     */
    private void successfulSearch() {
        rlUnsuccessfulSearch.setVisibility(View.GONE);
        actvSearch.setVisibility(View.VISIBLE);
        ivClear.setVisibility(View.GONE);
        fbblogo.setVisibility(View.GONE);
    }

    /**
     * Fetches name suggestions for the typed text; called on each change while the text is longer
     * than three characters.
     */
    private void suggestionRequest(String query) {
        if (Helpers.isNetworkAvailable(this)) {
            pbCommon.setVisibility(View.VISIBLE);
            ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
            // Cancelling the previous call means only the latest text updates the list: typing
            // "shoe" then "shoes" cancels the "shoe" request, whose onFailure then returns early.
            if (this.callSuggestions != null) {
                this.callSuggestions.cancel();
            }
            this.callSuggestions = apiInterface.getSearch(query);
            this.callSuggestions.enqueue(new Callback<ProductListResponse>() {
                @Override
                public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                    pbCommon.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            ProductListResponse productListResponse = response.body();

                            if (productListResponse.getMetadata() != null) {
                                if (productListResponse.getMetadata().getStatus() != null &&
                                        !TextUtils.isEmpty(productListResponse.getMetadata().getStatus()) &&
                                        productListResponse.getMetadata().getStatus().equalsIgnoreCase("success")) {


                                    if (productListResponse.getMetadata().getResults() != null) {
                                        // A missing or empty product list falls back to the
                                        // recent list.
                                        if (productListResponse.getMetadata().getResults().getData() == null
                                                || productListResponse.getMetadata().getResults().getData().size() == 0) {
                                            unsuccessfulSearch();
                                        } else {
                                            // Suggestions take over the shared RecyclerView: the
                                            // recent-search header, empty message and clear-all
                                            // button are hidden and the suggestions adapter is
                                            // swapped in.
                                            tvRecentSearch.setVisibility(View.GONE);
                                            tvNoRecentSearches.setVisibility(View.GONE);
                                            btClear.setVisibility(View.GONE);
                                            rvRecentSearch.setVisibility(View.VISIBLE);
                                            if (suggestions != null && !suggestions.isEmpty()) {
                                                suggestions.clear();
                                            }
                                            if (adapterSuggestions != null) {
                                                adapterSuggestions.clearAll();
                                            }
                                            for (Data data : productListResponse.getMetadata().getResults().getData()) {
                                                // Only each product's name is kept as a suggestion.
                                                suggestions.add(data.getName());
                                            }
                                            rvRecentSearch.setAdapter(adapterSuggestions);
                                            adapterSuggestions.addData(suggestions);

                                            successfulSearch();
                                        }
                                    }
                                } else {
                                    // A non-success status saves the typed text as a recent search
                                    // before falling back to the recent list.
                                    saveQuery();
                                    unsuccessfulSearch();
                                }
                            } else {
                                Toast.makeText(SearchActivity.this,
                                        SearchActivity.this.getResources().getString(R.string.not_able_to_fetch_data),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SearchActivity.this,
                                    SearchActivity.this.getResources().getString(R.string.not_able_to_fetch_data),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SearchActivity.this,
                                SearchActivity.this.getResources().getString(R.string.not_able_to_fetch_data),
                                Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ProductListResponse> call, Throwable t) {
                    // Same early return as the full search, so cancelled suggestion calls never
                    // change the views.
                    if (call.isCanceled()) {
                        return;
                    }
                    pbCommon.setVisibility(View.GONE);
                    Toast.makeText(SearchActivity.this, R.string.no_results, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Dismissing this dialog runs a full search for the typed text through
            // searchRequestQuery rather than another suggestion request.
            noInternetDialog = Helpers.showNoInternetDialog(this, true);
            if (noInternetDialog != null) {
                noInternetDialog.show();
                noInternetDialog.setOnDismissListener((d) -> {
                    pbCommon.setVisibility(View.GONE);
                    searchRequestQuery(query);
                });
            }
        }
    }

    /**
     * Drops the suggestions and puts the recent list back when it has entries; with no entries the
     * RecyclerView simply stays hidden, and the no-match panel is not shown here.
     */
    private void unsuccessfulSearch() {
        rvRecentSearch.setVisibility(View.GONE);
        suggestions.clear();

        if (recentSearches != null && !recentSearches.isEmpty()) {
            rvRecentSearch.setAdapter(adapterRecentSearches);
            adapterRecentSearches.addData(recentSearches);
            rvRecentSearch.setVisibility(View.VISIBLE);
            tvRecentSearch.setVisibility(View.VISIBLE);
            btClear.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Hosts the storefront screens in one container and drives the toolbar and navigation drawer
 * around them. onCreate binds the views, wires the pincode field, puts a HomeFragment at the
 * bottom of R.id.container with any deep-link extras, and starts two background requests: the
 * category tree and a link-mapping text. The category tree fills the parent-category strip and the
 * drawer list, and the link-mapping text is saved to preferences. Drawer taps, adapter callbacks
 * and fragment callbacks end in switchFragment or replaceFragment, which swap the container's
 * fragment and usually push a back-stack entry. Fragments call the toolbar methods to set counts,
 * title, icons and the back arrow, and homeToolbar restores the home look whenever the back stack
 * empties. Sign-in state is the "USER_LOGIN" flag in the "LOGIN_PREF" preferences, and it decides
 * the drawer header and where several taps lead.
 */
package com.talnerio.all.fashionapp.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.fashion.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.talnerio.all.fashionapp.adapters.AdapterExpCategories;
import com.talnerio.all.fashionapp.adapters.AdapterNavView;
import com.talnerio.all.fashionapp.adapters.NavParentCategoryAdapter;
import com.talnerio.all.fashionapp.fragments.BaseFragment;
import com.talnerio.all.fashionapp.fragments.HomeFragment;
import com.talnerio.all.fashionapp.fragments.IntermediateSubCategoryFragment;
import com.talnerio.all.fashionapp.fragments.LookBookFragment;
import com.talnerio.all.fashionapp.fragments.OnBoardingDashBoardFragment;
import com.talnerio.all.fashionapp.fragments.PLPFragment;
import com.talnerio.all.fashionapp.fragments.ProfileDashBoardFragment;
import com.talnerio.all.fashionapp.fragments.ResetPasswordFragment;
import com.talnerio.all.fashionapp.fragments.ShopByCategoryFragment;
import com.talnerio.all.fashionapp.fragments.SignInFragment;
import com.talnerio.all.fashionapp.interfaces.FragmentCallbacks;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.models.ParentCategories;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.CheckPinCodeDeliveryRequest;
import com.talnerio.all.fashionapp.rest.response.category.ChildrenItem;
import com.talnerio.all.fashionapp.rest.response.content.ContentData;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.Arrays;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's shell: toolbar, navigation drawer (category tree, account menu, sign-in links, help,
 * look book, store locator, delivery pincode) and R.id.container, which starts with HomeFragment.
 * Every BaseFragment attached here gets this activity as its toolbar listener.
 */
public class HomeActivity extends BaseActivity implements FragmentCallbacks, PLPFragment.PlpFragmentCallbacks,
        AdapterNavView.AdapterNavCallbacks, NavParentCategoryAdapter.Callbacks,
        AdapterExpCategories.AdapterExpCategoriesCallbacks, SignInFragment.SignInFragmentCallbacks {
    /**
     * Passed as the request code when SearchActivity is opened; the same 107 is the value
     * onActivityResult compares with the result code.
     */
    static final int SEARCH_REQUEST = 107;
    /**
     * Menu.FIRST is 1, so the three ids are 1, 2 and 3; they are the keys used by findItem in
     * updateToolbarMenu and by the menu click listener.
     */
    private static final int MENU_SEARCH = Menu.FIRST;
    private static final int MENU_WISHLIST = Menu.FIRST + 1;
    private static final int MENU_BAG = Menu.FIRST + 2;

    /**
     * Read from onCreate onwards, after ButterKnife.bind(this); this class never assigns these
     * views itself.
     */
    AppBarLayout appBarLayout;
    View bgEtDeliveryto;
    Button btProfile;
    DrawerLayout drawer;
    EditText etDeliveryTo;
    ImageView fbbLogo;
    LinearLayout llSign;
    NavigationView navigationView;
    ProgressBar pbCommon;
    RecyclerView rvNavigation;
    RecyclerView rvNavigationParent;
    Toolbar toolbar;
    TextView tvServiceability;
    TextView tvTitle;
    TextView tvVersion;
    TextView tvWelcomeGuest;
    /**
     * Colour and texts used for the pincode result and the sign-in dialog; like the views, they
     * are not assigned in this class.
     */
    int defaultColor;
    String cancel;
    String login;
    String proceedToSignIn;
    String weDeliverToThisPincode;

    /**
     * Preferences under "LOGIN_PREF"; this class reads and writes the keys USER_LOGIN, FOR_NAME,
     * PIN_CODE, CATEGORY_NAV_DRAWER and deep_link_data.
     */
    private SharedPreferencesHelper msharedPreferencesHelper;
    /**
     * Created lazily by the first categories or pincode request and then shared by both.
     */
    private RestService restService;
    private NetworkRequestManager networkRequestManagerService;
    /**
     * Kept so onDestroy can cancel them; each pincode check overwrites callCheckDelivery, so only
     * the latest check is cancelled.
     */
    private Call<BaseResponse> callCategories;
    private Call<BaseResponse> callCheckDelivery;
    private Dialog noInternetDialog;
    /**
     * rvNavigation shows one of these two adapters, chosen by showingAccountMenu;
     * adapterExpCategories is rebuilt on every showCategoryTree call.
     */
    private AdapterNavView adapterNavView;
    private AdapterExpCategories adapterExpCategories;
    /**
     * Top-level categories with the menu switched on, appended by setCategories; the first entry's
     * tree is the one shown in the drawer at start.
     */
    private ArrayList<ChildrenItem> topCategories = new ArrayList<>();
    /**
     * True while rvNavigation shows the account list instead of the category tree.
     */
    private boolean showingAccountMenu;
    /**
     * When true, the toolbar's navigation tap goes back instead of opening the drawer.
     */
    private boolean backButton;
    /**
     * Toolbar state stored by the hide and count setters and applied together by
     * updateToolbarMenu.
     */
    private boolean hideSearch, hideWishList, hideWishListCount;
    private int cartCount, wishListCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Opened before anything else because the pincode text below and setDrawerHeader read from
        // it.
        msharedPreferencesHelper = SharedPreferencesHelper.getInstance(this, "LOGIN_PREF");

        setUpToolbar();
        tvVersion.setText(String.format("%s %s", getString(R.string.app_version), Helpers.getVersionName(this)));
        // The stored pincode is set before the watcher is added, so restoring it does not start a
        // delivery check.
        etDeliveryTo.setText(msharedPreferencesHelper.getString("PIN_CODE"));
        etDeliveryTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A check runs only at exactly six characters; typing "56003" hides any old
                // result, and the sixth digit calls checkPincode("560034"). Any other length hides
                // the stale serviceability text.
                if (s.length() == 6) {
                    checkPincode(s.toString());
                } else {
                    tvServiceability.setVisibility(View.GONE);
                }
            }
        });

        // The parent-category strip scrolls sideways; the drawer list is vertical and does not
        // take nested scrolling itself.
        rvNavigationParent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvNavigation.setLayoutManager(new LinearLayoutManager(this));
        rvNavigation.setNestedScrollingEnabled(false);
        adapterNavView = new AdapterNavView(this);
        // The account entries, shown only when a signed-in user toggles the list through
        // onClickName.
        adapterNavView.addData(new ArrayList<>(Arrays.asList("my profile", "my orders", "past orders", "my saved addresses", "wishlist")));
        // Popping the last entry leaves the base HomeFragment, so the toolbar is reset to its home
        // look.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                homeToolbar();
            }
        });

        // After recreation the fragment manager restores the container itself, so a HomeFragment
        // is created only on a fresh start.
        if (savedInstanceState == null) {
            HomeFragment homeFragment = HomeFragment.newInstance(null, null);
            // Extras handed on by IntentForwardingActivity for a category deep link.
            Intent intent = getIntent();
            if (intent != null && intent.getExtras() != null) {
                homeFragment.getArguments().putBoolean("deep_link", intent.getBooleanExtra("deep_link", false));
                homeFragment.getArguments().putString("category_id", intent.getStringExtra("category_id"));
                homeFragment.getArguments().putString("SHOP_BY_CATEGORY_JSON_DATA", intent.getStringExtra("SHOP_BY_CATEGORY_JSON_DATA"));
            }
            // Not put on the back stack, so it is the bottom screen, and onBackPressed finishes
            // the activity once only it remains.
            switchFragment(homeFragment, false, null);
        }
        // These run on every create, recreation included; both requests skip silently when there
        // is no network.
        homeToolbar();
        categoriesRequest();
        deepLinkMappingRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume so a sign-in or sign-out made in another screen shows in the
        // drawer header.
        setDrawerHeader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A cancelled pincode call reaches onFailure with isCanceled() true, and that callback
        // ignores it.
        if (callCategories != null)
            callCategories.cancel();
        if (callCheckDelivery != null)
            callCheckDelivery.cancel();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // onAttachFragment also runs for fragments the manager restores and for the sign-in
        // fragment added by showSignInDialog.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setToolBarListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Order of back handling: an open drawer closes first, then one back-stack entry is
        // popped, and with an empty stack the activity finishes.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The keyboard is hidden before the pop so it does not stay over the previous screen.
            Helpers.hideKeyboard(this);
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SearchActivity answers with result code 107 and the chosen text.
        if (resultCode == SEARCH_REQUEST && data != null) {
            // The search text opens a product list with "fromSearch" set, under the same
            // "CLOTHES_FRAG" tag used by the category product list.
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromSearch", true);
            bundle.putString("CAT_TEXT", data.getStringExtra("CAT_TEXT"));
            PLPFragment plpFragment = PLPFragment.newInstance();
            plpFragment.setArguments(bundle);
            plpFragment.setCallbacks(this);
            // Raises the toolbar itself by 5; setToolBarShadow raises the app bar instead.
            setElevation(true);
            switchFragment(plpFragment, true, "CLOTHES_FRAG");
        }
    }

    private void setUpToolbar() {
        // The drawable shows the menu icon at progress 0 and the arrow at 1; showBackButton moves
        // it between the two, and the click handler follows backButton.
        final DrawerArrowDrawable drawerArrow = new DrawerArrowDrawable(this);
        toolbar.setNavigationIcon(drawerArrow);
        toolbar.setNavigationOnClickListener(v -> {
            if (backButton) {
                onBackPressed();
            } else {
                drawer.openDrawer(GravityCompat.START);
            }
        });
        Menu menu = toolbar.getMenu();
        // Items are added in code in the order 0, 1 and 2 and always shown as icons;
        // updateToolbarMenu later finds them by id.
        menu.add(Menu.NONE, MENU_SEARCH, 0, "search").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, MENU_WISHLIST, 1, "saved").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, MENU_BAG, 2, "bag").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == MENU_SEARCH) {
                startActivityForResult(new Intent(this, SearchActivity.class), SEARCH_REQUEST);
            } else if (item.getItemId() == MENU_WISHLIST) {
                wishList();
            } else if (item.getItemId() == MENU_BAG) {
                startActivity(new Intent(this, CartAndWishlistActivity.class));
            }
            // Every item click is consumed, including unknown ids.
            return true;
        });
    }

    /**
     * Menu titles carry the counts; hidden items and counts follow the hide* calls.
     */
    private void updateToolbarMenu() {
        // This must run after setUpToolbar, since findItem returns nothing for items not yet
        // added. For example, wishListCount 3 with the count shown gives "saved (3)", the same
        // count with hideWishListCount true gives "saved", and cartCount 0 gives "bag".
        Menu menu = toolbar.getMenu();
        menu.findItem(MENU_SEARCH).setVisible(!hideSearch);
        menu.findItem(MENU_WISHLIST).setVisible(!hideWishList);
        menu.findItem(MENU_WISHLIST).setTitle(!hideWishListCount && wishListCount > 0 ? "saved (" + wishListCount + ")" : "saved");
        menu.findItem(MENU_BAG).setTitle(cartCount > 0 ? "bag (" + cartCount + ")" : "bag");
    }

    /**
     * The toolbar as the home page shows it: logo, drawer button, every icon.
     */
    private void homeToolbar() {
        // showHomeMenu(true) turns the arrow back into the menu icon and unlocks the drawer; each
        // hide call re-applies the menu.
        hideLogo(false);
        setTitle("");
        showHomeMenu(true);
        hideSearchView(false);
        hideWishListIcon(false);
        hideTvWishListCount(false);
        setToolBarShadow(false);
    }

    private void setDrawerHeader() {
        // Signed in: the sign-in links hide, and the greeting is trimmed, so an empty FOR_NAME
        // leaves "hi".
        if (msharedPreferencesHelper.getBoolean("USER_LOGIN")) {
            llSign.setVisibility(View.GONE);
            tvWelcomeGuest.setText(String.format("hi %s", msharedPreferencesHelper.getString("FOR_NAME")).trim());
        } else {
            llSign.setVisibility(View.VISIBLE);
            tvWelcomeGuest.setText("welcome guest");
            // A guest has no account menu, so if it was showing, the drawer goes back to the
            // category tree.
            if (showingAccountMenu) {
                showingAccountMenu = false;
                rvNavigation.setAdapter(adapterExpCategories);
            }
        }
    }

    void OnClickProfile() {
        // Guests land on the sign-in tab instead of the profile.
        if (msharedPreferencesHelper.getBoolean("USER_LOGIN")) {
            myProfileClick();
        } else {
            onSignInNavClick();
        }
    }

    /**
     * Signed in, the name toggles the drawer list between the category tree and the account menu.
     */
    void onClickName() {
        // A guest tapping the name gets the sign-in tab instead of the toggle.
        if (!msharedPreferencesHelper.getBoolean("USER_LOGIN")) {
            onSignInNavClick();
            return;
        }
        showingAccountMenu = !showingAccountMenu;
        rvNavigation.setAdapter(showingAccountMenu ? adapterNavView : adapterExpCategories);
    }

    void lookBookClick() {
        drawer.closeDrawer(GravityCompat.START);
        switchFragment(LookBookFragment.newInstance(), true, null);
    }

    void onClickHelp() {
        drawer.closeDrawer(GravityCompat.START);
        Intent intent = new Intent(this, HelpActivity.class);
        intent.putExtra("OP_TAB", 0);
        startActivity(intent);
    }

    void onSignInNavClick() {
        openOnBoarding(0, null);
    }

    void onSignUpNavClick() {
        openOnBoarding(1, null);
    }

    void pencilClick() {
        // The cursor goes to the end of the current pincode so typing continues it.
        etDeliveryTo.requestFocus();
        etDeliveryTo.setSelection(etDeliveryTo.getText().length());
    }

    void storeClick() {
        drawer.closeDrawer(GravityCompat.START);
        // WebViewActivity opens the store locator when no page is given.
        startActivity(new Intent(this, WebViewActivity.class));
    }

    /**
     * Tab 0 is used for sign-in and tab 1 for sign-up; args, when given, become the fragment's
     * arguments before the tab is set.
     */
    private void openOnBoarding(int tab, Bundle args) {
        drawer.closeDrawer(GravityCompat.START);
        OnBoardingDashBoardFragment onBoardingDashBoardFragment = OnBoardingDashBoardFragment.newInstance();
        if (args != null) {
            onBoardingDashBoardFragment.setArguments(args);
        }
        onBoardingDashBoardFragment.setCurrentTab(tab);
        switchFragment(onBoardingDashBoardFragment, true, null);
    }

    /**
     * "PAGE_NO" picks the dashboard page: 0 profile, 1 orders, 2 past orders, 3 saved addresses.
     */
    private void openProfileDashBoard(Bundle args) {
        drawer.closeDrawer(GravityCompat.START);
        ProfileDashBoardFragment profileDashBoardFragment = new ProfileDashBoardFragment();
        profileDashBoardFragment.setArguments(args);
        switchFragment(profileDashBoardFragment, true, null);
    }

    @Override
    public void myProfileClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("PAGE_NO", 0);
        openProfileDashBoard(bundle);
    }

    @Override
    public void myOrders() {
        Bundle bundle = new Bundle();
        bundle.putInt("PAGE_NO", 1);
        openProfileDashBoard(bundle);
    }

    @Override
    public void pastOrders() {
        Bundle bundle = new Bundle();
        bundle.putInt("PAGE_NO", 2);
        openProfileDashBoard(bundle);
    }

    @Override
    public void address() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ADDRESS", true);
        bundle.putInt("PAGE_NO", 3);
        openProfileDashBoard(bundle);
    }

    @Override
    public void wishList() {
        drawer.closeDrawer(GravityCompat.START);
        // Signed-in users go to the cart screen with its saved-items flag, and guests go to
        // sign-in carrying "SAVED_ITEMS".
        if (msharedPreferencesHelper.getBoolean("USER_LOGIN")) {
            Intent intent = new Intent(this, CartAndWishlistActivity.class);
            intent.putExtra("OP_SVD_ITMS", true);
            startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("SAVED_ITEMS", true);
            openOnBoarding(0, bundle);
        }
    }

    /**
     * Guest tapped a heart on a product list: after sign-in the item is saved.
     */
    @Override
    public void showSignInDialog(String sku) {
        // The sku passed in rides in the sign-in arguments under key "2", next to the flag under
        // "1".
        AlertDialog alertDialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth)
                .setMessage(proceedToSignIn)
                .setNegativeButton(cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(login, (dialog, which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("1", true);
                    bundle.putString("2", sku);
                    OnBoardingDashBoardFragment onBoardingDashBoardFragment = OnBoardingDashBoardFragment.newInstance();
                    onBoardingDashBoardFragment.setArguments(bundle);
                    // Added over the list, not in its place, so the list is still there to save
                    // the item into when sign-in pops back to it.
                    getSupportFragmentManager().beginTransaction().add(R.id.container, onBoardingDashBoardFragment)
                            .addToBackStack(null).commitAllowingStateLoss();
                }).create();
        // No dialog window is shown for an activity that is already finishing.
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    private void categoriesRequest() {
        // Offline, nothing is requested and nothing retries; onFailure also leaves the drawer as
        // it is.
        if (Helpers.isNetworkAvailable(this)) {
            if (restService == null)
                restService = new RestService();
            if (networkRequestManagerService == null)
                networkRequestManagerService = restService.getService(this);
            callCategories = networkRequestManagerService.getcategories();
            callCategories.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // The tree is used only if every level down to getChildren is present and the
                    // response code is 200; otherwise the drawer keeps its current content.
                    if (isFinishing() || response.body() == null || response.body().getResponseCode() != 200
                            || response.body().getResponseData() == null || response.body().getResponseData().getData() == null
                            || response.body().getResponseData().getData().getChildren() == null) {
                        return;
                    }
                    setCategories(response.body().getResponseData().getData().getChildren());
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                }
            });
        }
    }

    /**
     * The link mapping (category paths, filter names) that IntentForwardingActivity reads.
     */
    private void deepLinkMappingRequest() {
        if (Helpers.isNetworkAvailable(this)) {
            // This request goes through ApiClient rather than the shared service.
            ApiClient.getClient(this).create(ApiInterface.class).content("deep-link-mapping").enqueue(new Callback<ContentData>() {
                @Override
                public void onResponse(Call<ContentData> call, Response<ContentData> response) {
                    ContentData contentData = response.body();
                    // Only a "success" status with non-empty text overwrites "deep_link_data"; any
                    // other answer keeps the value stored earlier.
                    if (contentData != null && contentData.getResponseData() != null
                            && "success".equalsIgnoreCase(contentData.getResponseData().getStatus())
                            && contentData.getResponseData().getData() != null
                            && contentData.getResponseData().getData().getContent() != null
                            && !TextUtils.isEmpty(contentData.getResponseData().getData().getContent().getText())) {
                        msharedPreferencesHelper.putString("deep_link_data", contentData.getResponseData().getData().getContent().getText());
                    }
                }

                @Override
                public void onFailure(Call<ContentData> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Top-level categories go to the strip of parent categories; the first one's tree is shown.
     */
    private void setCategories(ArrayList<ChildrenItem> children) {
        ArrayList<ParentCategories> parentCategories = new ArrayList<>();
        Gson gson = new Gson();
        for (ChildrenItem item : children) {
            // Here a missing menuShow still counts as shown, and only a value other than "on"
            // skips the item; showCategoryTree requires "on" explicitly.
            if (item.getMenuShow() != null && !item.getMenuShow().equalsIgnoreCase("on")) {
                continue;
            }
            ParentCategories parentCategory = new ParentCategories();
            parentCategory.setTitle(item.getName());
            parentCategory.setBanner(item.getCatHome());
            // Each category is carried as JSON; openCategories parses such a string back into a
            // ChildrenItem.
            parentCategory.setJsonData(gson.toJson(item));
            parentCategories.add(parentCategory);
            topCategories.add(item);
        }
        rvNavigationParent.setAdapter(new NavParentCategoryAdapter(this, parentCategories,
                getResources().getDimensionPixelSize(R.dimen.size_80), this));
        // With no visible top category, no tree is built and the drawer list keeps what it had.
        if (!topCategories.isEmpty()) {
            showCategoryTree(topCategories.get(0));
        }
    }

    private void showCategoryTree(ChildrenItem parent) {
        ArrayList<ChildrenItem> items = new ArrayList<>();
        if (parent.getChildren() != null) {
            for (ChildrenItem child : parent.getChildren()) {
                // Only direct children that are both "active" and "on" are listed; the rest are
                // dropped.
                if ("active".equalsIgnoreCase(child.getStatus()) && "on".equalsIgnoreCase(child.getMenuShow())) {
                    // The items are reset in place to depth 0, top level and unselected, so a tree
                    // shown again starts collapsed.
                    child.setDepthLevel(0);
                    child.setTop(true);
                    child.setSelected(false);
                    items.add(child);
                }
            }
        }
        adapterExpCategories = new AdapterExpCategories(this, items, this);
        // The new adapter is always built, but while the account menu is showing it is only
        // attached later, by onClickName or setDrawerHeader.
        if (!showingAccountMenu) {
            rvNavigation.setAdapter(adapterExpCategories);
        }
    }

    /**
     * A parent category opens its shop-by-category grid and its tree in the drawer.
     */
    @Override
    public void openCategories(String jsonData, String banner, int selectedPos) {
        // The selected parent's id is stored under CATEGORY_NAV_DRAWER, and the drawer is forced
        // back to the category tree.
        ChildrenItem parent = new Gson().fromJson(jsonData, ChildrenItem.class);
        msharedPreferencesHelper.putString("CATEGORY_NAV_DRAWER", parent.getIdCatalogCategory());
        showingAccountMenu = false;
        showCategoryTree(parent);
        Bundle bundle = new Bundle();
        bundle.putString("CAT_ID", parent.getIdCatalogCategory());
        bundle.putString("url", banner);
        ShopByCategoryFragment shopByCategoryFragment = new ShopByCategoryFragment();
        shopByCategoryFragment.setArguments(bundle);
        switchFragment(shopByCategoryFragment, true, null);
    }

    /**
     * A category with a microsite opens its intermediate CMS page, any other its product list.
     */
    @Override
    public void openPlp(String idCatalogCategory, String name, int mDepthLevel, ArrayList<ChildrenItem> childrenItems) {
        drawer.closeDrawer(GravityCompat.START);
        // The microsite comes from the first item in childrenItems whose id matches; a null id
        // matches nothing, so the product list opens instead.
        String microsite = null;
        for (ChildrenItem item : childrenItems) {
            if (idCatalogCategory != null && idCatalogCategory.equals(item.getIdCatalogCategory())) {
                microsite = item.getL2l3Microsite();
                break;
            }
        }
        // Only a microsite containing "homepage/" opens the intermediate page; replaceFragment
        // takes any Fragment, so switchFragment is not needed here.
        if (microsite != null && microsite.contains("homepage/")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", microsite);
            IntermediateSubCategoryFragment intermediateSubCategoryFragment = new IntermediateSubCategoryFragment();
            intermediateSubCategoryFragment.setArguments(bundle);
            replaceFragment(intermediateSubCategoryFragment, true, null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("catId", idCatalogCategory);
            // The product list is opened with the category filter shown, and this activity is set
            // as its callbacks.
            bundle.putBoolean("SHOW_CAT_FILTER", true);
            PLPFragment plpFragment = PLPFragment.newInstance();
            plpFragment.setArguments(bundle);
            plpFragment.setCallbacks(this);
            switchFragment(plpFragment, true, "CLOTHES_FRAG");
        }
    }

    @Override
    public void setRecyclerViewHeight() {
        // Asks the drawer list to measure and lay out again.
        rvNavigation.requestLayout();
    }

    private void checkPincode(String pincode) {
        if (Helpers.isNetworkAvailable(this)) {
            if (restService == null)
                restService = new RestService();
            if (networkRequestManagerService == null)
                networkRequestManagerService = restService.getService(this);
            // The progress bar shows until a response or failure arrives; a finishing activity
            // leaves it as it is.
            pbCommon.setVisibility(View.VISIBLE);
            CheckPinCodeDeliveryRequest checkPinCodeDeliveryRequest = new CheckPinCodeDeliveryRequest();
            checkPinCodeDeliveryRequest.setPincode(pincode);
            callCheckDelivery = networkRequestManagerService.checkPincodeDelivery(checkPinCodeDeliveryRequest);
            callCheckDelivery.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (isFinishing()) {
                        return;
                    }
                    pbCommon.setVisibility(View.GONE);
                    tvServiceability.setVisibility(View.VISIBLE);
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null && baseResponse.getResponseData() != null
                            && "success".equalsIgnoreCase(baseResponse.getResponseData().getStatus())
                            && baseResponse.getResponseData().getData() != null
                            && "Y".equalsIgnoreCase(baseResponse.getResponseData().getData().getIs_deliverable())) {
                        // Only a pincode confirmed deliverable ("Y") is saved, so the field
                        // restores the last serviceable one.
                        msharedPreferencesHelper.putString("PIN_CODE", pincode);
                        tvServiceability.setText(weDeliverToThisPincode);
                        tvServiceability.setTextColor(defaultColor);
                        bgEtDeliveryto.setBackgroundColor(defaultColor);
                        Helpers.hideKeyboard(HomeActivity.this);
                    } else {
                        int red = ContextCompat.getColor(HomeActivity.this, R.color.seventh_color);
                        // A refusal shows the server's message in lower case, or the built-in
                        // unable-to-deliver text when there is no message.
                        tvServiceability.setText(baseResponse != null && baseResponse.getResponseData() != null
                                && !TextUtils.isEmpty(baseResponse.getResponseData().getMessage())
                                ? baseResponse.getResponseData().getMessage().toLowerCase()
                                : getString(R.string.unable_to_deliver_pincode));
                        tvServiceability.setTextColor(red);
                        bgEtDeliveryto.setBackgroundColor(red);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Failures caused by onDestroy cancelling the call are ignored.
                    if (isFinishing() || call.isCanceled()) {
                        return;
                    }
                    pbCommon.setVisibility(View.GONE);
                    Toast.makeText(HomeActivity.this, R.string.pincode_fetch_failed, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Offline, dismissing the dialog retries the same pincode, which shows the dialog
            // again while still offline; a null dialog means no retry.
            noInternetDialog = Helpers.showNoInternetDialog(this, true);
            if (noInternetDialog != null)
                noInternetDialog.setOnDismissListener(dialog -> checkPincode(pincode));
        }
    }

    @Override
    public void switchFragment(BaseFragment fragment, boolean isBackRequired, String tag) {
        replaceFragment(fragment, isBackRequired, tag);
    }

    /**
     * With isBackRequired the replacement is pushed, so back restores the previous fragment;
     * without it the current one is dropped for good.
     */
    private void replaceFragment(Fragment fragment, boolean isBackRequired, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (isBackRequired) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.replace(R.id.container, fragment, tag);
        // This also commits after the state is saved, for example from a late network callback,
        // but such a change can be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void setCartCount(int cartItemCount) {
        // Every count or visibility change re-applies the whole toolbar menu.
        cartCount = cartItemCount;
        updateToolbarMenu();
    }

    @Override
    public void setWishListCount(int wishListItemCount) {
        wishListCount = wishListItemCount;
        updateToolbarMenu();
    }

    @Override
    public void hideSearchView(boolean hide) {
        hideSearch = hide;
        updateToolbarMenu();
    }

    @Override
    public void hideWishListIcon(boolean hide) {
        hideWishList = hide;
        updateToolbarMenu();
    }

    @Override
    public void hideTvWishListCount(boolean hide) {
        hideWishListCount = hide;
        updateToolbarMenu();
    }

    /**
     * true hides the logo and shows the title instead.
     */
    @Override
    public void hideLogo(boolean hide) {
        fbbLogo.setVisibility(hide ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(hide ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setToolBarShadow(boolean shadow) {
        // Elevation is in pixels: 5 with a shadow, 0 without.
        ViewCompat.setElevation(appBarLayout, shadow ? 5 : 0);
    }

    @Override
    public void showBackButton(boolean back) {
        // While the arrow shows, the drawer is locked closed, so neither a swipe nor the
        // navigation tap opens it.
        backButton = back;
        ((DrawerArrowDrawable) toolbar.getNavigationIcon()).setProgress(back ? 1f : 0f);
        drawer.setDrawerLockMode(back ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void showHomeMenu(boolean homeMenu) {
        // false leaves the toolbar as it is; only true resets the arrow and the drawer lock.
        if (homeMenu) {
            showBackButton(false);
        }
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void saveForLaterFromBag(boolean isOpen) {
    }

    @Override
    public void setElevation(boolean isElevation) {
        ViewCompat.setElevation(toolbar, isElevation ? 5 : 0);
    }

    @Override
    public void signInComplete() {
        // The flag is written here before the header is refreshed, so setDrawerHeader sees the
        // user as signed in.
        msharedPreferencesHelper.putBoolean("USER_LOGIN", true);
        setDrawerHeader();
    }

    @Override
    public void openSignUpCheckout() {
    }

    @Override
    public void openResetPassword() {
        switchFragment(ResetPasswordFragment.newInstance(), true, null);
    }
}

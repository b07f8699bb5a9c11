/*
 * Shows one product's detail page and runs its bag, saved-item, notify-me, pincode-delivery and
 * store-pickup actions. onCreate wires the views and adapters, then init and every onResume start
 * network loads; a cart response chains pdpRequest, and getProductDetails fills prices, photos,
 * sizes, description tabs and saved state from the product answer. Size picks arrive through
 * selectedSize and setDialogSizeInPdp, which set sku, selectedSku, notifySku, existingCartCount
 * and quantityAvailable. The bag click, productSaved and itemCheck then read those fields to add
 * to the cart, open the size sheet or send a notify-me request. Color picks and a "refresh" local
 * broadcast also rerun the product load, while sign-in screens are swapped into the page container
 * by switchFragment and back-stack changes swap the two toolbars.
 */
package com.talnerio.all.fashionapp.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.AdapterColorsList;
import com.talnerio.all.fashionapp.adapters.AdapterProductDescription;
import com.talnerio.all.fashionapp.adapters.AdapterSizeGuide;
import com.talnerio.all.fashionapp.adapters.AdapterStore;
import com.talnerio.all.fashionapp.adapters.PromotionMessageAdapter;
import com.talnerio.all.fashionapp.dialogs.SizeChartDialog;
import com.talnerio.all.fashionapp.dialogs.SizeGuideDialog;
import com.talnerio.all.fashionapp.fragments.BaseFragment;
import com.talnerio.all.fashionapp.fragments.OnBoardingDashBoardFragment;
import com.talnerio.all.fashionapp.fragments.SignInFragment;
import com.talnerio.all.fashionapp.fragments.SignUpFragment;
import com.talnerio.all.fashionapp.fragments.ViewBagFragment;
import com.talnerio.all.fashionapp.interfaces.FragmentCallbacks;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.models.PromotionMessage;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.CheckPinCodeDeliveryRequest;
import com.talnerio.all.fashionapp.rest.request.NotifyRequest;
import com.talnerio.all.fashionapp.rest.request.RemoveItemRequest;
import com.talnerio.all.fashionapp.rest.request.SaveItemRequest;
import com.talnerio.all.fashionapp.rest.request.SavedItemsRequest;
import com.talnerio.all.fashionapp.rest.request.StoreRequest;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.rest.response.content.ContentData;
import com.talnerio.all.fashionapp.rest.response.notify.NotifyResponse;
import com.talnerio.all.fashionapp.rest.response.pdp.ColorGroup;
import com.talnerio.all.fashionapp.rest.response.pdp.Data;
import com.talnerio.all.fashionapp.rest.response.pdp.SimplesItem;
import com.talnerio.all.fashionapp.rest.response.product_detail.ImageListItem;
import com.talnerio.all.fashionapp.rest.response.product_detail.ProductDetailResponse;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.AnalyticsTrackingUtils;
import com.talnerio.all.fashionapp.utils.FbbScrollView;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.talnerio.all.fashionapp.utils.ShopByCategoryDecorator;
import com.talnerio.all.fashionapp.widget.CircularViewPagerHandler;
import com.talnerio.all.fashionapp.widget.WrapContentHeightViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is the callback target for the color list, size grid, size sheet, sign-in, sign-up
 * and fragment-hosting interfaces, so every selection and sign-in event lands here directly. Only
 * the callbacks with bodies change page state; calls such as setTitle, setCartCount or hideLogo
 * leave the page as it is because their bodies are empty.
 */
public class ProductDetailsMainActivity extends AppCompatActivity
        implements
        FragmentManager.OnBackStackChangedListener,
        AdapterColorsList.AdapterColorListCallbacks,
        AdapterSizeGuide.AdapterSizeGuideCallbacks,
        SizeGuideDialog.SizeGuideCallbacks, SignInFragment.AddSavedItem, SignInFragment.NotifyMeCallbackss,
        SignInFragment.SignInFragmentCallbacks, SignUpFragment.NotifyMeCallbacks, FragmentCallbacks {
    /**
     * Expected pincode length.
     */
    private final int pincodeLength = 6;
    /**
     * getProductDetails sets this root visible only inside its success branch, so before the first
     * successful load its visibility comes from the layout alone.
     */
    @BindView(R.id.parent_container)
    RelativeLayout parentContainer;
    /**
     * Has the same id that switchFragment uses as its replace target, so the sign-in fragments are
     * swapped into this view.
     */
    @BindView(R.id.container_product_details_main)
    RelativeLayout container;
    @BindView(R.id.ll_quantity)
    LinearLayout llQuantity;
    @BindView(R.id.iv_all_logo)
    ImageView ivFbbLogo;
    /**
     * Clicks on this sign-in back area go through ivBackSigInClick to onBackPressed, the same path
     * as the system back key.
     */
    @BindView(R.id.iv_back_sigin)
    FrameLayout ivSignIn;
    @BindView(R.id.fl_wish_list)
    RelativeLayout flWishList;
    @BindView(R.id.tv_wish_list_count)
    TextView tvWishList;
    /**
     * Pages come from mProductImageAdapterViewPager, which getProductDetails refills on every
     * successful load; tblProductImage is tied to these pages in onCreate.
     */
    @BindView(R.id.vp_product_details)
    ViewPager productImageViewPager;
    @BindView(R.id.tbl_product_details)
    TabLayout tblProductImage;
    @BindView(R.id.tb_product_details)
    Toolbar tbProductDetails;
    /**
     * Only one of the two toolbars shows at a time: setToolBar shows this sign-in bar while a
     * fragment is on top, and removeToolbar brings back tbProductDetails.
     */
    @BindView(R.id.tb_sign_in)
    Toolbar tbSignIn;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_subtract)
    LinearLayout llSubtract;
    /**
     * getProductDetails writes "1" here on every successful load, in step with localCartCount.
     */
    @BindView(R.id.tv_item_count)
    TextView tvProductCount;
    @BindView(R.id.ll_add)
    LinearLayout lladd;
    @BindView(R.id.tv_product_add_bag)
    TextView tvProductBag;
    @BindView(R.id.tv_item_description)
    TextView tvItemDescription;
    @BindView(R.id.tv_item_price)
    TextView tvItemPrice;
    @BindView(R.id.tv_delivery_promise)
    TextView tvDeliveryPromise;
    @BindView(R.id.tb_product_description)
    TabLayout tabLayoutProductDescription;
    @BindView(R.id.vp_product_description)
    WrapContentHeightViewPager vpProductDescription;
    /**
     * Shows the original price; onCreate ORs in the strike-through paint flag once, so every later
     * setText keeps the line through the digits.
     */
    @BindView(R.id.tv_price_discount_less)
    TextView tvPriceDiscountLess;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_model_details)
    TextView tvModelDetails;
    @BindView(R.id.tv_item_brand)
    TextView tvItemBrand;
    @BindColor(R.color.tab_text_color)
    int defaultColor;
    /**
     * Hidden together with tvCheckDelivery when a pincode check answers serviceable, and shown
     * again when it answers not serviceable.
     */
    @BindView(R.id.v_one)
    View etDeliveryBg;
    @BindView(R.id.et_enter_your_pin)
    AppCompatEditText etEnterYourPin;
    @BindView(R.id.tv_check_delivery)
    TextView tvCheckDelivery;
    @BindColor(R.color.normal_pdp_et_pincode_filled)
    int filledColorPincode;
    @BindColor(R.color.normal_pdp_et_pincode)
    int normalColorPincode;
    @BindColor(R.color.normal_pdp_et_pincode_writing)
    int writingColorPincode;
    @BindColor(com.payu.payuui.R.color.cb_errorRed)
    int colorErrorRed;
    @BindView(R.id.rv_colors_list)
    RecyclerView rvColorsList;
    @BindView(R.id.tv_size_guide)
    TextView tvSizeGuide;
    @BindView(R.id.img_offer)
    ImageView imgOffer;
    /**
     * Besides holding the description tabs, its on-screen rect is tested by the scroll callback to
     * decide whether the sticky footer should reappear; it is hidden when a product has no
     * description entries.
     */
    @BindView(R.id.ll_product_description)
    NestedScrollView flProductDescription;
    @BindView(R.id.rv_promotions_messages)
    RecyclerView rvPromotionsMessages;
    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;
    /**
     * Scroll view whose callback, set in onCreate, receives the scroll offset and drives both the
     * footer visibility and the parallax shift of the header views.
     */
    @BindView(R.id.sv_pdp)
    FbbScrollView svPdp;
    @BindView(R.id.rl_item_pdp)
    RelativeLayout rlpdp;
    @BindView(R.id.tb_pdp)
    RelativeLayout rlPdp;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Its visible rect decides the footer: while this row is fully on screen the footer is hidden,
     * so the save and add controls are not shown twice.
     */
    @BindView(R.id.ll_save_for_later)
    LinearLayout llSaveForLater;
    @BindView(R.id.fl_saved_items)
    RelativeLayout flSavedItems;
    /**
     * Placed as the left icon on both bag buttons whenever they read add to bag or view bag; the
     * notify-me state clears it.
     */
    @BindDrawable(R.drawable.shopping_bag)
    Drawable bagDrawable;
    @BindView(R.id.tv_add_to_bag)
    TextView tvAddToBag;
    @BindView(R.id.tv_add_to_bag_pdp_footer)
    TextView tvAddToBagPdpFooter;
    /**
     * Its label doubles as state: onClickSaveForLater compares the text with "saved", ignoring
     * case, to choose between removing and adding, so every callback that changes the label also
     * changes what the next tap does.
     */
    @BindView(R.id.tv_add_to_widh_list)
    TextView tvSaveForLater;
    /**
     * Sticky footer holding tvAddToBagPdpFooter; the scroll callback toggles it between VISIBLE
     * and GONE.
     */
    @BindView(R.id.footer)
    FrameLayout flFooter;
    /**
     * Shown, underlined, only when the size adapter reports a non-empty text through showMore; a
     * tap asks the adapter to expand through setShowMore.
     */
    @BindView(R.id.tv_more_size_available_footer)
    TextView tvMoreSizeAvailable;
    @BindView(R.id.rv_size_guide)
    RecyclerView rvSizeGuide;


    @BindView(R.id.ln_store_list)
    LinearLayout lnStoreListLayout;
    @BindView(R.id.rv_store_list)
    RecyclerView rvStoreList;
    @BindView(R.id.tv_pickup_check)
    TextView tvPickUpCheck;

    @BindView(R.id.tv_serviceability)
    TextView tvServiceability;
    AdapterColorsList adapterColorsList;
    /**
     * Shows "Only N left" when the chosen size has between 1 and 5 units, e.g. quantity "3" gives
     * "Only 3 left"; colorSelected clears and hides it.
     */
    @BindView(R.id.tv_left_qty)
    TextView tvLeftQty;
    @BindView(R.id.tv_item_gst)
    TextView tvGstMessage;
    @BindView(R.id.tv_product_added_to_bag)
    TextView tvProductAddedToBag;
    /**
     * Shows the cart quantity count that fetchCart and a successful addToCart return; it is hidden
     * when the cart fetch fails or reports status "failed".
     */
    @BindView(R.id.tv_wish_list_count_bag)
    TextView tvWishListCount;
    /**
     * Page key of the size chart, passed to SizeChartDialog and to the size sheet; an empty key
     * from a load removes the size-guide click listener and greys the label.
     */
    String sizeChart = "";
    @BindView(R.id.style_code)
    TextView styleCode;
    @BindView(R.id.rl_save_for_later_footer)
    RelativeLayout rlSaveForLaterFooter;
    @BindView(R.id.flash_notification)
    FrameLayout flashNotification;
    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_er_color)
    TextView tvErColor;
    /**
     * Saved-item SKUs as the server lists them. getProductDetails and getSavedItems replace it
     * from the wishlist string, and the save and remove callbacks add or drop one entry only when
     * the server reports success.
     */
    ArrayList<String> skuList = new ArrayList<>();
    AdapterSizeGuide adapterSizeGuide;
    /**
     * Created lazily, together with restService, by whichever request method runs first, and then
     * reused for the save, remove, notify, saved-items and pincode calls.
     */
    private NetworkRequestManager networkRequestManagerService;
    /**
     * Filled only while still null, so the color row is built from the first loaded product; later
     * loads, such as after colorSelected, only move the selection.
     */
    private ArrayList<ColorGroup> colorsList;
    /**
     * Set when the sign-in prompt opens from notify-me; the next time the back stack empties,
     * onBackStackChanged skips one cart fetch and resets it to false.
     */
    private boolean comeFromNotifyMe = false;
    /**
     * addToCart sends this value plus one as the quantity, e.g. 2 gives "3". It is set from a
     * size's cart quantity in selectedSize and productSaved, and from the total cart count in
     * fetchCart and after a successful add.
     */
    private int existingCartCount = 0;
    /**
     * Null until selectedSize runs; while it is null or empty, pinCodeCheck sends nothing and the
     * pickup link refuses to fetch stores.
     */
    private String selectedSku;
    private Call<ProductDetailResponse> callProductDetails;
    /**
     * Delivery time from the latest pincode answer, serviceable or not; itemCheck shows it as a
     * toast when an add is refused for lack of stock.
     */
    private String deliveryTime;
    private Call<BaseResponse> callStoreList;
    private Call<CartResponse> callAddToCart;
    private Dialog noInternetDialog;
    private PromotionMessageAdapter mPromotionMessageAdapter;
    private String pincode;
    /**
     * Reset to 1 on each successful product load, together with the count label.
     */
    private int localCartCount = 1;
    private Call<ContentData> callContent;
    /**
     * One fragment instance reused for every sign-in prompt; showAlertDialog replaces its
     * arguments each time before switchFragment shows it.
     */
    private OnBoardingDashBoardFragment signInFrag;
    private AdapterStore mAdapterStore;
    /**
     * Copied from each loaded product; when true, setUpPickUp shows the pickup link, and every
     * size pick clears the store list and rebuilds that link.
     */
    private boolean isPickUpFromStore;
    private AlertDialog alertDialog;
    Call<BaseResponse> callSaveItem;
    Call<ProductDetailResponse> callSavedItems;
    /**
     * Simple SKU sent in the add-to-cart request; only productSaved assigns it, from the size at
     * selectedSizeDialog.
     */
    private String skuSimples;
    /**
     * Product SKU requested from the detail API. It starts as the "SKU" intent extra and
     * colorSelected replaces it; size picks change sku but leave this alone, so reloads keep
     * fetching the same color.
     */
    private String skuMain;
    /**
     * Product path from the last load; OnClickShare shares only once this is non-empty.
     */
    private String productUrl;
    SharedPreferencesHelper msharedPreferencesHelper;
    private RestService restService;
    /**
     * SKU of the last picked size; onNotifyMe sends it for a signed-in user.
     */
    private String notifySku;
    Call<BaseResponse> callCheckDelivery;
    /**
     * Starts true so the bag button can add before any pincode check; checkDelivery overwrites it
     * with each serviceability answer.
     */
    boolean pincodeServiceable = true;
    /**
     * Stock flag read by the bag click, productSaved and itemCheck. Product loads set it from the
     * sold-out flag, and size picks and notifyMeListener set it from a size quantity, so whichever
     * ran last wins.
     */
    boolean quantityAvailable = false;
    /**
     * Reused rect: getLocalVisibleRect overwrites it on each check in the scroll callback, so only
     * its value right after a call means anything.
     */
    Rect scrollBounds = new Rect();
    ProductDescriptionViewPagerAdapter mProductDescriptionViewPagerAdapter;
    ProductImageAdapterViewPager mProductImageAdapterViewPager;
    /**
     * Registered in onCreate for the "refresh" action on the local broadcast manager and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver refresh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast reloads only the product; the cart count is left as it is.
            pdpRequest();
        }
    };
    Call<BaseResponse> callRemoveItem;
    /**
     * Treats a run of commas as one separator, e.g. "A1,,B2" splits into A1 and B2; a leading
     * comma would still give an empty first entry.
     */
    Pattern SPLIT_ON_COMMA = Pattern.compile("[,]+");

    /**
     * Built in onCreate with this activity as its callbacks; openBottomSheet shows a separate new
     * instance each time rather than this one.
     */
    SizeGuideDialog sizeGuideDialog;
    /**
     * Index into sizeList, -1 while no size is chosen. colorSelected resets it, and
     * getProductDetails may reapply it after a reload, so it must stay valid for the new sizeList.
     */
    int selectedSize = -1;
    /**
     * Set true when a load has a non-empty size-chart page key; openBottomSheet forwards it to the
     * size sheet.
     */
    boolean isSizeGuideThere;
    /**
     * Current SKU. Size picks set it to the simple SKU, color picks to the color's SKU and
     * saved-item callbacks to what they pass; save, remove and saved-state checks use only the
     * part before the first '-'.
     */
    String sku;
    /**
     * Last successfully loaded product data.
     */
    Data data;
    /**
     * Forwarded to the full-screen photo screen under the "wishlistCount" extra.
     */
    int wishListCount;
    /**
     * Sizes of the loaded product, holding only simples whose meta has a size; it starts empty so
     * nothing indexes into stale data before the first load.
     */
    private List<SimplesItem> sizeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_main);
        ButterKnife.bind(this);
        // On recreation, any fragments left on the back stack are popped in one inclusive pop and
        // the product toolbar is restored; a RuntimeException from the pop is ignored so the page
        // still opens.
        try {
            if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                removeToolbar();
            }
        } catch (RuntimeException e) {
        }
        // Both fragments are built once and reused for the life of the activity.
        signInFrag = OnBoardingDashBoardFragment.newInstance();
        viewBagFragment = ViewBagFragment.newInstance();
        // sku and skuMain start from the same extra; sku then follows size and saved-item changes,
        // while skuMain names what getProductDetails loads.
        sku = getIntent().getStringExtra("SKU");
        skuMain = getIntent().getStringExtra("SKU");

        // The photo adapter starts with no list, so the pager shows zero pages until the first
        // load calls addData.
        mProductImageAdapterViewPager = new ProductImageAdapterViewPager(this);
        productImageViewPager.setAdapter(mProductImageAdapterViewPager);
        productImageViewPager.addOnPageChangeListener(new CircularViewPagerHandler(productImageViewPager));
        tblProductImage.setupWithViewPager(productImageViewPager);
        ivBack.setOnClickListener(v -> onBackPressed());
        // The strike-through flag is ORed into the existing paint flags so the others are kept.
        tvPriceDiscountLess.setPaintFlags(tvPriceDiscountLess.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        rvSizeGuide.addItemDecoration(new ShopByCategoryDecorator(10, 10, 10, 10));
        // Six-column vertical grid for the size chips, with the same decorator values on all four
        // sides.
        rvSizeGuide.setLayoutManager(new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false));
        adapterSizeGuide = new AdapterSizeGuide(this);
        rvSizeGuide.setAdapter(adapterSizeGuide);
        adapterSizeGuide.setCallbacks(this);
        rvStoreList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvStoreList.setHasFixedSize(false);
        // The store adapter is built once with selection display turned off; callStoreList and
        // size picks clear and refill it.
        if (mAdapterStore == null) {
            mAdapterStore = new AdapterStore(this);
            mAdapterStore.setShowSelection(false);
            rvStoreList.setAdapter(mAdapterStore);
        }
        setPromotionsMessagesRecyclerView();
        // Seeds scrollBounds with the scroll view's hit rect; the scroll callback overwrites it on
        // every check.
        svPdp.getHitRect(scrollBounds);
        svPdp.setScrollViewCallbacks(i -> {
            // hide the sticky footer while the in-page save/add buttons are fully visible
            if (llSaveForLater.getLocalVisibleRect(scrollBounds)) {
                // When llSaveForLater is only partly on screen, e.g. 30 of its 48 px, the footer
                // is shown if the description area is on screen and otherwise keeps whatever
                // visibility it had.
                if (llSaveForLater.getLocalVisibleRect(scrollBounds) && scrollBounds.height() >= llSaveForLater.getHeight()) {
                    flFooter.setVisibility(View.GONE);
                } else if (flProductDescription.getLocalVisibleRect(scrollBounds)) {
                    flFooter.setVisibility(View.VISIBLE);
                }
            } else {
                flFooter.setVisibility(View.VISIBLE);
            }

            // Parallax: the image block moves down and the toolbar up by half the scroll offset,
            // so a 200 px scroll shifts them by +100 and -100 px.
            rlpdp.setTranslationY(i / 2f);
            tbProductDetails.setTranslationY(-i / 2f);
        });
        // Horizontal color row; taps come back through colorSelected, which reloads the product
        // for the new SKU.
        rvColorsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvColorsList.addItemDecoration(new ShopByCategoryDecorator(16, 16, 16, 16));
        adapterColorsList = new AdapterColorsList(this);
        rvColorsList.setAdapter(adapterColorsList);
        adapterColorsList.setCallbacks(this);
        // The "LOGIN_PREF" store holds the keys this activity reads: customerID, guestID,
        // USER_LOGIN and PIN_CODE. It writes USER_LOGIN on sign-in, and guestID and CART_ID after
        // a successful guest add.
        msharedPreferencesHelper = SharedPreferencesHelper.getInstance(this, "LOGIN_PREF");
        mProductDescriptionViewPagerAdapter = new ProductDescriptionViewPagerAdapter(this);
        sizeGuideDialog = SizeGuideDialog.newInstance();
        sizeGuideDialog.setCallbacks(this);
        // Only a non-empty saved pin is restored into the field and into pincode.
        String pin = msharedPreferencesHelper.getString("PIN_CODE");
        if (!TextUtils.isEmpty(pin)) {
            pincode = pin;
            etEnterYourPin.setText(pin);
        }
        etEnterYourPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The text color switches between the writing and normal colors with the field's
                // length; clearing the field also hides the serviceability line.
                if (s.length() > 0) {
                    etEnterYourPin.setTextColor(writingColorPincode);
                    etEnterYourPin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                } else if (s.length() == 0) {
                    etEnterYourPin.setTextColor(normalColorPincode);
                    etEnterYourPin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    tvServiceability.setVisibility(View.GONE);
                }
                // pincode follows every keystroke. The lookup fires only when the text is exactly
                // pincodeLength characters long. pinCodeCheck does nothing
                // until a size has set selectedSku, so the saved pin restored in onCreate triggers
                // no request.
                pincode = s.toString();
                if (pincode.length() == pincodeLength) {
                    pinCodeCheck(pincode);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The more-sizes link only asks the size adapter to expand; the adapter decides what to
        // show.
        tvMoreSizeAvailable.setOnClickListener(view -> {
            if (adapterSizeGuide != null) {
                adapterSizeGuide.setShowMore();
            }
        });


        // Back-stack changes drive the toolbar swap, the keyboard mode and the cart refetch in
        // onBackStackChanged.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(refresh, new IntentFilter("refresh"));
        // Starts the first loads only after every view and adapter above exists, since the
        // response handlers write to them.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume refetches the cart, and a cart response with a body chains pdpRequest, so
        // coming back from the cart or any other screen also reloads the product.
        fetchCartRequest();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only callContent and callStoreList are cancelled here; both of their onFailure handlers
        // return early when the call was cancelled, so they touch no view after destruction.
        if (callContent != null && !callContent.isCanceled()) {
            callContent.cancel();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refresh);
        if (callStoreList != null && !callStoreList.isCanceled()) {
            callStoreList.cancel();
        }
    }

    @Override
    public void addSavedItemHome(String sku) {
    }

    @Override
    public void addSavedItemPdp(boolean bag, String sku) {
        // With bag true the base SKU is saved through addItem, e.g. "AB12-M" saves "AB12"; with
        // bag false only the saved state is reloaded.
        this.sku = sku;
        if (bag) {
            if (this.sku != null) {
                if (this.sku.contains("-")) {
                    addItem(this.sku.split("-")[0]);
                } else
                    addItem(this.sku);
            }
        } else {
            // Saved state can be asked for only by customerID, so the reload is skipped when none
            // is stored.
            if (!msharedPreferencesHelper.getString("customerID").isEmpty()) {
                saveItemsRequest();
            }
        }
    }

    @Override
    public void setWishListCount(int wishListCount) {
    }

    @Override
    public void hideSearchView(boolean hide) {
    }

    @Override
    public void colorSelected(String sku) {
        // A new color resets the whole size state, both selected indexes, the left-quantity label
        // and the size grid, before reloading, so no index from the old color's sizeList survives.
        this.sku = sku;
        skuMain = sku;
        tvLeftQty.setText("");
        tvLeftQty.setVisibility(View.GONE);
        selectedSize = -1;
        selectedSizeDialog = -1;
        adapterSizeGuide.clearAll();
        pdpRequest();
    }

    @Override
    public void setTitle(String title) {
    }

    public void hideToolbar(boolean b) {
        // The sense is inverted from the name: true shows the product toolbar and false hides it.
        if (b)
            tbProductDetails.setVisibility(View.VISIBLE);
        else
            tbProductDetails.setVisibility(View.GONE);
    }

    @Override
    public void notifyMeListener(String sku) {
        // The notify request is sent first; then the button follows the selected size's quantity,
        // where "0" or a null quantity gives notify me. It expects selectedSize to index sizeList.
        notifyMe(sku);
        if (sizeList.get(selectedSize).getMeta().getQuantity() != null && !sizeList.get(selectedSize).getMeta().getQuantity().equalsIgnoreCase("0")) {
            quantityAvailable = true;
            setTextAddToBag(R.string.add_to_bag, false);
        } else {
            setTextAddToBag(R.string.notify_me, true);
            quantityAvailable = false;
        }
    }

    @Override
    public void onBackPressed() {
        Helpers.hideKeyboard(this);
        // popBackStack is asynchronous, so the count read just after still includes the entry
        // being popped: with one entry the product toolbar returns, with more the sign-in toolbar
        // stays.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                removeToolbar();
                hideToolbar(true);
            } else setToolBar();
        } else if (getIntent() != null && getIntent().getBooleanExtra("deep_link", false)) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            this.finish();
        } else {
            finish();
        }
    }

    @Override
    public void setToolBarShadow(boolean b) {
    }

    @Override
    public void setCartCount(int cartCount) {

    }

    @Override
    public void showHomeMenu(boolean b) {

    }

    @Override
    public void hideTvWishListCount(boolean b) {

    }

    @Override
    public void hideLogo(boolean b) {

    }

    @Override
    public void hideWishListIcon(boolean b) {

    }

    @Override
    public void setElevation(boolean b) {

    }

    @Override
    public void showBackButton(boolean b) {

    }

    @Override
    public void openSignUpCheckout() {

    }

    @Override
    public void openResetPassword() {

    }

    @Override
    public void onBackStackChanged() {
        // An empty back stack means the product page is on top again: the window pans for the
        // keyboard, the product toolbar returns and the cart is refetched unless the return came
        // from a notify-me sign-in. Any fragment on top switches the window to resize mode.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            removeToolbar();
            if (!comeFromNotifyMe) {
                fetchCartRequest();
            }
            comeFromNotifyMe = false;
        } else getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    public void productSaved(boolean saved, String pin, boolean fromBag, boolean fromSize) {
        // Reached from the bag click with fromBag and fromSize both true, and from the size sheet.
        // Without stock it turns into a notify-me request; with stock it uses the size at
        // selectedSizeDialog, not selectedSize.
        if (quantityAvailable) {
            if (fromSize)
                etEnterYourPin.setText(pin);
            // Only a chosen sheet size with meta and a SKU copies that SKU and its cart quantity
            // into skuSimples and existingCartCount; otherwise nothing is added.
            if (sizeList != null && selectedSizeDialog != -1 && sizeList.get(selectedSizeDialog).getMeta() != null && sizeList.get(selectedSizeDialog).getMeta().getSku() != null) {
                skuSimples = sizeList.get(selectedSizeDialog).getMeta().getSku();
                existingCartCount = sizeList.get(selectedSizeDialog).getMeta().getCartQuantity();
                // itemCheck adds to the cart only when fromSize is true, so a call with only
                // fromBag set stops there.
                if (fromBag || fromSize) {
                    itemCheck(fromSize);
                }
            }
        } else {
            onNotifyMe();
        }
        // The size grid is told the sheet's index in every case, -1 included.
        adapterSizeGuide.setSizeDialog(selectedSizeDialog);

    }

    @OnClick(R.id.fl_wish_list)
    void flWishListClick() {
        // Opens the cart screen with OP_SVD_ITMS false, the same flag value the bag button sends
        // when it reads view bag.
        Intent intent = new Intent(ProductDetailsMainActivity.this, CartAndWishlistActivity.class);
        intent.putExtra("OP_SVD_ITMS", false);
        startActivity(intent);
    }

    @OnClick(R.id.iv_back_sigin)
    void ivBackSigInClick() {
        onBackPressed();
    }

    @OnClick(R.id.fl_saved_items)
    void OnClickSavedItems() {
        // Signed-in users go to the same screen with OP_SVD_ITMS true; guests get the sign-in
        // prompt in its saved-items mode.
        if (msharedPreferencesHelper.getBoolean("USER_LOGIN")) {
            Intent intent = new Intent(ProductDetailsMainActivity.this, CartAndWishlistActivity.class);
            intent.putExtra("OP_SVD_ITMS", true);
            startActivity(intent);
        } else
            showAlertDialog(false, false, false);
    }

    @OnClick(R.id.ll_save_for_later)
    void onClickSaveForLater() {
        // Guests get the prompt in save mode, which hands the current sku to the sign-in fragment;
        // signed-in users toggle according to the button label.
        if (!msharedPreferencesHelper.getBoolean("USER_LOGIN")) {
            showAlertDialog(true, false, false);
        } else {
            // The label is the toggle state: "saved" removes the base SKU and anything else adds
            // it, the base SKU being the text before the first '-'.
            if (tvSaveForLater.getText().toString().equalsIgnoreCase("saved")) {
                if (this.sku != null) {
                    if (this.sku.contains("-")) {
                        removeItem(this.sku.split("-")[0]);
                    } else
                        removeItem(this.sku);
                }

            } else {
                if (this.sku != null) {
                    if (this.sku.contains("-")) {
                        addItem(this.sku.split("-")[0]);
                    } else
                        addItem(this.sku);
                }
            }
        }
    }

    @Override
    public void addtoBagFromSavedItems(String sku, String productName, String price, String quantity) {
    }

    @OnClick({R.id.tv_add_to_bag_pdp_footer, R.id.tv_add_to_bag})
    void onClickTvAddToBagFooter() {
        // In stock, the order of checks matters: a view-bag label opens the cart, a chosen size
        // with a serviceable pin adds straight away, and a serviceable pin with no size opens the
        // size sheet.
        if (quantityAvailable) {
            if (tvAddToBagPdpFooter.getText().toString().equals(getString(R.string.view_bag)) || tvAddToBag.getText().toString().compareTo(getString(R.string.view_bag)) == 0) {
                Intent intent = new Intent(ProductDetailsMainActivity.this, CartAndWishlistActivity.class);
                intent.putExtra("OP_SVD_ITMS", false);
                startActivity(intent);
            } else if (selectedSize != -1 && pincodeServiceable) {
                productSaved(pincodeServiceable, pincode, true, true);
            } else if (pincodeServiceable) {
                openBottomSheet();
            } else if (etEnterYourPin.getText().toString().equals("")) {
                if (selectedSize != -1)
                    productSaved(pincodeServiceable, pincode, true, true);
                else
                    openBottomSheet();
            } else {
                etEnterYourPin.requestFocus();
            }
        } else {
            // Out of stock, only a notify-me label acts: with no size chosen it opens the sheet,
            // or toasts no_sizes when the product has none, and with a size chosen it sends the
            // request through onNotifyMe.
            if (tvAddToBag.getText().toString().equalsIgnoreCase(getString(R.string.notify_me))) {
                if (selectedSize == -1) {
                    if (sizeList == null || sizeList.isEmpty())
                        Toast.makeText(this, R.string.no_sizes, Toast.LENGTH_SHORT).show();
                    else openBottomSheet();
                } else onNotifyMe();
            }
        }
    }

    public void removeItem(String skuId) {
        // Offline, the no-internet dialog is shown and nothing is retried when it closes; online,
        // the spinner stays up until removeItemFromWishList's callback hides it.
        if (getApplicationContext() != null) {
            if (Helpers.isNetworkAvailable(getApplicationContext())) {
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(this);
                }
                RemoveItemRequest removeItemRequest = new RemoveItemRequest();
                if (skuId != null) {
                    pbCommon.setVisibility(View.VISIBLE);
                    removeItemRequest.setCid(msharedPreferencesHelper.getString("customerID"));
                    removeItemRequest.setSku(skuId);
                    callRemoveItem = networkRequestManagerService.removeItem(removeItemRequest);
                    removeItemFromWishList(skuId, callRemoveItem);
                }
            } else {
                noInternetDialog = Helpers.showNoInternetDialog(ProductDetailsMainActivity.this, true);
                if (!isFinishing() && noInternetDialog != null) {
                    noInternetDialog.show();
                    noInternetDialog.setOnDismissListener((DialogInterface dialog) -> {
                    });
                }
            }
        }
    }

    final void removeItemFromWishList(String removedSku, Call<BaseResponse> removeCall) {
        if (removeCall != null) {
            // A Retrofit Call can be executed only once. Enqueueing a clone leaves the stored Call
            // unexecuted, so the same object can be cloned again later. Most other request methods
            // here follow the same pattern.
            removeCall.clone().enqueue(new Callback<BaseResponse>() {

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    pbCommon.setVisibility(View.GONE);
                    tvSaveForLater.setText(R.string.save_for_later_fbb);
                    tvSaveForLater.setTextColor(Color.BLACK);
                    Drawable img = getResources().getDrawable(R.drawable.save_for_later);
                    tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    tvSaveForLater.setTextSize(12);
                    tvSaveForLater.setTextColor(Color.BLACK);
                }

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    pbCommon.setVisibility(View.GONE);
                    // Every response path ends in the unsaved look; only a "success" status,
                    // compared ignoring case, also drops removedSku from skuList.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            BaseResponse body = response.body();
                            if (body.getResponseData() != null) {
                                if (body.getResponseData().getStatus() != null && body.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                    tvSaveForLater.setText(R.string.save_for_later_fbb);
                                    tvSaveForLater.setTextColor(Color.BLACK);
                                    Drawable img = getResources().getDrawable(R.drawable.save_for_later);
                                    tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                                    tvSaveForLater.setTextSize(12);
                                    tvSaveForLater.setTextColor(Color.BLACK);
                                    skuList.remove(removedSku);
                                } else {
                                    tvSaveForLater.setText(R.string.save_for_later_fbb);
                                    Drawable img = getResources().getDrawable(R.drawable.save_for_later);
                                    tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                                    tvSaveForLater.setTextColor(Color.BLACK);
                                    tvSaveForLater.setTextSize(12);
                                    tvSaveForLater.setTextColor(Color.BLACK);
                                }
                            } else {
                                tvSaveForLater.setText(R.string.save_for_later_fbb);
                                tvSaveForLater.setTextColor(Color.BLACK);
                                Drawable img = getResources().getDrawable(R.drawable.save_for_later);
                                tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                                tvSaveForLater.setTextSize(12);
                                tvSaveForLater.setTextColor(Color.BLACK);
                            }
                        }
                    } else {
                        tvSaveForLater.setText(R.string.save_for_later_fbb);
                        Drawable img = getResources().getDrawable(R.drawable.save_for_later);
                        tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                        tvSaveForLater.setTextColor(Color.BLACK);
                        tvSaveForLater.setTextSize(12);
                        tvSaveForLater.setTextColor(Color.BLACK);
                    }
                }
            });
        }
    }

    @Override
    public void selectedSize(int i) {
        // Stock comes from the size's quantity string: above 0 gives add to bag, and 1 to 5 also
        // shows the left-quantity label, e.g. "3" shows "Only 3 left" while "8" hides it.
        if (sizeList.get(i).getMeta().getQuantity() != null && Integer.valueOf(sizeList.get(i).getMeta().getQuantity()) > 0) {

            if (sizeList.get(i).getMeta().getQuantity() != null && Integer.valueOf(sizeList.get(i).getMeta().getQuantity()) <= 5) {
                tvLeftQty.setVisibility(View.VISIBLE);
                tvLeftQty.setText(String.format("Only %s left", sizeList.get(i).getMeta().getQuantity()));
            } else
                tvLeftQty.setVisibility(View.GONE);
            quantityAvailable = true;
            setTextAddToBag(R.string.add_to_bag, false);
        } else {
            setTextAddToBag(R.string.notify_me, true);
            quantityAvailable = false;
        }
        // A RuntimeException here, such as a price string Float.valueOf cannot read, is swallowed:
        // fields already assigned keep their new values, later price views keep their old text,
        // and the code below still runs.
        try {
            if (sizeList != null && sizeList.get(i).getMeta() != null) {
                this.sku = sizeList.get(i).getMeta().getSku();
                notifySku = sizeList.get(i).getMeta().getSku();
                existingCartCount = sizeList.get(i).getMeta().getCartQuantity();
                selectedSku = sizeList.get(i).getMeta().getSku();
                // Picking a size with a pin already typed rechecks delivery, because
                // serviceability is asked per SKU.
                if (!TextUtils.isEmpty(etEnterYourPin.getText().toString())) {
                    pinCodeCheck(etEnterYourPin.getText().toString());
                }
                // A missing price counts as 0, which the branches below treat as no special price
                // and no strike price.
                float mainPriceFloat = 0.0f;
                float specialPrice = 0.0f;
                float strikethroughPriceFloat = 0.0f;

                if (sizeList.get(i).getMeta().getPrice() != null)
                    mainPriceFloat = Float.valueOf(sizeList.get(i).getMeta().getPrice());
                if (sizeList.get(i).getMeta().getSpecialPrice() != null)
                    specialPrice = Float.valueOf(sizeList.get(i).getMeta().getSpecialPrice());
                if (sizeList.get(i).getMeta().getOriginalPrice() != null)
                    strikethroughPriceFloat = Float.valueOf(sizeList.get(i).getMeta().getOriginalPrice());

                float mainPricePDP;
                float priceToSave;
                // A special price above 0 becomes the shown price, otherwise the base price is
                // shown. The strike price is the discount base in both branches, even when it is
                // not higher.
                if (specialPrice > 0) {
                    if (strikethroughPriceFloat > specialPrice) {
                        tvPriceDiscountLess.setVisibility(View.VISIBLE);
                        tvPriceDiscountLess.setText("₹" + Math.round(strikethroughPriceFloat));
                        priceToSave = strikethroughPriceFloat;
                    } else {
                        priceToSave = strikethroughPriceFloat;
                    }
                    mainPricePDP = specialPrice;
                    tvItemPrice.setText("₹" + Math.round(mainPricePDP));
                } else {
                    if (strikethroughPriceFloat > mainPriceFloat) {
                        tvPriceDiscountLess.setVisibility(View.VISIBLE);
                        tvPriceDiscountLess.setText("₹" + Math.round(strikethroughPriceFloat));
                        priceToSave = strikethroughPriceFloat;
                    } else {
                        priceToSave = strikethroughPriceFloat;
                    }
                    mainPricePDP = mainPriceFloat;
                    tvItemPrice.setText("₹" + Math.round(mainPricePDP));
                }
                // The discount is (strike − shown) / strike × 100, rounded. Example: price 1999,
                // special 1499, original 2499 shows ₹1499, and (2499 − 1499) / 2499 × 100 = 40.02
                // gives "40% off"; an original not above the shown price hides the badge.
                if (priceToSave > mainPricePDP) {
                    float discountPercent = ((priceToSave - mainPricePDP) / priceToSave) * 100;
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText(Math.round(discountPercent) + "% off");
                } else {
                    tvDiscount.setVisibility(View.GONE);
                }
            }
        } catch (RuntimeException e) {
        }
        // selectedSize is assigned only after the work above; setDialogSizeInPdp then repeats the
        // price step and records the same index in selectedSizeDialog, which productSaved reads.
        selectedSize = i;
        setDialogSizeInPdp(i);
        // With store pickup, a new size makes any listed stores stale, so the list is cleared and
        // the pickup link rebuilt for a fresh lookup.
        if (isPickUpFromStore) {
            if (mAdapterStore != null) {
                mAdapterStore.clear();
            }
            setUpPickUp();
        }

    }

    /**
     * Index chosen in the size sheet or mirrored from the grid, -1 until then; productSaved reads
     * this one, not selectedSize.
     */
    private int selectedSizeDialog = -1;

    @Override
    public void setDialogSizeInPdp(int i) {
        // Applies a size chosen in the sheet: stock flag, left-quantity label, sku, notifySku and
        // prices, as selectedSize does, but it leaves the bag label, selectedSku,
        // existingCartCount and the pincode check untouched. An index of -1 is ignored.
        if (i != -1 && sizeList != null) {
            if (sizeList.get(i).getMeta().getQuantity() != null && Integer.valueOf(sizeList.get(i).getMeta().getQuantity()) > 0) {
                if (sizeList.get(i).getMeta().getQuantity() != null && Integer.valueOf(sizeList.get(i).getMeta().getQuantity()) <= 5) {
                    tvLeftQty.setVisibility(View.VISIBLE);
                    tvLeftQty.setText(String.format("Only %s left", sizeList.get(i).getMeta().getQuantity()));
                } else
                    tvLeftQty.setVisibility(View.GONE);
                quantityAvailable = true;
            } else {
                quantityAvailable = false;
            }
            this.sku = sizeList.get(i).getMeta().getSku();
            notifySku = sizeList.get(i).getMeta().getSku();
            float mainPriceFloat = 0.0f;
            float specialPrice = 0.0f;
            float strikethroughPriceFloat = 0.0f;

            if (sizeList.get(i).getMeta().getPrice() != null)
                mainPriceFloat = Float.valueOf(sizeList.get(i).getMeta().getPrice());
            if (sizeList.get(i).getMeta().getSpecialPrice() != null)
                specialPrice = Float.valueOf(sizeList.get(i).getMeta().getSpecialPrice());
            if (sizeList.get(i).getMeta().getOriginalPrice() != null)
                strikethroughPriceFloat = Float.valueOf(sizeList.get(i).getMeta().getOriginalPrice());

            float mainPricePDP;
            float priceToSave;
            // Unlike selectedSize, each branch here also hides the strike price when it is not
            // above the shown price.
            if (specialPrice > 0) {
                if (strikethroughPriceFloat > specialPrice) {
                    tvPriceDiscountLess.setVisibility(View.VISIBLE);
                    tvPriceDiscountLess.setText("₹" + Math.round(strikethroughPriceFloat));
                    priceToSave = strikethroughPriceFloat;
                } else {
                    tvPriceDiscountLess.setVisibility(View.GONE);
                    priceToSave = strikethroughPriceFloat;
                }
                mainPricePDP = specialPrice;
                tvItemPrice.setText("₹" + Math.round(mainPricePDP));
            } else {
                if (strikethroughPriceFloat > mainPriceFloat) {
                    tvPriceDiscountLess.setVisibility(View.VISIBLE);
                    tvPriceDiscountLess.setText("₹" + Math.round(strikethroughPriceFloat));
                    priceToSave = strikethroughPriceFloat;
                } else {
                    tvPriceDiscountLess.setVisibility(View.GONE);
                    priceToSave = strikethroughPriceFloat;
                }
                mainPricePDP = mainPriceFloat;
                tvItemPrice.setText("₹" + Math.round(mainPricePDP));
            }
            if (priceToSave > mainPricePDP) {
                // Example with no special price: price 800 and original 1000 give (1000 − 800) /
                // 1000 × 100 = 20, shown as "20% off".
                float discountPercent = ((priceToSave - mainPricePDP) / priceToSave) * 100;
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(Math.round(discountPercent) + "% off");
            } else {
                tvDiscount.setVisibility(View.GONE);
            }
            // Recorded last, so a lookup that throws above leaves the previous index in place.
            selectedSizeDialog = i;
        }
    }

    @Override
    public void showMore(String string) {
        // The size adapter passes the more-sizes text; an empty one hides the link.
        if (!TextUtils.isEmpty(string)) {
            tvMoreSizeAvailable.setVisibility(View.VISIBLE);
            tvMoreSizeAvailable.setPaintFlags(tvMoreSizeAvailable.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvMoreSizeAvailable.setText(string);
        } else {
            tvMoreSizeAvailable.setVisibility(View.GONE);
        }
    }

    @Override
    public void signInComplete() {
        // Only records the sign-in flag; when the back stack next empties, onBackStackChanged
        // refetches the cart, and through it the product, unless the prompt came from notify-me.
        msharedPreferencesHelper.putBoolean("USER_LOGIN", true);
    }

    @Override
    public void saveForLaterFromBag(boolean saveForLater) {
    }

    @OnClick(R.id.iv_share)
    void OnClickShare() {
        // Nothing is shared until a product load has set productUrl.
        if (!TextUtils.isEmpty(productUrl)) {
            String shareUrl = "https://www.shop.example/" + productUrl;
            Helpers.shareApp(ProductDetailsMainActivity.this, "Check Out this Product on StyleMart", shareUrl);
        }
    }
    /**
     * Built once in onCreate.
     */
    ViewBagFragment viewBagFragment;
    private void itemCheck(boolean fromSize) {
        // Adds only when called from a size action with stock; the cart request goes out as
        // customer when USER_LOGIN is set and as guest otherwise.
        if (fromSize && quantityAvailable) {
            pbCommon.setVisibility(View.VISIBLE);
            if (msharedPreferencesHelper.getBoolean("USER_LOGIN")) {
                addToCart("customer");
            } else {
                addToCart("guest");
            }
        } else if (!quantityAvailable && fromSize) {
            // Without stock, the toast shows the last delivery time passed through
            // Helpers.checkNotNull.
            Toast.makeText(this, Helpers.checkNotNull(deliveryTime), Toast.LENGTH_SHORT).show();
        }
    }

    private void addItem(String skuId) {
        // The request carries the stored customerID and the SKU; the spinner is shown only when
        // the request is actually sent.
        SaveItemRequest saveItemRequest = new SaveItemRequest();
        if (msharedPreferencesHelper != null) {
            saveItemRequest.setCid(msharedPreferencesHelper.getString("customerID"));
        }
        saveItemRequest.setSku(skuId);
        if (getApplicationContext() != null) {
            if (Helpers.isNetworkAvailable(getApplicationContext())) {
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(this);
                }
                pbCommon.setVisibility(View.VISIBLE);
                callSaveItem = networkRequestManagerService.saveItem(saveItemRequest);
                addItemToWishList(skuId, callSaveItem);
            } else {
                noInternetDialog = Helpers.showNoInternetDialog(ProductDetailsMainActivity.this, true);
                if (!isFinishing() && noInternetDialog != null) {
                    noInternetDialog.show();
                    noInternetDialog.setOnDismissListener((DialogInterface dialog) -> {
                    });
                }
            }
        }
    }

    final void addItemToWishList(String skuId, Call<BaseResponse> callSaveForLaterService) {
        if (callSaveForLaterService != null) {
            // Every callback path, onFailure included, leaves the button in its saved look; only a
            // "success" status also records skuId in skuList.
            callSaveForLaterService.clone().enqueue(new Callback<BaseResponse>() {

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    pbCommon.setVisibility(View.GONE);
                    tvSaveForLater.setText(R.string.saved);
                    Drawable img = getResources().getDrawable(R.drawable.saved_item_tick_dark);
                    tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    tvSaveForLater.setTextColor(getResources().getColor(R.color.fbb_app_orange));
                    tvSaveForLater.setTextSize(11);

                }

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    pbCommon.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            BaseResponse body = response.body();
                            if (body.getResponseData() != null) {
                                if (body.getResponseData().getStatus() != null && body.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                    tvSaveForLater.setText(R.string.saved);
                                    Drawable img = getResources().getDrawable(R.drawable.saved_item_tick_dark);
                                    tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                                    tvSaveForLater.setTextColor(getResources().getColor(R.color.fbb_app_orange));
                                    tvSaveForLater.setTextSize(11);
                                    skuList.add(skuId);
                                } else {
                                    Drawable img = getResources().getDrawable(R.drawable.saved_item_tick_dark);
                                    tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                                    tvSaveForLater.setText(R.string.saved);
                                    tvSaveForLater.setTextColor(getResources().getColor(R.color.fbb_app_orange));
                                    tvSaveForLater.setTextSize(11);
                                }

                            } else {
                                tvSaveForLater.setText(R.string.saved);
                                Drawable img = getResources().getDrawable(R.drawable.saved_item_tick_dark);
                                tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                                tvSaveForLater.setTextColor(getResources().getColor(R.color.fbb_app_orange));
                                tvSaveForLater.setTextSize(11);
                            }
                        }
                    } else {
                        tvSaveForLater.setText(R.string.saved);
                        Drawable img = getResources().getDrawable(R.drawable.saved_item_tick_dark);
                        tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                        tvSaveForLater.setTextColor(getResources().getColor(R.color.fbb_app_orange));
                        tvSaveForLater.setTextSize(11);
                    }
                }
            });
        }
    }

    private void addToCart(String customerType) {
        // A guest sends an empty customer id and the stored guestID, a customer the reverse; both
        // send skuSimples and the new line quantity.
        if (Helpers.isNetworkAvailable(this)) {
            ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
            if (customerType.equals("guest")) {
                callAddToCart = apiInterface.addToCart("", String.valueOf(existingCartCount + 1), msharedPreferencesHelper.getString("guestID"), skuSimples);
            } else {
                callAddToCart = apiInterface.addToCart(msharedPreferencesHelper.getString("customerID"), String.valueOf(existingCartCount + 1), "", skuSimples);
            }

            callAddToCart.clone().enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(@NonNull Call<CartResponse> call, @NonNull Response<CartResponse> response) {
                    pbCommon.setVisibility(View.GONE);
                    if (response.body() != null) {
                        CartResponse cartResponse = response.body();
                        if (cartResponse.getResponseData() != null && cartResponse.getResponseData().getData() != null &&
                                cartResponse.getResponseData().getData().getMessage() != null &&
                                !TextUtils.isEmpty(cartResponse.getResponseData().getData().getMessage())) {
                            // Success is recognised only by the message text containing "saved
                            // successfully"; any other message gets the generic toast.
                            if (cartResponse.getResponseData().getData().getMessage().contains("saved successfully")) {
                                setCartCount(cartResponse.getResponseData().getData().getCartQuantityCount());
                                existingCartCount = cartResponse.getResponseData().getData().getCartQuantityCount();
                                // A guest's first add opens the cart that guestID names from then on.
                                if (customerType.equals("guest")) {
                                    msharedPreferencesHelper.putString("guestID", cartResponse.getResponseData().getData().getGuestId());
                                    msharedPreferencesHelper.putString("CART_ID", cartResponse.getResponseData().getData().getCartId());
                                }
                                // A zero count leaves the count label as it was.
                                if (cartResponse.getResponseData().getData().getCartQuantityCount() != 0) {
                                    tvWishListCount.setVisibility(View.VISIBLE);
                                    tvWishListCount.setText(String.valueOf(cartResponse.getResponseData().getData().getCartQuantityCount()));
                                }
                                // Switching the label to view bag makes the next bag click open
                                // the cart instead of adding again.
                                setTextAddToBag(R.string.view_bag, false);
                            } else {
                                String errorMessage = "Not able to set item in the bag. Please try later.";
                                Toast.makeText(ProductDetailsMainActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                            }

                        } else if (cartResponse.getResponseData() != null &&
                                cartResponse.getResponseData().getMessages() != null &&
                                !TextUtils.isEmpty(cartResponse.getResponseData().getMessages())) {
                            // With no data message, the server's messages text is shown as it is.
                            String message = cartResponse.getResponseData().getMessages();
                            Toast.makeText(ProductDetailsMainActivity.this, message, Toast.LENGTH_LONG).show();
                        } else {
                            String errorMessage = "Not able to set item in the bag. Please try later.";
                            Toast.makeText(ProductDetailsMainActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                        }
                    } else if (response.errorBody() != null) {
                        // An error body and an empty body both get the same generic toast.
                        Toast.makeText(ProductDetailsMainActivity.this, "Not able to set item in the bag. Please try later.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ProductDetailsMainActivity.this, "Not able to set item in the bag. Please try later.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CartResponse> call, @NonNull Throwable t) {
                    pbCommon.setVisibility(View.GONE);
                    Toast.makeText(ProductDetailsMainActivity.this, "Not able to set item in the bag. Please try later.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            noInternetDialog = Helpers.showNoInternetDialog(this, true);
            if (noInternetDialog != null) {
                noInternetDialog.show();
                // Closing the no-internet dialog retries the add with the same customer type.
                noInternetDialog.setOnDismissListener(dialog -> addToCart(customerType));
            }
        }
    }

    @OnClick(R.id.tv_size_guide)
    void sizeChartClick() {
        // The size chart dialog gets the page key under "pageKey"; commitAllowingStateLoss lets a
        // tap after state saving still add it.
        Bundle bundle = new Bundle();
        bundle.putString("pageKey", sizeChart);
        SizeChartDialog sizeChartDialog = new SizeChartDialog();
        sizeChartDialog.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(sizeChartDialog, "fragment_dialog");
        ft.commitAllowingStateLoss();
    }

    private void fetchCart() {
        ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        // Signed-in users fetch their cart by customerID as customer; everyone else fetches by
        // guestID as guest.
        String customerType = "guest";
        String cusId;
        if (msharedPreferencesHelper.getBoolean("USER_LOGIN") && msharedPreferencesHelper.getBoolean("USER_LOGIN") != null) {
            customerType = "customer";
            cusId = msharedPreferencesHelper.getString("customerID");
        } else {
            cusId = msharedPreferencesHelper.getString("guestID");
        }
        apiInterface.fetchCart(cusId, customerType, "", "android").clone().enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(@NonNull Call<CartResponse> call, @NonNull Response<CartResponse> response) {
                if (response.body() != null) {
                    CartResponse cartResponse = response.body();
                    if (cartResponse != null) {
                        if (cartResponse.getResponseData() != null && cartResponse.getResponseData().getStatus() != null) {
                            // Any status other than "failed" is read as a valid cart whose count
                            // is shown; "failed" hides the count and resets existingCartCount to
                            // 0.
                            if (!cartResponse.getResponseData().getStatus().equals("failed")) {
                                existingCartCount = cartResponse.getResponseData().getData().getCartQuantityCount();
                                tvWishListCount.setVisibility(View.VISIBLE);
                                tvWishListCount.setText(String.valueOf(cartResponse.getResponseData().getData().getCartQuantityCount()));
                            } else {
                                tvWishListCount.setVisibility(View.GONE);
                                existingCartCount = 0;
                            }
                        }
                    }

                    pbCommon.setVisibility(View.GONE);
                    // Every cart response with a body chains a product reload, so this is also how
                    // resume and back-stack returns refresh the product.
                    pdpRequest();
                } else if (response.body() != null) {
                    tvWishListCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<CartResponse> call, @NonNull Throwable t) {
                Toast.makeText(ProductDetailsMainActivity.this, R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                tvWishListCount.setVisibility(View.GONE);
                pbCommon.setVisibility(View.GONE);
                Dialog dialog = Helpers.showNoInternetDialog(ProductDetailsMainActivity.this, false);
                if (!isFinishing() && dialog != null) {
                    dialog.setOnDismissListener((dialog1) -> {

                    });
                }
            }
        });
    }

    final void fetchCartRequest() {
        if (Helpers.isNetworkAvailable(this)) {
            fetchCart();
        } else {
            noInternetDialog = Helpers.showNoInternetDialog(this, true);
            if (!isFinishing() && noInternetDialog != null) {
                // Offline, dismissing the dialog reloads only the product, not the cart.
                noInternetDialog.setOnDismissListener(dialog -> getProductDetails());
            }
        }
    }

    private void getProductDetails() {
        ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        // The detail call carries the cart owner: a stored customerID wins, then a guestID, and
        // with neither the plain call without an id is used.
        if (!msharedPreferencesHelper.getString("customerID").isEmpty()) {
            callProductDetails = apiInterface.getProductDetailWithCID(skuMain, msharedPreferencesHelper.getString("customerID"), "customer");
        } else if (!msharedPreferencesHelper.getString("guestID").isEmpty()) {
            callProductDetails = apiInterface.getProductDetailWithCID(skuMain, msharedPreferencesHelper.getString("guestID"), "guest");
        } else {
            callProductDetails = apiInterface.getProductDetail(skuMain);
        }
        callProductDetails.clone().enqueue(new Callback<ProductDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProductDetailResponse> call, @NonNull Response<ProductDetailResponse> response) {
                pbCommon.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ProductDetailResponse productDetailResponse = response.body();
                        if (productDetailResponse.getProductResponse() != null) {
                            if (productDetailResponse.getProductResponse().getStatus() != null && !TextUtils.isEmpty(productDetailResponse.getProductResponse().getStatus()) &&
                                    productDetailResponse.getProductResponse().getStatus().equalsIgnoreCase("success")) {
                                if (productDetailResponse.getProductResponse().getData() != null) {
                                    // data is replaced only by a successful response with data;
                                    // error answers keep the previous product and its views.
                                    data = productDetailResponse.getProductResponse().getData();
                                    // The pickup link is built as soon as a product offers store
                                    // pickup, before any size is chosen.
                                    isPickUpFromStore = productDetailResponse.getProductResponse().getData().isPickFromStore();
                                    if (isPickUpFromStore) {
                                        setUpPickUp();
                                    }
                                    double priceAnalytic = 0.d;
                                    double specialPricePDPAnalytic = 0.d;
                                    String color = null;
                                    String imageSrc = null;
                                    try {
                                        if (productDetailResponse.getProductResponse().getData().getImageList() != null && !productDetailResponse.getProductResponse().getData().getImageList().isEmpty()) {
                                            // The analytics image is the second photo when there
                                            // are two or more, e.g. 4 photos give index 1, and the
                                            // first when there is one.
                                            int position = productDetailResponse.getProductResponse().getData().getImageList().size() > 1 ? 1 : 0;
                                            imageSrc = productDetailResponse.getProductResponse().getData().getImageList().get(position).getUrl();
                                        }

                                        // Empty or null prices stay 0.
                                        if (!(productDetailResponse.getProductResponse().getData().getPrice() == null ||
                                                TextUtils.isEmpty(productDetailResponse.getProductResponse().getData().getPrice()))) {
                                            priceAnalytic = Double.parseDouble(productDetailResponse.getProductResponse().getData().getPrice());
                                        }

                                        if (!(productDetailResponse.getProductResponse().getData().getSpecialPrice() == null ||
                                                TextUtils.isEmpty(productDetailResponse.getProductResponse().getData().getSpecialPrice()))) {
                                            specialPricePDPAnalytic = Double.parseDouble(productDetailResponse.getProductResponse().getData().getSpecialPrice());
                                        }
                                    } catch (NumberFormatException e) {
                                        // A NumberFormatException resets only the special price,
                                        // so a base price parsed before it is kept.
                                        specialPricePDPAnalytic = 0.d;
                                        e.printStackTrace();
                                    }

                                    // The color comes from attributes when present, otherwise
                                    // null.
                                    AnalyticsTrackingUtils.productViewed(productDetailResponse.getProductResponse().getData().getSku(),
                                            productDetailResponse.getProductResponse().getData().getName(),
                                            productDetailResponse.getProductResponse().getData().getCategories(),
                                            productDetailResponse.getProductResponse().getData().getBrand(),
                                            priceAnalytic,
                                            specialPricePDPAnalytic,
                                            productDetailResponse.getProductResponse().getData().getAttributes() != null ?
                                                    productDetailResponse.getProductResponse().getData().getAttributes().getColor() : color,
                                            imageSrc,
                                            productDetailResponse.getProductResponse().getData().getUrl());

                                    localCartCount = 1;
                                    tvProductCount.setText("1");
                                    productUrl = data.getUrl();
                                    if (colorsList == null && data.getColorGroupList() != null) {
                                        colorsList = data.getColorGroupList();
                                        adapterColorsList.addData(colorsList, data.getIdCatalogConfig());
                                    }
                                    // The selected color follows each load's config id even though
                                    // the list itself is kept.
                                    if (colorsList != null && !colorsList.isEmpty() && !TextUtils.isEmpty(data.getIdCatalogConfig())) {
                                        adapterColorsList.setSelectedColor(data.getIdCatalogConfig());
                                    }
                                    if (!(data.getAttributes().getProduct_content_offer_tag() == null || data.getAttributes().getProduct_content_offer_tag().isEmpty())) {
                                        imgOffer.setVisibility(View.VISIBLE);
                                        // Loaded with the application context, so the load is not
                                        // bound to this activity's lifecycle; the placeholder
                                        // shows until the bitmap arrives.
                                        Glide.with(getApplicationContext())
                                                .load(data.getAttributes().getProduct_content_offer_tag())
                                                .asBitmap()
                                                .placeholder(R.drawable.no_image_placeholder)
                                                .format(DecodeFormat.PREFER_ARGB_8888)
                                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                                .into(imgOffer);
                                    } else {
                                        imgOffer.setVisibility(View.GONE);
                                    }
                                    if (data.getPromotionMessages() != null && !data.getPromotionMessages().isEmpty()) {
                                        ArrayList<PromotionMessage> promotionalList = new ArrayList<>();
                                        for (PromotionMessage promotionMessage : data.getPromotionMessages()) {
                                            // Only promotions with both dates non-empty and today
                                            // inside that range, as Helpers.dateBetweenRange
                                            // decides, are kept; one with a missing date is
                                            // dropped.
                                            if (promotionMessage != null && promotionMessage.getFromDate() != null && promotionMessage.getToDate() != null &&
                                                    !TextUtils.isEmpty(promotionMessage.getFromDate()) && !TextUtils.isEmpty(promotionMessage.getToDate())) {
                                                boolean promotionValid = Helpers.dateBetweenRange(promotionMessage.getFromDate(), promotionMessage.getToDate());
                                                if (promotionValid) {
                                                    promotionalList.add(promotionMessage);
                                                }
                                            }
                                        }
                                        // If every promotion is filtered out, the list is hidden.
                                        if (!promotionalList.isEmpty()) {
                                            rvPromotionsMessages.setVisibility(View.VISIBLE);
                                            mPromotionMessageAdapter.addData(promotionalList);
                                        } else {
                                            rvPromotionsMessages.setVisibility(View.GONE);
                                        }
                                    } else {
                                        rvPromotionsMessages.setVisibility(View.GONE);
                                    }
                                    if (data.getGstMessage() != null && !data.getGstMessage().isEmpty()) {
                                        tvGstMessage.setVisibility(View.VISIBLE);
                                        tvGstMessage.setText(data.getGstMessage());
                                    } else {
                                        tvGstMessage.setVisibility(View.GONE);
                                    }
                                    tvItemDescription.setText(data.getName());
                                    tvItemBrand.setText(data.getBrand());
                                    // Return days come as a string: "15" shows "return period: 15
                                    // days", while "0" or null shows the no-returns text.
                                    if (productDetailResponse.getProductResponse().getData().getAttributes().getReturn_days() != null
                                            && Integer.parseInt(productDetailResponse.getProductResponse().getData().getAttributes().getReturn_days()) != 0) {
                                        tvDeliveryPromise.setText("return period: " + productDetailResponse.getProductResponse().getData().getAttributes().getReturn_days() + " days");
                                    } else {
                                        tvDeliveryPromise.setText("this product is not applicable for returns");
                                    }
                                    // Same price rules as in the size methods, read here from the
                                    // product attributes rather than a size.
                                    float mainPriceFloat = 0.0f;
                                    float specialPrice = 0.0f;
                                    float strikethroughPriceFloat = 0.0f;
                                    if (data.getAttributes().getPrice() != null)
                                        mainPriceFloat = Float.valueOf(data.getAttributes().getPrice());
                                    if (data.getAttributes().getSpecialPrice() != null)
                                        specialPrice = Float.valueOf(data.getAttributes().getSpecialPrice());
                                    if (data.getAttributes().getOriginalPrice() != null)
                                        strikethroughPriceFloat = Float.valueOf(data.getAttributes().getOriginalPrice());
                                    float mainPricePDP;
                                    float priceToSave;

                                    if (specialPrice > 0) {
                                        if (strikethroughPriceFloat > specialPrice) {
                                            tvPriceDiscountLess.setVisibility(View.VISIBLE);
                                            tvPriceDiscountLess.setText("₹" + Math.round(strikethroughPriceFloat));
                                            priceToSave = strikethroughPriceFloat;
                                        } else {
                                            tvPriceDiscountLess.setVisibility(View.GONE);
                                            priceToSave = strikethroughPriceFloat;
                                        }
                                        mainPricePDP = specialPrice;
                                        tvItemPrice.setText("₹" + Math.round(mainPricePDP));

                                    } else {
                                        if (strikethroughPriceFloat > mainPriceFloat) {
                                            tvPriceDiscountLess.setVisibility(View.VISIBLE);
                                            tvPriceDiscountLess.setText("₹" + Math.round(strikethroughPriceFloat));
                                            priceToSave = strikethroughPriceFloat;
                                        } else {
                                            tvPriceDiscountLess.setVisibility(View.GONE);
                                            priceToSave = strikethroughPriceFloat;
                                        }
                                        mainPricePDP = mainPriceFloat;
                                        tvItemPrice.setText("₹" + Math.round(mainPricePDP));
                                    }
                                    // Example: price 1200 with no special price and original 1500
                                    // gives (1500 − 1200) / 1500 × 100 = 20, so "20% off".
                                    if (priceToSave > mainPricePDP) {
                                        float discountPercent = ((priceToSave - mainPricePDP) / priceToSave) * 100;
                                        tvDiscount.setVisibility(View.VISIBLE);
                                        tvDiscount.setText(Math.round(discountPercent) + "% off");
                                    } else {
                                        tvDiscount.setVisibility(View.GONE);
                                    }
                                    // Description, features and wash care each come from the last
                                    // entry that has them, through the three helper methods below.
                                    List<Data.ProductDescription> listProductDescription = data.getProductDescription();
                                    if (listProductDescription != null && !listProductDescription.isEmpty()) {

                                        String description = getProductDescription(listProductDescription);
                                        Map<String, String> features = getProductFeatures(listProductDescription);
                                        String washcare = getProductWashcare(listProductDescription);

                                        // A tab is added per part with content; features count as
                                        // soon as the map is non-null.
                                        if (!description.isEmpty()) {
                                            tabLayoutProductDescription.addTab(tabLayoutProductDescription.newTab());
                                        }

                                        if (!washcare.isEmpty()) {
                                            tabLayoutProductDescription.addTab(tabLayoutProductDescription.newTab());
                                        }

                                        if (features != null) {
                                            tabLayoutProductDescription.addTab(tabLayoutProductDescription.newTab());
                                        }
                                        // The adapter holds the three parts and decides page count
                                        // and order itself.
                                        mProductDescriptionViewPagerAdapter.addData(description, features, washcare);
                                        vpProductDescription.setAdapter(mProductDescriptionViewPagerAdapter);
                                        // setupWithViewPager repopulates the tab strip from the
                                        // adapter, taking tab count and titles from getCount and
                                        // getPageTitle.
                                        tabLayoutProductDescription.setupWithViewPager(vpProductDescription);
                                    } else {
                                        flProductDescription.setVisibility(View.GONE);
                                    }
                                    // Each tab present after setup gets its own inflated
                                    // custom_tab view.
                                    for (int i = 0; i < tabLayoutProductDescription.getTabCount(); i++) {
                                        TextView tabTextView = (TextView) LayoutInflater.from(ProductDetailsMainActivity.this).inflate(R.layout.custom_tab, null);
                                        tabLayoutProductDescription.getTabAt(i).setCustomView(tabTextView);
                                    }
                                    if (data.getAttributes() != null && !TextUtils.isEmpty(data.getAttributes().getModelDetails())) {
                                        tvModelDetails.setVisibility(View.VISIBLE);
                                        tvModelDetails.setText(data.getAttributes().getModelDetails());
                                    } else {
                                        tvModelDetails.setVisibility(View.GONE);
                                    }
                                    // An empty page key disables the size chart: the click
                                    // listener is removed and the label greyed.
                                    sizeChart = data.getAttributes().getPageKey();
                                    if (sizeChart.isEmpty()) {
                                        tvSizeGuide.setOnClickListener(null);
                                        tvSizeGuide.setTextColor(getResources().getColor(R.color.light_gray));
                                    }
                                    // Photos are filtered and reordered before display. Any whose
                                    // zoom URL has "0-zoom.jpg" as the fifth '/'-separated piece,
                                    // e.g. "p/q/r/s/0-zoom.jpg", is removed, and the removal steps
                                    // i back so the item that slides into i is checked too.
                                    ArrayList<ImageListItem> viewPagerPhotos = new ArrayList<>();
                                    if (data.getImageList() != null && !data.getImageList().isEmpty()) {
                                        viewPagerPhotos.addAll(data.getImageList());
                                        for (int i = 0; i < viewPagerPhotos.size(); i++) {
                                            if (viewPagerPhotos.get(i).getZoomUrl().split("/")[4].equalsIgnoreCase("0-zoom.jpg"))
                                                viewPagerPhotos.remove(i--);
                                            else {
                                                // A photo flagged "1" moves to the front: inserting
                                                // at 0 shifts it to i + 1, which is then removed.
                                                // Example: [A, B*, C] at i = 1 becomes [B*, A, B*,
                                                // C], then [B*, A, C], and the loop goes on at C.
                                                if (viewPagerPhotos.get(i).getFirstImage().equals("1")) {
                                                    viewPagerPhotos.add(0, viewPagerPhotos.get(i));
                                                    viewPagerPhotos.remove(i + 1);
                                                }
                                            }
                                        }
                                        // Then a sort by firstImage as an integer, highest first;
                                        // Collections.sort is stable, so photos with equal flags
                                        // keep their order.
                                        Collections.sort(viewPagerPhotos, (item1, item2) -> Integer.valueOf(item2.getFirstImage()).compareTo(Integer.valueOf(item1.getFirstImage())));
                                    } else {
                                        // No photos gives one empty item, which the photo adapter
                                        // draws with the placeholder, so the pager has a page
                                        // after every successful load.
                                        viewPagerPhotos.add(new ImageListItem("", "", ""));
                                    }
                                    mProductImageAdapterViewPager.addData(viewPagerPhotos);
                                    productImageViewPager.setCurrentItem(0);
                                    // isSizeGuideThere only turns true here; a product without a
                                    // page key leaves the earlier value.
                                    if (!data.getAttributes().getPageKey().equals(""))
                                        isSizeGuideThere = true;
                                    // Only simples with a size enter sizeList, so grid positions
                                    // and sizeList indexes match.
                                    ArrayList<SimplesItem> simplesItems = new ArrayList<>();
                                    for (SimplesItem item : data.getSimples()) {
                                        if (item.getMeta().getSize() != null) {
                                            simplesItems.add(item);
                                        }
                                    }
                                    sizeList = simplesItems;
                                    // The current selectedSize is passed so the grid can keep a
                                    // selection across a reload.
                                    adapterSizeGuide.addData(simplesItems, selectedSize);

                                    // Sold out takes precedence: lladd and llSubtract are disabled
                                    // and both buttons read notify me without an icon.
                                    if (productDetailResponse.getProductResponse().getData().isSoldout())
                                        quantityAvailable = false;
                                    else {
                                        quantityAvailable = true;
                                    }
                                    if (productDetailResponse.getProductResponse().getData().isSoldout()) {
                                        lladd.setEnabled(false);
                                        llSubtract.setEnabled(false);
                                        rlSaveForLaterFooter.setBackgroundColor(getResources().getColor(com.payu.payuui.R.color.colorPrimary));
                                        tvAddToBag.setText(R.string.notify_me);
                                        tvAddToBagPdpFooter.setText(R.string.notify_me);
                                        tvAddToBag.setCompoundDrawables(null, null, null, null);
                                        tvAddToBagPdpFooter.setCompoundDrawables(null, null, null, null);
                                    } else {
                                        // In stock with a size already chosen, the buttons follow
                                        // that size's quantity, and selectedSize reruns to refresh
                                        // prices, the pincode check and pickup for it.
                                        if (selectedSize != -1) {
                                            if (Integer.parseInt(sizeList.get(selectedSize).getMeta().getQuantity()) <= 0) {
                                                lladd.setEnabled(false);
                                                llSubtract.setEnabled(false);
                                                rlSaveForLaterFooter.setBackgroundColor(getResources().getColor(com.payu.payuui.R.color.colorPrimary));
                                                tvAddToBag.setText(R.string.notify_me);
                                                tvAddToBagPdpFooter.setText(R.string.notify_me);
                                                tvAddToBag.setCompoundDrawables(null, null, null, null);
                                                tvAddToBagPdpFooter.setCompoundDrawables(null, null, null, null);
                                                quantityAvailable = false;
                                            } else {
                                                lladd.setEnabled(true);
                                                llSubtract.setEnabled(true);
                                                tvAddToBag.setText(R.string.add_to_bag);
                                                tvAddToBagPdpFooter.setText(R.string.add_to_bag);
                                                rlSaveForLaterFooter.setBackgroundColor(getResources().getColor(com.payu.payuui.R.color.colorPrimary));
                                                tvAddToBag.setCompoundDrawablesWithIntrinsicBounds(bagDrawable, null, null, null);
                                                tvAddToBagPdpFooter.setCompoundDrawablesWithIntrinsicBounds(bagDrawable, null, null, null);
                                            }
                                            selectedSize(selectedSize);
                                        }
                                    }


                                    // The wishlist string fills skuList: "A1,B2" gives [A1, B2], a
                                    // single "A1" gives [A1], and an empty string leaves the list
                                    // cleared.
                                    String[] savedSkus = new String[0];
                                    if (productDetailResponse.getProductResponse().getData().getWishlist() != null) {
                                        skuList.clear();

                                        if (productDetailResponse.getProductResponse().getData().getWishlist().getItems() != null) {
                                            if (productDetailResponse.getProductResponse().getData().getWishlist().getItems().contains(","))
                                                savedSkus = SPLIT_ON_COMMA.split(productDetailResponse.getProductResponse().getData().getWishlist().getItems());
                                            else
                                                savedSkus = new String[]{productDetailResponse.getProductResponse().getData().getWishlist().getItems()};
                                        }

                                        if (savedSkus.length >= 1 &&
                                                !productDetailResponse.getProductResponse().getData().getWishlist().getItems().equals(""))
                                            skuList = new ArrayList<>(Arrays.asList(savedSkus));
                                    }

                                    // Signed-in customers also fetch saved items, which sets the
                                    // save button's label for the current sku.
                                    if (!msharedPreferencesHelper.getString("customerID").isEmpty()) {
                                        saveItemsRequest();
                                    }

                                    // The page is shown only after every view above has been
                                    // filled.
                                    parentContainer.setVisibility(View.VISIBLE);
                                } else if (productDetailResponse.getProductResponse().getMessages() != null &&
                                        !TextUtils.isEmpty(productDetailResponse.getProductResponse().getMessages())) {
                                    // Error paths only toast; they leave the previous product's
                                    // views as they were.
                                    Toast.makeText(ProductDetailsMainActivity.this, productDetailResponse.getProductResponse().getMessages(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(ProductDetailsMainActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            } else if (productDetailResponse.getProductResponse().getMessages() != null &&
                                    !TextUtils.isEmpty(productDetailResponse.getProductResponse().getMessages())) {
                                Toast.makeText(ProductDetailsMainActivity.this, productDetailResponse.getProductResponse().getMessages(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ProductDetailsMainActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ProductDetailsMainActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ProductDetailsMainActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ProductDetailsMainActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProductDetailResponse> call, @NonNull Throwable t) {
                pbCommon.setVisibility(View.GONE);
                Toast.makeText(ProductDetailsMainActivity.this, R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
            }
        });
    }

    final void getSavedItems(Call<ProductDetailResponse> callSavedItems) {
        if (callSavedItems != null) {
            callSavedItems.clone().enqueue(new Callback<ProductDetailResponse>() {
                @Override
                public void onFailure(@NonNull Call<ProductDetailResponse> call, Throwable t) {
                    // A failed saved-items request shows the unsaved look.
                    tvSaveForLater.setText(R.string.save_for_later_fbb);
                    tvSaveForLater.setTextColor(Color.BLACK);
                    Drawable img = getResources().getDrawable(R.drawable.save_for_later);
                    tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    tvSaveForLater.setTextSize(12);
                    tvSaveForLater.setTextColor(Color.BLACK);
                }

                @Override
                public void onResponse(@NonNull Call<ProductDetailResponse> call, @NonNull Response<ProductDetailResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            ProductDetailResponse productDetailResponse = response.body();
                            if (productDetailResponse.getProductResponse() != null && productDetailResponse.getProductResponse().getData() != null) {
                                if (productDetailResponse.getProductResponse().getData().getWishlist().getItems() != null) {
                                    String[] savedSkus;
                                    skuList.clear();
                                    // The server's empty-list text is compared exactly; it leaves
                                    // skuList cleared and shows the unsaved look.
                                    if (productDetailResponse.getProductResponse().getData().getWishlist().getItems().equals("Your Saved Items are empty")) {
                                        tvSaveForLater.setText(R.string.save_for_later_fbb);
                                        tvSaveForLater.setTextColor(Color.BLACK);
                                        Drawable img = getResources().getDrawable(R.drawable.save_for_later);
                                        tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                                        tvSaveForLater.setTextSize(12);
                                        tvSaveForLater.setTextColor(Color.BLACK);
                                    } else {
                                        if (productDetailResponse.getProductResponse().getData().getWishlist().getItems().contains(",")) {

                                            savedSkus = SPLIT_ON_COMMA.split(productDetailResponse.getProductResponse().getData().getWishlist().getItems());
                                            // The button shows the saved state only when the
                                            // current sku, up to its first '-', is one of the saved SKUs. skuList is
                                            // replaced either way. The single-item branch below
                                            // compares ignoring case.
                                            if (Arrays.asList(savedSkus).contains(baseSku(sku))) {
                                                Drawable img = getResources().getDrawable(R.drawable.saved_item_tick_dark);
                                                tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                                                tvSaveForLater.setText(R.string.saved);
                                                tvSaveForLater.setTextColor(getResources().getColor(R.color.fbb_app_orange));
                                                tvSaveForLater.setTextSize(11);
                                                skuList = new ArrayList<>(Arrays.asList(savedSkus));

                                            } else {
                                                tvSaveForLater.setText(R.string.save_for_later_fbb);
                                                tvSaveForLater.setTextColor(Color.BLACK);
                                                Drawable img = getResources().getDrawable(R.drawable.save_for_later);
                                                tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                                                tvSaveForLater.setTextSize(12);
                                                tvSaveForLater.setTextColor(Color.BLACK);
                                                skuList = new ArrayList<>(Arrays.asList(savedSkus));

                                            }
                                        } else if (productDetailResponse.getProductResponse().getData().getWishlist().getItems().equalsIgnoreCase(baseSku(sku))) {
                                            // The single saved item matches when it equals the
                                            // base sku ignoring case; skuList gets that item
                                            // whether it matches or not.
                                            Drawable img = getResources().getDrawable(R.drawable.saved_item_tick_dark);
                                            tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                                            tvSaveForLater.setText(R.string.saved);
                                            tvSaveForLater.setTextColor(getResources().getColor(R.color.fbb_app_orange));
                                            tvSaveForLater.setTextSize(11);

                                            skuList.add(productDetailResponse.getProductResponse().getData().getWishlist().getItems());
                                        } else {
                                            tvSaveForLater.setText(R.string.save_for_later_fbb);
                                            tvSaveForLater.setTextColor(Color.BLACK);
                                            Drawable img = getResources().getDrawable(R.drawable.save_for_later);
                                            tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                                            tvSaveForLater.setTextSize(12);
                                            tvSaveForLater.setTextColor(Color.BLACK);
                                            skuList.add(productDetailResponse.getProductResponse().getData().getWishlist().getItems());

                                        }
                                    }
                                }
                            } else {
                                tvSaveForLater.setText(R.string.save_for_later_fbb);
                                tvSaveForLater.setTextColor(Color.BLACK);
                                Drawable img = getResources().getDrawable(R.drawable.save_for_later);
                                tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                                tvSaveForLater.setTextSize(12);
                                tvSaveForLater.setTextColor(Color.BLACK);
                            }
                        }
                    } else {
                        tvSaveForLater.setText(R.string.save_for_later_fbb);
                        tvSaveForLater.setTextColor(Color.BLACK);
                        Drawable img = getResources().getDrawable(R.drawable.save_for_later);
                        tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                        tvSaveForLater.setTextSize(12);
                        tvSaveForLater.setTextColor(Color.BLACK);
                    }
                }
            });
        }
    }

    private String getProductDescription(List<Data.ProductDescription> listProductDescription) {
        // The last non-null description wins, e.g. entries "a", none, "b" give "b"; with none the
        // result is "", which means no description tab and no description page.
        String description = "";
        for (Data.ProductDescription productDescription : listProductDescription) {
            if (productDescription.getDescription() != null) {
                description = productDescription.getDescription();
            }
        }
        return description;
    }

    private Map<String, String> getProductFeatures(List<Data.ProductDescription> listProductDescription) {
        // Null when no entry has features, which keeps the features tab out; otherwise the last
        // non-null map wins.
        Map<String, String> features = null;
        for (Data.ProductDescription productDescription : listProductDescription) {
            if (productDescription.getFeatures() != null) {
                features = productDescription.getFeatures();
            }
        }
        return features;
    }

    private String getProductWashcare(List<Data.ProductDescription> listProductDescription) {
        // The last non-null wash care wins; "" when there is none, which the page adapter reads as
        // no wash-care page.
        String washcare = "";
        for (Data.ProductDescription productDescription : listProductDescription) {

            if (productDescription.getWashCare() != null)
                washcare = productDescription.getWashCare();
        }
        return washcare;
    }

    private String baseSku(String value) {
        // Returns the part before the first '-', e.g. "AB12-M-2" gives "AB12"; a value without
        // '-', or null, is returned as it is.
        return value != null && value.contains("-") ? value.split("-")[0] : value;
    }

    private void init() {
        // Saved items are requested first for customers, then the product and the cart; the cart
        // response reloads the product once more.
        if (!(msharedPreferencesHelper.getString("customerID")).isEmpty()) {
            saveItemsRequest();
        }
        pdpRequest();
        fetchCartRequest();
    }

    private void notifyMe(String sku) {
        // Needs a non-empty SKU; the request carries the stored customerID and that SKU, and the
        // spinner stays until notifyOnServer's callback hides it.
        if (!TextUtils.isEmpty(sku)) {
            if (Helpers.isNetworkAvailable(this)) {
                pbCommon.setVisibility(View.VISIBLE);
                if (restService == null)
                    restService = new RestService();
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(this);
                }
                NotifyRequest notifyRequest = new NotifyRequest(msharedPreferencesHelper.getString("customerID"), sku);
                mNotifyResponseCall = networkRequestManagerService.setNotify(notifyRequest);
                notifyOnServer(mNotifyResponseCall);
            } else {
                noInternetDialog = Helpers.showNoInternetDialog(ProductDetailsMainActivity.this, true);
                if (!isFinishing() && noInternetDialog != null)
                    noInternetDialog.setOnDismissListener((DialogInterface dialog) -> {
                    });
            }
        }
    }

    /**
     * Last notify call, kept so notifyOnServer can enqueue a clone of it.
     */
    Call<NotifyResponse> mNotifyResponseCall;

    final void notifyOnServer(Call<NotifyResponse> notifyResponseCall) {
        if (notifyResponseCall != null) {
            notifyResponseCall.clone().enqueue(new Callback<NotifyResponse>() {
                @Override
                public void onResponse(@NonNull Call<NotifyResponse> call, @NonNull Response<NotifyResponse> response) {
                    pbCommon.setVisibility(View.GONE);
                    // The button is set back to notify me, without icon, before the result is
                    // read, whatever the outcome.
                    setTextAddToBag(R.string.notify_me, true);
                    if (null != response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                NotifyResponse notifyResponse = response.body();
                                // Status true shows the server's message, false its error
                                // description.
                                if (notifyResponse.isStatus() == true) {
                                    Toast.makeText(ProductDetailsMainActivity.this, notifyResponse.getMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(ProductDetailsMainActivity.this, notifyResponse.getErrorDescription(), Toast.LENGTH_LONG).show();
                                }
                            } else if (null != response.errorBody()) {
                                try {
                                    // An error body is parsed as a BaseResponse with Gson to reach
                                    // its message; IO or runtime errors while reading it are only
                                    // printed.
                                    BaseResponse errorReturned = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
                                    Toast.makeText(ProductDetailsMainActivity.this, errorReturned.getResponseData().getMessage(), Toast.LENGTH_LONG).show();
                                } catch (IOException | RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (null != response.errorBody())
                            try {
                                BaseResponse errorReturned = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
                                Toast.makeText(ProductDetailsMainActivity.this, errorReturned.getResponseData().getMessage(), Toast.LENGTH_LONG).show();
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                            }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NotifyResponse> call, @NonNull Throwable t) {
                    pbCommon.setVisibility(View.GONE);
                    Helpers.showErrorMessageInToast(ProductDetailsMainActivity.this, R.string.oops_something_went_wrong);
                }
            });
        }
    }

    private void onNotifyMe() {
        // Guests get the prompt in notify mode, which sets comeFromNotifyMe; signed-in users send
        // notifySku once a size has set it.
        if (!msharedPreferencesHelper.getBoolean("USER_LOGIN")) {
            showAlertDialog(false, false, true);
        } else {
            if (!TextUtils.isEmpty(notifySku)) {
                notifyMe(notifySku);
            }
        }
    }

    final void pdpRequest() {
        // The keyboard is hidden first; online, the spinner shows until getProductDetails'
        // callback hides it.
        Helpers.hideKeyboard(this);
        if (Helpers.isNetworkAvailable(this)) {
            pbCommon.setVisibility(View.VISIBLE);
            getProductDetails();
        } else if (getApplicationContext() != null && !isFinishing()) {
            // Offline, dismissing the dialog retries both the product and the cart.
            noInternetDialog = Helpers.showNoInternetDialog(this, true);

            if (noInternetDialog != null) {
                noInternetDialog.setOnDismissListener(dialog -> {
                    pdpRequest();
                    fetchCartRequest();
                });
            }
        }

    }

    private void pinCodeCheck(String pin) {
        // The keyboard is hidden on every call, even when no size is chosen and nothing is sent.
        Helpers.hideKeyboard(ProductDetailsMainActivity.this);
        if (selectedSku != null) {
            CheckPinCodeDeliveryRequest checkPinCodeDeliveryRequest = new CheckPinCodeDeliveryRequest();
            checkPinCodeDeliveryRequest.setPincode(pin);
            checkPinCodeDeliveryRequest.setSku(selectedSku);
            if (Helpers.isNetworkAvailable(this)) {
                pbCommon.setVisibility(View.VISIBLE);
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(ProductDetailsMainActivity.this);
                }
                callCheckDelivery = networkRequestManagerService.checkPincodeDeliveryBySKU(checkPinCodeDeliveryRequest);
                checkDelivery(callCheckDelivery);
            } else {
                noInternetDialog = Helpers.showNoInternetDialog(this, true);
                if (!isFinishing() && noInternetDialog != null) {
                    noInternetDialog.setOnDismissListener((DialogInterface dialog) -> {
                    });
                }
            }
        }
    }

    final void checkDelivery(Call<BaseResponse> checkDeliveryCall) {
        if (checkDeliveryCall != null) {
            checkDeliveryCall.clone().enqueue(new Callback<BaseResponse>() {
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable e) {
                    pbCommon.setVisibility(View.GONE);
                    Helpers.showErrorMessageInToast(ProductDetailsMainActivity.this, R.string.oops_something_went_wrong);
                }

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    pbCommon.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse.getResponseData() != null) {
                                if (baseResponse.getResponseData().getStatus() != null &&
                                        !TextUtils.isEmpty(baseResponse.getResponseData().getStatus()) &&
                                        baseResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                    if (baseResponse.getResponseData().getData() != null && baseResponse.getResponseData().getData().getCheckDeliveryResponse() != null) {
                                        // isServiceable is stored in pincodeServiceable, which
                                        // onClickTvAddToBagFooter reads. When the pin is
                                        // serviceable, the pin prompt views hide. Otherwise they
                                        // return and the field is cleared.
                                        pincodeServiceable = baseResponse.getResponseData().getData().getCheckDeliveryResponse().isServiceable();
                                        if (baseResponse.getResponseData().getData().getCheckDeliveryResponse().isServiceable() == true) {
                                            deliveryTime = baseResponse.getResponseData().getData().getCheckDeliveryResponse().getDeliveryTime();
                                            etDeliveryBg.setVisibility(View.GONE);
                                            tvCheckDelivery.setVisibility(View.GONE);

                                            // An empty delivery time still shows a line, with a
                                            // not-available text.
                                            if (TextUtils.isEmpty(deliveryTime)) {
                                                tvServiceability.setText("Delivery Time: Not Available");
                                            } else {
                                                tvServiceability.setText("Delivery Time: " + Helpers.checkNotNull(deliveryTime));
                                            }
                                        } else {
                                            deliveryTime = baseResponse.getResponseData().getData().getCheckDeliveryResponse().getDeliveryTime();
                                            etDeliveryBg.setVisibility(View.VISIBLE);
                                            tvCheckDelivery.setVisibility(View.VISIBLE);
                                            // Clearing the field runs the text watcher at once,
                                            // which sets pincode to "" and hides tvServiceability;
                                            // the VISIBLE call below runs after it, so the message
                                            // still appears.
                                            etEnterYourPin.setText("");
                                            tvServiceability.setText("Delivery Time: ");
                                            tvServiceability.setText(Helpers.checkNotNull(deliveryTime));
                                        }
                                        tvServiceability.setVisibility(View.VISIBLE);
                                        if (tvServiceability.getText().equals(""))
                                            tvServiceability.setVisibility(View.GONE);
                                    } else if (baseResponse.getResponseData().getMessage() != null &&
                                            !TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                                        Toast.makeText(ProductDetailsMainActivity.this, baseResponse.getResponseData().getMessage(), Toast.LENGTH_LONG).show();
                                    } else {
                                        Helpers.showErrorMessageInToast(ProductDetailsMainActivity.this, R.string.oops_something_went_wrong);
                                    }
                                } else if (baseResponse.getResponseData().getMessage() != null &&
                                        !TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                                    Toast.makeText(ProductDetailsMainActivity.this, baseResponse.getResponseData().getMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    Helpers.showErrorMessageInToast(ProductDetailsMainActivity.this, R.string.oops_something_went_wrong);
                                }
                            } else if (baseResponse.getMessages() != null &&
                                    !TextUtils.isEmpty(baseResponse.getMessages())) {
                                Toast.makeText(ProductDetailsMainActivity.this, baseResponse.getMessages(), Toast.LENGTH_LONG).show();
                            } else {
                                Helpers.showErrorMessageInToast(ProductDetailsMainActivity.this, R.string.oops_something_went_wrong);
                            }
                        } else if (response.errorBody() != null) {
                            // Error text is picked in order: the responseData message, then
                            // messages, then a generic string; a body that cannot be read or
                            // parsed also gets the generic string.
                            try {
                                BaseResponse errorResponse = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
                                if (errorResponse.getResponseData() != null &&
                                        errorResponse.getResponseData().getMessage() != null &&
                                        !TextUtils.isEmpty(errorResponse.getResponseData().getMessage())) {
                                    Toast.makeText(ProductDetailsMainActivity.this, errorResponse.getResponseData().getMessage(), Toast.LENGTH_LONG).show();
                                } else if (errorResponse.getMessages() != null &&
                                        !TextUtils.isEmpty(errorResponse.getMessages())) {
                                    Toast.makeText(ProductDetailsMainActivity.this, errorResponse.getMessages(), Toast.LENGTH_LONG).show();
                                } else {
                                    Helpers.showErrorMessageInToast(ProductDetailsMainActivity.this, R.string.generic_error_string);
                                }
                            } catch (RuntimeException | IOException e) {
                                Helpers.showErrorMessageInToast(ProductDetailsMainActivity.this, R.string.generic_error_string);
                            }
                        } else {
                            Helpers.showErrorMessageInToast(ProductDetailsMainActivity.this, R.string.generic_error_string);
                        }
                    } else if (response.errorBody() != null) {
                        // Non-success answers use the same order, but a read or parse failure here
                        // shows the oops text instead.
                        try {
                            BaseResponse errorResponse = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
                            if (errorResponse.getResponseData() != null &&
                                    errorResponse.getResponseData().getMessage() != null &&
                                    !TextUtils.isEmpty(errorResponse.getResponseData().getMessage())) {
                                Toast.makeText(ProductDetailsMainActivity.this, errorResponse.getResponseData().getMessage(), Toast.LENGTH_LONG).show();
                            } else if (errorResponse.getMessages() != null &&
                                    !TextUtils.isEmpty(errorResponse.getMessages())) {
                                Toast.makeText(ProductDetailsMainActivity.this, errorResponse.getMessages(), Toast.LENGTH_LONG).show();
                            } else {
                                Helpers.showErrorMessageInToast(ProductDetailsMainActivity.this, R.string.generic_error_string);
                            }
                        } catch (RuntimeException | IOException e) {
                            Helpers.showErrorMessageInToast(ProductDetailsMainActivity.this, R.string.oops_something_went_wrong);
                        }
                    } else {
                        Helpers.showErrorMessageInToast(ProductDetailsMainActivity.this, R.string.generic_error_string);
                    }
                }
            });
        }
    }

    @OnClick(R.id.pencil)
    void pencilClick() {
        // Focus goes to the pin field first so the toggled soft keyboard types into it.
        etEnterYourPin.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void promotionDetails(String contentId) {
        // contentId comes from a tapped promotion; an empty id or an offline tap does nothing.
        if (!TextUtils.isEmpty(contentId)) {
            if (Helpers.isNetworkAvailable(this)) {
                pbCommon.setVisibility(View.VISIBLE);
                ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
                callContent = apiInterface.content(contentId);
                // Stored in callContent so onDestroy can cancel it.
                callContent.enqueue(new Callback<ContentData>() {
                    @Override
                    public void onResponse(@NonNull Call<ContentData> call, @NonNull Response<ContentData> response) {
                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                ContentData contentData = response.body();
                                if (contentData.getResponseData() != null) {
                                    if (contentData.getResponseData().getStatus() != null &&
                                            !TextUtils.isEmpty(contentData.getResponseData().getStatus()) &&
                                            contentData.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                        if (contentData.getResponseData().getData() != null &&
                                                contentData.getResponseData().getData().getContent() != null &&
                                                contentData.getResponseData().getData().getContent().getText() != null &&
                                                !TextUtils.isEmpty(contentData.getResponseData().getData().getContent().getText())) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(ProductDetailsMainActivity.this);
                                            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                            View alertLayout = inflater.inflate(R.layout.promotion_desc, null);
                                            final TextView promotionDesc = alertLayout.findViewById(R.id.promotion_desc);
                                            final Button btClose = alertLayout.findViewById(R.id.bt_close);
                                            // Android N and up use FROM_HTML_MODE_COMPACT; older
                                            // versions use the one-argument fromHtml.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                promotionDesc.setText(Html.fromHtml(contentData.getResponseData().getData().getContent().getText(), Html.FROM_HTML_MODE_COMPACT));
                                            } else {
                                                promotionDesc.setText(Html.fromHtml(contentData.getResponseData().getData().getContent().getText()));
                                            }
                                            builder.setView(alertLayout);
                                            builder.setCancelable(true);
                                            AlertDialog dialog = builder.create();
                                            // The dialog-level false overrides the builder's true,
                                            // so back and outside taps do not close it; only the
                                            // close button does.
                                            dialog.setCancelable(false);
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.show();
                                            btClose.setOnClickListener(v -> {
                                                if (dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                            });
                                        } else if (contentData.getResponseData().getMessage() != null &&
                                                !TextUtils.isEmpty(contentData.getResponseData().getMessage())) {
                                            Toast.makeText(ProductDetailsMainActivity.this, contentData.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(ProductDetailsMainActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (contentData.getResponseData().getMessage() != null &&
                                            !TextUtils.isEmpty(contentData.getResponseData().getMessage())) {
                                        Toast.makeText(ProductDetailsMainActivity.this, contentData.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(ProductDetailsMainActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(ProductDetailsMainActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(ProductDetailsMainActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ProductDetailsMainActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ContentData> call, @NonNull Throwable t) {
                        // A call cancelled in onDestroy returns here without touching views.
                        if (call.isCanceled()) {
                            return;
                        }
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(ProductDetailsMainActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

    }

    private void removeToolbar() {
        tbProductDetails.setVisibility(View.VISIBLE);
        tbSignIn.setVisibility(View.GONE);
    }

    private void saveItemsRequest() {
        if (getApplicationContext() != null) {
            if (Helpers.isNetworkAvailable(getApplicationContext())) {
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(this);
                }
                SavedItemsRequest savedItemsRequest = new SavedItemsRequest();
                savedItemsRequest.setCid(msharedPreferencesHelper.getString("customerID"));
                // Saved items are asked for by customerID alone.
                callSavedItems = networkRequestManagerService.getSavedItems(msharedPreferencesHelper.getString("customerID"));
                getSavedItems(callSavedItems);
            } else {
                noInternetDialog = Helpers.showNoInternetDialog(this, true);
                if (noInternetDialog != null) {
                    noInternetDialog.setOnDismissListener((DialogInterface dialog) -> {
                    });
                }
            }
        }
    }

    private void setPromotionsMessagesRecyclerView() {
        rvPromotionsMessages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvPromotionsMessages.setHasFixedSize(true);
        mPromotionMessageAdapter = new PromotionMessageAdapter(this);
        // Tapping a promotion passes its content id to promotionDetails.
        mPromotionMessageAdapter.setPromotionListener(this::promotionDetails);
        rvPromotionsMessages.setAdapter(mPromotionMessageAdapter);
    }

    /**
     * Both buttons get bagText. When quantityNotInStock is true the icon is removed, otherwise
     * both get the bag icon.
     */
    private void setTextAddToBag(int bagText, boolean quantityNotInStock) {
        if (quantityNotInStock) {
            tvAddToBag.setText(bagText);
            tvAddToBagPdpFooter.setText(bagText);
            tvAddToBag.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvAddToBagPdpFooter.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvAddToBag.setText(bagText);
            tvAddToBagPdpFooter.setText(bagText);
            tvAddToBag.setCompoundDrawablesWithIntrinsicBounds(bagDrawable, null, null, null);
            tvAddToBagPdpFooter.setCompoundDrawablesWithIntrinsicBounds(bagDrawable, null, null, null);
        }
    }

    private void setToolBar() {
        tbProductDetails.setVisibility(View.GONE);
        tbSignIn.setVisibility(View.VISIBLE);
    }

    private void setUpPickUp() {
        if (isPickUpFromStore) {
            // The first five characters of pickup_text, indices 0 to 4, get the discount color and
            // the click span.
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(getResources().getString(R.string.pickup_text));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.discount_tv_color));
            spanBuilder.setSpan(foregroundColorSpan, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    // A tap needs a typed pin first and then a chosen size; only then are stores
                    // requested.
                    if (TextUtils.isEmpty(etEnterYourPin.getText().toString())) {
                        etEnterYourPin.requestFocus();
                        Toast.makeText(ProductDetailsMainActivity.this, getResources().getString(R.string.enter_pincode), Toast.LENGTH_LONG).show();
                    } else if (TextUtils.isEmpty(selectedSku)) {
                        Toast.makeText(ProductDetailsMainActivity.this, getResources().getString(R.string.select_size), Toast.LENGTH_LONG).show();
                    } else {
                        callStoreList();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            };
            spanBuilder.setSpan(clickableSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPickUpCheck.setText(spanBuilder);
            // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
            // highlight keeps the tapped text from flashing a color.
            tvPickUpCheck.setMovementMethod(LinkMovementMethod.getInstance());
            tvPickUpCheck.setHighlightColor(Color.TRANSPARENT);
            tvPickUpCheck.setVisibility(View.VISIBLE);
        } else {
            tvPickUpCheck.setVisibility(View.GONE);
        }
    }

    private void callStoreList() {
        // Its only caller is the pickup link; the pin and size are checked again against the live
        // field text and selectedSku.
        if (!TextUtils.isEmpty(etEnterYourPin.getText().toString()) && !TextUtils.isEmpty(selectedSku)) {
            if (Helpers.isNetworkAvailable(this)) {
                pbCommon.setVisibility(View.VISIBLE);
                ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
                StoreRequest storeRequest = new StoreRequest();
                storeRequest.setPincode(etEnterYourPin.getText().toString());
                storeRequest.setSku(selectedSku);
                // Stored in callStoreList so onDestroy can cancel it.
                callStoreList = apiInterface.storeList(storeRequest);
                callStoreList.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                BaseResponse baseResponse = response.body();
                                if (baseResponse.getResponseData() != null) {
                                    if (baseResponse.getResponseData().getStatus() != null &&
                                            !TextUtils.isEmpty(baseResponse.getResponseData().getStatus()) &&
                                            baseResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                        if (baseResponse.getResponseData().getData() != null &&
                                                baseResponse.getResponseData().getData().getStoreCollectionList() != null &&
                                                !baseResponse.getResponseData().getData().getStoreCollectionList().isEmpty()) {

                                            // Stores replace the old list, the list is shown and
                                            // the pickup link hidden.
                                            if (mAdapterStore != null) {
                                                mAdapterStore.clear();
                                                mAdapterStore.addData(baseResponse.getResponseData().getData().getStoreCollectionList());
                                                lnStoreListLayout.setVisibility(View.VISIBLE);
                                                tvPickUpCheck.setVisibility(View.GONE);
                                            }
                                        } else {
                                            // Empty results show the server message, or a fallback
                                            // text, in tvPickUpCheck in place of the link text;
                                            // setUpPickUp, run again on the next size pick or
                                            // load, brings the link back.
                                            lnStoreListLayout.setVisibility(View.GONE);
                                            tvPickUpCheck.setVisibility(View.VISIBLE);
                                            if (baseResponse.getResponseData().getMessage() != null &&
                                                    !TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                                                tvPickUpCheck.setText(baseResponse.getResponseData().getMessage());
                                            } else {
                                                tvPickUpCheck.setText(getResources().getString(R.string.not_able_to_fetch_store_list));
                                            }
                                            if (mAdapterStore != null)
                                                mAdapterStore.clear();
                                        }
                                    } else {
                                        lnStoreListLayout.setVisibility(View.GONE);
                                        tvPickUpCheck.setVisibility(View.VISIBLE);
                                        if (baseResponse.getResponseData().getMessage() != null &&
                                                !TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                                            tvPickUpCheck.setText(baseResponse.getResponseData().getMessage());
                                        } else {
                                            tvPickUpCheck.setText(getResources().getString(R.string.not_able_to_fetch_store_list));
                                        }
                                        if (mAdapterStore != null)
                                            mAdapterStore.clear();
                                    }
                                } else {
                                    lnStoreListLayout.setVisibility(View.GONE);
                                    tvPickUpCheck.setVisibility(View.VISIBLE);
                                    tvPickUpCheck.setText(getResources().getString(R.string.not_able_to_fetch_store_list));
                                    if (mAdapterStore != null)
                                        mAdapterStore.clear();
                                }
                            } else {
                                lnStoreListLayout.setVisibility(View.GONE);
                                tvPickUpCheck.setVisibility(View.VISIBLE);
                                tvPickUpCheck.setText(getResources().getString(R.string.not_able_to_fetch_store_list));
                                if (mAdapterStore != null)
                                    mAdapterStore.clear();
                            }
                        } else {
                            lnStoreListLayout.setVisibility(View.GONE);
                            tvPickUpCheck.setVisibility(View.VISIBLE);
                            tvPickUpCheck.setText(ProductDetailsMainActivity.this.getResources().getString(R.string.not_able_to_fetch_store_list));
                            if (mAdapterStore != null)
                                mAdapterStore.clear();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        if (call.isCanceled()) {
                            return;
                        }
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(ProductDetailsMainActivity.this, ProductDetailsMainActivity.this.getResources().getString(R.string.not_able_to_fetch_store_list), Toast.LENGTH_LONG).show();
                        lnStoreListLayout.setVisibility(View.GONE);
                        tvPickUpCheck.setVisibility(View.VISIBLE);
                        tvPickUpCheck.setText(getResources().getString(R.string.not_able_to_fetch_store_list));
                    }

                });
            }
        }
    }


    private void openBottomSheet() {
        try {
            {
                // A new sheet is built on every call; executePendingTransactions commits the show
                // at once so isAdded is true before data is passed. Any exception during this is
                // swallowed.
                SizeGuideDialog bottomSheet = SizeGuideDialog.newInstance();
                bottomSheet.setCallbacks(ProductDetailsMainActivity.this);
                bottomSheet.show(getSupportFragmentManager(), "SizeGuideDialog");
                getSupportFragmentManager().executePendingTransactions();
                if (bottomSheet.isAdded()) {
                    bottomSheet.isSizeGuideAvailable(isSizeGuideThere);
                    // The sheet gets the current size index, all sizes, the typed pin and the
                    // size-chart key.
                    if (sizeList != null)
                        bottomSheet.addData(selectedSize, sizeList, true, etEnterYourPin.getText().toString(), sizeChart);
                }
            }

        } catch (Exception e) {
        }

    }

    private void showAlertDialog(boolean save, boolean fromSavedItems, boolean notifyMe) {
        AlertDialog.Builder builder;
        // Lollipop and up use the platform light Material dialog theme.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        builder.setMessage(R.string.proceed_to_sign_in)
                .setNegativeButton(com.payu.payuui.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.login, (dialog, which) -> {
                    // save wins over notifyMe, and with neither flag the prompt opens in
                    // saved-items mode; the bundle replaces signInFrag's previous arguments.
                    if (save) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("1", true);
                        bundle.putString("2", sku);
                        if (fromSavedItems) {
                            bundle.putBoolean("RCNTLY_VIEWED", true);
                        }
                        signInFrag.setArguments(bundle);
                    } else if (notifyMe) {
                        // Marks the sign-in as coming from notify-me so the next empty back stack
                        // skips the cart fetch.
                        comeFromNotifyMe = true;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("3", true);
                        bundle.putString("2", sku);
                        signInFrag.setArguments(bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("SAVED_ITEMS", true);
                        bundle.putBoolean("fromBag", false);
                        bundle.putBoolean("1", false);
                        bundle.putBoolean("RCNTLY_VIEWED", false);
                        signInFrag.setArguments(bundle);
                    }
                    // Pressing login swaps in the sign-in fragment on the back stack and switches
                    // to the sign-in toolbar.
                    switchFragment(signInFrag, true, null);
                    setToolBar();
                });
        alertDialog = builder.create();
        if (!isFinishing() && alertDialog != null) {
            // The dialog buttons exist only once it is shown, so their caps and colors are set in
            // the show listener.
            alertDialog.setOnShowListener(dialog -> {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent));
            });
            alertDialog.show();
        }
    }

    @Override
    public void switchFragment(BaseFragment baseFragment, boolean addToBack, String tag) {
        // Replaces whatever is in the product container; with addToBack the replace is undone by
        // back, which onBackPressed and onBackStackChanged rely on. commitAllowingStateLoss lets
        // it run after state saving.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (addToBack) {

            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.replace(R.id.container_product_details_main, baseFragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pager adapter for product photos; each page is inflated per position and its photo loaded by
     * Glide.
     */
    public class ProductImageAdapterViewPager extends PagerAdapter {

        private Context context;
        private ArrayList<ImageListItem> viewPagerPhotos;

        ProductImageAdapterViewPager(Context context) {
            this.context = context;
        }

        public void addData(ArrayList<ImageListItem> viewPagerPhotos) {
            // Replaces the list and notifies; because getItemPosition returns POSITION_NONE, every
            // existing page is destroyed and rebuilt.
            this.viewPagerPhotos = viewPagerPhotos;
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // Expects each page root from layout_view_pager_product_details to be a
            // RelativeLayout.
            container.removeView((RelativeLayout) view);
        }

        @Override
        public int getCount() {
            // Zero pages until addData runs.
            return (viewPagerPhotos != null) ? viewPagerPhotos.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater
                    .from(context).inflate(R.layout.layout_view_pager_product_details, container, false);
            container.addView(view);

            ImageView imageView = view.findViewById(R.id.iv_vp_product_details);
            // Photo URLs are relative and are appended to a fixed site prefix; an empty or null
            // URL loads the placeholder drawable instead.
            if (viewPagerPhotos.get(position).getUrl() != null && !viewPagerPhotos.get(position).getUrl().isEmpty()) {
                Glide.with(getApplicationContext())
                        .load("https://www.shop.example/" + viewPagerPhotos.get(position).getUrl())
                        .asBitmap()
                        .placeholder(R.drawable.background_gray)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.drawable.no_image_placeholder)
                        .into(imageView);
            } else {
                Glide.with(getApplicationContext())
                        .load(R.drawable.no_image_placeholder)
                        .asBitmap()
                        .placeholder(R.drawable.no_image_placeholder)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(imageView);
            }

            // Tapping a photo opens ProductDetailActivity with the whole photo list, the current
            // sku and the cart and saved counts.
            imageView.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putParcelableArrayListExtra("vp", viewPagerPhotos);
                intent.putExtra("sku", getActivity().sku);
                intent.putExtra("cartCount", getActivity().existingCartCount);
                intent.putExtra("wishlistCount", getActivity().wishListCount);

                context.startActivity(intent);
            });
            return view;
        }

        private ProductDetailsMainActivity getActivity() {
            return ProductDetailsMainActivity.this;
        }
    }

    /**
     * Pager adapter for description, features and wash-care pages; empty parts are skipped, so
     * page positions shift with what a product has.
     */
    public class ProductDescriptionViewPagerAdapter extends PagerAdapter {

        /**
         * Features as plain "key : value" lines; cleared on each addData.
         */
        private List<String> featureList = new ArrayList<>();
        String description, washcare;
        private Context context;

        ProductDescriptionViewPagerAdapter(Context context) {
            this.context = context;
        }

        /**
         * Must run before the pager asks for pages: getCount reads description and washcare, which
         * are null until this is called.
         */
        public void addData(String description, Map<String, String> features, String washcare) {
            this.description = description;
            this.washcare = washcare;
            featureList.clear();
            if (features != null && !features.isEmpty()) {
                for (String key : features.keySet()) {
                    // Html.fromHtml then toString drops the bold markup, so the pair Fabric and
                    // Cotton becomes the plain line "Fabric : Cotton".
                    featureList.add(Html.fromHtml("<b>" + key + " : </b>" + features.get(key)).toString());
                }
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((RelativeLayout) view);
        }

        @Override
        public int getCount() {
            // One page per non-empty part, at most three.
            int size = 0;
            if (!washcare.isEmpty())
                size++;
            if (!description.isEmpty()) {
                size++;
            }
            if (!featureList.isEmpty()) {
                size++;
            }

            return size;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater
                    .from(context).inflate(R.layout.layout_view_pager_product_description, container, false);
            TextView textView = view.findViewById(R.id.tv_product_header);
            AdapterProductDescription adapter = new AdapterProductDescription(context);
            RecyclerView recyclerView = view.findViewById(R.id.rv_product_description);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            // Positions map to the parts in the order description, features, wash care, skipping
            // empty ones. Example: no description but features and wash care gives 2 pages,
            // features at 0 and wash care at 1.
            if (position == 0) {
                if (!description.isEmpty()) {
                    textView.setText(description);
                } else if (!featureList.isEmpty()) {
                    adapter.clearData();
                    adapter.addData(featureList);
                } else if (washcare != null)
                    textView.setText(washcare);
            } else if (position == 1) {
                if (!featureList.isEmpty() && (!description.isEmpty())) {
                    adapter.clearData();
                    adapter.addData(featureList);
                } else if (!washcare.isEmpty()) {
                    textView.setText(washcare);
                }
            } else if (position == 2) {
                textView.setText(washcare);
            }
            container.addView(view);
            return view;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position mapping as instantiateItem, so each tab names the
            // page under it.
            switch (position) {
                case 0:
                    if (!description.isEmpty()) {
                        return "description";

                    } else if (!featureList.isEmpty()) {
                        return "features";
                    } else {
                        return "Wash care";
                    }
                case 1:
                    if (!featureList.isEmpty() && (!description.isEmpty())) {
                        return "features";
                    } else {
                        return "wash care";
                    }
                case 2:
                    return "wash care";
                default:
                    return "";
            }
        }

    }
}

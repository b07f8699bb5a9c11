/*
 * Runs the shipping step of checkout: it loads saved addresses and pickup stores, lets the user
 * pick, add or edit an address, fills an order summary from the cart and checks the cart's SKUs
 * against the chosen pincode. getAddressRequest starts the chain, and its success calls
 * fetchCartRequest, whose response feeds calculateOrderSummary and, for a non-empty cart,
 * itemCheckRequest and inventoryCheck. Saving runs isValidAddress, then updateMobileRequest when
 * no phone is stored, then addAddressRequest, whose success reloads the addresses. A pincode
 * TextWatcher drives pinCodeRequest, which sets validPincode and the codes that the save sends.
 * The host gets results through ShippingCheckOutCallbacks, set with setCallbacks.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.AdapterAddress;
import com.talnerio.all.fashionapp.adapters.AdapterNameTitle;
import com.talnerio.all.fashionapp.adapters.AdapterRvOrderSummary;
import com.talnerio.all.fashionapp.adapters.AdapterStore;
import com.talnerio.all.fashionapp.interfaces.CouponAppliedCheck;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.models.StoreCollection;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.AddressRequest;
import com.talnerio.all.fashionapp.rest.request.CheckPinCodeDeliveryRequest;
import com.talnerio.all.fashionapp.rest.request.FetchCartRequest;
import com.talnerio.all.fashionapp.rest.request.SendDeviceHistoryRequest;
import com.talnerio.all.fashionapp.rest.request.UpdateMobileRequest;
import com.talnerio.all.fashionapp.rest.response.CartNewResponse.CartOrderCharge;
import com.talnerio.all.fashionapp.rest.response.add_address.AddAddressresponse;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartItem;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponseData;
import com.talnerio.all.fashionapp.rest.response.get_address.AddressCollection;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.talnerio.all.fashionapp.utils.ShopByCategoryDecorator;
import com.talnerio.all.fashionapp.widget.CustomEditText;
import com.google.firebase.iid.FirebaseInstanceId;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for the name-title spinner, for the address adapter (edit, select,
 * set-default) and for the store adapter (select). Most adapter callbacks only reach the host when
 * shippingCheckOutCallbacks has been set, so setCallbacks should be called before the user can
 * interact.
 */
public class ShippingCheckoutFragment extends BaseFragment implements AdapterView.OnItemSelectedListener,
        AdapterAddress.AdapterShippingCallbacks, AdapterStore.AdapterStoreCallbacks {


    /**
     * Cart totals in rupees, rounded to two decimals by calculateOrderSummary. They stay null
     * until the first cart response arrives, so the summary views must not read them before
     * fetchCart has run.
     */
    Double cartTotal, cartDiscount, cartSubtotal;
    /**
     * Sum of the paid prices of all cart items, compared with cartTotal to tell whether the server
     * discount explains the whole price gap.
     */
    private Double paidPrice;
    /**
     * Sum over cart items of per-unit tax times quantity, rounded to two decimals in
     * calculateOrderSummary.
     */
    Double taxAmount;
    ArrayList<CartOrderCharge> orderChargesList;
    /**
     * Minimum pincode length checked in isValidAddress, and the exact length at which the
     * TextWatcher looks the pincode up.
     */
    private int PIN_CODE_LENGTH = 6;
    /**
     * One progress bar shared by every request: it is shown before a call is enqueued and hidden
     * in both the success and the failure callback, so overlapping calls can hide it while another
     * is still running.
     */
    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;


    @BindView(R.id.rv_shipping_checkout)
    RecyclerView rvShippingCheckout;


    @BindView(R.id.rv_store_list)
    RecyclerView rvStoreList;


    @BindView(R.id.rv_order_summary)
    RecyclerView rvOrderSummary;


    @BindView(R.id.nv_shipping_checkout)
    NestedScrollView nvShippingCheckout;


    @BindView(R.id.rl_shipping_address)
    RelativeLayout rlShippingAddress;


    @BindView(R.id.rl_new_address)
    RelativeLayout rlNewAddress;


    @BindView(R.id.rl_order_summary)
    RelativeLayout rlOrderSummary;


    @BindView(R.id.rl_we_accpt)
    RelativeLayout rlWeAccpt;


    @BindView(R.id.tv_select_from_saved_address)
    TextView tvSelectSavedAddress;


    @BindView(R.id.et_first_name)
    EditText etFirstName;


    @BindView(R.id.tv_city)
    TextView tvCity;

    /**
     * Its text also works as a mode switch: when it reads the billing_address string,
     * addNewAddress returns without opening the form.
     */
    @BindView(R.id.bt_add_new_address)
    TextView tvAddNewAddress;


    @BindView(R.id.tv_first_name)
    TextView tvFirstName;


    @BindView(R.id.tv_last_name)
    TextView tvLastName;


    @BindView(R.id.et_last_name)
    EditText etLastName;


    @BindView(R.id.et_city)
    EditText etCity;


    @BindView(R.id.tv_pincode)
    TextView tvPincode;


    @BindView(R.id.et_pincode)
    EditText etPincode;


    @BindView(R.id.et_address_line_one)
    EditText etAddressLineOne;


    @BindView(R.id.et_address_line_two)
    EditText etAddressLinetwo;


    @BindView(R.id.tv_state_region)
    TextView tvStateRegion;


    /**
     * Filled with the state returned by the pincode lookup, or with the city code when an address
     * is edited. isValidAddress only moves focus to it and shows no message when it fails.
     */
    @BindView(R.id.sp_state_region)
    EditText etStateRegion;


    @BindView(R.id.tv_address_line_1)
    TextView tvAddressLineOne;


    /**
     * Shows address line one of the default shipping address when the store radio is chosen,
     * filled by setBillingAddress.
     */
    @BindView(R.id.tv_address_line_1_1)
    TextView tvAddressLineOnee;


    @BindView(R.id.tv_address_line_2)
    TextView tvAddressLineTwo;


    @BindView(R.id.tv_address_line_3)
    TextView tvAddressLineThree;


    @BindView(R.id.tv_address_line_4)
    TextView tvAddressLineFour;


    /**
     * Its positions map one to one onto nameTitleList. Position 0 is the entry that validation
     * rejects, and setSpinnerValue maps the prefixes mr, ms and mrs to positions 1, 2 and 3.
     */
    @BindView(R.id.sp_name_title)
    AppCompatSpinner nameTitleSpinner;

    @BindView(R.id.tv_address_username)
    TextView tvUserName;

    /**
     * Error label shown by isValidAddress while the title spinner is still at position 0.
     */
    @BindView(R.id.tv_er_select_title)
    TextView tvErTitle;


    @BindView(R.id.tv_mobile_number)
    TextView tvMobileNumber;


    @BindView(R.id.tv_bag_total)
    TextView tvBagTotal;


    @BindView(R.id.tv_order_summary)
    TextView tvOrderSummary;


    @BindView(R.id.tv_subtotal)
    TextView tvSubTotal;


    @BindView(R.id.tv_tax_charges_amt)
    TextView tvTaxAmount;


    @BindView(R.id.tv_bag_total_amt)
    TextView tvBagTotalAmt;


    @BindView(R.id.tv_offer)
    TextView tvOffer;


    @BindView(R.id.tv_offer_amt)
    TextView tvOfferAmount;


    @BindView(R.id.tv_coupon)
    TextView tvCoupon;


    @BindView(R.id.tv_coupon_amt)
    TextView tvCouponAmt;


    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    @BindView(R.id.tv_discount_amt)
    TextView tvDiscountAmt;


    @BindView(R.id.tv_delivery_charges)
    TextView tvDeliveryCharges;

    @BindView(R.id.tv_delivery_charges_amt)
    TextView tvDeliveryChargesAmt;


    @BindView(R.id.tv_subtotal_amt)
    TextView tvSubTotalAmt;

    @BindView(R.id.tv_final_order)
    TextView tvFinalOrder;

    @BindView(R.id.tv_final_order_amt)
    TextView tvFinalOrderAmt;


    /**
     * Made read-only and transparent when a phone number is already stored, and editable with a
     * grey background otherwise. Validation requires exactly 10 characters.
     */
    @BindView(R.id.et_mobile_number)
    CustomEditText etMobileNumber;
    /**
     * Controls the default shipping and billing flags sent by addAddressRequest. It is hidden when
     * the saved address list is empty, because the new address is then forced to be the default.
     */
    @BindView(R.id.cb_set_to_default)
    CheckBox cbSetToDefault;

    @BindView(R.id.tv_we_accpt)
    TextView tvWeAccpt;


    @BindView(R.id.ln_store_list)
    LinearLayout lnStoreList;

    /**
     * Colour resolved from resources and passed to changeViewBackgroundColor to make locked fields
     * look like plain text.
     */
    @BindColor(R.color.transparent)
    int transparent;

    @BindView(R.id.tv_email_content)
    TextView tvEmailContent;

    @BindView(R.id.tv_email_user)
    TextView tvEmailUser;

    @BindView(R.id.et_email_user)
    CustomEditText etEmailUser;
    /**
     * Created lazily by whichever request method runs first, and then reused to build both network
     * request managers.
     */
    private RestService restService;
    /**
     * Holds the last address save or update call. addAddress enqueues a clone of it.
     */
    private Call<BaseResponse> callAddressRequest;
    /**
     * The last pincode lookup call. It is cancelled in onDestroy, while the lookup itself runs on
     * a clone.
     */
    private Call<BaseResponse> callPincode;
    Call<BaseResponse> callUpdateMobile;
    Call<BaseResponse> callInventoryCheck;


    /**
     * Two managers from the same RestService: networkRequestManager serves set-as-default and
     * mobile updates, and networkRequestManagerService serves cart, address save, inventory and
     * device history calls. Each one is created on first use.
     */
    private NetworkRequestManager networkRequestManager, networkRequestManagerService;
    /**
     * Replaced with a fresh list at the start of each fetchCart, and then with the server's
     * records when there are any. checkIfAnySoldOut reads it.
     */
    ArrayList<CartItem> cartItemsList = new ArrayList<>();

    /**
     * SKUs of the current cart items, rebuilt on each successful fetch and joined into one string
     * for the delivery check.
     */
    ArrayList<String> cartItemsSkus = new ArrayList<>();
    ShippingCheckOutCallbacks shippingCheckOutCallbacks;
    private AdapterNameTitle adapterNameTitle;
    /**
     * Title strings from the name_titles_items array, indexed by the spinner position held in
     * nameTitlePosition when the address request is built.
     */
    private ArrayList<String> nameTitleList;
    /**
     * Codes sent with a saved address. They come from the latest pincode lookup, or from the
     * address being edited, so the later of the two overwrites the earlier.
     */
    private String regionCode, cityCode, countryID;

    @BindView(R.id.radio_address_list)
    RadioButton rbAddressList;

    @BindView(R.id.radio_store_list)
    RadioButton rbStoreList;

    @BindView(R.id.rg_address_store)
    RadioGroup rgAddressStore;

    /**
     * Adapter for the horizontal pickup-store list, with selection markers turned on, reporting
     * taps through selectedStore.
     */
    private AdapterStore mAdapterStore;
    private List<StoreCollection> mStoreCollections;
    /**
     * Store chosen by the user. It is cleared on each address reload, and itemCheckRequest refuses
     * to run while the store radio is checked and this is null.
     */
    private StoreCollection mStoreCollection;
    /**
     * Address the delivery check uses for its pincode. It is cleared at the start of
     * getAddressRequest and set again only by selectedAddress or selectedStore.
     */
    private AddressCollection mAddressCollection;
    /**
     * Saved addresses from the last successful load, with the default shipping address moved to
     * the front. It is null until a load returns at least one address.
     */
    private List<AddressCollection> addressCollections;

    private AdapterRvOrderSummary adapterRvOrderSummary;
    /**
     * The Locale.US symbols keep the decimal separator a dot, so the formatted string can be read
     * back with Double.parseDouble. The pattern keeps at most two decimals and drops trailing
     * zeros.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    AdapterAddress mAdapterAddress;
    /**
     * Server id of the address open in the form. addAddressRequest sends it only when fromEdit is
     * true, which turns the save into an update.
     */
    private String addressID;
    /**
     * True while the form holds an existing address. It selects the update endpoint and lets
     * isValidAddress pass early once the pincode is valid and a title is chosen.
     */
    private boolean fromEdit;
    /**
     * Spinner position kept up to date by onItemSelected and reset to 0 whenever the new-address
     * form opens.
     */
    private int nameTitlePosition;
    /**
     * Set when an address load returns no addresses. The next save is then forced to be the
     * default shipping and billing address, and the checkbox is hidden.
     */
    private boolean noAddressOrDefaultEdit;
    Call<AddAddressresponse> callSetAddressDefault;
    /**
     * Becomes true only when pinCodeRequest gets a deliverable "Y" answer. Every edit of the
     * pincode field resets it to false first, so a lookup for an older value cannot approve a
     * changed pincode.
     */
    private boolean validPincode;
    private CouponAppliedCheck couponAppliedCheck;
    private boolean applyCoupon;
    private String couponCode;
    /**
     * True when a phone number is already stored. onSaveAddressClick then saves directly instead
     * of first updating the mobile number.
     */
    private boolean isMobileNumberPresent;
    Call<CartResponse> callFetchCart;
    Call<BaseResponse> callAddAddress;
    private Call<BaseResponse> callAddressList;

    /**
     * The last no-internet dialog shown. Several methods attach their own dismiss action to it.
     */
    private Dialog noInternetDialog;
    /**
     * Login preferences ("LOGIN_PREF") that supply the customer or guest id, email, phone, coupon
     * and the pincode used to load addresses.
     */
    SharedPreferencesHelper sharedPreferencesHelper;
    Call<BaseResponse> callSendDeviceHistory;


    /**
     * Returns a fresh fragment with no arguments. The host still has to call setCallbacks on it.
     */
    public static ShippingCheckoutFragment newInstance() {
        return new ShippingCheckoutFragment();
    }


    /**
     * Builds the view, the adapters and the listeners, fills the email from preferences and then
     * starts loading addresses. getAddressRequest goes last, because its callbacks touch views and
     * adapters that must exist first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_shipping_checkout, container, false);
        // Binding has to come before any use of the annotated views. Every field marked with
        // @BindView is null until this call.
        ButterKnife.bind(this, view);

        // Obtained before anything reads preferences, because the email block below and
        // getAddressRequest both depend on it.
        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");

        mAdapterAddress = new AdapterAddress(getActivity());
        mAdapterAddress.setCallbacks(this);


        mAdapterStore = new AdapterStore(getActivity());
        mAdapterStore.setShowSelection(true);
        mAdapterStore.setAdapterStoreCallbacks(this);


        // Both lists scroll sideways and get the same 5-unit spacing from ShopByCategoryDecorator.
        rvShippingCheckout.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvShippingCheckout.setAdapter(mAdapterAddress);
        rvShippingCheckout.addItemDecoration(new ShopByCategoryDecorator(5, 5, 0, 0));
        rvStoreList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvStoreList.setAdapter(mAdapterStore);
        rvStoreList.addItemDecoration(new ShopByCategoryDecorator(5, 5, 0, 0));
        setNameTitleSpinner();
        setPinCodeListener();
        setStoreAddressRadioListener();
        adapterRvOrderSummary = new AdapterRvOrderSummary(getActivity());

        rvOrderSummary.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrderSummary.setAdapter(adapterRvOrderSummary);
        // Only logged-in users get the stored email shown and locked. Guests keep the field in its
        // layout state until the new-address form sets it up.
        if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
            if (!sharedPreferencesHelper.getString("EMAIL_KEY").equalsIgnoreCase("")) {
                tvEmailContent.setText("email id: " + sharedPreferencesHelper.getString("EMAIL_KEY"));
            }

            // With a stored email the field is locked and made transparent. With none it stays
            // editable with a grey background so the user can type one for the address.
            if (!sharedPreferencesHelper.getString("EMAIL_KEY").equals("")) {

                etEmailUser.setText(sharedPreferencesHelper.getString("EMAIL_KEY"));
                etEmailUser.setFocusable(false);
                etEmailUser.setFocusableInTouchMode(false);
                etEmailUser.setTextColor(getResources().getColor(R.color.third_color));
                etEmailUser.changeViewBackgroundColor(getActivity(), etEmailUser, transparent);
            } else {
                etEmailUser.setFocusable(true);
                etEmailUser.setFocusableInTouchMode(true);
                etEmailUser.changeViewBackgroundColor(getActivity(), etEmailUser, R.color.light_gray);
            }
        }
        // The cast throws ClassCastException unless the host activity implements
        // CouponAppliedCheck. The null check only covers the fragment not being attached.
        couponAppliedCheck = (CouponAppliedCheck) getActivity();
        if (couponAppliedCheck != null) {
            applyCoupon = couponAppliedCheck.isCouponApplied();
            couponCode = couponAppliedCheck.getCoupon();
        }
        // Starts the load chain: addresses first, and then, from the address callback, the cart.
        getAddressRequest();
        return view;
    }

    /**
     * Switches the screen to an empty new-address form, resetting fields, error labels and tints,
     * and prefilling the locked phone and email when they are stored.
     */
    @OnClick(R.id.bt_add_new_address)
    public void addNewAddress() {


        // When the button text is the billing_address string, the tap does nothing.
        if (tvAddNewAddress.getText().toString().equalsIgnoreCase(getResources().getString(R.string.billing_address))) {
            return;
        }

        rlNewAddress.setVisibility(View.VISIBLE);
        rgAddressStore.setVisibility(View.GONE);
        tvAddNewAddress.setVisibility(View.GONE);
        rlShippingAddress.setVisibility(View.GONE);

        // The link back to saved addresses appears only when there is a saved list to return to.
        if (addressCollections == null || addressCollections.isEmpty()) {
            tvSelectSavedAddress.setVisibility(View.GONE);
        } else {
            tvSelectSavedAddress.setVisibility(View.VISIBLE);
        }

        // Clearing fromEdit makes the next save create an address instead of updating the one last
        // edited.
        fromEdit = false;
        nameTitlePosition = 0;
        nameTitleSpinner.setSelection(0);
        etFirstName.setText("");
        tvFirstName.setVisibility(View.GONE);
        // Resets the underline tint to the normal colour, undoing the error colour isValidAddress
        // may have left from an earlier attempt.
        etFirstName.getBackground().mutate().setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
        etLastName.setText("");
        tvLastName.setVisibility(View.GONE);
        etLastName.getBackground().mutate().setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
        // Setting the pincode text fires the pincode TextWatcher, which resets validPincode and,
        // when offline, shows the no-internet dialog.
        etPincode.setText("");
        tvPincode.setVisibility(View.GONE);
        etPincode.getBackground().mutate().setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
        etAddressLineOne.setText("");
        tvAddressLineOne.setVisibility(View.GONE);
        etAddressLineOne.getBackground().mutate().setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
        // Asks the host to show the form buttons, not in edit mode.
        if (shippingCheckOutCallbacks != null) {
            shippingCheckOutCallbacks.showEditAddressButtons(true, false);
        }

        // A stored phone locks the field and marks the number as present, so saving skips the
        // mobile update call.
        if (!sharedPreferencesHelper.getString("PH_NUMBER").equals("")) {
            isMobileNumberPresent = true;

            etMobileNumber.changeViewBackgroundColor(getActivity(), etMobileNumber, transparent);
            etMobileNumber.setText(sharedPreferencesHelper.getString("PH_NUMBER"));
            etMobileNumber.setTextColor(getResources().getColor(R.color.third_color));
            etMobileNumber.setFocusable(false);
            etMobileNumber.setFocusableInTouchMode(false);

        } else {
            isMobileNumberPresent = false;
            etMobileNumber.setFocusable(true);
            etMobileNumber.changeViewBackgroundColor(getActivity(), etMobileNumber, R.color.light_gray);
            etMobileNumber.setFocusableInTouchMode(true);
            etMobileNumber.setHint("mobile number");

        }
        if (!sharedPreferencesHelper.getString("EMAIL_KEY").equals("")) {

            etEmailUser.setText(sharedPreferencesHelper.getString("EMAIL_KEY"));
            etEmailUser.setFocusable(false);
            etEmailUser.setFocusableInTouchMode(false);
            etEmailUser.setTextColor(getResources().getColor(R.color.third_color));
            etEmailUser.changeViewBackgroundColor(getActivity(), etEmailUser, transparent);
        } else {

            etEmailUser.setFocusable(true);
            etEmailUser.setFocusableInTouchMode(true);
            etEmailUser.changeViewBackgroundColor(getActivity(), etEmailUser, R.color.light_gray);
        }
        // Clears the remaining form fields as well, including city, state and line two, and sets
        // lowercase hints on them.
        etFirstName.setText("");
        etLastName.setText("");
        etCity.setText("");
        etAddressLineOne.setText("");
        etPincode.setText("");
        etAddressLinetwo.setText("");
        etStateRegion.setText("");
        etFirstName.setHint("first name");
        etLastName.setHint("last name");
        etCity.setHint("city");
        etAddressLineOne.setHint("address line 1");
        etPincode.setHint("pincode");
        etAddressLinetwo.setHint("address line 2");
        etStateRegion.setHint("state/region");
        // When no address exists yet, the new one is always saved as the default, so the checkbox
        // is hidden. Otherwise it is shown and pre-checked.
        if (noAddressOrDefaultEdit) {
            cbSetToDefault.setVisibility(View.GONE);
        } else {
            cbSetToDefault.setVisibility(View.VISIBLE);
            cbSetToDefault.setChecked(true);
        }


    }

    /**
     * Tells the host to hide the form buttons, then cancels each stored call that is set and not
     * already cancelled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shippingCheckOutCallbacks != null) {
            shippingCheckOutCallbacks.showEditAddressButtons(false, false);
        }
        if (callFetchCart != null && !callFetchCart.isCanceled()) {
            callFetchCart.cancel();
        }
        if (callPincode != null && !callPincode.isCanceled()) {
            callPincode.cancel();
        }
        if (callAddAddress != null && !callAddAddress.isCanceled()) {
            callAddAddress.cancel();
        }
        if (callSetAddressDefault != null && !callSetAddressDefault.isCanceled()) {
            callSetAddressDefault.cancel();
        }
        if (callUpdateMobile != null && !callUpdateMobile.isCanceled()) {
            callUpdateMobile.cancel();
        }
        if (callInventoryCheck != null && !callInventoryCheck.isCanceled()) {
            callInventoryCheck.cancel();
        }

    }

    /**
     * Opens the form filled from an existing address. fromEdit takes the flag from the adapter,
     * and addressID is kept so that the save becomes an update.
     */
    @Override
    public void editAddress(AddressCollection mAddressCollection, boolean edit) {
        fromEdit = edit;
        if (shippingCheckOutCallbacks != null) {
            shippingCheckOutCallbacks.showEditAddressButtons(true, true);
        }

        rlNewAddress.setVisibility(View.VISIBLE);
        rgAddressStore.setVisibility(View.GONE);
        tvAddNewAddress.setVisibility(View.GONE);
        rlShippingAddress.setVisibility(View.GONE);
        tvSelectSavedAddress.setVisibility(View.VISIBLE);
        addressID = mAddressCollection.getIdCustomerAddress();
        etFirstName.setText(mAddressCollection.getFirstName());
        etLastName.setText(mAddressCollection.getLastName());
        etCity.setText(mAddressCollection.getCity());
        etAddressLineOne.setText(mAddressCollection.getAddress1());
        etStateRegion.setText(mAddressCollection.getCityCode());
        // Filling the pincode fires the TextWatcher, which resets validPincode and, for a
        // 6-character pincode with network, runs a new lookup. The early pass in isValidAddress
        // therefore waits for that lookup to finish.
        etPincode.setText(mAddressCollection.getPostcode());

        if (!sharedPreferencesHelper.getString("PH_NUMBER").equals("")) {
            isMobileNumberPresent = true;
            etMobileNumber.changeViewBackgroundColor(getActivity(), etMobileNumber, transparent);

            etMobileNumber.setText(sharedPreferencesHelper.getString("PH_NUMBER"));
            etMobileNumber.setTextColor(getResources().getColor(R.color.third_color));

            etMobileNumber.setFocusable(false);
            etMobileNumber.setFocusableInTouchMode(false);

        } else {
            isMobileNumberPresent = false;
            etMobileNumber.setFocusable(true);
            etMobileNumber.changeViewBackgroundColor(getActivity(), etMobileNumber, R.color.light_gray);
            etMobileNumber.setFocusableInTouchMode(true);
            etMobileNumber.setHint("mobile number");

        }

        if (!sharedPreferencesHelper.getString("EMAIL_KEY").equals("")) {

            etEmailUser.setText(sharedPreferencesHelper.getString("EMAIL_KEY"));
            etEmailUser.setFocusable(false);
            etEmailUser.setFocusableInTouchMode(false);
            etEmailUser.setTextColor(getResources().getColor(R.color.third_color));
            etEmailUser.changeViewBackgroundColor(getActivity(), etEmailUser, transparent);
        } else {

            etEmailUser.setFocusable(true);
            etEmailUser.setFocusableInTouchMode(true);
            etEmailUser.changeViewBackgroundColor(getActivity(), etEmailUser, R.color.light_gray);
        }
        // The address's own codes are restored so that a save without retyping the pincode still
        // sends them. A fresh lookup later overwrites them.
        regionCode = mAddressCollection.getFkCustomerAddressRegion();
        cityCode = mAddressCollection.getCityCode();
        countryID = mAddressCollection.getFkCountry();

        // For a non-default address ("0") the checkbox is shown and pre-checked. For any other
        // non-empty value it is hidden but checked, so saving keeps the address as the default.
        if (mAddressCollection.getIsDefaultShipping() != null && !mAddressCollection.getIsDefaultShipping().isEmpty()) {
            if (mAddressCollection.getIsDefaultShipping().equalsIgnoreCase("0")) {
                cbSetToDefault.setChecked(true);
                cbSetToDefault.setVisibility(View.VISIBLE);
            } else {
                cbSetToDefault.setChecked(true);
                cbSetToDefault.setVisibility(View.GONE);

            }
        }


        etAddressLinetwo.setText(mAddressCollection.getAddress2());
        // Selects the title that matches the saved prefix. Prefixes other than mr, ms and mrs
        // leave the spinner where it was.
        setSpinnerValue(mAddressCollection.getPrefix());
    }

    /**
     * Lets the host run the delivery check again, for example after the user changes the selected
     * address or store.
     */
    public void initInventoryCheck() {
        itemCheckRequest();
    }

    /**
     * Closes the form and returns to the saved lists. With the address radio checked, the add
     * button is shown; with the store radio checked, the billing address block is shown.
     */
    @OnClick(R.id.tv_select_from_saved_address)
    void tvSelectFromSavedAddressClick() {
        rlNewAddress.setVisibility(View.GONE);
        tvSelectSavedAddress.setVisibility(View.GONE);
        rgAddressStore.setVisibility(View.VISIBLE);

        if (rbAddressList.isChecked()) {
            tvAddNewAddress.setVisibility(View.VISIBLE);
            rlShippingAddress.setVisibility(View.GONE);
        } else if (rbStoreList.isChecked()) {
            tvAddNewAddress.setVisibility(View.GONE);
            rlShippingAddress.setVisibility(View.VISIBLE);
        }
        if (shippingCheckOutCallbacks != null) {
            shippingCheckOutCallbacks.showEditAddressButtons(false, false);
        }
    }

    /**
     * Returns true when the user may proceed, and otherwise marks every failing field. There are
     * three cases: an edited address passes once its pincode is validated and a title is chosen, a
     * hidden form passes because a saved address or store is in use, and a visible form must pass
     * every check.
     */
    public boolean isValidAddress() {
        if (fromEdit && validPincode && nameTitleSpinner.getSelectedItemPosition() != 0) {
            return true;
        }
        if (rlNewAddress.getVisibility() == View.VISIBLE) {
            boolean valid = true;
            // All checks must pass at once: names, city, line one and email must pass
            // Helpers.checkLength, the mobile must be exactly 10 characters, the pincode must be
            // looked up as deliverable, the email must be valid and a title other than position 0
            // must be chosen.
            if (Helpers.checkLength(etFirstName) &&
                    Helpers.checkLength(etLastName) &&
                    etMobileNumber.length() == 10 &&
                    Helpers.checkLength(etPincode)
                    && Helpers.checkLength(etCity) &&
                    Helpers.checkLength(etAddressLineOne) &&
                    validPincode &&
                    Helpers.checkLength(etEmailUser) &&
                    Helpers.isValidEmail(etEmailUser.getText().toString()) &&
                    nameTitleSpinner.getSelectedItemPosition() != 0) {
                etPincode.getBackground().mutate()
                        .setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                etFirstName.getBackground().mutate()
                        .setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                etLastName.getBackground().mutate()
                        .setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                etAddressLineOne.getBackground().mutate()
                        .setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                etEmailUser.getBackground().mutate()
                        .setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                etMobileNumber.getBackground().mutate()
                        .setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                tvPincode.setVisibility(View.GONE);
                tvFirstName.setVisibility(View.GONE);
                tvLastName.setVisibility(View.GONE);
                tvAddressLineOne.setVisibility(View.GONE);
                tvEmailUser.setVisibility(View.GONE);
                tvMobileNumber.setVisibility(View.GONE);
                tvErTitle.setVisibility(View.GONE);

                return true;
            } else {
                // The failing branch checks each field in turn, calling requestFocus on each one
                // that fails. The last failing field in this order keeps focus, so a bad first
                // name wins over a bad last name, and so on up the form.
                if (!Helpers.checkLength(etAddressLineOne)) {

                    etAddressLineOne.getBackground().mutate()
                            .setColorFilter(getResources().getColor(R.color.seventh_color), PorterDuff.Mode.SRC_IN);
                    etAddressLineOne.requestFocus();
                    // An empty field gets the enter-address message. A non-empty one that still
                    // fails checkLength shows only the error tint.
                    if ((etAddressLineOne.length() == 0)) {
                        tvAddressLineOne.setVisibility(View.VISIBLE);
                        tvAddressLineOne.setText(R.string.enter_address);
                    } else {
                        tvAddressLineOne.setVisibility(View.GONE);
                    }
                } else {
                    tvAddressLineOne.setVisibility(View.GONE);
                    etAddressLineOne.getBackground().mutate()
                            .setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                }
                // State and city failures only move focus. No error label is shown for them.
                if (!Helpers.checkLength(etStateRegion)) {
                    etStateRegion.requestFocus();
                } else {
                    tvStateRegion.setVisibility(View.GONE);
                }
                if (!Helpers.checkLength(etCity)) {
                    etCity.requestFocus();
                } else {
                    // INVISIBLE keeps the label's space in the layout, while the other labels use
                    // GONE.
                    tvCity.setVisibility(View.INVISIBLE);
                }
                // Fails both for a pincode shorter than PIN_CODE_LENGTH and for one whose lookup
                // has not returned deliverable. For example, "56000" fails on length, and "560001"
                // fails until the lookup sets validPincode.
                if (!(etPincode.length() >= PIN_CODE_LENGTH) || !validPincode) {

                    tvPincode.setVisibility(View.VISIBLE);
                    tvPincode.setText(R.string.pinocode_validation);
                    etPincode.getBackground().mutate()
                            .setColorFilter(getResources().getColor(R.color.seventh_color), PorterDuff.Mode.SRC_IN);
                    etPincode.requestFocus();
                } else {
                    tvPincode.setVisibility(View.GONE);
                    etPincode.getBackground().mutate()
                            .setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                }
                // The length check is exact: 9 or 11 characters both show the mobile validation
                // message.
                if (etMobileNumber.getText().length() != 10) {

                    etMobileNumber.requestFocus();
                    tvMobileNumber.setVisibility(View.VISIBLE);
                    tvMobileNumber.setText(R.string.mobile_number_address_validation);
                } else {
                    tvMobileNumber.setVisibility(View.GONE);
                    etMobileNumber.getBackground().mutate()
                            .setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                }
                // An empty email and a malformed email get different messages, and both tint the
                // field.
                if (TextUtils.isEmpty(etEmailUser.getText().toString())) {

                    etEmailUser.getBackground().mutate()
                            .setColorFilter(getResources().getColor(R.color.seventh_color), PorterDuff.Mode.SRC_IN);
                    etEmailUser.requestFocus();
                    tvEmailUser.setVisibility(View.VISIBLE);
                    tvEmailUser.setText(R.string.please_enter_email);

                } else {
                    if ((Helpers.isValidEmail(etEmailUser.getText().toString()))) {
                        tvEmailUser.setVisibility(View.GONE);
                        etEmailUser.getBackground().mutate()
                                .setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                    } else {
                        etEmailUser.getBackground().mutate()
                                .setColorFilter(getResources().getColor(R.color.seventh_color), PorterDuff.Mode.SRC_IN);
                        etEmailUser.requestFocus();
                        tvEmailUser.setVisibility(View.VISIBLE);
                        tvEmailUser.setText(R.string.valid_enter_email);
                    }

                }
                if (!Helpers.checkLength(etLastName)) {
                    etLastName.getBackground().mutate()
                            .setColorFilter(getResources().getColor(R.color.seventh_color), PorterDuff.Mode.SRC_IN);
                    etLastName.requestFocus();
                    tvLastName.setVisibility(View.VISIBLE);
                    // An empty last name shows its message. A non-empty one that fails checkLength
                    // shows only the tint, because the label is hidden again.
                    if ((etLastName.length() == 0)) {
                        tvLastName.setText(R.string.please_enter_a_last_name);
                    } else {
                        tvLastName.setVisibility(View.GONE);
                    }
                } else {
                    tvLastName.setVisibility(View.GONE);
                    etLastName.getBackground().mutate()
                            .setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                }
                if (!Helpers.checkLength(etFirstName)) {
                    etFirstName.getBackground().mutate()
                            .setColorFilter(getResources().getColor(R.color.seventh_color), PorterDuff.Mode.SRC_IN);
                    etFirstName.requestFocus();
                    tvFirstName.setVisibility(View.VISIBLE);
                    if ((etFirstName.length() == 0)) {
                        tvFirstName.setText(R.string.please_enter_a_first_name);
                    } else {
                        tvFirstName.setVisibility(View.GONE);
                    }
                } else {
                    tvFirstName.setVisibility(View.GONE);
                    etFirstName.getBackground().mutate()
                            .setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                }

                // The title spinner has no tint, so only its error label is toggled.
                if (nameTitleSpinner.getSelectedItemPosition() == 0) {

                    tvErTitle.setVisibility(View.VISIBLE);
                } else {
                    tvErTitle.setVisibility(View.GONE);

                }

                valid = false;
            }

            return valid;
        } else {
            return true;
        }
    }

    /**
     * Leaves the form without saving and restores the list view that matches the checked radio.
     * The radio group is shown only when saved addresses exist.
     */
    public void onCancelClick() {

        if (shippingCheckOutCallbacks != null) {
            shippingCheckOutCallbacks.showEditAddressButtons(false, false);
        }
        rlNewAddress.setVisibility(View.GONE);
        tvSelectSavedAddress.setVisibility(View.GONE);

        if (rbStoreList.isChecked()) {
            tvAddNewAddress.setVisibility(View.GONE);
            rlShippingAddress.setVisibility(View.VISIBLE);
        } else {
            tvAddNewAddress.setVisibility(View.VISIBLE);
            rlShippingAddress.setVisibility(View.GONE);
        }

        if (addressCollections != null && !addressCollections.isEmpty()) {
            rgAddressStore.setVisibility(View.VISIBLE);
        } else {
            rgAddressStore.setVisibility(View.GONE);
        }
    }

    /**
     * Saves only after validation passes. Without a stored phone, the mobile number is updated
     * first, and that call continues to addAddressRequest when it succeeds.
     */
    public void onSaveAddressClick(boolean fromEdit) {
        if (isValidAddress()) {
            if (isMobileNumberPresent) {
                addAddressRequest();
            } else {
                updateMobileRequest();
            }
        }
    }

    /**
     * Records the chosen title index for addAddressRequest. Position 0 is recorded too, and
     * isValidAddress rejects it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        nameTitlePosition = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Runs a clone of the given call so the stored call can be cancelled and reused. A successful
     * response computes totals from the records and fills the summary rows; a missing body or a
     * non-success status shows a toast.
     */
    final void fetchCart(Call<CartResponse> call) {
        if (call != null) {
            // Reset before the request, so a response without records leaves an empty list and
            // calculateOrderSummary yields all zeros.
            cartItemsList = new ArrayList<>();
            call.clone().enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {

                    if (getActivity() != null) {

                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getmCartResponseData() != null) {
                                // The status is compared, ignoring case, with the string_success
                                // resource.
                                if (!TextUtils.isEmpty(response.body().getmCartResponseData().getmStatus()) && response.body().getmCartResponseData().getmStatus().equalsIgnoreCase(getResources().getString(R.string.string_success))) {
                                    if (response.body().getmCartResponseData().getmData() != null) {
                                        CartResponseData cartResponseData = response.body().getmCartResponseData();
                                        if (cartResponseData.getmData().getmCart() != null) {
                                            // Only a non-empty record list replaces the cart and
                                            // starts the delivery check for its SKUs.
                                            if (cartResponseData.getmData().getmCart().getmRecords() != null && !cartResponseData.getmData().getmCart().getmRecords().isEmpty()) {
                                                cartItemsList = cartResponseData.getmData().getmCart().getmRecords();
                                                cartItemsSkus = new ArrayList<>();
                                                if (!cartItemsList.isEmpty()) {
                                                    for (CartItem cartItem : cartItemsList) {
                                                        cartItemsSkus.add(cartItem.getmSku());
                                                    }
                                                    itemCheckRequest();
                                                }
                                            }
                                            // Runs even when there are no records, using the empty
                                            // list. The summary rows below are filled only when
                                            // the cart summary lists order charges.
                                            calculateOrderSummary(cartItemsList, cartResponseData.getmData().getmCart().getmDiscountAmount());
                                            if (cartResponseData.getmData().getmCart().getmCartSummary().getmCartOrderCharges() != null && !cartResponseData.getmData().getmCart().getmCartSummary().getmCartOrderCharges().isEmpty()) {
                                                tvSubTotalAmt.setText("₹ " + cartSubtotal);
                                                // With a non-zero tax the row shows the tax. With
                                                // zero tax it shows zero plus the server discount,
                                                // so for a discount of 50 it shows "₹ 50.0".
                                                if (taxAmount != 0.0) {
                                                    tvTaxAmount.setText("₹ " + taxAmount);
                                                } else {
                                                    tvTaxAmount.setText("₹ " + (taxAmount + cartResponseData.getmData().getmCart().getmDiscountAmount()));
                                                }

                                                tvBagTotalAmt.setText("₹ " + cartTotal);
                                                tvDiscountAmt.setText("₹ " + cartResponseData.getmData().getmCart().getmDiscountAmount());
                                                tvDeliveryChargesAmt.setText("₹ " + cartResponseData.getmData().getmCart().getmCheckoutData().getmShippingAmount());

                                                // A non-empty special price reveals the subtotal and
                                                // coupon rows. The subtotal text is set again here
                                                // with the rs resource in place of the symbol, and
                                                // the coupon row always shows 0.00.
                                                if (!cartResponseData.getmData().getmCart().getmCartSummary().getmSpecialPrice().isEmpty()) {
                                                    tvSubTotal.setVisibility(View.VISIBLE);
                                                    tvSubTotalAmt.setVisibility(View.VISIBLE);
                                                    tvSubTotalAmt.setText(getResources().getString(R.string.rs) + " " + cartSubtotal);
                                                    tvCoupon.setVisibility(View.VISIBLE);
                                                    tvCouponAmt.setVisibility(View.VISIBLE);
                                                    tvCouponAmt.setText(getResources().getString(R.string.rs) + " " + "0.00");
                                                }

                                                // The final amount comes straight from the server's
                                                // checkout data, not from the locally computed
                                                // totals.
                                                tvFinalOrderAmt.setText("₹ " + cartResponseData.getmData().getmCart().getmCheckoutData().getmPaybleAmount());


                                                showItems();

                                            }
                                        }
                                    } else if (response.body().getmCartResponseData().getmError() != null && !TextUtils.isEmpty(response.body().getmCartResponseData().getmError())) {
                                        Toast.makeText(getActivity(), response.body().getmCartResponseData().getmError(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.status_false), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.status_false), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.status_false), Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable throwable) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        Helpers.showMessage(getActivity(), getResources().getString(R.string.not_able_to_fetch_data));
                    }
                }
            });
        }
    }

    /**
     * Reveals the summary and the payment block once the cart is loaded, and hides the email line
     * when no email is stored.
     */
    final void showItems() {

        if (TextUtils.isEmpty((sharedPreferencesHelper.getString("EMAIL_KEY")))) {
            tvEmailContent.setVisibility(View.GONE);
        } else {
            tvEmailContent.setVisibility(View.VISIBLE);
        }
        rlOrderSummary.setVisibility(View.VISIBLE);
        rlWeAccpt.setVisibility(View.VISIBLE);
    }

    /**
     * Recomputes all totals from the items. Worked example: totals 1000 and 500 give cartTotal
     * 1500, and paid prices 900 and 450 give paidPrice 1350. A discount of 150 matches the gap of
     * 150, so cartDiscount is 0 and the subtotal is 1500. With a discount of 100 and tax of 20,
     * cartDiscount is 150 − 100 + 20 = 70 and the subtotal is 1430.
     */
    final void calculateOrderSummary(ArrayList<CartItem> cartItems, float discount) {
        cartTotal = 0.0;
        cartDiscount = 0.0;
        cartSubtotal = 0.0;
        paidPrice = 0.0;
        taxAmount = 0.0;

        for (CartItem cartItem : cartItems) {

            cartTotal += cartItem.getTotalPrice();
            paidPrice += cartItem.getPaidPrice();
            // Tax is per unit, so it is multiplied by quantity: 2 units at 9.5 tax add 19.
            taxAmount += cartItem.getTaxAmount() * cartItem.getQuantity();

        }
        // Each sum is formatted with "#.##" and parsed back, so the stored doubles carry at most
        // two decimals. For example, 1499.999 becomes 1500.0.
        cartTotal = Double.parseDouble(decimalFormat.format(cartTotal));
        paidPrice = Double.parseDouble(decimalFormat.format(paidPrice));
        taxAmount = Double.parseDouble(decimalFormat.format(taxAmount));

        // Both sides are rounded the same way before comparing, so a float discount such as
        // 150.0001 still matches a gap of 150.
        if (Double.parseDouble(decimalFormat.format(cartTotal - paidPrice)) == Double.parseDouble(decimalFormat.format(discount))) {
            cartDiscount = 0.0;
        } else {
            cartDiscount = Double.parseDouble(decimalFormat.format(cartTotal - paidPrice)) - discount + taxAmount;
        }
        cartDiscount = Double.parseDouble(decimalFormat.format(cartDiscount));
        cartSubtotal = cartTotal - cartDiscount;
        cartSubtotal = Double.parseDouble(decimalFormat.format(cartSubtotal));

    }

    /**
     * Builds and sends the cart request for the logged-in customer or the guest, with the stored
     * coupon and, when one is found, the pincode of the selected default address. Offline, the
     * no-internet dialog calls this method again when dismissed, so it keeps retrying until the
     * network is back or the activity is finishing.
     */
    private void fetchCartRequest() {
        if (getActivity() != null) {


            if (Helpers.isNetworkAvailable(getActivity())) {
                if (restService == null) {
                    restService = new RestService();
                }

                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                pbCommon.setVisibility(View.VISIBLE);
                FetchCartRequest fetchCartRequest = new FetchCartRequest();
                // The id and user type both follow the login flag: a customer sends customerID
                // with "customer", a guest sends guestID with "guest".
                if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
                    fetchCartRequest.setCid(sharedPreferencesHelper.getString("customerID"));
                    fetchCartRequest.setUserType("customer");
                } else {
                    fetchCartRequest.setCid(sharedPreferencesHelper.getString("guestID"));
                    fetchCartRequest.setUserType("guest");
                }
                fetchCartRequest.setCoupon(sharedPreferencesHelper.getString("keyCouponCode"));
                fetchCartRequest.setDeviceType("android");

                // Pincode of the first selected address that has a default-shipping flag
                String pincode = "";
                if (addressCollections != null && !addressCollections.isEmpty()) {
                    for (AddressCollection addressCollection : addressCollections) {
                        // The selected flag is set by getAddressRequest on addresses whose
                        // default-shipping value is "1", so the pincode normally comes from the
                        // default address.
                        if (addressCollection.getIsDefaultShipping() != null && addressCollection.isSelected()) {
                            pincode = addressCollection.getPostcode();
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(pincode)) {
                    fetchCartRequest.setPincode(pincode);
                }
                // The call is stored so that onDestroy can cancel it, while fetchCart enqueues a
                // clone of it.
                callFetchCart = networkRequestManagerService.fetchCart(fetchCartRequest);
                fetchCart(callFetchCart);
            } else {

                if (!getActivity().isFinishing()) {
                    noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                    if (noInternetDialog != null) {
                        noInternetDialog.setOnDismissListener(dialog -> fetchCartRequest());
                    }
                }

            }
        }
    }

    /**
     * Stores the host listener. Until it is set, selections, button changes and inventory success
     * are not reported.
     */
    public void setCallbacks(ShippingCheckOutCallbacks shippingCheckOutCallbacks) {
        this.shippingCheckOutCallbacks = shippingCheckOutCallbacks;
    }

    /**
     * The selection is stored, and forwarded with a null store, only when a host listener is set;
     * without one the tap is ignored.
     */
    @Override
    public void selectedAddress(AddressCollection mAddressCollection) {
        if (shippingCheckOutCallbacks != null) {
            this.mAddressCollection = mAddressCollection;
            shippingCheckOutCallbacks.setSelectedAddressAndStore(mAddressCollection, null);
        }
    }


    /**
     * Maps the prefixes mr, ms and mrs (ignoring case) to spinner positions 1, 2 and 3, matching
     * the order of name_titles_items.
     */
    private void setSpinnerValue(String prefix) {
        if (prefix.equalsIgnoreCase("mr")) {
            nameTitleSpinner.setSelection(1);
        } else if (prefix.equalsIgnoreCase("ms")) {
            nameTitleSpinner.setSelection(2);
        } else if (prefix.equalsIgnoreCase("mrs")) {
            nameTitleSpinner.setSelection(3);
        }
    }

    /**
     * Contract for the host: it receives the chosen address and store, is told when to show the
     * form buttons and in which mode, and is told when the delivery check succeeds.
     */
    public interface ShippingCheckOutCallbacks {

        /**
         * The store is null for home delivery. For store pickup, the default shipping address is
         * sent along with it.
         */
        void setSelectedAddressAndStore(AddressCollection mAddressCollection, StoreCollection mStoreCollection);

        /**
         * showButton shows or hides the form buttons, and isEdit is true only when an existing
         * address is open.
         */
        void showEditAddressButtons(boolean showButton, boolean isEdit);

        /**
         * Called only when the SKU delivery check returns status "success".
         */
        void inventoryCheckSuccess();
    }

    /**
     * Scans the last fetched cart and returns true at the first sold-out item. An empty cart gives
     * false.
     */
    boolean checkIfAnySoldOut() {
        for (CartItem cartItem : cartItemsList
                ) {
            if (cartItem.getmSoldout()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Sends a clone of the save call. On success it reloads the address list, which also closes
     * the form and fetches the cart again. On a bad status or response it shows a toast, and on a
     * failure it shows a message.
     */
    final void addAddress(Call<BaseResponse> call) {

        if (call != null) {
            call.clone().enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                    if (getActivity() != null && !isDetached()) {
                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null) {
                            if (!TextUtils.isEmpty(response.body().getResponseData().getStatus()) && response.body().getResponseData().getStatus().equalsIgnoreCase(getResources().getString(R.string.string_success))) {

                                getAddressRequest();

                            } else {

                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_add_address), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_add_address), Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable throwable) {
                    if (getActivity() != null && !isDetached()) {
                        pbCommon.setVisibility(View.GONE);
                        Helpers.showMessage(getActivity(), getResources().getString(R.string.not_able_to_fetch_data));
                    }

                }
            });
        }
        // Runs right after enqueueing, not after the response, so the keyboard closes as soon as
        // the save starts.
        Helpers.hideKeyboard(getActivity());
    }

    /**
     * Builds the address request from the form. Empty text fields are left out, the email is sent
     * only when none is stored, the phone comes from preferences or from the field, and the
     * default flags come from noAddressOrDefaultEdit or the checkbox.
     */
    final void addAddressRequest() {
        AddressRequest addressRequest = new AddressRequest();
        // The id is attached only in edit mode, which pairs with the updateAddress endpoint chosen
        // below.
        if (fromEdit) {
            addressRequest.setAddressID(addressID);
        }
        if (etFirstName.getText().toString() != null && !etFirstName.getText().toString().isEmpty()) {
            addressRequest.setFirstName(etFirstName.getText().toString());
        }
        if (etLastName.getText().toString() != null && !etLastName.getText().toString().isEmpty()) {
            addressRequest.setLastName(etLastName.getText().toString());
        }
        if (etCity.getText().toString() != null && !etCity.getText().toString().isEmpty()) {
            addressRequest.setCity(etCity.getText().toString());
        }
        if (etAddressLineOne.getText().toString() != null && !etAddressLineOne.getText().toString().isEmpty()) {
            addressRequest.setAddress1(etAddressLineOne.getText().toString());
        }
        if (etPincode.getText().toString() != null && !etPincode.getText().toString().isEmpty()) {
            addressRequest.setPostcode(etPincode.getText().toString());
        }
        // These codes come from the latest pincode lookup, or from the address opened for editing.
        addressRequest.setRegionCode(regionCode);
        addressRequest.setCityCode(cityCode);
        if (etMobileNumber.getText().toString() != null && !etMobileNumber.getText().toString().isEmpty()) {
            addressRequest.setAddress2(etAddressLinetwo.getText().toString());
        }

        if (TextUtils.isEmpty((sharedPreferencesHelper.getString("EMAIL_KEY")))) {
            if (!TextUtils.isEmpty(etEmailUser.getText().toString())) {
                addressRequest.setEmail(etEmailUser.getText().toString());
            }
        }
        // A stored phone wins over the field. After updateMobileNumberRequest succeeds for a
        // logged-in user the typed number is stored, so both sources then agree.
        if (!sharedPreferencesHelper.getString("PH_NUMBER").equals("")) {
            addressRequest.setPhone(sharedPreferencesHelper.getString("PH_NUMBER"));
        } else {
            addressRequest.setPhone(etMobileNumber.getText().toString());
        }


        // nameTitlePosition follows the spinner through onItemSelected. Position 0 of
        // name_titles_items is the one isValidAddress rejects in its checks.
        addressRequest.setPrefix(nameTitleList.get(nameTitlePosition));
        // The customer id is always read from preferences, even when the address belongs to a
        // guest session.
        addressRequest.setCustomerId(sharedPreferencesHelper.getString("customerID"));
        addressRequest.setCountryId(countryID);


        // With no saved addresses, the new one is always made the default shipping and billing
        // address. Otherwise the checkbox sends "1" or "0" for both flags.
        if (noAddressOrDefaultEdit) {
            addressRequest.setIsDefaultShipping("1");
            addressRequest.setIsDefaultBilling("1");
        } else {
            if (cbSetToDefault != null) {
                if (cbSetToDefault.isChecked()) {
                    addressRequest.setIsDefaultShipping("1");
                    addressRequest.setIsDefaultBilling("1");
                } else {
                    addressRequest.setIsDefaultShipping("0");
                    addressRequest.setIsDefaultBilling("0");

                }
            }

        }

        if (etAddressLinetwo.getText().toString() != null && !etAddressLinetwo.getText().toString().isEmpty()) {
            addressRequest.setAddress2(etAddressLinetwo.getText().toString());
        }

        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                pbCommon.setVisibility(View.VISIBLE);
                // New addresses use setAddress and edits use updateAddress. Both results go
                // through addAddress.
                if (!fromEdit) {
                    callAddressRequest = networkRequestManagerService.setAddress(addressRequest);
                } else {
                    callAddressRequest = networkRequestManagerService.updateAddress(addressRequest);
                }

                addAddress(callAddressRequest);
            } else {

                // Offline, a dialog is shown whose dismiss action does nothing, so the save is not
                // retried automatically.
                if (!getActivity().isFinishing()) {
                    noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                    if (noInternetDialog != null) {
                        noInternetDialog.setOnDismissListener(dialog -> {

                        });
                    }
                }

            }
        }
    }


    /**
     * Loads saved addresses and pickup stores for the stored customer and pincode. When either
     * value is missing nothing is sent and the screen stays as it is. A success with addresses
     * fills both lists, picks the radio and loads the cart; a success without addresses opens the
     * new-address form and still loads the cart.
     */
    final void getAddressRequest() {
        String customerId = sharedPreferencesHelper.getString("customerID");

        String pinCode = sharedPreferencesHelper.getString("PIN_CODE");

        // Selections are cleared before every reload, so the delivery check needs a fresh
        // selectedAddress or selectedStore callback afterwards.
        mAddressCollection = null;
        mStoreCollection = null;

        if (customerId != null && !TextUtils.isEmpty(customerId)) {
            if (pinCode != null && !TextUtils.isEmpty(pinCode)) {
                if (Helpers.isNetworkAvailable(getActivity())) {
                    ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
                    callAddressList = apiInterface.getAddress(customerId, pinCode);
                    callAddressList.clone().enqueue(new Callback<BaseResponse>() {

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable throwable) {
                            if (getActivity() != null && !isDetached()) {
                                pbCommon.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if (getActivity() != null) {
                                pbCommon.setVisibility(View.GONE);
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        BaseResponse baseResponse = response.body();
                                        if (baseResponse.getResponseData() != null) {
                                            if ((baseResponse.getResponseData().getStatus() != null
                                                    && !TextUtils.isEmpty(baseResponse.getResponseData().getStatus())
                                                    && baseResponse.getResponseData().getStatus().equalsIgnoreCase("success"))) {

                                                if (baseResponse.getResponseData().getData() != null
                                                        && baseResponse.getResponseData().getData().getAddresses() != null
                                                        && !baseResponse.getResponseData().getData().getAddresses().isEmpty()) {

                                                    if (baseResponse.getResponseData().getData().getAddresses() != null && !baseResponse.getResponseData().getData().getAddresses().isEmpty()) {

                                                        // The list object is reused, cleared and refilled,
                                                        // so every reference to it sees the new contents.
                                                        if (addressCollections == null) {
                                                            addressCollections = new ArrayList<>();
                                                        }
                                                        if (!addressCollections.isEmpty()) {
                                                            addressCollections.clear();

                                                        }
                                                        addressCollections.addAll(baseResponse.getResponseData().getData().getAddresses());


                                                        // Move the default shipping address to the front
                                                        boolean shippingDefaultFound = false;
                                                        int index = -1;
                                                        // Every address whose default-shipping value is "1"
                                                        // is marked selected. If several are, the last one's
                                                        // index is kept. For example, flags "0","1","0" move
                                                        // the second address to the front, giving the order
                                                        // B, A, C.
                                                        for (int i = 0; i < addressCollections.size(); i++) {
                                                            if (addressCollections.get(i).getIsDefaultShipping().equals("1")) {

                                                                addressCollections.get(i).setSelected(true);
                                                                index = i;
                                                                shippingDefaultFound = true;
                                                            } else {
                                                                addressCollections.get(i).setSelected(false);
                                                            }
                                                        }
                                                        if (shippingDefaultFound) {
                                                            AddressCollection mAddressCollection = addressCollections.get(index);
                                                            addressCollections.remove(mAddressCollection);
                                                            addressCollections.add(0, mAddressCollection);
                                                        }

                                                        mAdapterAddress.clear();
                                                        mAdapterAddress.addData(addressCollections);
                                                        // Having at least one address ends the
                                                        // forced-default mode for later saves.
                                                        noAddressOrDefaultEdit = false;
                                                    }

                                                    // Store list
                                                    if (baseResponse.getResponseData().getData().getStoreCollectionList() != null && !baseResponse.getResponseData().getData().getStoreCollectionList().isEmpty()) {
                                                        if (mStoreCollections == null) {
                                                            mStoreCollections = new ArrayList<>();
                                                        }
                                                        if (!mStoreCollections.isEmpty()) {
                                                            mStoreCollections.clear();
                                                        }
                                                        mStoreCollections.addAll(baseResponse.getResponseData().getData().getStoreCollectionList());
                                                        mAdapterStore.clear();
                                                        mAdapterStore.addData(mStoreCollections);
                                                    }

                                                    // Without stores, only the address radio and the
                                                    // address list are shown. With stores, the store
                                                    // radio is checked by default.
                                                    if (mStoreCollections == null || mStoreCollections.isEmpty()) {
                                                        rbAddressList.setChecked(true);
                                                        rbStoreList.setChecked(false);
                                                        rbAddressList.setVisibility(View.VISIBLE);
                                                        rvShippingCheckout.setVisibility(View.VISIBLE);
                                                        rbStoreList.setVisibility(View.GONE);
                                                        lnStoreList.setVisibility(View.GONE);

                                                    } else {
                                                        // Checking a button in the group fires the group's
                                                        // listener, so the store case there also fills the
                                                        // billing address block from the default address.
                                                        rbStoreList.setChecked(true);
                                                        rbAddressList.setChecked(false);
                                                        rbStoreList.setVisibility(View.VISIBLE);
                                                        lnStoreList.setVisibility(View.VISIBLE);
                                                        rbAddressList.setVisibility(View.VISIBLE);
                                                        rvShippingCheckout.setVisibility(View.GONE);

                                                    }

                                                    if (shippingCheckOutCallbacks != null) {
                                                        shippingCheckOutCallbacks.showEditAddressButtons(false, false);
                                                    }
                                                    rgAddressStore.setVisibility(View.VISIBLE);

                                                    rlNewAddress.setVisibility(View.GONE);
                                                    tvSelectSavedAddress.setVisibility(View.GONE);

                                                    // Mirrors tvSelectFromSavedAddressClick: the address
                                                    // mode shows the add button, and the store mode
                                                    // shows the billing address block.
                                                    if (rbAddressList.isChecked()) {
                                                        tvAddNewAddress.setVisibility(View.VISIBLE);
                                                        rlShippingAddress.setVisibility(View.GONE);
                                                    } else if (rbStoreList.isChecked()) {
                                                        tvAddNewAddress.setVisibility(View.GONE);
                                                        rlShippingAddress.setVisibility(View.VISIBLE);
                                                    }

                                                    // The cart is loaded only after the address list is
                                                    // known, so fetchCartRequest can send the pincode of
                                                    // the selected default address.
                                                    fetchCartRequest();
                                                } else {
                                                    // No saved addresses: the form opens with the
                                                    // default flag forced, and the cart is still loaded
                                                    // for the summary.
                                                    tvSelectSavedAddress.setVisibility(View.GONE);
                                                    noAddressOrDefaultEdit = true;
                                                    addNewAddress();
                                                    fetchCartRequest();
                                                }
                                            } else {

                                                // A non-success status shows the server's message
                                                // when there is one, and a generic message
                                                // otherwise.
                                                if (baseResponse.getResponseData().getMessage() != null && !TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {

                                                    Toast.makeText(getActivity(), baseResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                                } else {

                                                    Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_address), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        } else {

                                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {

                                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                    }
                                } else {

                                    Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    });
                } else {
                    // Offline, the dialog is shown and its dismiss action does nothing, so the
                    // address load is not retried automatically.
                    if (getActivity() != null && !isDetached()) {
                        pbCommon.setVisibility(View.GONE);
                        noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                        if (noInternetDialog != null) {
                            noInternetDialog.show();
                            noInternetDialog.setOnDismissListener(dialog -> {
                            });
                        }
                    }

                }
            }
        }
    }

    /**
     * Copies every field of the chosen address into a "setaddress" request with both default flags
     * set to "1". On success, setAddressAsDefault reloads the list, which moves the new default to
     * the front.
     */
    @Override
    public void setAsDefault(AddressCollection address) {

        AddressRequest addressRequest = new AddressRequest();
        addressRequest.setMethod("setaddress");
        addressRequest.setAddressID(address.getIdCustomerAddress());
        addressRequest.setFirstName(address.getFirstName());
        addressRequest.setLastName(address.getLastName());
        addressRequest.setCity(address.getCity());
        addressRequest.setAddress1(address.getAddress1());
        addressRequest.setPostcode(address.getPostcode());

        addressRequest.setRegionCode(address.getFkCustomerAddressRegion());
        addressRequest.setAddress2(address.getAddress2());
        addressRequest.setPhone(address.getPhone());
        // The customer id comes from the address record itself, not from preferences.
        addressRequest.setCustomerId(address.getFkCustomer());

        addressRequest.setCountryId(address.getFkCountry());
        addressRequest.setIsDefaultShipping("1");

        addressRequest.setIsDefaultBilling("1");


        if (Helpers.isNetworkAvailable(getActivity())) {
            if (restService == null) {
                restService = new RestService();
            }
            if (networkRequestManager == null) {
                networkRequestManager = restService.getService(getActivity());
            }
            pbCommon.setVisibility(View.VISIBLE);
            callSetAddressDefault = networkRequestManager.setAddressAsDefault(addressRequest);
            setAddressAsDefault(callSetAddressDefault);
        } else {
            if (getActivity() != null) {
                if (!getActivity().isFinishing()) {
                    noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);

                    if (noInternetDialog != null) {
                        noInternetDialog.setOnDismissListener(dialog -> {

                        });
                    }
                }
            }

        }
    }

    /**
     * Sends a clone of the SKU delivery check. A "success" status notifies the host, any other
     * status shows the server message if present, and a null body or null response data shows
     * nothing at all.
     */
    final void inventoryCheck(Call<BaseResponse> call) {

        if (call != null) {
            call.clone().enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);

                        if (!response.isSuccessful()) {
                            Helpers.showMessage(getActivity(), getResources().getString(R.string.not_able_to_fetch_data));
                        } else {
                            if (response.body() != null) {

                                BaseResponse baseResponse = response.body();

                                if (baseResponse.getResponseData() != null) {

                                    if ((baseResponse.getResponseData().getStatus() != null
                                            && !TextUtils.isEmpty(baseResponse.getResponseData().getStatus())
                                            && baseResponse.getResponseData().getStatus().equalsIgnoreCase("success"))) {

                                        if (shippingCheckOutCallbacks != null) {
                                            shippingCheckOutCallbacks.inventoryCheckSuccess();
                                        }

                                    } else {
                                        String message = baseResponse.getResponseData().getMessage();
                                        if (!TextUtils.isEmpty(message)) {
                                            Helpers.showMessage(getActivity(), message);
                                        }

                                    }

                                }
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable throwable) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        Helpers.showMessage(getActivity(), getResources().getString(R.string.not_able_to_fetch_data));
                    }
                }
            });
        }

    }


    /**
     * Checks the preconditions in order before asking whether the cart's SKUs can be delivered: a
     * store must be chosen in store mode, an address must be chosen in address mode, the cart must
     * have SKUs and saved addresses must exist. Each failure shows its own toast and sends no
     * request.
     */
    private void itemCheckRequest() {

        if (rbStoreList.isChecked() && mStoreCollection == null) {
            Toast.makeText(getActivity(), R.string.select_store, Toast.LENGTH_SHORT).show();
        } else {
            if (rbAddressList.isChecked() && mAddressCollection == null) {
                Toast.makeText(getActivity(), R.string.add_address, Toast.LENGTH_SHORT).show();
            } else {
                if (cartItemsSkus != null && !cartItemsSkus.isEmpty()) {
                    if (addressCollections != null && !addressCollections.isEmpty()) {
                        CheckPinCodeDeliveryRequest checkPinCodeDeliveryRequest = new CheckPinCodeDeliveryRequest();
                        // SKUs are joined with the comma_separator string, so SKUs A and B are
                        // sent as A, then the separator, then B.
                        checkPinCodeDeliveryRequest.setSku(TextUtils.join(getString(R.string.comma_separator), cartItemsSkus));
                        // The pincode comes from mAddressCollection, which selectedStore also sets
                        // to the default address in store mode.
                        checkPinCodeDeliveryRequest.setPincode(mAddressCollection.getPostcode());

                        if (Helpers.isNetworkAvailable(getActivity())) {
                            if (restService == null) {
                                restService = new RestService();
                            }
                            if (networkRequestManagerService == null) {
                                networkRequestManagerService = restService.getService(getActivity());
                            }
                            pbCommon.setVisibility(View.VISIBLE);
                            if (networkRequestManagerService == null) {
                                networkRequestManagerService = restService.getService(getActivity());
                            }
                            callInventoryCheck = networkRequestManagerService.checkPincodeDeliveryBySKU(checkPinCodeDeliveryRequest);

                            inventoryCheck(callInventoryCheck);
                        } else {
                            // Offline, dismissing the dialog resends the same request once,
                            // without checking the network again.
                            if (!getActivity().isFinishing()) {
                                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                                if (noInternetDialog != null) {
                                    noInternetDialog.setOnDismissListener(dialog -> {
                                        if (dialog != null) {
                                            pbCommon.setVisibility(View.VISIBLE);
                                            if (networkRequestManagerService == null) {
                                                networkRequestManagerService = restService.getService(getActivity());
                                            }
                                            callInventoryCheck = networkRequestManagerService.checkPincodeDeliveryBySKU(checkPinCodeDeliveryRequest);
                                            inventoryCheck(callInventoryCheck);
                                        }
                                    });
                                }
                            }
                        }

                    } else

                    {
                        Toast.makeText(getActivity(), R.string.add_address, Toast.LENGTH_SHORT).show();
                    }
                } else

                {
                    Toast.makeText(getActivity(), R.string.no_items_in_bag, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The adapter and listener are set up first, then the titles are loaded. nameTitleList must be
     * filled before addAddressRequest indexes it.
     */
    private void setNameTitleSpinner() {
        adapterNameTitle = new AdapterNameTitle(getActivity());
        nameTitleSpinner.setAdapter(adapterNameTitle);
        nameTitleSpinner.setOnItemSelectedListener(this);
        nameTitleList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.name_titles_items)));
        adapterNameTitle.addData(nameTitleList);
    }


    /**
     * Attaches the watcher that drives pincode validation. Any change first clears validPincode,
     * and a lookup starts only when the length is exactly PIN_CODE_LENGTH. Typing "560001" one
     * digit at a time sends a single request on the sixth digit, while pasting seven characters
     * sends none.
     */
    private void setPinCodeListener() {
        etPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int end, int after) {
                // Clearing here, before the text changes, means validPincode is only true for the
                // exact value the last lookup approved.
                validPincode = false;

            }

            @Override
            public void afterTextChanged(Editable text) {
                if (Helpers.isNetworkAvailable(getActivity())) {

                    if ((etPincode.getText().length() == PIN_CODE_LENGTH)) {
                        pinCodeRequest();

                    }
                } else {

                    // Offline, every change to the field, including a programmatic setText, shows
                    // a new no-internet dialog that simply closes when dismissed.
                    noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                    if (!getActivity().isFinishing()) {
                        if (noInternetDialog != null) {
                            noInternetDialog.setOnDismissListener(DialogInterface::dismiss);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends a clone of the mobile update. On success it stores the typed number for logged-in
     * users and then continues with addAddressRequest, which picks up the stored phone. On a
     * failure the address is not saved.
     */
    final void updateMobileNumberRequest(Call<BaseResponse> call) {
        if (call != null) {
            call.clone().enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (getActivity() != null) {

                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null) {
                            BaseResponse baseResponse = response.body();
                            if (!TextUtils.isEmpty(baseResponse.getResponseData().getStatus()) && baseResponse.getResponseData().getStatus().equalsIgnoreCase(getResources().getString(R.string.string_success))) {

                                if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
                                    sharedPreferencesHelper.setString("PH_NUMBER", etMobileNumber.getText().toString());
                                }
                                addAddressRequest();

                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.status_false), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.status_false), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable throwable) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);

                        Helpers.showMessage(getActivity(), getResources().getString(R.string.not_able_to_fetch_data));
                    }
                }
            });
        }


        Helpers.hideKeyboard(getActivity());
    }

    /**
     * Sends the typed mobile number for the stored customer id. Offline, a dialog with an empty
     * dismiss action is shown and nothing is retried.
     */
    private void updateMobileRequest() {
        UpdateMobileRequest updateMobileRequest = new UpdateMobileRequest();

        updateMobileRequest.setCid(sharedPreferencesHelper.getString("customerID"));
        updateMobileRequest.setMobile(etMobileNumber.getText().toString());
        if (Helpers.isNetworkAvailable(getActivity())) {
            if (restService == null) {
                restService = new RestService();
            }
            if (networkRequestManager == null) {
                networkRequestManager = restService.getService(getActivity());
            }
            pbCommon.setVisibility(View.VISIBLE);

            callUpdateMobile = networkRequestManager.updateMobileNumber(updateMobileRequest);
            updateMobileNumberRequest(callUpdateMobile);
        } else {
            if (getActivity() != null) {
                if (!getActivity().isFinishing()) {
                    noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                    if (noInternetDialog != null) {
                        noInternetDialog.setOnDismissListener(dialog -> {

                        });
                    }
                }
            }
        }
    }

    /**
     * Looks up the typed pincode. A success status fills city and state, stores the city, country
     * and region codes, and sets validPincode from the deliverable flag. Any other outcome leaves
     * validPincode false and shows an error.
     */
    private void pinCodeRequest() {

        if (Helpers.isNetworkAvailable(getActivity())) {
            pbCommon.setVisibility(View.VISIBLE);
            ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
            CheckPinCodeDeliveryRequest checkPinCodeDeliveryRequest = new CheckPinCodeDeliveryRequest();
            checkPinCodeDeliveryRequest.setPincode(etPincode.getText().toString());
            callPincode = apiInterface.checkPinCode(checkPinCodeDeliveryRequest);

            callPincode.clone().enqueue(new Callback<BaseResponse>() {

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable throwable) {
                    if (getActivity() != null && !isDetached()) {
                        validPincode = false;
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), R.string.pincode_fetch_failed, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {

                                BaseResponse baseResponse = response.body();
                                if (baseResponse.getResponseData() != null) {
                                    if ((baseResponse.getResponseData().getStatus() != null
                                            && !TextUtils.isEmpty(baseResponse.getResponseData().getStatus())
                                            && baseResponse.getResponseData().getStatus().equalsIgnoreCase("success"))) {


                                        tvPincode.setVisibility(View.GONE);
                                        // The colour filter is removed first, and the deliverable
                                        // branch below then applies the normal or the error tint.
                                        etPincode.getBackground().mutate()
                                                .setColorFilter(null);
                                        if (baseResponse.getResponseData().getData().getCity() != null) {
                                            etCity.setText(baseResponse.getResponseData().getData().getCity());
                                        }
                                        if (baseResponse.getResponseData().getData().getState() != null) {
                                            etStateRegion.setText(baseResponse.getResponseData().getData().getState());
                                        }

                                        if (baseResponse.getResponseData().getData().getIs_deliverable() != null) {
                                            String isDeliverable = baseResponse.getResponseData().getData().getIs_deliverable();

                                            // The codes are saved whether or not the pincode is
                                            // deliverable. A non-deliverable pincode stays invalid
                                            // through validPincode, not through the codes.
                                            cityCode = baseResponse.getResponseData().getData().getCity_code();
                                            countryID = baseResponse.getResponseData().getData().getCountry_id();
                                            regionCode = baseResponse.getResponseData().getData().getRegion_code();
                                            // Only a "Y" flag, ignoring case, makes the pincode
                                            // valid. Any other value marks the field with the
                                            // not-serviceable message.
                                            if (isDeliverable.equalsIgnoreCase("Y")) {
                                                etPincode.getBackground().mutate()
                                                        .setColorFilter(getResources().getColor(R.color.third_color), PorterDuff.Mode.SRC_IN);
                                                tvPincode.setVisibility(View.GONE);
                                                validPincode = true;
                                            } else {

                                                validPincode = false;
                                                etPincode.getBackground().mutate()
                                                        .setColorFilter(getResources().getColor(R.color.seventh_color), PorterDuff.Mode.SRC_IN);
                                                tvPincode.setVisibility(View.VISIBLE);
                                                tvPincode.setText("Pincode not serviceable.. \n Try a different one.");
                                                Toast.makeText(getActivity(), "Pincode not serviceable.. \n Try a different one.".toLowerCase(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                    } else {


                                        // A non-success status puts the server's message,
                                        // lowercased, into the label, or the generic failure text
                                        // when there is none.
                                        if (baseResponse.getResponseData().getMessage() != null && !TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                                            tvPincode.setText(baseResponse.getResponseData().getMessages().toLowerCase());
                                        } else {

                                            tvPincode.setText(getResources().getString(R.string.pincode_fetch_failed));
                                        }

                                        validPincode = false;
                                        etPincode.getBackground().mutate()
                                                .setColorFilter(getResources().getColor(R.color.seventh_color), PorterDuff.Mode.SRC_IN);
                                        tvPincode.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    validPincode = false;
                                    Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                validPincode = false;
                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            validPincode = false;
                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
        }
    }

    /**
     * Store pickup still needs an address, so the first default shipping address is paired with
     * the store and both are sent to the host. Without saved addresses or a host listener nothing
     * happens. If no default is found, mAddressCollection keeps whatever value it already had.
     */
    @Override
    public void selectedStore(StoreCollection mStoreCollection) {
        if (shippingCheckOutCallbacks != null) {
            if (addressCollections != null && !addressCollections.isEmpty()) {
                for (int i = 0; i < addressCollections.size(); i++) {
                    if (addressCollections.get(i).getIsDefaultShipping().equals("1")) {
                        mAddressCollection = addressCollections.get(i);
                        break;
                    }
                }
                if (mAddressCollection != null) {
                    this.mStoreCollection = mStoreCollection;
                    shippingCheckOutCallbacks.setSelectedAddressAndStore(mAddressCollection, this.mStoreCollection);
                }
            }
        }
    }

    /**
     * Posts a device record: stored email, app version name and code, model, brand, IP address,
     * Firebase token and Android id. It is skipped silently when offline or detached.
     */
    final void sendDeviceHistoryStorage() {
        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                SendDeviceHistoryRequest deviceHistoryRequest = new SendDeviceHistoryRequest();
                deviceHistoryRequest.setMethod("savedevicehistory");
                deviceHistoryRequest.setEmail(sharedPreferencesHelper.getString("EMAIL_KEY"));
                deviceHistoryRequest.setType("ANDROID");
                deviceHistoryRequest.setVersionName(String.valueOf(Helpers.getVersionName(getActivity().getApplicationContext())));
                deviceHistoryRequest.setModel(Build.MODEL);
                deviceHistoryRequest.setBrand(Build.BRAND);

                deviceHistoryRequest.setIpAddress(Helpers.getIPAddress(true));
                deviceHistoryRequest.setVersionCode(String.valueOf(Helpers.getVersionCode(getActivity().getApplicationContext())));


                deviceHistoryRequest.setUuid(FirebaseInstanceId.getInstance().getToken());

                deviceHistoryRequest.setDeviceId(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
                callSendDeviceHistory = networkRequestManagerService.sendDeviceHistory(deviceHistoryRequest);
                sendDeviceHistoryStorageRequest(callSendDeviceHistory);

            }
        }
    }

    /**
     * Fire-and-forget: both callbacks are empty, so neither the result nor an error is shown.
     */
    final void sendDeviceHistoryStorageRequest(Call<BaseResponse> callSendDeviceHistory) {
        if (callSendDeviceHistory != null) {
            callSendDeviceHistory.clone().enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable throwable) {
                }
            });
        }
    }


    /**
     * Sends a clone of the set-default call. Success reloads the address list. A bad status shows
     * a toast, and a transport failure only hides the progress bar.
     */
    final void setAddressAsDefault(Call<AddAddressresponse> call) {
        if (call != null) {
            call.clone().enqueue(new Callback<AddAddressresponse>() {
                @Override
                public void onResponse(Call<AddAddressresponse> call, Response<AddAddressresponse> response) {

                    if (getActivity() != null) {

                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null) {
                            AddAddressresponse addAddressresponse = response.body();
                            if (!TextUtils.isEmpty(addAddressresponse.getResponseData().getStatus()) && addAddressresponse.getResponseData().getStatus().equalsIgnoreCase(getResources().getString(R.string.string_success))) {

                                getAddressRequest();

                            } else {

                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_set_address_as_default), Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_set_address_as_default), Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<AddAddressresponse> call, Throwable throwable) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Switches between the address list and the store list when a radio is checked. The list views
     * change only when that list has items, while the text colours always change.
     */
    private void setStoreAddressRadioListener() {
        rgAddressStore.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_address_list:
                    rbStoreList.setTextColor(getResources().getColor(R.color.dark_gray));
                    rbAddressList.setTextColor(getResources().getColor(com.payu.payuui.R.color.colorPrimary));

                    if (addressCollections != null && !addressCollections.isEmpty()) {
                        rvShippingCheckout.setVisibility(View.VISIBLE);
                        lnStoreList.setVisibility(View.GONE);
                        tvAddNewAddress.setVisibility(View.VISIBLE);
                        rlShippingAddress.setVisibility(View.GONE);

                    }
                    break;
                case R.id.radio_store_list:
                    rbStoreList.setTextColor(getResources().getColor(com.payu.payuui.R.color.colorPrimary));
                    rbAddressList.setTextColor(getResources().getColor(R.color.dark_gray));
                    if (mStoreCollections != null && !mStoreCollections.isEmpty()) {
                        lnStoreList.setVisibility(View.VISIBLE);
                        rvShippingCheckout.setVisibility(View.GONE);
                        tvAddNewAddress.setVisibility(View.GONE);
                        rlShippingAddress.setVisibility(View.VISIBLE);
                        // In store mode the billing block shows the default shipping address,
                        // which is the one selectedStore pairs with the store.
                        setBillingAddress();
                    }
                    break;
            }
        });
    }

    /**
     * Fills the billing block from the first address whose default-shipping value is "1", and does
     * nothing when there is none.
     */
    private void setBillingAddress() {
        if (addressCollections != null && !addressCollections.isEmpty()) {
            AddressCollection mAddressCollection = null;
            for (int i = 0; i < addressCollections.size(); i++) {
                if (addressCollections.get(i).getIsDefaultShipping().equals("1")) {
                    mAddressCollection = addressCollections.get(i);
                    break;
                }
            }
            if (mAddressCollection != null) {
                if (!TextUtils.isEmpty(mAddressCollection.getPrefix())) {
                    // The prefix is shown only when it is mr, ms or mrs. For example, prefix "mr",
                    // first name F and last name L give "mr F L", while any other prefix gives "F
                    // L".
                    if (mAddressCollection.getPrefix().equalsIgnoreCase("mr") || (mAddressCollection.getPrefix()).equalsIgnoreCase("ms")
                            || (mAddressCollection.getPrefix()).equalsIgnoreCase("mrs")) {
                        tvUserName.setText(String.format("%s %s", Helpers.checkNotNull(mAddressCollection.getPrefix()
                                + " " + mAddressCollection.getFirstName()),
                                Helpers.checkNotNull(mAddressCollection.getLastName())));
                    } else {
                        tvUserName.setText(String.format("%s %s", Helpers.checkNotNull(mAddressCollection.getFirstName()),
                                Helpers.checkNotNull(mAddressCollection.getLastName())));
                    }
                } else {
                    tvUserName.setText(String.format("%s %s", Helpers.checkNotNull(mAddressCollection.getFirstName()),
                            Helpers.checkNotNull(mAddressCollection.getLastName())));

                }

                // Empty or null address lines are hidden instead of being shown blank.
                if (mAddressCollection.getAddress1() != null && !mAddressCollection.getAddress1().isEmpty()) {
                    tvAddressLineOnee.setVisibility(View.VISIBLE);
                    tvAddressLineOnee
                            .setText(mAddressCollection.getAddress1());
                } else {

                    tvAddressLineOnee.setVisibility(View.GONE);
                }
                if (mAddressCollection.getAddress2() != null && !mAddressCollection.getAddress2().isEmpty()) {
                    tvAddressLineTwo.setVisibility(View.VISIBLE);
                    tvAddressLineTwo
                            .setText(mAddressCollection.getAddress2());
                } else {

                    tvAddressLineTwo.setVisibility(View.GONE);
                }

                // Line three joins city and postcode with a space, each passed through
                // Helpers.checkNotNull, so a city C with postcode 560001 shows "C 560001".
                tvAddressLineThree
                        .setText(String.format("%s %s", Helpers.checkNotNull(mAddressCollection.getCity()),
                                Helpers.checkNotNull(mAddressCollection.getPostcode())));


                tvAddressLineFour
                        .setText(mAddressCollection.getRegion());
            }

        }
    }
}

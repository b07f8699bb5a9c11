/*
 * A form screen that creates or edits a customer address and saves it to the server. onCreateView
 * fills the fields from an "AddressObject" JSON argument and locks the phone and email fields when
 * they are already stored in preferences. Typing a six-character pincode calls pincodeRequest and
 * then checkDelivery, which fill in city and state, set the region, city and country codes, and
 * set validPincode. Pressing save checks every field. If a phone is already stored, it goes
 * straight to addAddressRequest and then addAddress; otherwise updateMobileRequest and
 * updateMobileNumberRequest save the number first and then call addAddressRequest. A successful
 * save calls ShouldRefresh.refresh and pops the back stack, so a listener must be set with
 * setShouldRefresh before any save can succeed.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.AdapterNameTitle;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.rest.ErrorUtils;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.AddressRequest;
import com.talnerio.all.fashionapp.rest.request.CheckPinCodeDeliveryRequest;
import com.talnerio.all.fashionapp.rest.request.SendDeviceHistoryRequest;
import com.talnerio.all.fashionapp.rest.request.UpdateMobileRequest;
import com.talnerio.all.fashionapp.rest.response.get_address.AddressCollection;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.talnerio.all.fashionapp.widget.CustomEditText;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment listens to its own pincode field through TextWatcher and to its own title spinner
 * through OnItemSelectedListener. Both are registered in onCreateView and setNameTitleSpinner, so
 * no other class has to wire these events.
 */
public class AddressFragment extends BaseFragment implements TextWatcher, AdapterView.OnItemSelectedListener {

    //binding views
    @BindView(R.id.cb_set_to_default)
    CheckBox cbSaveForLater;
    /**
     * Position 0 counts as "no title chosen". Save is blocked while the spinner stays at 0, and
     * setSpinnerValue only ever selects positions 1 to 3.
     */
    @BindView(R.id.sp_name_title)
    AppCompatSpinner nameTitleSpinner;
    @BindView(R.id.et_pincode)
    EditText etPincode;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.et_address_line_one)
    EditText etAddressLineOne;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save_address)
    TextView tvSaveAddress;
    @BindView(R.id.et_email)
    CustomEditText etEmail;
    @BindView(R.id.et_address_line_two)
    EditText etAddressLinetwo;
    @BindView(R.id.et_mobile_number)
    CustomEditText etMobileNumber;
    @BindView(R.id.et_city)
    CustomEditText etCity;
    /**
     * Bound to the sp_state_region id, but it is a text field. When an address is being edited, it
     * is filled from the address's city code. After a successful pincode check, it is filled with
     * the state from the response.
     */
    @BindView(R.id.sp_state_region)
    CustomEditText etStateRegion;
    @BindView(R.id.tv_state_region)
    TextView tvStateRegion;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_new_address)
    TextView tvNewAddress;
    @BindView(R.id.tv_address_line_1)
    TextView tvAddressLineOne;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_last_name)
    TextView tvLastName;
    @BindView(R.id.tv_mobile_number)
    TextView tvMobileNumber;
    @BindView(R.id.tv_pincode)
    TextView tvPincode;
    /**
     * Error label for the title spinner. It is shown only while the spinner sits at position 0
     * after a failed save.
     */
    @BindView(R.id.tv_er_select_title)
    TextView tvErTitle;
    @BindView(R.id.sv_add_address)
    ScrollView svAddNewAddress;
    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;
    @BindView(R.id.rl_cancel)
    RelativeLayout rvCancel;
    @BindView(R.id.rl_save_address)
    RelativeLayout rlSaveAddress;

    @BindString(R.string.update)
    String update;
    @BindString(R.string.fetch_failed)
    String fetchFailed;
    @BindColor(R.color.transparent)
    int transparent;
    /**
     * Used for the text of the locked phone and email fields, and as the neutral underline tint
     * that replaces the red alert tint once a field passes validation.
     */
    @BindColor(R.color.third_color) int lightGray_CCCCCC;


    //int
    private int lightGray, defaultColor;
    private int padding;
    /**
     * Updated on every spinner selection in onItemSelected. addAddressRequest reads it to pick the
     * prefix out of nameTitleList.
     */
    private int nameTitlePosition;
    /**
     * Underline tint and error state for any field that fails validation or for a pincode that
     * cannot be delivered to.
     */
    int colorRedAlert;
    /**
     * Save validation compares the pincode length against this value. onTextChanged checks the
     * same length, 6, as a literal, so the two must change together.
     */
    private int PIN_CODE_LENGTH = 6;
    @BindColor(R.color.transparent)
    int colorTransparent;


    //String
    String regionCode;
    String cityCode;
    String countryID;
    /**
     * An empty value means a new address, sent with setAddress. A non-empty value, taken from the
     * edited address, sends updateAddress instead.
     */
    private String addressID = "";

    //boolean
    private boolean noAddressorDefaultEdit;
    /**
     * Read from the "EditAddress" argument. It sets the save button label and picks which success
     * branch addAddress runs.
     */
    private boolean isEdit;
    /**
     * True when a phone number is stored under PH_NUMBER. It decides whether save goes straight to
     * the address request or first sends the mobile-number update.
     */
    private boolean isMobileNumberPresent;
    /**
     * Cleared before every change to the pincode text, including changes made by code. It becomes
     * true only when a delivery check answers "Y" for the pincode still shown, and save requires
     * it.
     */
    boolean validPincode;

    //Objects
    private Gson gson;
    private RestService restService;
    private NetworkRequestManager networkRequestManagerService;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private ArrayList<String> nameTitleList;
    private AdapterNameTitle adapterNameTitle;
    /**
     * Each Call field holds the clone that was actually enqueued. onDestroy can then cancel it,
     * and a retry can clone it again.
     */
    private Call<BaseResponse> callAddressRequest;
    Call<BaseResponse> callCheckDelivery;
    private Call<BaseResponse> callUpdateMobile;
    Call<BaseResponse> callSendDeviceHistory;
    /**
     * Pincode sent in callCheckDelivery.
     */
    private String checkedPincode;

    /**
     * Last no-internet dialog shown from a keystroke or a save attempt. Its dismiss listeners do
     * nothing.
     */
    private Dialog noInternetDialog;
    //interface
    private ShouldRefresh shouldRefresh;

    /**
     * Fragments are recreated through this no-argument constructor, so all input travels in the
     * arguments Bundle.
     */
    public AddressFragment() {
        /* Required empty public constructor */
    }

    /**
     * Creates the fragment without arguments. It therefore has no prefill, NO_ADDRESS is false and
     * it is in create mode unless the caller sets arguments afterwards.
     */
    public static AddressFragment newInstance() {
        return new AddressFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NO_ADDRESS is read here, before the view exists, because onCreateView uses it straight
        // away to show or hide the checkbox.
        if (getArguments() != null) {
            noAddressorDefaultEdit = getArguments().getBoolean("NO_ADDRESS");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife must bind before any bound field is touched; every line below relies on the
        // views being injected.
        View view = inflater.inflate(R.layout.fragment_address_fragement, container, false);
        ButterKnife.bind(this, view);

        gson = new Gson();
        // These preferences hold PH_NUMBER, EMAIL_KEY, customerID, FOR_NAME and LAST_NAME, which
        // this screen reads and writes.
        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");


        lightGray = ContextCompat.getColor(getActivity(), R.color.light_gray);
        defaultColor = ContextCompat.getColor(getActivity(), R.color.tab_text_color);
        colorRedAlert = ContextCompat.getColor(getActivity(), R.color.seventh_color);
        // The watcher is added before the postcode is prefilled. Setting a stored six-character
        // postcode therefore starts a delivery check by itself, and that check is what can make
        // validPincode true for an edited address.
        etPincode.addTextChangedListener(this);
        padding = getResources().getDimensionPixelSize(R.dimen.size_5);
        // A new address made from the no-address state is always default, so the opt-in checkbox
        // is hidden in that case.
        if (noAddressorDefaultEdit) {
            cbSaveForLater.setVisibility(View.GONE);
        } else {
            cbSaveForLater.setVisibility(View.VISIBLE);
        }

        // The spinner must have its adapter and items before setSpinnerValue selects a position
        // from the edited address further down.
        setNameTitleSpinner();
        if (getArguments() != null) {
            String addressJson = getArguments().getString("AddressObject");
            // With no "AddressObject" argument, the JSON string is null, Gson returns null and the
            // whole prefill block is skipped.
            AddressCollection addressCollection = gson.fromJson(addressJson, AddressCollection.class);
            if (addressCollection != null) {
                addressID = addressCollection.getIdCustomerAddress();
                etFirstName.setText(addressCollection.getFirstName());
                etFirstName.setSelection(etFirstName.length());
                etLastName.setText(addressCollection.getLastName());
                etLastName.setSelection(etLastName.length());
                etCity.setText(addressCollection.getCity());
                etCity.setSelection(etCity.length());
                etMobileNumber.setText(addressCollection.getPhone());
                etMobileNumber.setSelection(etMobileNumber.length());
                etAddressLineOne.setText(addressCollection.getAddress1());
                etAddressLineOne.setSelection(etAddressLineOne.length());
                etAddressLinetwo.setText(addressCollection.getAddress2());
                etAddressLinetwo.setSelection(etAddressLinetwo.length());
                // The state/region field is filled with the address's city code here. A later
                // successful pincode check replaces it with the state name.
                etStateRegion.setText(addressCollection.getCityCode());
                etStateRegion.setSelection(etStateRegion.length());
                // Maps the stored prefix to a spinner position; an unknown prefix leaves the
                // spinner at 0.
                setSpinnerValue(addressCollection.getPrefix());
                etCity.setText(addressCollection.getCity());
                etCity.setSelection(etCity.length());
                // Because the watcher is already registered, this setText runs beforeTextChanged
                // and onTextChanged. For a six-character postcode it sends a delivery check.
                etPincode.setText(addressCollection.getPostcode());
                etPincode.setSelection(etPincode.length());
                regionCode = addressCollection.getFkCustomerAddressRegion();
                cityCode = addressCollection.getCityCode();
                countryID = addressCollection.getFkCountry();
                // An address that is already default shipping ("1") hides the checkbox. Any other
                // non-null value shows it, which overrides the NO_ADDRESS choice made above.
                if (addressCollection.getIsDefaultShipping() != null) {
                    if (addressCollection.getIsDefaultShipping().equals("1")) {
                        cbSaveForLater.setVisibility(View.GONE);

                    } else {
                        cbSaveForLater.setVisibility(View.VISIBLE);

                    }
                }

            }


            // Edit mode only renames the button and picks the success branch. Whether the request
            // creates or updates depends on addressID.
            isEdit = getArguments().getBoolean("EditAddress");
            if (isEdit) {
                tvSaveAddress.setText(update);
            } else {
                tvSaveAddress.setText(R.string.save_address);
            }
        }

        // A stored phone replaces any phone prefilled from the address. The field is then locked
        // (not focusable, gray text, transparent background), and the save path skips the mobile
        // update.
        if (!sharedPreferencesHelper.getString("PH_NUMBER").equals("")) {
            etMobileNumber.setText(sharedPreferencesHelper.getString("PH_NUMBER"));
            etMobileNumber.setFocusable(false);
            etMobileNumber.setFocusableInTouchMode(false);
            etMobileNumber.setTextColor(lightGray_CCCCCC);
            etMobileNumber.changeViewBackgroundColor(getActivity(), etMobileNumber, transparent);
            isMobileNumberPresent = true;
        }
        else
        {
            // No stored phone: the field stays editable and save will first send the number to the
            // server through updateMobileRequest.
            etMobileNumber.setFocusable(true);
            etMobileNumber.setFocusableInTouchMode(true);
            etMobileNumber.changeViewBackgroundColor(getActivity(), etMobileNumber, lightGray);
            isMobileNumberPresent = false;


        }
        // The email field is handled the same way: a stored email is shown and locked, otherwise
        // the field stays editable with a light gray background.
        if (!sharedPreferencesHelper.getString("EMAIL_KEY").equals("")) {
            etEmail.setText(sharedPreferencesHelper.getString("EMAIL_KEY"));
            etEmail.setFocusable(false);
            etEmail.setFocusableInTouchMode(false);
            etEmail.setTextColor(lightGray_CCCCCC);
            etEmail.changeViewBackgroundColor(getActivity(), etEmail, transparent);
        }
        else
        {
            etEmail.setFocusable(true);
            etEmail.setFocusableInTouchMode(true);
            etEmail.changeViewBackgroundColor(getActivity(), etEmail, lightGray);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard each time the screen returns to the foreground.
        Helpers.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroy() {
        // Cancels the address, delivery-check and mobile calls so their callbacks stop arriving
        // after the fragment is gone. The device-history call is cancelled in onDetach.
        super.onDestroy();
        if (callAddressRequest != null) {
            callAddressRequest.cancel();
        }
        if (callCheckDelivery != null) {
            callCheckDelivery.cancel();
        }
        if (callUpdateMobile != null) {
            callUpdateMobile.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The device-history call is cancelled only once it has been executed, that is, after
        // sendDeviceHistoryStorageRequest enqueued its clone.
        if (callSendDeviceHistory != null && callSendDeviceHistory.isExecuted()) {
            callSendDeviceHistory.cancel();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Any edit invalidates the last delivery check. Save then stays blocked until a new check
        // for the new text answers as deliverable.
        validPincode = false;

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every character change. With network available, only a length of exactly 6 sends
        // a check. For example, "56001" sends nothing and typing the sixth digit sends the
        // request. A length of 7 sends nothing, so validPincode stays false.
        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                if (etPincode.getText().length() == 6) {
                    Helpers.hideKeyboard(getActivity());
                    pincodeRequest();
                }
            } else {
                // When offline, every keystroke tries to show the no-internet dialog, but only
                // while the activity is not finishing.
                if (!getActivity().isFinishing()) {
                    noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                    if (noInternetDialog != null) {
                        noInternetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Must be called before a save can succeed, because addAddress calls refresh on this listener
     * directly.
     */
    public void setShouldRefresh(ShouldRefresh shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    @OnClick(R.id.rl_cancel)
    void onClickCancel() {
        if (getActivity() != null) {
            // Leaves the screen through the activity's back handling and then hides the keyboard.
            getActivity().onBackPressed();
            Helpers.hideKeyboard(getActivity());
        }
    }

    @OnClick(R.id.rl_save_address)
    void onClickSaveAddress() {
        if (getActivity() != null) {
            Helpers.hideKeyboard(getActivity());
            // The save gate: the phone must be exactly 10 characters, the pincode must have passed
            // a delivery check, the email must be present and well formed, and a title other than
            // position 0 must be chosen. Region is not part of this check.
            if (Helpers.checkLength(etFirstName) && Helpers.checkLength(etLastName) &&
                    etMobileNumber.length() == 10 && Helpers.checkLength(etPincode)
                    && Helpers.checkLength(etCity) && Helpers.checkLength(etAddressLineOne) && validPincode && Helpers.checkLength(etEmail)
                    && Helpers.isValidEmail(etEmail.getText().toString()) && nameTitleSpinner.getSelectedItemPosition() != 0) {
                // Every field passed, so all red tints and error labels from an earlier failed
                // attempt are cleared before the request goes out.
                etPincode.getBackground().mutate().setColorFilter(lightGray_CCCCCC, PorterDuff.Mode.SRC_IN);
                etFirstName.getBackground().mutate().setColorFilter(lightGray_CCCCCC, PorterDuff.Mode.SRC_IN);
                etLastName.getBackground().mutate().setColorFilter(lightGray_CCCCCC, PorterDuff.Mode.SRC_IN);
                etAddressLineOne.getBackground().mutate().setColorFilter(lightGray_CCCCCC, PorterDuff.Mode.SRC_IN);
                etEmail.getBackground().mutate().setColorFilter(lightGray_CCCCCC, PorterDuff.Mode.SRC_IN);
                etMobileNumber.getBackground().mutate().setColorFilter(lightGray_CCCCCC, PorterDuff.Mode.SRC_IN);

                tvPincode.setVisibility(View.GONE);
                tvFirstName.setVisibility(View.GONE);
                tvLastName.setVisibility(View.GONE);
                tvAddressLineOne.setVisibility(View.GONE);
                tvMobileNumber.setVisibility(View.GONE);
                tvEmail.setVisibility(View.GONE);
                tvErTitle.setVisibility(View.GONE);
                // A stored phone goes straight to the address call. Otherwise the mobile update
                // runs first and, if it succeeds, starts the address call itself.
                if (isMobileNumberPresent) {
                    addAddressRequest();
                } else {
                    updateMobileRequest();
                }


            } else {  //Required field Validation Messages Display
                // Each field is checked in turn and each failing one calls requestFocus. The last
                // failing field in this order keeps focus. For example, if both email and first
                // name fail, focus ends on first name, which is checked last among the text
                // fields.
                if (TextUtils.isEmpty(etEmail.getText().toString())) {
                    etEmail.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
                    etEmail.requestFocus();
                    tvEmail.setVisibility(View.VISIBLE);
                    tvEmail.setText(R.string.please_enter_email);
                } else if (!Helpers.isValidEmail(etEmail.getText().toString())) {
                    etEmail.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
                    etEmail.requestFocus();
                    tvEmail.setVisibility(View.VISIBLE);
                    tvEmail.setText(R.string.valid_enter_email);
                } else {
                    tvEmail.setVisibility(View.GONE);
                    etEmail.getBackground().mutate().setColorFilter(lightGray_CCCCCC, PorterDuff.Mode.SRC_IN);
                }
                if (!Helpers.checkLength(etAddressLineOne)) {
                    etAddressLineOne.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
                    etAddressLineOne.requestFocus();
                    // The message appears only when the text is blank after trimming. Any other
                    // failure of Helpers.checkLength keeps the red tint but hides the message.
                    if (etAddressLineOne.getText().toString().trim().length() == 0) {
                        tvAddressLineOne.setVisibility(View.VISIBLE);
                        tvAddressLineOne.setText(R.string.enter_address);
                    } else {
                        tvAddressLineOne.setVisibility(View.GONE);
                    }

                } else {
                    tvAddressLineOne.setVisibility(View.GONE);
                    etAddressLineOne.getBackground().mutate().setColorFilter(lightGray_CCCCCC, PorterDuff.Mode.SRC_IN);
                }
                // State/region and city only take focus when they fail; they get no tint or
                // message here.
                if (!Helpers.checkLength(etStateRegion)) {
                    etStateRegion.requestFocus();
                } else {
                    tvStateRegion.setVisibility(View.GONE);
                }
                if (!Helpers.checkLength(etCity)) {
                    etCity.requestFocus();
                } else {
                    // City's label is hidden with INVISIBLE, so it keeps its space, while the
                    // other labels use GONE.
                    tvCity.setVisibility(View.INVISIBLE);
                }
                // The pincode passes only when it is long enough and the last delivery check was
                // deliverable. For example, "560001" typed while offline never got checked, so it
                // shows the validation message.
                if (etPincode.length() >= PIN_CODE_LENGTH && validPincode) {
                    tvPincode.setVisibility(View.GONE);
                    etPincode.getBackground().mutate().setColorFilter(lightGray_CCCCCC, PorterDuff.Mode.SRC_IN);
                } else {
                    tvPincode.setVisibility(View.VISIBLE);
                    tvPincode.setText(R.string.pinocode_validation);
                    etPincode.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
                    etPincode.requestFocus();
                }
                // An empty number gets the "please enter" message. A non-empty number is judged by
                // Helpers.isValidMobileNumber, which decides between clearing the error and
                // showing the "valid number" message.
                if (etMobileNumber.getText().toString().length() == 0) {
                    etMobileNumber.requestFocus();
                    tvMobileNumber.setVisibility(View.VISIBLE);
                    tvMobileNumber.setText(R.string.please_enter_mobile_no);
                } else if (Helpers.isValidMobileNumber(etMobileNumber.getText().toString())) {
                    tvMobileNumber.setVisibility(View.GONE);
                    etMobileNumber.getBackground().mutate().setColorFilter(lightGray_CCCCCC, PorterDuff.Mode.SRC_IN);
                } else {
                    etMobileNumber.requestFocus();
                    tvMobileNumber.setVisibility(View.VISIBLE);
                    tvMobileNumber.setText(R.string.valid_mobile_number);
                }
                if (!Helpers.checkLength(etLastName)) {
                    etLastName.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
                    etLastName.requestFocus();
                    // The label is first made visible and then hidden again when the name is not
                    // blank, so only a blank name shows text.
                    tvLastName.setVisibility(View.VISIBLE);
                    if (etLastName.getText().toString().trim().length() == 0) {
                        tvLastName.setText(R.string.please_enter_a_last_name);
                    } else {
                        tvLastName.setVisibility(View.GONE);
                    }
                } else {
                    tvLastName.setVisibility(View.GONE);
                    etLastName.getBackground().mutate().setColorFilter(lightGray_CCCCCC, PorterDuff.Mode.SRC_IN);
                }
                if (!Helpers.checkLength(etFirstName)) {
                    etFirstName.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
                    etFirstName.requestFocus();
                    tvFirstName.setVisibility(View.VISIBLE);
                    if (etFirstName.getText().toString().trim().length() == 0) {
                        tvFirstName.setText(R.string.please_enter_a_first_name);
                    } else {
                        tvFirstName.setVisibility(View.GONE);
                    }
                } else {
                    tvFirstName.setVisibility(View.GONE);
                    etFirstName.getBackground().mutate().setColorFilter(lightGray_CCCCCC, PorterDuff.Mode.SRC_IN);
                }
                // The spinner has no tint or focus handling; only its error label is toggled.
                if (nameTitleSpinner.getSelectedItemPosition() == 0) {
                    tvErTitle.setVisibility(View.VISIBLE);
                } else {
                    tvErTitle.setVisibility(View.GONE);
                }
            }
        }
    }

    //Address creation and updating request.
    private void addAddress(final Call<BaseResponse> addAddressRequest) {
        // Does nothing for a null call. Otherwise the response drives feedback: a "success" status
        // stores profile values, notifies the listener and closes the screen, while every other
        // outcome shows a toast and leaves the form open.
        if (addAddressRequest != null) {
            // Retrofit runs a Call only once, so a clone is enqueued and kept in the field, where
            // onDestroy cancels it.
            callAddressRequest = addAddressRequest.clone();
            callAddressRequest.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Views and resources are touched only while the fragment is still attached to
                    // an activity; otherwise the result is dropped.
                    if (getActivity() != null && !isDetached()) {
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), R.string.unable_add_address, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (getActivity() != null && !isDetached()) {
                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                BaseResponse baseResponse = response.body();
                                if (baseResponse.getResponseData() != null) {
                                    // The status is compared without regard to case, so "SUCCESS"
                                    // and "success" both count.
                                    if (!TextUtils.isEmpty(baseResponse.getResponseData().getStatus()) &&
                                            baseResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                        if(isEdit)
                                        {
                                            // In edit mode the entered email is stored. First and
                                            // last names are saved only when none is stored yet,
                                            // so existing profile names are never overwritten.
                                            if (!TextUtils.isEmpty(etEmail.getText().toString())) {
                                                sharedPreferencesHelper.putString("EMAIL_KEY",
                                                        etEmail.getText().toString());
                                            }

                                            if(TextUtils.isEmpty(sharedPreferencesHelper.getString("FOR_NAME")) && !TextUtils.isEmpty(etFirstName.getText().toString()))
                                            {
                                                sharedPreferencesHelper.putString("FOR_NAME",
                                                        etFirstName.getText().toString());
                                            }
                                            if(TextUtils.isEmpty(sharedPreferencesHelper.getString("LAST_NAME")) && !TextUtils.isEmpty(etLastName.getText().toString()))
                                            {
                                                sharedPreferencesHelper.putString("LAST_NAME",
                                                        etLastName.getText().toString());
                                            }
                                              // EMAIL_KEY was just written whenever the email
                                              // field held text, so in edit mode this usually
                                              // sends the device-history record.
                                              if(!TextUtils.isEmpty(sharedPreferencesHelper.getString("EMAIL_KEY")))
                                              {
                                                  sendDeviceHistoryStorage();
                                              }
                                            Toast.makeText(getActivity(), R.string.address_update_success, Toast.LENGTH_SHORT).show();
                                            // Called without a null check, so setShouldRefresh
                                            // must have been called before a successful save.
                                            shouldRefresh.refresh();
                                        }
                                        else {
                                            if (!TextUtils.isEmpty(etEmail.getText().toString())) {
                                                sharedPreferencesHelper.putString("EMAIL_KEY", etEmail.getText().toString());
                                            }
                                            Toast.makeText(getActivity(), R.string.address_added, Toast.LENGTH_SHORT).show();
                                            shouldRefresh.refresh();
                                        }
                                        // Both create and update success close this screen by
                                        // popping the back stack.
                                        getActivity().getSupportFragmentManager().popBackStack();
                                    } else {
                                        // The server's own message is preferred; a generic "not
                                        // able to fetch" text is used when it is empty.
                                        if (!TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                                            Toast.makeText(getActivity(), baseResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data),
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else if (response.errorBody() != null) {
                            // Non-2xx responses are parsed by ErrorUtils.parseError. A response
                            // that is neither successful nor has an error body only hides the
                            // progress bar.
                            BaseResponse baseResponse = ErrorUtils.parseError(response, getActivity());
                            if (baseResponse != null && baseResponse.getResponseMessage() != null
                                    && !TextUtils.isEmpty(baseResponse.getResponseMessage())) {
                                Toast.makeText(getActivity(), baseResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
        }
    }

    //constructing request.
    private void addAddressRequest() {
        // Builds the request from the form. Optional text fields are set only when non-empty, so
        // blank values are left unset rather than sent as empty strings.
        AddressRequest addressRequest = new AddressRequest();
        addressRequest.setAddressID(addressID);
        if (!TextUtils.isEmpty(etFirstName.getText().toString())) {
            addressRequest.setFirstName(etFirstName.getText().toString());
        }
        if (!TextUtils.isEmpty(etLastName.getText().toString())) {
            addressRequest.setLastName(etLastName.getText().toString());
        }
        // An empty city ends the method silently: no request is sent and no message is shown.
        if (!TextUtils.isEmpty(etCity.getText().toString())) {
            addressRequest.setCity(etCity.getText().toString());
        } else {
            return;
        }
        if (!TextUtils.isEmpty(etAddressLineOne.getText().toString())) {
            addressRequest.setAddress1(etAddressLineOne.getText().toString());
        }
        if (!TextUtils.isEmpty(etPincode.getText().toString())) {
            addressRequest.setPostcode(etPincode.getText().toString());
        }
        // Email is added to the request only when none is stored in preferences.
        if (sharedPreferencesHelper.getString("EMAIL_KEY").equals("")) {
            if (!TextUtils.isEmpty(etEmail.getText().toString())){
                addressRequest.setEmail(etEmail.getText().toString());
            }
        }
        addressRequest.setRegionCode(regionCode);
        addressRequest.setCityCode(cityCode);
        // A stored phone wins over the field text. After updateMobileNumberRequest succeeds, the
        // stored value is the one just entered.
        if (!sharedPreferencesHelper.getString("PH_NUMBER").equals("")) {
            addressRequest.setPhone(sharedPreferencesHelper.getString("PH_NUMBER"));
        } else {
            addressRequest.setPhone(etMobileNumber.getText().toString());
        }
        // nameTitlePosition is the spinner index from onItemSelected. It indexes nameTitleList, so
        // the spinner and the list must hold the same items in the same order.
        addressRequest.setPrefix(nameTitleList.get(nameTitlePosition));
        addressRequest.setCustomerId(sharedPreferencesHelper.getString("customerID"));
        addressRequest.setCountryId(countryID);
        // NO_ADDRESS forces both default flags to "1". Otherwise the checkbox decides between "1"
        // and "0". If the checkbox is null, neither flag is set.
        if (noAddressorDefaultEdit) {
            addressRequest.setIsDefaultShipping("1");
            addressRequest.setIsDefaultBilling("1");
        } else {
            if (cbSaveForLater != null) {
                if (cbSaveForLater.isChecked()) {
                    addressRequest.setIsDefaultShipping("1");
                    addressRequest.setIsDefaultBilling("1");
                } else {
                    addressRequest.setIsDefaultShipping("0");
                    addressRequest.setIsDefaultBilling("0");
                }
            }
        }


        if (!TextUtils.isEmpty(etAddressLinetwo.getText().toString())) {
            addressRequest.setAddress2(etAddressLinetwo.getText().toString());
        }

        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                // RestService and the request manager are created lazily and reused by every
                // request this fragment sends.
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                pbCommon.setVisibility(View.VISIBLE);
                // addressID decides the endpoint. For example, "" calls setAddress, while an id
                // taken from the edited address calls updateAddress.
                if (addressID.length() == 0) {
                    callAddressRequest = networkRequestManagerService.setAddress(addressRequest);
                } else {
                    callAddressRequest = networkRequestManagerService.updateAddress(addressRequest);
                }
                // The call built here is passed on, and addAddress replaces the field with the
                // clone it enqueues.
                addAddress(callAddressRequest);
            } else {
                if (!getActivity().isFinishing()) {
                    noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                    if (noInternetDialog != null) {
                        noInternetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        });
                    }
                }
            }
        }

    }

    //checking delivery request for Pincode.
    final void checkDelivery(final Call<BaseResponse> checkDeliveryRequest) {
        // The pincode sent is captured now. When the answer arrives, the codes and validity are
        // applied only if the field still holds that pincode. For example, if a check for "560001"
        // is pending and the user changes it to "560002", the late answer still fills city and
        // state but leaves validPincode false.
        if (checkDeliveryRequest != null && getActivity() != null) {
            final String pincode = checkedPincode;
            // Keeping the enqueued clone in the field lets onDestroy cancel it and lets the retry
            // below clone it again.
            callCheckDelivery = checkDeliveryRequest.clone();
            callCheckDelivery.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (getActivity() != null) {
                        // A failed check leaves the pincode invalid. Dismissing the no-internet
                        // dialog runs the same check again.
                        validPincode = false;
                        Toast.makeText(getActivity(), fetchFailed, Toast.LENGTH_SHORT).show();
                        pbCommon.setVisibility(View.GONE);
                        if (isAdded() && !getActivity().isFinishing()) {
                            Dialog noInternetDialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (noInternetDialog != null) {
                                noInternetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        if (callCheckDelivery != null) {
                                            // The retry goes back through checkDelivery, which
                                            // captures checkedPincode again; that is still the
                                            // last pincode sent by pincodeRequest.
                                            checkDelivery(callCheckDelivery.clone());
                                        }
                                    }
                                });
                            }
                        }
                    }

                }

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response != null && response.body() != null) {
                        // A "success" status means the pincode is known. Deliverability is decided
                        // separately by the is_deliverable value further down.
                        if (response.body().getResponseData().getStatus() != null &&
                                response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                            if (tvPincode != null) {
                                tvPincode.setVisibility(View.GONE);
                            }
                            if (etPincode != null) {
                                // Clears any red tint before the result is applied. The
                                // deliverable branch below then sets the gray tint again.
                                etPincode.getBackground().mutate().setColorFilter(null);
                            }
                            try {
                                BaseResponse baseResponse = response.body();
                                if (baseResponse != null) {
                                    // City and state are filled from the response even when the
                                    // field has since changed to a different pincode.
                                    if (baseResponse.getResponseData().getData().getCity() != null) {
                                        etCity.setText(baseResponse.getResponseData().getData().getCity());
                                    }
                                    if (baseResponse.getResponseData().getData().getState() != null) {
                                        etStateRegion.setText(baseResponse.getResponseData().getData().getState());
                                    }
                                }
                                // The region, city and country codes and validPincode change only
                                // when is_deliverable is present and the field still shows the
                                // pincode that was checked.
                                if (baseResponse != null && baseResponse.getResponseData().getData().getIs_deliverable() != null
                                        && TextUtils.equals(pincode, etPincode.getText().toString())) {
                                    String isDeliverable = baseResponse.getResponseData().getData().getIs_deliverable();
                                    cityCode = baseResponse.getResponseData().getData().getCity_code();
                                    countryID = baseResponse.getResponseData().getData().getCountry_id();
                                    regionCode = baseResponse.getResponseData().getData().getRegion_code();
                                    // Only "Y", in any case, counts as deliverable. Any other
                                    // value marks the pincode red, shows the "not serviceable"
                                    // message and keeps save blocked.
                                    if (isDeliverable.equalsIgnoreCase("Y")) {
                                        etPincode.getBackground().mutate().setColorFilter(lightGray_CCCCCC, PorterDuff.Mode.SRC_IN);
                                        tvPincode.setVisibility(View.GONE);
                                        validPincode = true;
                                    } else {
                                        validPincode = false;
                                        etPincode.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
                                        tvPincode.setVisibility(View.VISIBLE);
                                        tvPincode.setText("Pincode not serviceable.. \n Try a different one.");
                                        Toast.makeText(getActivity(), "Pincode not serviceable.. \n Try a different one.".toLowerCase(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (RuntimeException e) {
                            }
                        }
                        // invalid pincode
                        else {
                            // A non-success status with a message marks the pincode invalid and
                            // shows the server message in lower case. Without a message, nothing
                            // here changes.
                            if (getActivity() != null && response.body().getResponseData().getMessage() != null) {
                                validPincode = false;
                                etPincode.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
                                tvPincode.setVisibility(View.VISIBLE);
                                tvPincode.setText(response.body().getResponseData().getMessage().toLowerCase());
                                Toast.makeText(getActivity(), response.body().getResponseData().getMessage().toLowerCase(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // A missing body counts as a failed check.
                        validPincode = false;
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (getActivity() != null) {
                        // The progress bar shown by pincodeRequest is hidden after every response
                        // while the fragment has an activity.
                        pbCommon.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    //pincode request building.
    private void pincodeRequest() {
        // Sends nothing when offline; onTextChanged has already shown the dialog in that case.
        if (Helpers.isNetworkAvailable(getContext())) {
            if (restService == null) {
                restService = new RestService();
            }
            if (networkRequestManagerService == null) {
                networkRequestManagerService = restService.getService(getActivity());
            }
            pbCommon.setVisibility(View.VISIBLE);
            CheckPinCodeDeliveryRequest checkPinCodeDeliveryRequest = new CheckPinCodeDeliveryRequest();
            checkPinCodeDeliveryRequest.setPincode(etPincode.getText().toString());
            // checkedPincode must be set before checkDelivery runs, because checkDelivery reads it
            // to compare against the field when the response arrives.
            checkedPincode = etPincode.getText().toString();
            callCheckDelivery = networkRequestManagerService.checkPincodeDelivery(checkPinCodeDeliveryRequest);
            checkDelivery(callCheckDelivery);
        }
    }

    //device history storage request constructing to save information on server.
    private void sendDeviceHistoryStorage() {
        // Builds a device record keyed by the stored email: platform "ANDROID", app version name
        // and code, model and brand, IP address, Firebase token and the ANDROID_ID setting. It is
        // sent only with an activity and network available.
        if (getActivity() != null && Helpers.isNetworkAvailable(getActivity())) {
            if (restService == null) {
                restService = new RestService();
            }
            if (networkRequestManagerService == null) {
                networkRequestManagerService = restService.getService(getActivity());
            }

            SendDeviceHistoryRequest sendDeviceHistoryRequest = new SendDeviceHistoryRequest();
            sendDeviceHistoryRequest.setMethod("savedevicehistory");
            sendDeviceHistoryRequest.setEmail(sharedPreferencesHelper.getString("EMAIL_KEY"));
            sendDeviceHistoryRequest.setType("ANDROID");
            sendDeviceHistoryRequest.setVersionName(String.valueOf(Helpers.getVersionName(getActivity().getApplicationContext())));
            sendDeviceHistoryRequest.setModel(Build.MODEL);
            sendDeviceHistoryRequest.setBrand(Build.BRAND);
            sendDeviceHistoryRequest.setIpAddress(Helpers.getIPAddress(true));
            sendDeviceHistoryRequest.setVersionCode(String.valueOf(Helpers.getVersionCode(getActivity().getApplicationContext())));
            sendDeviceHistoryRequest.setUuid(FirebaseInstanceId.getInstance().getToken());
            sendDeviceHistoryRequest.setDeviceId(Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            callSendDeviceHistory = networkRequestManagerService.sendDeviceHistory(sendDeviceHistoryRequest);
            sendDeviceHistoryStorageRequest(callSendDeviceHistory);
        }
    }

    //fire device storage history.
    final void sendDeviceHistoryStorageRequest(final Call<BaseResponse> sendHistoryRequest) {
        // A "success" status hides the progress bar. A failure shows the no-internet dialog, and
        // dismissing it sends a fresh clone of the same call.
        if (sendHistoryRequest != null) {
            callSendDeviceHistory = sendHistoryRequest.clone();
            callSendDeviceHistory.enqueue(
                    new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call,
                                               Response<BaseResponse> response) {

                            if (response.body() != null && response.body().getResponseData() != null
                                    && response.body().getResponseData().getStatus() != null &&
                                    response.body().getResponseData().getStatus().equalsIgnoreCase("success") &&
                                    getActivity() != null) {
                                pbCommon.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            if (getActivity() != null) {
                                pbCommon.setVisibility(View.GONE);
                                if (isAdded() && !getActivity().isFinishing()) {
                                    Dialog noInternetDialog = Helpers.showNoInternetDialog(getActivity(), false);
                                    if (noInternetDialog != null) {
                                        noInternetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                if (callSendDeviceHistory != null) {
                                                    sendDeviceHistoryStorageRequest(callSendDeviceHistory.clone());
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });
        }

    }

    //Setting up the nameTitle spinner.
    private void setNameTitleSpinner() {
        // The list and the adapter are filled from the same resource array, so a spinner position
        // can index nameTitleList directly. Index 0 is the entry treated as "no title".
        adapterNameTitle = new AdapterNameTitle(getActivity());
        nameTitleSpinner.setAdapter(adapterNameTitle);
        nameTitleSpinner.setOnItemSelectedListener(this);
        nameTitleList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.name_titles_items)));
        adapterNameTitle.addData(nameTitleList);

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        // Only the index is kept; the title text is looked up from nameTitleList when the request
        // is built.
        nameTitlePosition = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /***************
     * Address Updating with nameTitle preference.
     *******/
    private void setSpinnerValue(String prefix) {
        // Matching ignores case: "mr" selects 1, "ms" selects 2 and "mrs" selects 3. These
        // positions assume that order in name_titles_items, and any other prefix leaves the
        // selection unchanged.
        if (prefix.equalsIgnoreCase("mr")) {
            nameTitleSpinner.setSelection(1);
        } else if (prefix.equalsIgnoreCase("ms")) {
            nameTitleSpinner.setSelection(2);
        } else if (prefix.equalsIgnoreCase("mrs")) {
            nameTitleSpinner.setSelection(3);
        }
    }


    //network call
    private void updateMobileNumberRequest(final Call<BaseResponse> updateMobileCall) {
        // On a "success" status the entered phone and email are stored and then addAddressRequest
        // runs. That request takes the phone from PH_NUMBER and, because EMAIL_KEY is now set,
        // carries no email. Any other outcome shows a toast and sends no address.
        if (updateMobileCall != null) {
            callUpdateMobile = updateMobileCall.clone();
            callUpdateMobile.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // The failure toast is shown only while the fragment is still attached; the
                    // address request is not attempted.
                    if (getActivity() != null && !isDetached()) {
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), R.string.unable_mobile_number, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (getActivity() != null && !isDetached()) {
                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                BaseResponse baseResponse = response.body();
                                if (baseResponse.getResponseData() != null) {
                                    if (!TextUtils.isEmpty(baseResponse.getResponseData().getStatus()) &&
                                            baseResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                        if (!TextUtils.isEmpty(etMobileNumber.getText().toString())) {
                                            sharedPreferencesHelper.putString("PH_NUMBER",
                                                    etMobileNumber.getText().toString());
                                        }
                                        if (!TextUtils.isEmpty(etEmail.getText().toString())) {
                                            sharedPreferencesHelper.putString("EMAIL_KEY",
                                                    etEmail.getText().toString());
                                        }

                                        addAddressRequest();
                                    } else {
                                        if (!TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                                            Toast.makeText(getActivity(), baseResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data),
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else if (response.errorBody() != null) {
                            BaseResponse baseResponse = ErrorUtils.parseError(response, getActivity());
                            if (baseResponse != null && baseResponse.getResponseMessage() != null
                                    && !TextUtils.isEmpty(baseResponse.getResponseMessage())) {
                                Toast.makeText(getActivity(), baseResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
        }
    }

    //network request building.
    private void updateMobileRequest() {
        // The mobile update pairs the stored customerID with the number typed in the form.
        UpdateMobileRequest updateMobileNumber = new UpdateMobileRequest();
        updateMobileNumber.setCid(sharedPreferencesHelper.getString("customerID"));
        updateMobileNumber.setMobile(etMobileNumber.getText().toString());
        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                pbCommon.setVisibility(View.VISIBLE);
                callUpdateMobile = networkRequestManagerService.updateMobileNumber(updateMobileNumber);
                updateMobileNumberRequest(callUpdateMobile);
            } else {
                if (!getActivity().isFinishing()) {
                    noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                    if (noInternetDialog != null) {
                        // Unlike the other offline paths, this one also calls show() on the dialog
                        // returned by the helper.
                        noInternetDialog.show();
                        noInternetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        });
                    }
                }
            }
        }

    }

    //iListeners
    public interface ShouldRefresh {
        /**
         * Called once after a successful create or update, before this screen pops itself off the
         * back stack.
         */
        void refresh();
    }

}

/*
 * Runs the checkout payment screen: it loads the cart and payment configuration, shows the order
 * summary and address, and lets the user pick one method: card, saved card, net banking, e-wallet,
 * UPI or the futurePay wallet. onClick selects a method by resetting the other panels;
 * paymentClick validates input and calls createOrderRequest, which creates the order or, after a
 * partial wallet payment, updates it. Gateway methods go on to payUSetUp, which starts
 * PaymentsActivity with request code 100; onActivityResult passes its result to
 * updatePaymentRequest, which reports it and opens ActivityThankYou. Fields such as orderID,
 * pendingPayableAmount and isPartialPaymentDone carry state between these steps.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ecommerce.fashion.R;
import com.facebook.FacebookSdk;
import com.talnerio.all.fashionapp.activities.ActivityThankYou;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;
import com.talnerio.all.fashionapp.adapters.AdapterNetBanking;
import com.talnerio.all.fashionapp.adapters.AdapterRvOrderSummary;
import com.talnerio.all.fashionapp.adapters.AdapterSavedCards;
import com.talnerio.all.fashionapp.databinding.FragmentCreditCardBinding;
import com.talnerio.all.fashionapp.dialogs.BankListDialog;
import com.talnerio.all.fashionapp.firebase.FBAnalyticsTracker;
import com.talnerio.all.fashionapp.interfaces.OrderReviewFragmentListCallbacks;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.models.Data;
import com.talnerio.all.fashionapp.models.Fields;
import com.talnerio.all.fashionapp.models.NetBanking;
import com.talnerio.all.fashionapp.models.OwnPayUResponse;
import com.talnerio.all.fashionapp.models.PaymentConfigBank;
import com.talnerio.all.fashionapp.models.StoreCollection;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.CreateOrderRequest;
import com.talnerio.all.fashionapp.rest.request.FuturePayRequest;
import com.talnerio.all.fashionapp.rest.request.GetOtpRequest;
import com.talnerio.all.fashionapp.rest.request.SendOrderRequest;
import com.talnerio.all.fashionapp.rest.request.SignInOtpRequest;
import com.talnerio.all.fashionapp.rest.request.UpdateOrderStatusRequest;
import com.talnerio.all.fashionapp.rest.response.CartNewResponse.CartOrderCharge;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartItem;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.rest.response.futurepay.FuturePayResponse;
import com.talnerio.all.fashionapp.rest.response.get_address.AddressCollection;
import com.talnerio.all.fashionapp.rest.response.savecards.SavedCardsResponse;
import com.talnerio.all.fashionapp.rest.response.validate_vpa.ValidateVpaResponse;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.ExpandOrCollapse;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.InputFilterMinMax;
import com.talnerio.all.fashionapp.utils.NetBankingDecorator;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.talnerio.all.fashionapp.widget.EditCard;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PostData;
import com.payu.india.Model.StoredCard;
import com.payu.india.PostParams.PaymentPostParams;
import com.payu.payuui.Activity.PaymentsActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the callback interfaces of the net banking grid, the saved card list, the bank dialog
 * and the card number field, so each of them reports back into this fragment; all click targets of
 * the layout also route to onClick through setListener.
 */
public class CCFragment extends BaseFragment implements View.OnClickListener,
        AdapterNetBanking.NetBankingCallbacks, AdapterSavedCards.AdapterSavedCardsCallbacks, BankListDialog.BankListDialogCallbacks, EditCard.GetCardDetailsListener {

    /**
     * Number of columns in the net banking logo grid built in onViewCreated.
     */
    public final int spanCount = 2;
    private FragmentCreditCardBinding mBinding;
    private ArrayList<NetBanking> bankItems;
    private AdapterNetBanking adapterNetBanking;
    private AdapterRvOrderSummary adapterRvOrderSummary;
    private LinearLayoutManager llRvOrderSummary;
    private LinearLayoutManager llSavedCards;
    private AdapterSavedCards adapterSavedCards;
    private ArrayList<StoredCard> cardsList;
    /**
     * Text length recorded by the year watcher before each edit; afterTextChanged compares it with
     * the new length to tell a deletion from an insertion.
     */
    private int previousLength;
    private boolean backSpace;
    /**
     * Distance from the cursor to the end of the text, captured before an edit so the month
     * watcher can put the cursor back at the same distance from the end afterwards. Both expiry
     * watchers write it.
     */
    private int cursorComplement;
    private GridLayoutManager gridLayoutManager;
    /**
     * Net banking bank code chosen through the dialog; starts as an empty string, which
     * paymentClick and payUSetUp treat as no bank chosen.
     */
    private String bankCode = "";
    /**
     * Set only when the wallet profile reports a linked wallet; decides in onClick whether the
     * wallet button sends an OTP first or creates the order directly.
     */
    private boolean isFuturePayLinked;
    /**
     * Request id returned by sendOTP; verifyOTP sends it with the entered code and returns without
     * a request while it is empty.
     */
    private String OTPRequestId;
    private ArrayList<String> cartItemsSkus = new ArrayList<>();
    /**
     * Order number from the create or update order response; passed to ActivityThankYou and to the
     * purchase analytics event.
     */
    private String orderNumber;
    private OrderReviewFragmentListCallbacks orderReviewFragmentListCallbacks;
    private AddressCollection addressCollection;
    private StoreCollection mStoreCollection;
    private BankListDialog bankListDialog;
    private PaymentParams mPaymentParams;
    private PayuConfig payuConfig;
    /**
     * Set by cardDetailsChanged from the digit count of the card number and checked again in
     * paymentClick before an order is created.
     */
    private boolean validCard;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String email;
    private CreditCardCallbacks creditCardCallbacks;
    /**
     * Order summary amounts, all recomputed and rounded to two decimals by calculateOrderSummary
     * on each cart load.
     */
    private Double paidPrice, cartTotal, cartDiscount, cartSubtotal, taxAmount;
    private String couponCode;
    /**
     * Discount amount text from the cart totals; when it is non-empty the purchase analytics event
     * gets an extra checkout step.
     */
    private String couponDiscount = "";
    private ProgressDialog progressBar;
    /**
     * Display formatter with up to two decimals and no trailing zeros, using the default locale;
     * for example 1499.5 prints as 1499.5 and 1499.0 as 1499.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Rounding formatter fixed to the US locale so its output always uses a dot as decimal
     * separator and can be read back by Double.parseDouble; for example 10.456 becomes "10.46" and
     * then 10.46.
     */
    private final DecimalFormat roundingFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    private Dialog noInternetDialog;
    /**
     * Stored network calls; each request is enqueued on a clone of the stored call, and onResume
     * cancels the stored ones.
     */
    private Call<BaseResponse> callCreateUpdateOrder;
    private Call<BaseResponse> callUpdatePayment;
    Call<BaseResponse> callPaymentConfig;
    private RestService restService;
    private NetworkRequestManager networkRequestManagerService;
    private Call<SavedCardsResponse> callFetchSaveCards;
    private Call<FuturePayResponse> callFuturePayLink;
    private Call<FuturePayResponse> callFuturePay;
    private Call<BaseResponse> callCreateUpdateOrderStatus;
    private Call<ValidateVpaResponse> callValidateVpa;
    private Call<BaseResponse> callSendOTP;
    private Call<BaseResponse> callVerifyOTP;
    /**
     * Wallet balance parsed from the profile response; stays 0.0 until a parse succeeds.
     */
    private double futurePayAvailableBal;
    /**
     * Amount the wallet will be charged, computed in openFuturePayWallet and sent with the first
     * wallet order.
     */
    private double futurePayPayableAmount;
    /**
     * Full amount to pay, computed in prepareCart; used for gateway orders and for the pay labels
     * in onClick.
     */
    private double finalOrderAmount;
    private ArrayList<CartOrderCharge> orderChargesList;

    private FBAnalyticsTracker fbAnalyticsTracker;
    /**
     * Fifteen-minute countdown created in onViewCreated; started after a partial wallet payment
     * and cancelled just before the gateway screen opens.
     */
    private CountDownTimer countDownTimerToCompletePayment;
    /**
     * Becomes true when the wallet pays only part of the order; from then on createOrderRequest
     * updates the existing order for pendingPayableAmount instead of creating a new one.
     */
    public boolean isPartialPaymentDone = false;
    private String orderID;
    /**
     * Method and gateway labels of the last order request; reused by updateOrderRequest and
     * updatePaymentRequest so later calls name the same method.
     */
    private String paymentMethod, paymentGateWay;
    /**
     * Amount still owed after the wallet deduction, parsed from the order response.
     */
    private double pendingPayableAmount;
    /**
     * Amount the server reports as taken from the wallet, shown in the partial payment panels.
     */
    private double mFuturePayDetuctedBal;

    ArrayList<CartItem> cartItemsList = new ArrayList<>();
    /**
     * Banks parsed from the payment configuration; netBankingListSetup fills it and
     * setItemInDropDown searches it.
     */
    private ArrayList<PaymentConfigBank> paymentConfigBankArrayList = new ArrayList<>();
    private final String TAG="CCFragment";
    public static CCFragment newInstance() {
        return new CCFragment();
    }

    /**
     * Inflates the binding and registers the click listeners before anything else, because every
     * later step reads views through mBinding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = FragmentCreditCardBinding.inflate(inflater, container,false);

        setListener();
        // Login preferences shared under the "LOGIN_PREF" name; the same helper is read for
        // customer id, email, phone number and coupon code throughout the fragment.
        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");
        email = sharedPreferencesHelper.getString("EMAIL_KEY");
        mBinding.tvEmailContent.setText(email);

        fbAnalyticsTracker = FBAnalyticsTracker.getTrackerInstance(getActivity());

        //is use a different card text underLine
        SpannableString useDifferentCardText = new SpannableString(getActivity().getResources().getString(R.string.use_a_different_card));
        // Underlines the whole link text; flag 0 applies no inclusive or exclusive span rules.
        useDifferentCardText.setSpan(new UnderlineSpan(), 0, useDifferentCardText.length(), 0);
        mBinding.tvUseDifferentCard.setText(useDifferentCardText);

        return  mBinding.getRoot();
    }


    /**
     * Builds the screen in a fixed order: progress dialog first because later callbacks dismiss
     * it, then the cart request, bank dialog and payment configuration, then the input fields,
     * address block, lists and timer.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        // Created once and not cancelable, so the user cannot dismiss it while a request is
        // running; every callback dismisses it instead.
        if (progressBar == null) {
            progressBar = new ProgressDialog(getActivity());
            progressBar.setMessage("Loading...");
            progressBar.setCancelable(false);
        }

        // The cart response is delivered later on the main thread, so adapterRvOrderSummary,
        // created further down in this method, exists by the time prepareCart uses it.
        callCartApi();

        //list of bank for a dialog box
        bankListDialog = new BankListDialog();

        // Fills the fixed bank logos and starts the payment configuration request, whose handler
        // may replace bankListDialog with one that carries the parsed bank list; that is why the
        // dialog is created just before.
        initializeData();

        //Net Banking
        gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        mBinding.rvNetBanking.setLayoutManager(gridLayoutManager);
        adapterNetBanking = new AdapterNetBanking(getActivity(), bankItems);
        adapterNetBanking.setCallbacks(this);
        mBinding.rvNetBanking.setAdapter(adapterNetBanking);
        // Same size_10 spacing on all four sides of each grid cell.
        mBinding.rvNetBanking.addItemDecoration(new NetBankingDecorator(getResources().getDimensionPixelSize(R.dimen.size_10),
                getResources().getDimensionPixelSize(R.dimen.size_10),
                getResources().getDimensionPixelSize(R.dimen.size_10),
                getResources().getDimensionPixelSize(R.dimen.size_10)));

        //Expiry Date and Cvv edittext
        final InputFilterMinMax filter = new InputFilterMinMax(0, 12);

        //edit text on change listener for year
        mBinding.etExpiryYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Recorded before the edit so afterTextChanged can compare old and new length.
                previousLength = s.length();
                cursorComplement = s.length() - mBinding.etExpiryYear.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shorter text means a deletion; for example deleting the last digit of "2" gives
                // length 0 and moves focus back to the month field.
                backSpace = previousLength > s.length();
                if (backSpace && s.length() == 0) {
                    mBinding.etExpiryMonth.requestFocus();
                }
                // Two year digits complete the date, so focus moves on to the CVV field.
                if (s.length() == 2) {
                    mBinding.etCvv.requestFocus();
                }


            }
        });
        mBinding.etExpiryMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Cursor distance from the end, read before the month text changes.
                cursorComplement = s.length() - mBinding.etExpiryMonth.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts the cursor back at the same distance from the end; any exception from
                // setSelection, such as an out-of-range index, is swallowed so typing goes on.
                try {

                    mBinding.etExpiryMonth.setSelection(mBinding.etExpiryMonth.length() - cursorComplement);
                    // A two-digit month moves focus to the year field.
                    if (s.length() == 2) {
                        mBinding.etExpiryYear.requestFocus();
                    }
                } catch (Exception e) {
                }

            }
        });
        // Key listener on the year field; it returns false so the key is still handled by the
        // field afterwards.
        mBinding.etExpiryYear.setOnKeyListener((v, keyCode, event) -> {
            // deleting in an empty year field moves back into the month field
            if (keyCode == KeyEvent.KEYCODE_DEL)
                if (mBinding.etExpiryYear.length() == 0) {
                    mBinding.etExpiryMonth.requestFocus();
                    // Also removes the last month character, so one delete in an empty year field
                    // edits the month; for example month "12" becomes "1".
                    if (mBinding.etExpiryMonth.length() > 0)
                        mBinding.etExpiryMonth.setText(mBinding.etExpiryMonth.getText().toString().substring(0, mBinding.etExpiryMonth.getText().toString().length() - 1));
                }

            return false;
        });

        // Returns false, so the key also goes to the month field, where the two-character limit
        // rejects a third digit.
        mBinding.etExpiryMonth.setOnKeyListener((v, keyCode, event) -> {

            // a digit typed into a full month field goes on into the year field
            if (mBinding.etExpiryMonth.length() == 2) {
                if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                    try {
                        // The pressed digit is taken from the key event's Unicode character and
                        // written into the year field, replacing its text.
                        char pressedKey = (char) (event.getUnicodeChar());
                        mBinding.etExpiryYear.setText(String.valueOf(pressedKey));
                    } catch (Exception e) {
                    }
                    mBinding.etExpiryYear.requestFocus();
                }
            }

            return false;
        });

        // Clears all margins of the add-card frame before it is first shown.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.flAddNewCard.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        mBinding.flAddNewCard.setLayoutParams(params);
        //show and hide view
        mBinding.tvUseDifferentCard.setVisibility(View.GONE);
        mBinding.etExpiryMonth.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(2)});

        // Year filter takes its upper bound from the second entry of Helpers.getYearsForPayment();
        // if that array is null or shorter than two entries the resulting runtime exception is
        // caught and the year field keeps only its earlier filters.
        int[] yearsForPayment = Helpers.getYearsForPayment();
        try {
            mBinding.etExpiryYear.setFilters(new InputFilter[]{new InputFilterMinMax(0, yearsForPayment[1]), new InputFilter.LengthFilter(2)});
        } catch (RuntimeException exception) {
        }

        // Call this to get instance of orderReviewFragmentListCallbacks
        orderReviewFragmentListCallbacks = (OrderReviewFragmentListCallbacks) getActivity();

        // use getters of orderReviewFragmentListCallbacks to get data
        if (orderReviewFragmentListCallbacks != null) {
            addressCollection = orderReviewFragmentListCallbacks.getAddress();
            mStoreCollection = orderReviewFragmentListCallbacks.getStoreCollection();

        }

        // A store means pickup: the store's name and address fill the address block, while the
        // customer's name still comes from addressCollection, which must be non-null here.
        if (mStoreCollection != null) {
            mBinding.address.tvDefaultShippingAddress.setText(getResources().getString(R.string.pick_up_from_store));

            // The prefix is shown only when it is mr, ms or mrs, ignoring case; for example prefix
            // "Mrs", first "A", last "B" gives "Mrs A B", while prefix "Dr" gives "A B".
            if (!TextUtils.isEmpty(addressCollection.getPrefix())) {
                if (!addressCollection.getPrefix().equalsIgnoreCase("mr") && !addressCollection.getPrefix().equalsIgnoreCase("ms") && !addressCollection.getPrefix().equalsIgnoreCase("mrs")) {
                    mBinding.address.tvAddressUsername.setText(String.format("%s %s", Helpers.checkNotNull(addressCollection.getFirstName()), Helpers.checkNotNull(addressCollection.getLastName())));
                } else {
                    mBinding.address.tvAddressUsername.setText(String.format("%s %s", Helpers.checkNotNull(addressCollection.getPrefix() + " " + addressCollection.getFirstName()), Helpers.checkNotNull(addressCollection.getLastName())));
                }
            } else {
                mBinding.address.tvAddressUsername.setText(String.format("%s %s", Helpers.checkNotNull(addressCollection.getFirstName()), Helpers.checkNotNull(addressCollection.getLastName())));

            }


            // Each store line is hidden when its value is null; the second address line is also
            // hidden when it is empty.
            if (mStoreCollection.getStoreName() != null) {
                mBinding.address.tvAddressLine1.setText(mStoreCollection.getStoreName());
            } else {
                mBinding.address.tvAddressLine1.setVisibility(View.GONE);
            }

            if (mStoreCollection.getStoreAddress1() != null) {
                mBinding.address.tvAddressLine2.setText(mStoreCollection.getStoreAddress1());
            } else {
                mBinding.address.tvAddressLine2.setVisibility(View.GONE);
            }
            if (mStoreCollection.getStoreAddress2() != null && !TextUtils.isEmpty(mStoreCollection.getStoreAddress2())) {
                mBinding.address.tvAddressLine3.setText(mStoreCollection.getStoreAddress2());
            } else {
                mBinding.address.tvAddressLine3.setVisibility(View.GONE);
            }
            mBinding.address.tvAddressLine4.setText(String.format("%s %s", Helpers.checkNotNull(mStoreCollection.getStoreCityName()), Helpers.checkNotNull(mStoreCollection.getStorePostalcode())));

        } else if (addressCollection != null) {
            mBinding.address.tvDefaultShippingAddress.setText(getResources().getString(R.string.shipping_address));
            if (!TextUtils.isEmpty(addressCollection.getPrefix())) {
                if (!addressCollection.getPrefix().equalsIgnoreCase("mr") && !addressCollection.getPrefix().equalsIgnoreCase("ms") && !addressCollection.getPrefix().equalsIgnoreCase("mrs")) {
                    mBinding.address.tvAddressUsername.setText(String.format("%s %s", Helpers.checkNotNull(addressCollection.getFirstName()), Helpers.checkNotNull(addressCollection.getLastName())));
                } else {
                    mBinding.address.tvAddressUsername.setText(String.format("%s %s", Helpers.checkNotNull(addressCollection.getPrefix() + " " + addressCollection.getFirstName()), Helpers.checkNotNull(addressCollection.getLastName())));
                }
            } else {
                mBinding.address.tvAddressUsername.setText(String.format("%s %s", Helpers.checkNotNull(addressCollection.getFirstName()), Helpers.checkNotNull(addressCollection.getLastName())));

            }
            mBinding.address.tvAddressLine1.setText(addressCollection.getAddress1());
            mBinding.address.tvAddressLine1.setText(addressCollection.getAddress1());
            if (addressCollection.getAddress2() != null && !addressCollection.getAddress2().isEmpty()) {
                mBinding.address.tvAddressLine2.setText(addressCollection.getAddress2());
            } else {
                mBinding.address.tvAddressLine2.setVisibility(View.GONE);
            }
            mBinding.address.tvAddressLine3.setText(String.format("%s %s", Helpers.checkNotNull(addressCollection.getCity()), Helpers.checkNotNull(addressCollection.getPostcode())));
            mBinding.address.tvAddressLine4.setText(addressCollection.getRegion());

        }


        //Card number input edit text change listener
        mBinding.etCardNumber.setCardDetailsListener(this);

        //set Bag data to adapter
        llRvOrderSummary = new LinearLayoutManager(getActivity());
        // Order summary rows are added later by prepareCart through adapterRvOrderSummary.addData.
        mBinding.rlOrderSummary.rvOrderSummary.setLayoutManager(llRvOrderSummary);
        adapterRvOrderSummary = new AdapterRvOrderSummary(getActivity());
        mBinding.rlOrderSummary.rvOrderSummary.setAdapter(adapterRvOrderSummary);

        // Logged-in users get the stored email shown again, when it is not empty.
        if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
            if (!sharedPreferencesHelper.getString("EMAIL_KEY").equalsIgnoreCase("")) {
                mBinding.tvEmailContent.setText(sharedPreferencesHelper.getString("EMAIL_KEY"));
            }
        }
        // Saved cards adapter reports taps back through savedCardClicked and
        // startTransactionWithCard; getSavedCards fills it.
        adapterSavedCards = new AdapterSavedCards(getActivity());
        adapterSavedCards.setCallbacks(this);
        llSavedCards = new LinearLayoutManager(getActivity());
        mBinding.rvSavedCards.setLayoutManager(llSavedCards);
        mBinding.rvSavedCards.setAdapter(adapterSavedCards);
        Helpers.addRedAsterisk(mBinding.etCardNumber, mBinding.etCvv, mBinding.etCardholderNumber);
        // The expiry label shows a red asterisk like the other required fields.
        mBinding.tvExpiryDate.setText("*");
        mBinding.tvExpiryDate.setTextColor(getActivity().getResources().getColor(com.payu.payuui.R.color.cb_errorRed));

        // Only creates the countdown; createOrderRequest starts it after a partial wallet payment.
        paymentCompleteTimer();

    }

    /**
     * Request code 100 matches startActivityForResult in payUSetUp; the outcome is read from the
     * "payu_response" JSON extra, and a missing intent goes straight to the failed order screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (data != null) {
                updatePaymentRequest(data.getStringExtra("payu_response"));
            } else {
                Toast.makeText(getActivity(), R.string.could_not_recieve, Toast.LENGTH_LONG).show();

                openActivityThankYou(false, "order");
            }
        }
    }

    /**
     * Every payment panel is reset on each resume, so returning from the gateway or another screen
     * shows no method selected; then saved cards are fetched again and the wallet listeners
     * reattached.
     */
    @Override
    public void onResume() {
        super.onResume();
        resetDebitAndCreditCard();
        resetNetBanking();
        resetGooglePay();
        resetUpi();
        resetPhonePay();
        resetEwallets();
        resetFuturePay();
        resetSpinner();

        savedCardsRequest();

        setWalletsRadioGroupListener();

        // Cancels the stored calls of earlier requests and dismisses the progress dialog left from
        // them.
        if (callCreateUpdateOrder != null && !callCreateUpdateOrder.isCanceled()) {
            callCreateUpdateOrder.cancel();
        }

        if (callUpdatePayment != null && !callUpdatePayment.isCanceled()) {
            callUpdatePayment.cancel();
        }

        if (callFetchSaveCards != null && !callFetchSaveCards.isCanceled()) {
            callFetchSaveCards.cancel();
        }

        if (callPaymentConfig != null && !callPaymentConfig.isCanceled()) {
            callPaymentConfig.cancel();
        }

        if (callValidateVpa != null && !callValidateVpa.isCanceled()) {
            callValidateVpa.cancel();
        }

        if (callFuturePay != null && !callFuturePay.isCanceled()) {
            callFuturePay.cancel();
        }

        if (callFuturePayLink != null && !callFuturePayLink.isCanceled()) {
            callFuturePayLink.cancel();
        }

        if (callSendOTP != null && !callSendOTP.isCanceled()) {
            callSendOTP.cancel();
        }

        if (callVerifyOTP != null && !callVerifyOTP.isCanceled()) {
            callVerifyOTP.cancel();
        }

        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        if (callCreateUpdateOrderStatus != null) {
            callCreateUpdateOrderStatus.cancel();

        }

    }

    /**
     * Reports position 0 to the net banking adapter whenever it asks.
     */
    @Override
    public int getSelectedBankPosition() {
        return 0;
    }

    /**
     * Digit count decides the card type: 16 digits allows a 3-digit CVV, 15 digits a 4-digit CVV,
     * any other count marks the card invalid and clears the field's drawables.
     */
    @Override
    public void cardDetailsChanged(int length) {

        if (length == 16) {
            validCard = true;
            mBinding.tvErCardNumber.setVisibility(View.GONE);
            mBinding.etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

        } else if (length == 15) {
            // Same for Amex card
            validCard = true;
            mBinding.tvErCardNumber.setVisibility(View.GONE);
            mBinding.etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        } else {
            // For other cards
            validCard = false;
            mBinding.tvErCardNumber.setVisibility(View.GONE);
            mBinding.etCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    //on click
    @Override
    public void onClick(View v) {

        // Pay label shown under the chosen method: the pending amount after a partial wallet
        // payment, else the full order amount; for example pendingPayableAmount 250.5 ends in
        // "250.5".
        String textToDisplay = String.format("%s %s%s", getResources().getString(R.string.pay),
                getResources().getString(R.string.rs),
                isPartialPaymentDone ? decimalFormat.format(pendingPayableAmount) : decimalFormat.format(finalOrderAmount));

        SpannableStringBuilder spannable = new SpannableStringBuilder(textToDisplay);

        // The bold span covers the "pay" word, found at the start of the label.
        int start = textToDisplay.indexOf(getResources().getString(R.string.pay));
        int end = start + getResources().getString(R.string.pay).length();

        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        switch (v.getId()) {

            case R.id.bt_verify_otp:
                // The OTP must be exactly four characters; empty input and other lengths show
                // their own error text without a request.
                if (!TextUtils.isEmpty(mBinding.etOtp.getText().toString())) {
                    if (mBinding.etOtp.getText().toString().length() == 4) {
                        mBinding.tvFuturePayOtpError.setVisibility(View.GONE);
                        verifyOTP();
                    } else {
                        mBinding.tvFuturePayOtpError.setVisibility(View.VISIBLE);
                        mBinding.tvFuturePayOtpError.setText(getResources().getString(R.string.otp_must_be_4_characters));
                    }
                } else {
                    mBinding.tvFuturePayOtpError.setVisibility(View.VISIBLE);
                    mBinding.tvFuturePayOtpError.setText(getResources().getString(R.string.please_enter_a_valid_otp));
                }
                break;

            // The wallet button works only with the wallet radio checked: an unlinked wallet
            // starts OTP verification, a linked one creates the order at once.
            case R.id.bt_future_pay:
                if (mBinding.radFuturePay.isChecked()) {
                    if (!isFuturePayLinked) {
                        String num = sharedPreferencesHelper.getString("PH_NUMBER");
                        if (!TextUtils.isEmpty(num)) {
                            // Shows the stored number from index 6 on; "0123456789" shows "6789",
                            // and a number shorter than six characters throws
                            // StringIndexOutOfBoundsException.
                            mBinding.tvFuturePayOtpMsg.setText(String.format("%s%s", getResources().getString(R.string.otp_sent), num.substring(6)));
                        }
                        // Swaps the wallet button for the OTP panel and verify button, then sends
                        // the OTP.
                        mBinding.lnFuturePayOtp.setVisibility(View.VISIBLE);
                        mBinding.btFuturePay.setVisibility(View.GONE);
                        mBinding.btVerifyOtp.setVisibility(View.VISIBLE);
                        sendOTP();
                    } else {
                        createOrderRequest();
                    }
                } else {
                    Toast.makeText(getActivity(), "Kindly select the wallet", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.tv_future_pay_resend_otp:
                // Clears the old OTP error before requesting a new code.
                mBinding.tvFuturePayOtpError.setVisibility(View.GONE);
                mBinding.tvFuturePayOtpError.setText("");
                sendOTP();
                break;

            case R.id.rl_rad_credit_debit:
            case R.id.rad_credit_card:
                Log.d("TAG", "rad_credit_card");

                // A row click checks its radio by hand, since only a direct radio tap checks it by
                // itself; the same pattern repeats for the other methods below.
                if (v.getId() == R.id.rl_rad_credit_debit) {
                    mBinding.radCreditCard.setChecked(true);
                }

                //for remove focus from previous checked
                resetNetBanking();
                resetEwallets();
                resetPhonePay();
                resetUpi();
                resetGooglePay();
                resetFuturePay();


                // With saved cards the list is shown with the "use a different card" link and the
                // new-card form hidden; without them the form is shown directly.
                if (adapterSavedCards.getItemCount() > 0) {
                    mBinding.rlCardDetailsContent.setVisibility(View.VISIBLE);
                    mBinding.flAddNewCard.setVisibility(View.VISIBLE);
                    mBinding.rlAddCard.setVisibility(View.GONE);
                    mBinding.tvUseDifferentCard.setVisibility(View.VISIBLE);

                } else {
                    mBinding.flAddNewCard.setVisibility(View.VISIBLE);
                    mBinding.rlAddCard.setVisibility(View.VISIBLE);
                    mBinding.tvUseDifferentCard.setVisibility(View.GONE);

                }
                // Shows the pay label built above and passes true to the host's paymentButton.
                mBinding.tvCreditDebitRemainingAmt.setVisibility(View.VISIBLE);
                mBinding.tvCreditDebitRemainingAmt.setText(spannable);

                if (creditCardCallbacks != null) {
                    creditCardCallbacks.paymentButton(true);
                }

                break;

            // Radio tap and row tap on net banking run the same steps; the row case also checks
            // the radio.
            case R.id.rad_net_banking:
                Log.d("TAG", "rad_net_banking");

                mBinding.rlNetBanking.setVisibility(View.VISIBLE);

                //for remove focus from previous checked
                resetDebitAndCreditCard();
                resetEwallets();
                resetPhonePay();
                resetUpi();
                resetGooglePay();
                resetFuturePay();

                mBinding.tvNetbankingRemainingAmt.setVisibility(View.VISIBLE);
                mBinding.tvNetbankingRemainingAmt.setText(spannable);

                if (creditCardCallbacks != null) {
                    creditCardCallbacks.paymentButton(true);
                }

                break;

            case R.id.rl_rad_net_banking:
                Log.d("TAG", "rad_net_banking");

                mBinding.radNetBanking.setChecked(true);

                mBinding.rlNetBanking.setVisibility(View.VISIBLE);

                //for remove focus from previous checked
                resetDebitAndCreditCard();
                resetEwallets();
                resetPhonePay();
                resetUpi();
                resetGooglePay();
                resetFuturePay();

                mBinding.tvNetbankingRemainingAmt.setVisibility(View.VISIBLE);
                mBinding.tvNetbankingRemainingAmt.setText(spannable);

                if (creditCardCallbacks != null) {
                    creditCardCallbacks.paymentButton(true);
                }

                break;

            // Drops any saved card choice and opens the new-card form instead.
            case R.id.tv_use_different_card:
                Log.d("TAG", "tv_use_different_card");

                adapterSavedCards.unSelectAllCards();
                mBinding.tvUseDifferentCard.setVisibility(View.GONE);
                mBinding.rlAddCard.setVisibility(View.VISIBLE);

                break;

            case R.id.tv_bank_drop_down:
                Log.d("TAG", "tv_bank_drop_down");

                tvBankDropDownOnClick();

                break;

            case R.id.tv_card:
                Log.d("TAG", "tv_card");

                onClickTvCard();

                break;

            case R.id.iv_close_add_card:
                Log.d("TAG", "iv_close_add_card");

                ivCloseAddCard();

                break;

            case R.id.rl_rad_upi:
            case R.id.rad_upi:

                if (v.getId() == R.id.rl_rad_upi) {
                    mBinding.radUpi.setChecked(true);
                }

                mBinding.rlUpi.setVisibility(View.VISIBLE);

                //for remove focus from previous checked
                resetDebitAndCreditCard();
                resetEwallets();
                resetPhonePay();
                resetNetBanking();
                resetGooglePay();
                resetFuturePay();

                mBinding.tvUpiRemainingAmt.setVisibility(View.VISIBLE);
                mBinding.tvUpiRemainingAmt.setText(spannable);

                if (creditCardCallbacks != null) {
                    creditCardCallbacks.paymentButton(true);
                }

                break;

            case R.id.rl_rad_wallets:
            case R.id.rad_ewallets:
                if (v.getId() == R.id.rl_rad_wallets) {
                    mBinding.radEwallets.setChecked(true);
                }

                mBinding.rlEwallets.setVisibility(View.VISIBLE);

                //for remove focus from previous checked
                resetDebitAndCreditCard();
                resetNetBanking();
                resetPhonePay();
                resetUpi();
                resetGooglePay();
                resetFuturePay();

                mBinding.tvWalletsRemainingAmt.setVisibility(View.VISIBLE);
                mBinding.tvWalletsRemainingAmt.setText(spannable);

                if (creditCardCallbacks != null) {
                    creditCardCallbacks.paymentButton(true);
                }

                break;

            case R.id.rl_rad_phone_pe:
            case R.id.rad_phone_pay:

                if (v.getId() == R.id.rl_rad_phone_pe) {
                    mBinding.radPhonePay.setChecked(true);
                }

                mBinding.rlPhonePay.setVisibility(View.VISIBLE);

                //for remove focus from previous checked
                resetDebitAndCreditCard();
                resetEwallets();
                resetGooglePay();
                resetNetBanking();
                resetUpi();
                resetFuturePay();

                mBinding.tvPhonePeRemainingAmt.setVisibility(View.VISIBLE);
                mBinding.tvPhonePeRemainingAmt.setText(spannable);

                if (creditCardCallbacks != null) {
                    creditCardCallbacks.paymentButton(true);
                }

                break;

            case R.id.rl_rad_google_pay:
            case R.id.rad_google_pay:
                if (v.getId() == R.id.rl_rad_google_pay) {
                    mBinding.radGooglePay.setChecked(true);
                }

                mBinding.rlGooglePay.setVisibility(View.VISIBLE);

                //for remove focus from previous checked
                resetDebitAndCreditCard();
                resetEwallets();
                resetPhonePay();
                resetNetBanking();
                resetUpi();
                resetFuturePay();

                mBinding.tvGooglePayRemainingAmt.setVisibility(View.VISIBLE);
                mBinding.tvGooglePayRemainingAmt.setText(spannable);

                if (creditCardCallbacks != null) {
                    creditCardCallbacks.paymentButton(true);
                }

                break;

            case R.id.iv_edit:
                Log.d("TAG", "iv_edit");
                onClickEdit();
                break;

            // Before a partial payment the wallet panel opens with its balance; afterwards the
            // done panel with the paid and pending amounts is shown. Both helpers pass false to
            // paymentButton, since the wallet has its own button.
            case R.id.rl_rad_future_pay:
                if (!isPartialPaymentDone) {
                    openFuturePayWallet();
                } else {
                    futurePayPartialPaymentDone();
                }

                resetDebitAndCreditCard();
                resetEwallets();
                resetGooglePay();
                resetNetBanking();
                resetUpi();
                resetPhonePay();


                if (creditCardCallbacks != null) {
                    creditCardCallbacks.paymentButton(false);
                }
                break;

            // Same as the row case; the helpers called here already pass false to paymentButton.
            case R.id.rad_future_pay:
                if (!isPartialPaymentDone) {
                    openFuturePayWallet();
                } else {
                    futurePayPartialPaymentDone();
                }

                resetDebitAndCreditCard();
                resetEwallets();
                resetGooglePay();
                resetNetBanking();
                resetUpi();
                resetPhonePay();
                break;

            default:
                break;
        }
    }


    /**
     * Opens the result screen with the order number, success flag and a title word; does nothing
     * when the fragment has no activity.
     */
    public void openActivityThankYou(boolean paymentStatus, String thankYouTitle) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), ActivityThankYou.class);
            intent.putExtra("ORDER_ID", orderNumber);
            intent.putExtra("PAY_SUCCESS", paymentStatus);
            intent.putExtra("FAILURE_MSG", thankYouTitle);
            startActivity(intent);
        }
    }

    // Called to perform payment request
    public void paymentClick() {

        if (mBinding.radCreditCard.isChecked()) {

            // A selected saved card is handed to the adapter, which completes the payment through
            // its own flow.
            if (adapterSavedCards.isSelect()) {
                adapterSavedCards.completePaymentClick();
            } else if (mBinding.etCardNumber.getCardNumber().length() == 16) {

                // A 16-digit card needs a name passing Helpers.checkLength, month and year
                // entered, a 3-digit CVV and validCard.
                if (Helpers.checkLength(mBinding.etCardholderNumber) && mBinding.etExpiryMonth.getText().length() > 0
                        && mBinding.etExpiryYear.getText().length() > 0 && mBinding.etCvv.length() == 3 && validCard) {
                    // mutate gives each background its own drawable state, so clearing or tinting
                    // one field does not change other views that share the drawable.
                    mBinding.etCardNumber.getBackground().mutate().setColorFilter(null);
                    mBinding.tvErCardName.setVisibility(View.GONE);
                    mBinding.etCardholderNumber.getBackground().mutate().setColorFilter(null);
                    mBinding.tvErCardNumber.setVisibility(View.GONE);
                    mBinding.tvErMonths.setVisibility(View.GONE);
                    mBinding.tvErYear.setVisibility(View.GONE);
                    mBinding.etCvv.getBackground().mutate().setColorFilter(null);
                    mBinding.tvErCvv.setVisibility(View.GONE);

                    // Logs the checkout option before the order request is sent.
                    createBundleForAnalytics("ecommerce_purchase", "DebitCard");
                    createOrderRequest();
                } else {
                    // With a 16-digit number but bad other fields, each field is checked on its
                    // own so every error shows at once.
                    if (!Helpers.checkLength(mBinding.etCardholderNumber)) {
                        mBinding.etCardholderNumber.getBackground().mutate().setColorFilter(getActivity().getResources().getColor(com.payu.payuui.R.color.cb_errorRed), PorterDuff.Mode.SRC_IN);
                        mBinding.tvErCardName.setVisibility(View.VISIBLE);
                        if (mBinding.etCardholderNumber.length() == 0) {
                            mBinding.tvErCardName.setText("please enter a card name");
                        }
                    } else {
                        mBinding.etCardholderNumber.getBackground().mutate().setColorFilter(null);
                        mBinding.tvErCardName.setVisibility(View.GONE);
                    }

                    if (mBinding.etCardNumber.getCardNumber().length() == 16 && validCard) {
                        mBinding.etCardNumber.getBackground().mutate().setColorFilter(null);
                        mBinding.tvErCardNumber.setVisibility(View.GONE);
                    } else {
                        // Message depends on how far the number falls short: empty, fewer than 16
                        // digits, or rejected by cardDetailsChanged.
                        if (mBinding.etCardNumber.getCardNumber().length() == 0) {
                            mBinding.tvErCardNumber.setText("please enter a card number");
                        } else if (mBinding.etCardNumber.getCardNumber().length() < 16) {
                            mBinding.tvErCardNumber.setText("please enter a valid card number");
                        } else if (!validCard) {
                            mBinding.tvErCardNumber.setText("we support master,visa and amex cards only at the moment");
                        }
                        mBinding.etCardNumber.getBackground().mutate().setColorFilter(getActivity().getResources().getColor(com.payu.payuui.R.color.cb_errorRed), PorterDuff.Mode.SRC_IN);
                        mBinding.tvErCardNumber.setVisibility(View.VISIBLE);
                    }

                    if (mBinding.etExpiryMonth.length() == 0) {
                        mBinding.tvErMonths.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvErMonths.setVisibility(View.GONE);
                    }

                    if (mBinding.etExpiryYear.length() == 0) {
                        mBinding.tvErYear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvErYear.setVisibility(View.GONE);
                    }

                    // With the 16-digit rules a CVV other than 3 characters is wrong; an empty CVV
                    // and a short one get different messages.
                    if (mBinding.etCvv.length() != 3) {
                        if (mBinding.etCvv.length() == 0) {
                            mBinding.tvErCvv.setText("please enter a cvv");
                        } else if (mBinding.etCvv.length() < 3) {
                            mBinding.tvErCvv.setText("please enter a valid cvv");
                        }
                        mBinding.etCvv.getBackground().mutate().setColorFilter(getActivity().getResources().getColor(com.payu.payuui.R.color.cb_errorRed), PorterDuff.Mode.SRC_IN);
                        mBinding.tvErCvv.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.etCvv.getBackground().mutate().setColorFilter(null);
                        mBinding.tvErCvv.setVisibility(View.GONE);
                    }
                }
            } else if (mBinding.etCardNumber.getCardNumber().length() == 15
                    && Helpers.checkLength(mBinding.etCardholderNumber) && mBinding.etExpiryMonth.getText().length() > 0
                    && mBinding.etExpiryYear.getText().length() > 0 && mBinding.etCvv.length() == 4) {
                mBinding.etCardNumber.getBackground().mutate().setColorFilter(null);
                mBinding.tvErCardName.setVisibility(View.GONE);
                mBinding.etCardholderNumber.getBackground().mutate().setColorFilter(null);
                mBinding.tvErCardNumber.setVisibility(View.GONE);
                mBinding.tvErMonths.setVisibility(View.GONE);
                mBinding.tvErYear.setVisibility(View.GONE);
                mBinding.etCvv.getBackground().mutate().setColorFilter(null);
                mBinding.tvErCvv.setVisibility(View.GONE);

                createBundleForAnalytics("ecommerce_purchase", "DebitCard");
                createOrderRequest();
            } else {
                if (!Helpers.checkLength(mBinding.etCardholderNumber)) {
                    mBinding.etCardholderNumber.getBackground().mutate().setColorFilter(getActivity().getResources().getColor(com.payu.payuui.R.color.cb_errorRed), PorterDuff.Mode.SRC_IN);
                    mBinding.tvErCardName.setVisibility(View.VISIBLE);
                    if (mBinding.etCardholderNumber.length() == 0) {
                        mBinding.tvErCardName.setText("please enter a card name");
                    }
                } else {
                    mBinding.etCardholderNumber.getBackground().mutate().setColorFilter(null);
                    mBinding.tvErCardName.setVisibility(View.GONE);
                }

                if (mBinding.etCardNumber.getCardNumber().length() == 15 && validCard) {
                    mBinding.etCardNumber.getBackground().mutate().setColorFilter(null);
                    mBinding.tvErCardNumber.setVisibility(View.GONE);
                } else {
                    if (mBinding.etCardNumber.getCardNumber().length() == 0) {
                        mBinding.tvErCardNumber.setText("please enter a card number");
                    } else if (mBinding.etCardNumber.getCardNumber().length() < 15) {
                        mBinding.tvErCardNumber.setText("please enter a valid card number");
                    }
                    mBinding.etCardNumber.getBackground().mutate().setColorFilter(getActivity().getResources().getColor(com.payu.payuui.R.color.cb_errorRed), PorterDuff.Mode.SRC_IN);
                    mBinding.tvErCardNumber.setVisibility(View.VISIBLE);
                }

                if (mBinding.etExpiryMonth.length() == 0) {
                    mBinding.tvErMonths.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvErMonths.setVisibility(View.GONE);
                }

                if (mBinding.etExpiryYear.length() == 0) {
                    mBinding.tvErYear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvErYear.setVisibility(View.GONE);
                }

                if (mBinding.etCvv.length() != 4) {
                    if (mBinding.etCvv.length() == 0) {
                        mBinding.tvErCvv.setText("please enter a cvv");
                    } else if (mBinding.etCvv.length() < 4) {
                        mBinding.tvErCvv.setText("please enter a valid cvv");
                    }
                    mBinding.etCvv.getBackground().mutate().setColorFilter(getActivity().getResources().getColor(com.payu.payuui.R.color.cb_errorRed), PorterDuff.Mode.SRC_IN);
                    mBinding.tvErCvv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.etCvv.getBackground().mutate().setColorFilter(null);
                    mBinding.tvErCvv.setVisibility(View.GONE);
                }
            }

        } else if (mBinding.radNetBanking.isChecked()) {

            // A bank chosen in the dialog or a logo selected in the grid is enough; the grid
            // reports -1 when nothing is selected.
            if ((bankCode != null && !bankCode.isEmpty()) || adapterNetBanking.getSelectedPosition() != -1) {
                createBundleForAnalytics("ecommerce_purchase", "NetBanking");
                createOrderRequest();
            } else if (getActivity() != null) {
                Toast.makeText(getActivity(), com.payu.payuui.R.string.select_bank, Toast.LENGTH_SHORT).show();
            }

        } else if (mBinding.radEwallets.isChecked()) {

            // One of the six wallet options must be checked before an order is created.
            if (!mBinding.radEwalletFree.isChecked() && !mBinding.radEwalletOxy.isChecked()
                    && !mBinding.radEwalletPayZap.isChecked() && !mBinding.radEwalletYesBank.isChecked()
                    && !mBinding.radEwalletOlaMoney.isChecked() && !mBinding.radEwalletJioMoney.isChecked()) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.select_e_wallet, Toast.LENGTH_SHORT).show();
                }
            } else {
                createBundleForAnalytics("ecommerce_purchase", "eWalletGW");
                createOrderRequest();
            }

        } else if (mBinding.radPhonePay.isChecked()) {

            // This method needs no extra input, so the order is created directly.
            createBundleForAnalytics("ecommerce_purchase", "eWalletGW");
            createOrderRequest();

        } else if (mBinding.radUpi.isChecked()) {

            // An empty VPA shows the error and stops; a filled one is checked by
            // validateVpaRequest, whose confirm dialog creates the order.
            if (TextUtils.isEmpty(mBinding.etVpa.getText().toString())) {
                mBinding.tvErVpa.setVisibility(View.VISIBLE);
                mBinding.tvErVpa.setText(getActivity().getResources().getString(R.string.vpa_error));
                mBinding.etVpa.getBackground().mutate().setColorFilter(getActivity().getResources().getColor(com.payu.payuui.R.color.cb_errorRed), PorterDuff.Mode.SRC_IN);
                mBinding.etVpa.requestFocus();
                return;
            }
            mBinding.tvErVpa.setVisibility(View.GONE);
            mBinding.tvErVpa.setText("");
            mBinding.etVpa.getBackground().mutate().setColorFilter(null);
            validateVpaRequest();

        } else if (mBinding.radGooglePay.isChecked()) {

            // Same VPA check for the radGooglePay field.
            if (TextUtils.isEmpty(mBinding.etVpaGooglePay.getText().toString())) {
                mBinding.tvErVpaGooglePay.setVisibility(View.VISIBLE);
                mBinding.tvErVpaGooglePay.setText(getActivity().getResources().getString(R.string.vpa_error));
                mBinding.etVpaGooglePay.getBackground().mutate().setColorFilter(getActivity().getResources().getColor(com.payu.payuui.R.color.cb_errorRed), PorterDuff.Mode.SRC_IN);
                mBinding.etVpaGooglePay.requestFocus();
                return;
            }
            mBinding.tvErVpaGooglePay.setVisibility(View.GONE);
            mBinding.tvErVpaGooglePay.setText("");
            mBinding.etVpaGooglePay.getBackground().mutate().setColorFilter(null);
            validateVpaRequest();

        } else if (mBinding.radFuturePay.isChecked()) {

            // The wallet pays through its own button, so this path only tells the user what to do
            // next.
            if (isPartialPaymentDone) {
                Toast.makeText(getActivity(), "Select another method to complete your payment", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "Select complete your payment using Future pay wallet", Toast.LENGTH_LONG).show();
            }

        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.select_payment_method, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts the default prompt back on the bank drop-down label.
     */
    public void resetSpinner() {
        if (mBinding.tvBankDropDown != null) {
            mBinding.tvBankDropDown.setText(getString(R.string.select_a_bank));
        }

    }

    /**
     * Unchecks the card method, hides its panels, drops the saved card choice and empties every
     * card field with its error tint and message.
     */
    private void resetDebitAndCreditCard() {
        mBinding.radCreditCard.setChecked(false);
        mBinding.tvUseDifferentCard.setVisibility(View.GONE);
        mBinding.flAddNewCard.setVisibility(View.GONE);
        mBinding.rlCardDetailsContent.setVisibility(View.GONE);

        adapterSavedCards.unSelectAllCards();

        mBinding.etCardNumber.setText("");
        mBinding.etCardholderNumber.setText("");
        mBinding.etCvv.setText("");
        mBinding.etExpiryMonth.setText("");
        mBinding.etExpiryYear.setText("");
        mBinding.etCardNumber.getBackground().mutate().setColorFilter(null);
        mBinding.etCardholderNumber.getBackground().mutate().setColorFilter(null);
        mBinding.etCvv.getBackground().mutate().setColorFilter(null);
        mBinding.etExpiryMonth.getBackground().mutate().setColorFilter(null);
        mBinding.etExpiryYear.getBackground().mutate().setColorFilter(null);

        mBinding.tvErCardNumber.setVisibility(View.GONE);
        mBinding.tvErCardName.setVisibility(View.GONE);
        mBinding.tvErCvv.setVisibility(View.GONE);
        mBinding.tvErMonths.setVisibility(View.GONE);
        mBinding.tvExpiryDate.setVisibility(View.GONE);
        mBinding.tvErYear.setVisibility(View.GONE);

        mBinding.tvCreditDebitRemainingAmt.setVisibility(View.GONE);
    }

    /**
     * Unchecks net banking, hides its panel and clears the grid selection.
     */
    private void resetNetBanking() {
        mBinding.radNetBanking.setChecked(false);
        mBinding.rlNetBanking.setVisibility(View.GONE);
        mBinding.tvCard.setVisibility(View.GONE);
        adapterNetBanking.resetAdapter();

        mBinding.tvNetbankingRemainingAmt.setVisibility(View.GONE);

    }

    /**
     * Clears the group and also unchecks each wallet radio one by one, since
     * setWalletsRadioGroupListener checks them by hand.
     */
    private void resetEwallets() {
        mBinding.radEwallets.setChecked(false);
        mBinding.rlEwallets.setVisibility(View.GONE);

        mBinding.radEwalletsGroup.clearCheck();
        mBinding.radEwalletYesBank.setChecked(false);
        mBinding.radEwalletPayZap.setChecked(false);
        mBinding.radEwalletOxy.setChecked(false);
        mBinding.radEwalletOlaMoney.setChecked(false);
        mBinding.radEwalletJioMoney.setChecked(false);
        mBinding.radEwalletFree.setChecked(false);

        mBinding.tvWalletsRemainingAmt.setVisibility(View.GONE);
    }

    /**
     * Unchecks the radPhonePay method and hides its panel and label.
     */
    private void resetPhonePay() {
        mBinding.radPhonePay.setChecked(false);
        mBinding.rlPhonePay.setVisibility(View.GONE);

        mBinding.tvPhonePeRemainingAmt.setVisibility(View.GONE);

    }

    /**
     * Unchecks the radGooglePay method and clears its VPA field and error.
     */
    private void resetGooglePay() {
        mBinding.radGooglePay.setChecked(false);
        mBinding.rlGooglePay.setVisibility(View.GONE);

        mBinding.tvErVpaGooglePay.setVisibility(View.GONE);
        mBinding.etVpaGooglePay.setText("");
        mBinding.etVpaGooglePay.getBackground().mutate().setColorFilter(null);

        mBinding.tvGooglePayRemainingAmt.setVisibility(View.GONE);
    }

    /**
     * Unchecks UPI and clears its VPA field and error.
     */
    private void resetUpi() {
        mBinding.radUpi.setChecked(false);
        mBinding.rlUpi.setVisibility(View.GONE);

        mBinding.tvErVpa.setVisibility(View.GONE);
        mBinding.etVpa.setText("");
        mBinding.etVpa.getBackground().mutate().setColorFilter(null);

        mBinding.tvUpiRemainingAmt.setVisibility(View.GONE);
    }

    /**
     * Hides the wallet panel and buttons, then shows the collapsed balance or paid summary through
     * closeFuturePayWallet.
     */
    private void resetFuturePay() {
        mBinding.radFuturePay.setChecked(false);
        mBinding.rlFuturePay.setVisibility(View.GONE);

        mBinding.btFuturePay.setVisibility(View.GONE);
        mBinding.btVerifyOtp.setVisibility(View.GONE);
        mBinding.tvFuturePayOtpError.setVisibility(View.GONE);
        mBinding.tvFuturePayOtpError.setText("");


        closeFuturePayWallet();
    }

    /**
     * Collapses the new-card form with the animation, because hideView gets false.
     */
    void ivCloseAddCard() {
        hideView(false);
    }

    void onClickEdit() {
        //we will switch to edit address fragment by implementing interface "switchEditAddressFragment" by parent activity
        if (creditCardCallbacks != null) {
            creditCardCallbacks.switchEditAddressFragment();

        }
    }

    /**
     * Expands the new-card form and swaps the open link for the close icon.
     */
    void onClickTvCard() {
        Helpers.hideKeyboard(getActivity());
        ExpandOrCollapse.expand(mBinding.rlAddCard);
        mBinding.tvCard.setVisibility(View.GONE);
        mBinding.ivCloseAddCard.setVisibility(View.VISIBLE);
    }

    //set visibility for below views
    void showItems() {
        mBinding.rlEmail.setVisibility(View.VISIBLE);
        mBinding.rlOrderSummary.rlOrderSummary.setVisibility(View.VISIBLE);
        mBinding.rlWeAccpt.setVisibility(View.VISIBLE);
        mBinding.address.rlShippingAddress.setVisibility(View.VISIBLE);
    }

    //hide or show views
    private void hideView(boolean addAgain) {

        if (addAgain)
            mBinding.rlAddCard.setVisibility(View.GONE);
        else {
            ExpandOrCollapse.collapse(mBinding.rlAddCard);
        }
        mBinding.tvCard.setVisibility(View.VISIBLE);
        mBinding.ivCloseAddCard.setVisibility(View.GONE);
        mBinding.tvErCvv.setVisibility(View.GONE);
        mBinding.tvErYear.setVisibility(View.GONE);
        mBinding.tvErMonths.setVisibility(View.GONE);
        mBinding.tvErCardNumber.setVisibility(View.GONE);
        mBinding.tvErCardName.setVisibility(View.GONE);
        mBinding.etCardNumber.getBackground().mutate().setColorFilter(ContextCompat.getColor(getActivity(), R.color.tab_text_color), PorterDuff.Mode.SRC_IN);
        mBinding.etCardholderNumber.getBackground().mutate().setColorFilter(ContextCompat.getColor(getActivity(), R.color.tab_text_color), PorterDuff.Mode.SRC_IN);
        mBinding.etCvv.getBackground().mutate().setColorFilter(ContextCompat.getColor(getActivity(), R.color.tab_text_color), PorterDuff.Mode.SRC_IN);

        //clear each field after hiding it
        mBinding.etCardholderNumber.setText("");
        mBinding.etCardNumber.setText("");
        mBinding.etCvv.setText("");
        mBinding.etExpiryYear.setText("");
        mBinding.etExpiryMonth.setText("");

        Helpers.hideKeyboard(getActivity());

    }

    /**
     * A saved card was chosen, so the new-card form is emptied and hidden, errors cleared and the
     * "use a different card" link shown.
     */
    @Override
    public void savedCardClicked() {

        mBinding.etCardNumber.setText("");
        mBinding.etCardholderNumber.setText("");
        mBinding.etCvv.setText("");
        mBinding.etExpiryMonth.setText("");
        mBinding.etExpiryYear.setText("");

        mBinding.tvErCardNumber.setVisibility(View.GONE);
        mBinding.tvErCardName.setVisibility(View.GONE);
        mBinding.tvErCvv.setVisibility(View.GONE);
        mBinding.tvErMonths.setVisibility(View.GONE);
        mBinding.tvExpiryDate.setVisibility(View.GONE);
        mBinding.tvErYear.setVisibility(View.GONE);
        mBinding.etCardNumber.getBackground().mutate().setColorFilter(null);
        mBinding.etCardholderNumber.getBackground().mutate().setColorFilter(null);
        mBinding.etCvv.getBackground().mutate().setColorFilter(null);
        mBinding.etExpiryMonth.getBackground().mutate().setColorFilter(null);
        mBinding.etExpiryYear.getBackground().mutate().setColorFilter(null);
        mBinding.rlAddCard.setVisibility(View.GONE);
        adapterNetBanking.resetAdapter();
        mBinding.tvUseDifferentCard.setVisibility(View.VISIBLE);

    }

    /**
     * Case-insensitive search of the configured banks; every match sets the label and bankCode, so
     * the last match wins, and no match leaves both unchanged. The parameter is stored as given,
     * not the configured spelling.
     */
    @Override
    public void setItemInDropDown(String bankCode) {
        if (paymentConfigBankArrayList != null && !paymentConfigBankArrayList.isEmpty()) {
            for (int i = 0; i < paymentConfigBankArrayList.size(); i++) {
                PaymentConfigBank paymentConfigBank = paymentConfigBankArrayList.get(i);
                if (paymentConfigBank != null && paymentConfigBank.getBankCode() != null && !paymentConfigBank.getBankCode().isEmpty()) {
                    if (paymentConfigBank.getBankCode().equalsIgnoreCase(bankCode)) {
                        mBinding.tvBankDropDown.setText(paymentConfigBank.getBankName());
                        this.bankCode = bankCode;
                    }
                }
            }
        }
    }

    /**
     * The host sets these callbacks; each use checks them for null.
     */
    public void setCallbacks(CreditCardCallbacks creditCardCallbacks) {
        this.creditCardCallbacks = creditCardCallbacks;
    }

    /**
     * Shows the bank dialog only when it is not already added to a fragment manager.
     */
    void tvBankDropDownOnClick() {

        bankListDialog.setCallbacks(this);
        if (!bankListDialog.isAdded()) {
            bankListDialog.show(getFragmentManager(), "");
        } else {
            bankListDialog.getDialog();
        }

    }

    /**
     * The dialog's choice updates the label, highlights the same bank in the grid and becomes
     * bankCode; a null item changes nothing.
     */
    @Override
    public void bankSelected(PaymentConfigBank bankItem) throws JSONException {

        if (mBinding.tvBankDropDown != null) {
            if(bankItem!=null) {
                mBinding.tvBankDropDown.setText(bankItem.getBankName());
            }
        }
         if (bankItem != null) {
            if (adapterNetBanking != null) {
                adapterNetBanking.selectItemAsPerDropDown(bankItem.getBankCode());
            }
            bankCode = bankItem.getBankCode();
        }

    }

    /**
     * On becoming visible, the new-card form is hidden when cardsList holds cards, and the grid
     * selection is cleared when the bank list exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (cardsList != null && !cardsList.isEmpty())
                hideView(true); // Hide View again when fragment open if Stored Card Data Exist.
            //check if netbanking data is already set then reset adapter of net banking
            if (bankItems != null && !bankItems.isEmpty())
                adapterNetBanking.resetAdapter();
        }
    }

    /**
     * Saved card payment: the adapter supplies CVV, expiry, token and name, which are stored in
     * the shared mPaymentParams before the order is created; payUSetUp skips the raw card fields
     * while a saved card is selected, so the token stays.
     */
    @Override
    public void startTransactionWithCard(String cvv, String expiryMonth, String expiryYear, String cardToken, String nameOnCard) {
        if (mPaymentParams == null) {
            mPaymentParams = new PaymentParams();
        }

        mPaymentParams.setNameOnCard(nameOnCard);
        mPaymentParams.setExpiryMonth(expiryMonth);
        mPaymentParams.setExpiryYear(expiryYear);
        mPaymentParams.setCvv(cvv);
        mPaymentParams.setCardToken(cardToken);

        createBundleForAnalytics("ecommerce_purchase", "DebitCard");
        createOrderRequest();

    }

    /**
     * Six fixed grid entries, each a bank code with its logo, are built here; the full bank list
     * for the dialog comes from paymentConfig, started at the end.
     */
    private void initializeData() {

        bankItems = new ArrayList<>();
        NetBanking netBanking = new NetBanking();
        netBanking.setBankCode("ICIB");
        netBanking.setBankImage(com.payu.payuui.R.drawable.icici);
        bankItems.add(netBanking);

        netBanking = new NetBanking();
        netBanking.setBankCode("AXIB");
        netBanking.setBankImage(com.payu.payuui.R.drawable.axis);
        bankItems.add(netBanking);

        netBanking = new NetBanking();
        netBanking.setBankCode("HDFB");
        netBanking.setBankImage(com.payu.payuui.R.drawable.hdfc);
        bankItems.add(netBanking);

        netBanking = new NetBanking();
        netBanking.setBankCode("IDBB");
        netBanking.setBankImage(com.payu.payuui.R.drawable.idbi);
        bankItems.add(netBanking);

        netBanking = new NetBanking();
        netBanking.setBankCode("BOIB");
        netBanking.setBankImage(com.payu.payuui.R.drawable.boi);
        bankItems.add(netBanking);

        netBanking = new NetBanking();
        netBanking.setBankCode("162B");
        netBanking.setBankImage(com.payu.payuui.R.drawable.kotak);
        bankItems.add(netBanking);

        paymentConfig();
    }

    /**
     * Sums price, paid price and tax times quantity over all items and rounds each to two
     * decimals. For example totals 1000 and 500, paid 900 and 450, tax 10 each: total 1500, paid
     * 1350, tax 20, difference 150.
     */
    private void calculateOrderSummary(ArrayList<CartItem> cartItemModels, float couponDiscount) {
        cartTotal = 0.0;
        cartDiscount = 0.0;
        cartSubtotal = 0.0;
        paidPrice = 0.0;
        this.taxAmount = 0.0;

        for (CartItem item : cartItemModels) {
            cartTotal += item.getTotalPrice();
            paidPrice += item.getPaidPrice();
            this.taxAmount += (item.getTaxAmount() * item.getQuantity());
        }

        cartTotal = Double.parseDouble(roundingFormat.format(cartTotal));
        paidPrice = Double.parseDouble(roundingFormat.format(paidPrice));
        this.taxAmount = Double.parseDouble(roundingFormat.format(this.taxAmount));

        double roundedDifference = Double.parseDouble(roundingFormat.format(cartTotal - paidPrice));

        // Both sides are rounded before comparing, so a float coupon such as 99.99f, which widens
        // to 99.98999…, still matches 99.99. With coupon 150 in the example the difference is all
        // coupon and the discount is 0.
        if (roundedDifference == Double.parseDouble(roundingFormat.format(couponDiscount))) {

            cartDiscount = 0.0;

        } else {

            // Otherwise the discount is the rest of the difference plus tax; with coupon 100 in
            // the example: (150 - 100) + 20 = 70, and the subtotal below is 1500 - 70 = 1430.
            cartDiscount = (roundedDifference - couponDiscount) + this.taxAmount;

        }

        cartDiscount = Double.parseDouble(roundingFormat.format(cartDiscount));

        cartSubtotal = cartTotal - cartDiscount;
        cartSubtotal = Double.parseDouble(roundingFormat.format(cartSubtotal));
    }

    /**
     * Implemented by the host: opens address editing, enables or disables its pay button, and is
     * told whether a partial payment is done.
     */
    public interface CreditCardCallbacks {
        void switchEditAddressFragment();

        void paymentButton(boolean paymentButtonEnable);

        void noBackEnable(boolean mIsPartialPaymentDone);
    }

    /**
     * Rebuilds the order summary from the cart response: the lists are cleared, the charges are
     * read for shipping and coupon, calculateOrderSummary runs, and the labels and
     * finalOrderAmount are set. cartChanrges, its charges list and every charge title must be
     * non-null.
     */
    final void prepareCart(ArrayList<CartItem> cartItemModels,
            com.talnerio.all.fashionapp.rest.response.add_cart.Data.CartChanrges cartChanrges) {

        float couponDiscountValueFlt = 0.0f;
        float shippingChargeFlt = 0.0f;

        if (cartItemsList != null && !cartItemsList.isEmpty()) {
            cartItemsList.clear();
        }

        if (cartItemsSkus != null && !cartItemsSkus.isEmpty()) {
            cartItemsSkus.clear();
        }

        if (orderChargesList != null && !orderChargesList.isEmpty()) {
            orderChargesList.clear();
        }

        // Collects each item's SKU; at the end cartItemsList is replaced by the server list
        // itself.
        for (CartItem serverItem : cartItemModels) {
            CartItem cartItem = new CartItem();
            cartItem.setProductSku(serverItem.getSku());
            cartItemsList.add(cartItem);
            cartItemsSkus.add(serverItem.getSku());
        }

        orderChargesList = cartChanrges.getCartOrderCharges();

        for (CartOrderCharge charges : orderChargesList) {

            // Charges are matched by title, ignoring case; zero shipping shows "free" in the
            // accent colour, otherwise the amount after the rupee sign.
            if (charges.getTitle().equalsIgnoreCase("Shipping Charges")) {
                shippingChargeFlt = charges.getValue();
                if (shippingChargeFlt == 0) {
                    mBinding.rlOrderSummary.tvDeliveryChargesAmt.setText("free");
                    mBinding.rlOrderSummary.tvDeliveryChargesAmt.setTextColor(getActivity().getResources().getColor(R.color.blue_Accent));
                } else {
                    mBinding.rlOrderSummary.tvDeliveryChargesAmt.setText("\u20b9" + decimalFormat.format(charges.getValue()));
                    mBinding.rlOrderSummary.tvDeliveryChargesAmt.setTextColor(getActivity().getResources().getColor(R.color.tab_text_color));
                }
            }

            // A non-zero coupon discount shows its row; zero hides it.
            if (charges.getTitle().equalsIgnoreCase("Coupon Discount")) {


                couponDiscountValueFlt = charges.getValue();
                if (couponDiscountValueFlt != 0.0f) {
                    mBinding.rlOrderSummary.tvCoupon.setVisibility(View.VISIBLE);
                    mBinding.rlOrderSummary.tvCouponAmt.setVisibility(View.VISIBLE);
                    mBinding.rlOrderSummary.tvCouponAmt.setText(String.format("%s%s", "\u20b9", decimalFormat.format(couponDiscountValueFlt)));
                } else {
                    mBinding.rlOrderSummary.tvCoupon.setVisibility(View.GONE);
                    mBinding.rlOrderSummary.tvCouponAmt.setVisibility(View.GONE);
                }
            }
        }

        calculateOrderSummary(cartItemModels, couponDiscountValueFlt);

        mBinding.rlOrderSummary.tvBagTotalAmt.setText(String.format("%s%s", getResources().getString(R.string.rs), decimalFormat.format(cartTotal)));

        mBinding.rlOrderSummary.tvTaxChargesAmt.setText(String.format("%s%s", getResources().getString(R.string.rs), decimalFormat.format(taxAmount)));
        // Subtotal and discount labels change only for positive values, leaving the layout's text
        // otherwise.
        if (cartSubtotal > 0.0) {
            mBinding.rlOrderSummary.tvSubtotalAmt.setText(String.format("%s%s", getResources().getString(R.string.rs), decimalFormat.format(cartSubtotal)));
        }
        if (cartDiscount > 0.0) {
            mBinding.rlOrderSummary.tvDiscount.setVisibility(View.VISIBLE);
            mBinding.rlOrderSummary.tvDiscountAmt.setVisibility(View.VISIBLE);
            mBinding.rlOrderSummary.tvDiscountAmt.setText(String.format("%s%s", getResources().getString(R.string.rs), decimalFormat.format(cartDiscount)));
        }

        finalOrderAmount = 0.0;

        adapterRvOrderSummary.addData(cartChanrges.getCartOrderCharges());
        this.cartItemsList = cartItemModels;
        // Continuing the example: (1500 - 70) - 100 + shipping 50 + tax 20 = 1400.
        finalOrderAmount = (cartTotal - cartDiscount) - (couponDiscountValueFlt) + (shippingChargeFlt) + (taxAmount);
        mBinding.rlOrderSummary.tvFinalOrderAmt.setText(String.format("%s%s", getResources().getString(R.string.rs), decimalFormat.format(finalOrderAmount)));
        mBinding.tvAmtPayableCrCard.setText(String.format("%s %s%s", getActivity().getResources().getString(R.string.amount_payable), "\u20b9", decimalFormat.format(finalOrderAmount)));
        mBinding.tvTotalPaidAmount.setText(String.format("%s%s", getResources().getString(R.string.rs), decimalFormat.format(finalOrderAmount)));
    }

    /**
     * Fetches the cart as customer or guest with the stored coupon code; a successful response
     * with items goes to prepareCart. Offline, a no-internet dialog calls this method again when
     * dismissed, so it retries until the network is back.
     */
    final void callCartApi() {

        if (Helpers.isNetworkAvailable(getActivity())) {

            String customerId = sharedPreferencesHelper.getString("customerID");

            ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);

            Call<CartResponse> result;

            if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
                result = apiInterface.fetchCart(customerId, "customer", sharedPreferencesHelper.getString("keyCouponCode"), "android");
            } else {
                result = apiInterface.fetchCart(sharedPreferencesHelper.getString("guestID"), "guest", sharedPreferencesHelper.getString("keyCouponCode"), "android");
            }

            // Enqueues a clone, because a Retrofit call can run only once and the clone leaves the
            // original unexecuted.
            result.clone().enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {

                    // The response can arrive after the fragment left its activity, so nothing is
                    // done then.
                    if (getActivity() != null) {

                        if (response == null) {

                            return;
                        }

                        if (!response.isSuccessful()) {

                            return;
                        }

                        if (response.body() == null) {

                            return;
                        }

                        CartResponse cartResponse = response.body();

                        if (cartResponse.getResponseData() == null) {

                            return;
                        }

                        // Success needs code 200 and this exact message, ignoring case; other 200
                        // responses fall to the last branch.
                        if (cartResponse.getResponseData().getResponseCode() == 200 && cartResponse.getResponseData().getMessage().equalsIgnoreCase("Your quote/cart is ready to view")) {

                            if (cartResponse.getResponseData().getResponseData() == null) {

                                return;
                            }
                            if (cartResponse.getResponseData().getResponseData().getItemsCount() == 0) {
                                Toast.makeText(getActivity(), "No items in your CartActivity", Toast.LENGTH_LONG).show();
                                return;
                            } else {
                                prepareCart(cartResponse.getResponseData().getResponseData().getCartItems(), cartResponse.getResponseData().getResponseData().getCartChanges());
                                // The discount text is read after prepareCart and used later by
                                // the purchase analytics event.
                                couponDiscount = cartResponse.getResponseData().getResponseData().getCartTotals().getDiscountAmount();
                            }


                        } else if (cartResponse.getResponseData().getResponseCode() == 404) {

                            Toast.makeText(getActivity(), cartResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();

                            return;

                        } else {

                            if (cartResponse.getResponseData().getMessage() == null) {

                                return;
                            }

                            if (cartResponse.getResponseData().getResponseData() == null) {

                                return;
                            }

                            if (!TextUtils.isEmpty(cartResponse.getResponseData().getMessage())) {
                                Toast.makeText(getActivity(), cartResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                            }

                            return;
                        }
                    }
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {

                    if (progressBar != null && progressBar.isShowing()) {
                        progressBar.dismiss();
                    }

                    if (getActivity() != null && isDetached() == false) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // Offline branch: getActivity() must be non-null here, since isFinishing is called on
            // it.
            noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);

            if (!getActivity().isFinishing() && noInternetDialog != null) {
                noInternetDialog.show();

                noInternetDialog.setOnDismissListener(dialog -> {

                    callCartApi();

                });
            }
        }
    }

    /**
     * Builds the order request from the checked method and sends it as a new order, or, after a
     * partial wallet payment, as an update of orderID for the pending amount. The method and
     * gateway are also kept in fields for later status and payment updates.
     */
    private void createOrderRequest() {

        if (Helpers.isNetworkAvailable(getActivity())) {

            if (progressBar != null && progressBar.isShowing() == false)
                progressBar.show();

            CreateOrderRequest createOrderRequest = new CreateOrderRequest();
            if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
                createOrderRequest.setCustomerId(sharedPreferencesHelper.getString("customerID"));
            }

            // The card radio is sent as "DebitCard"; net banking, e-wallet and the three UPI-style
            // methods follow with their own labels, all through the "Payu" gateway and the full
            // order amount.
            if (mBinding.radCreditCard.isChecked()) {
                createOrderRequest.setPaymentMethod("DebitCard");
                createOrderRequest.setPaymentGateway("Payu");
                createOrderRequest.setPayableAmount(String.valueOf(finalOrderAmount));
                paymentMethod = "DebitCard";
                paymentGateWay = "Payu";

            } else if (mBinding.radNetBanking.isChecked()) {
                createOrderRequest.setPaymentMethod("NetBanking");
                createOrderRequest.setPaymentGateway("Payu");
                createOrderRequest.setPayableAmount(String.valueOf(finalOrderAmount));
                paymentMethod = "NetBanking";
                paymentGateWay = "Payu";

            } else if (mBinding.radEwallets.isChecked()) {
                createOrderRequest.setPaymentMethod("eWalletGW");
                createOrderRequest.setPaymentGateway("Payu");
                createOrderRequest.setPayableAmount(String.valueOf(finalOrderAmount));
                paymentMethod = "eWalletGW";
                paymentGateWay = "Payu";

            } else if (mBinding.radPhonePay.isChecked()) {
                createOrderRequest.setPaymentMethod("UPI");
                createOrderRequest.setPaymentGateway("Payu");
                createOrderRequest.setPayableAmount(String.valueOf(finalOrderAmount));
                paymentMethod = "UPI";
                paymentGateWay = "Payu";

            } else if (mBinding.radUpi.isChecked()) {
                createOrderRequest.setPaymentMethod("UPI");
                createOrderRequest.setPaymentGateway("Payu");
                createOrderRequest.setPayableAmount(String.valueOf(finalOrderAmount));
                paymentMethod = "UPI";
                paymentGateWay = "Payu";

            } else if (mBinding.radGooglePay.isChecked()) {
                createOrderRequest.setPaymentMethod("UPI");
                createOrderRequest.setPaymentGateway("Payu");
                createOrderRequest.setPayableAmount(String.valueOf(finalOrderAmount));
                paymentMethod = "UPI";
                paymentGateWay = "Payu";

            } else if (mBinding.radFuturePay.isChecked()) {
                if (!isPartialPaymentDone) {
                    createOrderRequest.setPaymentMethod("Wallet");
                    createOrderRequest.setPaymentGateway("FuturePay");
                    createOrderRequest.setPayableAmount(String.valueOf(futurePayPayableAmount));
                    paymentMethod = "Wallet";
                    paymentGateWay = "FuturePay";
                }

            }

            // String.valueOf on a double gives text such as "250.0" for 250.
            if (isPartialPaymentDone) {
                if (!TextUtils.isEmpty(orderID)) {
                    createOrderRequest.setOrderId(orderID);
                }
                createOrderRequest.setPayableAmount(String.valueOf(pendingPayableAmount));
            } else {
                // Pickup orders send the store code as shipping address; the customer address is
                // used for billing in both cases, so addressCollection must be set.
                if (mStoreCollection != null) {
                    createOrderRequest.setShippingAddressId(mStoreCollection.getStoreCode());
                    createOrderRequest.setOrderType("pickup");
                } else {
                    createOrderRequest.setShippingAddressId(addressCollection.getIdCustomerAddress());
                    createOrderRequest.setOrderType("online");
                }
                createOrderRequest.setBillingAddressId(addressCollection.getIdCustomerAddress());
                createOrderRequest.setDeviceType("android");
                createOrderRequest.setCoupon_code(sharedPreferencesHelper.getString("keyCouponCode"));
            }


            ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);


            if (isPartialPaymentDone) {
                callCreateUpdateOrder = apiInterface.updateOrder(createOrderRequest);
            } else {
                callCreateUpdateOrder = apiInterface.createOrder(createOrderRequest);
            }


            // A response is accepted only with status "success" and non-empty method, order id,
            // order number, payment collection and pending amount; anything else shows the server
            // message, or a default one, and returns the user to the cart.
            callCreateUpdateOrder.clone().enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                    if (getActivity() == null || isDetached()) {
                        return;
                    }

                    if (progressBar != null && progressBar.isShowing()) {
                        progressBar.dismiss();
                    }

                    if (response.isSuccessful() == false) {

                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (response.body() == null) {

                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    BaseResponse baseResponse = response.body();

                    if (baseResponse.getResponseData() == null) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (baseResponse.getResponseData().getStatus() == null || TextUtils.isEmpty(baseResponse.getResponseData().getStatus()) || !baseResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                        if (!TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                            moveToCartActivity(baseResponse.getResponseData().getMessage());
                        } else {
                            moveToCartActivity("Unable to process your request.");
                        }
                        return;
                    }

                    if (baseResponse.getResponseData().getData() != null && baseResponse.getResponseData().getData().getPaymentMethod() != null && !TextUtils.isEmpty(baseResponse.getResponseData().getData().getPaymentMethod())
                            && baseResponse.getResponseData().getData().getOrderId() != null && !TextUtils.isEmpty(baseResponse.getResponseData().getData().getOrderId()) && baseResponse.getResponseData().getData().getOrderNumber() != null
                            && !TextUtils.isEmpty(baseResponse.getResponseData().getData().getOrderNumber())
                            && baseResponse.getResponseData().getData().getPaymentCollection() != null && baseResponse.getResponseData().getData().getPendingPayableAmount() != null && !TextUtils.isEmpty(baseResponse.getResponseData().getData().getPendingPayableAmount())) {
                        orderNumber = baseResponse.getResponseData().getData().getOrderNumber();
                        orderID = baseResponse.getResponseData().getData().getOrderId();

                        // The server's method name, separate from the paymentMethod field.
                        String paymentMethod = baseResponse.getResponseData().getData().getPaymentMethod();

                        // An unparsable pending amount is treated like a failed order.
                        try {
                            pendingPayableAmount = Double.parseDouble(baseResponse.getResponseData().getData().getPendingPayableAmount());
                        } catch (NumberFormatException nfe) {
                            if (!TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                                moveToCartActivity(baseResponse.getResponseData().getMessage());
                            } else {
                                moveToCartActivity("Unable to process your request.");
                            }
                            return;
                        }

                        // Wallet orders: a zero pending amount means the wallet paid everything;
                        // otherwise the partial flag is set, the 15-minute timer starts and the
                        // done panel shows what is left.
                        if (paymentMethod.toLowerCase().equalsIgnoreCase("wallet")) {
                            mFuturePayDetuctedBal = baseResponse.getResponseData().getData().getPaymentCollection().getFuturePay();
                            if (pendingPayableAmount == 0) {
                                openActivityThankYou(true, "success");
                            } else {
                                isPartialPaymentDone = true;
                                if (countDownTimerToCompletePayment != null) {
                                    countDownTimerToCompletePayment.start();
                                }
                                futurePayPartialPaymentDone();
                            }

                        } else {
                            // Any other method continues to the gateway with the server's payment
                            // fields.
                            payUSetUp(baseResponse.getResponseData().getData());
                        }


                    } else {
                        if (!TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                            moveToCartActivity(baseResponse.getResponseData().getMessage());
                        } else {
                            moveToCartActivity("Unable to process your request.");
                        }
                        return;
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {

                    if (getActivity() == null || isDetached()) {
                        return;
                    }

                    if (progressBar != null && progressBar.isShowing()) {
                        progressBar.dismiss();
                    }

                    moveToCartActivity("Unable to process your request.");
                }
            });
        } else {

            // Offline: the dialog's dismiss listener does nothing, so the user must press pay
            // again.
            if (getActivity() == null || isDetached()) {
                return;
            }

            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
            noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
            if (noInternetDialog != null) {
                noInternetDialog.show();
                noInternetDialog.setOnDismissListener(dialog -> {
                });
            }
        }
    }

    /**
     * Shows a non-cancelable message whose OK opens the cart screen with CLEAR_TOP and
     * REORDER_TO_FRONT, then finishes the host activity.
     */
    private void moveToCartActivity(String message) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setMessage(message);

        alertDialogBuilder.setPositiveButton(R.string.ok,
                (dialog, which) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(getActivity(), CartAndWishlistActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("OP_SVD_ITMS", false);
                    startActivity(intent);
                    getActivity().finish();
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * "LogTransaction" logs one add_to_cart event per cart item and then an ecommerce_purchase
     * event with the order number and full amount; "ecommerce_purchase" logs a set_checkout_option
     * event at step 5 with the gateway label. Other values log nothing.
     */
    private void createBundleForAnalytics(String orderStatus, String paymentGateway) {

        switch (orderStatus) {
            case "LogTransaction":
                if (cartItemsList != null && !cartItemsList.isEmpty()) {

                    Bundle paramsToEcommerce = new Bundle();

                    for (CartItem cartItem : cartItemsList) {
                        Bundle itemParams = new Bundle();
                        itemParams.putString("item_id", cartItem.getSku());
                        itemParams.putString("item_name", cartItem.getName());
                        // Item name is sent as both name and category; price and value both use
                        // the item's total price.
                        itemParams.putString("item_category", cartItem.getName());
                        itemParams.putLong("quantity", cartItem.getQuantity());
                        itemParams.putDouble("price", cartItem.getTotalPrice());
                        itemParams.putDouble("value", cartItem.getTotalPrice());
                        itemParams.putString("currency", "INR");
                        FirebaseAnalytics.getInstance(FacebookSdk.getApplicationContext()).logEvent("add_to_cart", itemParams);
                    }

                    paramsToEcommerce.putString("transaction_id", orderNumber);

                    paramsToEcommerce.putDouble("value", finalOrderAmount);

                    paramsToEcommerce.putString("currency", "INR");

                    // Step 6 and the coupon option are added only when the cart reported a
                    // discount text.
                    if (!TextUtils.isEmpty(couponDiscount)) {
                        paramsToEcommerce.putLong("checkout_step", 6);
                        paramsToEcommerce.putString("checkout_option", !TextUtils.isEmpty(couponCode) ? couponCode : "");

                    }
                    FirebaseAnalytics.getInstance(FacebookSdk.getApplicationContext()).logEvent("ecommerce_purchase", paramsToEcommerce);
                }
                break;

            case "ecommerce_purchase":
                Bundle paramsToEcommerce = new Bundle();
                paramsToEcommerce.putLong("checkout_step", 5);
                paramsToEcommerce.putString("checkout_option", paymentGateway);

                FirebaseAnalytics.getInstance(FacebookSdk.getApplicationContext()).logEvent("set_checkout_option", paramsToEcommerce);

                break;

            default:
                break;
        }
    }

    /**
     * Confirms the VPA with the payer name when the server gave one; Proceed creates the order in
     * both cases, Cancel only closes the dialog.
     */
    private void createAlertDialogForUpi(String payerAccountName) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        if (!TextUtils.isEmpty(payerAccountName)) {
            alertDialogBuilder.setMessage(payerAccountName + getResources().getString(R.string.vpa_is_available));
        } else {
            alertDialogBuilder.setMessage(getResources().getString(R.string.vpa_is_not_available));
        }
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(R.string.proceed,
                (dialog, which) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    createBundleForAnalytics("ecommerce_purchase", "UPI");
                    createOrderRequest();
                });

        alertDialogBuilder.setNegativeButton(com.payu.payuui.R.string.cancel,
                (dialog, which) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Creates the shared RestService and request manager on first use; savedCardsRequest reuses
     * them. Offline, the dialog calls this method again on dismiss.
     */
    private void paymentConfig() {

        if (Helpers.isNetworkAvailable(getActivity())) {
            if (restService == null) {
                restService = new RestService();
            }
            if (networkRequestManagerService == null) {
                networkRequestManagerService = restService.getService(getActivity());
            }
            callPaymentConfig = networkRequestManagerService.paymentConfig();

            paymentConfig(callPaymentConfig);
        } else {

            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);

            if (noInternetDialog != null) {
                noInternetDialog.show();

                noInternetDialog.setOnDismissListener(dialog -> {
                    paymentConfig();
                });
            }
        }
    }

    /**
     * On success with a payment configuration, the net banking, wallet, UPI and futurePay sections
     * are set up in that order; a non-success status returns the user to the cart.
     */
    final void paymentConfig(Call<BaseResponse> result) {

        if (result != null) {

            result.clone().enqueue(new Callback<BaseResponse>() {

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                    if (getActivity() == null) {
                        return;
                    }

                    if (response == null || !response.isSuccessful() || response.body() == null) {

                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();

                        return;
                    }

                    BaseResponse baseResponse = response.body();
                    if (baseResponse.getResponseData() == null) {

                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();

                        return;
                    }

                    if (baseResponse.getResponseData().getStatus() != null && baseResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {

                        if (baseResponse.getResponseData().getData() != null && baseResponse.getResponseData().getData().getPaymentConfig() != null) {

                            netBankingListSetup(baseResponse);
                            walletSetup(baseResponse);
                            upiSetup(baseResponse);
                            futurePaySetup(baseResponse);
                        }

                    } else {

                        moveToCartActivity(baseResponse.getResponseData().getMessage());

                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {

                    // On failure the card, net banking, wallet, UPI-style and futurePay options
                    // are hidden and reset, so they cannot be chosen.
                    if (getActivity() != null) {

                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();

                        mBinding.flAddNewCard.setVisibility(View.GONE);
                        mBinding.rvSavedCards.setVisibility(View.GONE);
                        mBinding.tvUseDifferentCard.setVisibility(View.GONE);
                        mBinding.rlAddCard.setVisibility(View.GONE);

                        mBinding.rlRadNetBanking.setVisibility(View.GONE);
                        resetNetBanking();

                        mBinding.rlRadWallets.setVisibility(View.GONE);
                        resetEwallets();

                        mBinding.rlRadGooglePay.setVisibility(View.GONE);
                        resetGooglePay();

                        mBinding.rlRadUpi.setVisibility(View.GONE);
                        resetUpi();

                        mBinding.rlRadPhonePe.setVisibility(View.GONE);
                        resetPhonePay();

                        resetFuturePay();
                    }
                }
            });
        }
    }

    /**
     * Fills PaymentParams from the server's post form and the checked method, builds post data
     * with the matching payment type and starts the gateway screen. Every link of the chain from
     * data to fields must be non-null.
     */
    private void payUSetUp(Data data) {

        if (progressBar != null && !progressBar.isShowing()) {

            progressBar.show();
        }

        payuConfig = new PayuConfig();
        payuConfig.setEnvironment(0);

        Fields paymentObject = data.getPayment().getParameter_collection().getPostform().getParameter_value().getFields();

        if (mPaymentParams == null) {
            mPaymentParams = new PaymentParams();
        }

        mPaymentParams.setKey(paymentObject.getKey());
        mPaymentParams.setAmount(paymentObject.getAmount());
        mPaymentParams.setProductInfo(paymentObject.getProductinfo());
        mPaymentParams.setFirstName(paymentObject.getFirstname());
        mPaymentParams.setEmail(paymentObject.getEmail());
        mPaymentParams.setPhone(paymentObject.getPhone());


        if (mBinding.radCreditCard.isChecked()) {

            // Raw card fields are set only for a new card; a selected saved card keeps the token
            // set by startTransactionWithCard.
            if (adapterSavedCards != null && !adapterSavedCards.isSelect()) {

                // The card label comes from the stored "FOR_NAME" value, while the name on card
                // comes from the form.
                String nameOnCard = sharedPreferencesHelper.getString("FOR_NAME");
                mPaymentParams.setCardName(nameOnCard);

                String cardNumber = mBinding.etCardNumber.getCardNumber();
                nameOnCard = mBinding.etCardholderNumber.getText().toString();
                String expiryMonth = mBinding.etExpiryMonth.getText().toString();
                String expiryYear = mBinding.etExpiryYear.getText().toString();
                String cvv = mBinding.etCvv.getText().toString();

                mPaymentParams.setCardNumber(cardNumber);
                mPaymentParams.setNameOnCard(nameOnCard);
                mPaymentParams.setExpiryMonth(expiryMonth);
                // The two typed digits are prefixed with Helpers.getYearInitials(); for example a
                // prefix "20" with "27" gives "2027".
                mPaymentParams.setExpiryYear(Helpers.getYearInitials() + expiryYear);
                mPaymentParams.setCvv(cvv);
                // Clears a token left in the shared params by an earlier saved-card attempt.
                mPaymentParams.setCardToken(null);

            }

            mPaymentParams.setPg(paymentObject.getPg());

        } else if (mBinding.radNetBanking.isChecked()) {

            if (bankCode != null && !bankCode.isEmpty()) {
                mPaymentParams.setBankCode(bankCode);
            }
            mPaymentParams.setPg("NB");

        } else if (mBinding.radEwallets.isChecked()) {

            // Each wallet radio maps to its own bank code; the first checked one in this order
            // wins.
            if (mBinding.radEwalletFree.isChecked())
                mPaymentParams.setBankCode("FREC");
            else if (mBinding.radEwalletJioMoney.isChecked())
                mPaymentParams.setBankCode("JIOM");
            else if (mBinding.radEwalletOlaMoney.isChecked())
                mPaymentParams.setBankCode("OLAM");
            else if (mBinding.radEwalletOxy.isChecked())
                mPaymentParams.setBankCode("OXICASH");
            else if (mBinding.radEwalletPayZap.isChecked())
                mPaymentParams.setBankCode("PAYZ");
            else if (mBinding.radEwalletYesBank.isChecked())
                mPaymentParams.setBankCode("YESW");

            mPaymentParams.setPg("CASH");

        } else if (mBinding.radPhonePay.isChecked()) {
            mPaymentParams.setBankCode("PHONEPE");

            mPaymentParams.setPg("CASH");

        } else if (mBinding.radUpi.isChecked()) {
            mPaymentParams.setVpa(mBinding.etVpa.getText().toString());

            mPaymentParams.setBankCode("upi");
            mPaymentParams.setPg("upi");

        } else if (mBinding.radGooglePay.isChecked()) {
            mPaymentParams.setVpa(mBinding.etVpaGooglePay.getText().toString());

            mPaymentParams.setBankCode("TEZ");
            mPaymentParams.setPg("upi");

        }


        // Transaction id, credentials, return URLs, user-defined fields and the hash all come from
        // the server; none is computed here.
        mPaymentParams.setTxnId(paymentObject.getTxnid());
        mPaymentParams.setUserCredentials(paymentObject.getUser_credentials());
        mPaymentParams.setSurl(paymentObject.getSurl());
        mPaymentParams.setFurl(paymentObject.getFurl());
        mPaymentParams.setUdf1(paymentObject.getUdf1());
        mPaymentParams.setUdf2(paymentObject.getUdf2());
        mPaymentParams.setUdf3(paymentObject.getUdf3());
        mPaymentParams.setUdf4(paymentObject.getUdf4());
        mPaymentParams.setUdf5(paymentObject.getUdf5());
        mPaymentParams.setHash(paymentObject.getHash());

        // Asks the gateway to store the card when the box is checked.
        if (mBinding.cbSaveDetails.isChecked()) {
            mPaymentParams.setStoreCard(1);
        }

        PostData postData = null;
        try {

            // Payment type strings match the pg values above: card, net banking, two cash-style
            // wallets and two UPI-style methods.
            if (mBinding.radCreditCard.isChecked()) {
                postData = new PaymentPostParams(mPaymentParams, "CC").getPaymentPostParams();
            } else if (mBinding.radNetBanking.isChecked()) {
                postData = new PaymentPostParams(mPaymentParams, "NB").getPaymentPostParams();
            } else if (mBinding.radEwallets.isChecked()) {
                postData = new PaymentPostParams(mPaymentParams, "CASH").getPaymentPostParams();
            } else if (mBinding.radPhonePay.isChecked()) {
                postData = new PaymentPostParams(mPaymentParams, "CASH").getPaymentPostParams();
            } else if (mBinding.radUpi.isChecked()) {
                postData = new PaymentPostParams(mPaymentParams, "upi").getPaymentPostParams();
            } else if (mBinding.radGooglePay.isChecked()) {
                postData = new PaymentPostParams(mPaymentParams, "upi").getPaymentPostParams();
            }


            // Code 0 means the post data was built; the countdown stops because the user is now
            // paying, and request code 100 matches onActivityResult.
            if (postData != null && postData.getCode() == 0) {
                // ok we got the post params, let's go ahead and make a payment
                if (countDownTimerToCompletePayment != null) {
                    countDownTimerToCompletePayment.cancel();
                }
                payuConfig.setData(postData.getResult());

                Intent intent = new Intent(getActivity(), PaymentsActivity.class);
                intent.putExtra("payuConfig", payuConfig);
                startActivityForResult(intent, 100);

                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            } else {

                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }
                openActivityThankYou(false, "order");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Gives the user 15 minutes to pay the rest after a partial wallet payment
    private void paymentCompleteTimer() {
        if (countDownTimerToCompletePayment == null) {
            // Ticks every second for 900000 ms. onTick shows minutes and seconds modulo 60; for
            // example 754000 ms left gives 12 minutes and 754 seconds, shown as "12" and "34".
            countDownTimerToCompletePayment = new CountDownTimer(900000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                    mBinding.minTxt.setText(String.format("%02d", minutes % 60));
                    mBinding.secondTxt.setText(String.format("%02d", seconds % 60));
                }

                @Override
                public void onFinish() {
                    // Time is up, so the partial order is reported as invalid.
                    updateOrderRequest();
                }
            };
        }
    }

    // Marks the partially paid order as invalid once the payment time has run out
    private void updateOrderRequest() {

        // Runs only after a partial payment with a known order id; sends status "invalid" with the
        // recorded method and gateway, and any readable response opens the failed order screen.
        // Offline, the dialog does nothing on dismiss.
        if (isPartialPaymentDone && !TextUtils.isEmpty(orderID)) {

            if (Helpers.isNetworkAvailable(getActivity())) {

                if (progressBar != null && !progressBar.isShowing()) {
                    progressBar.show();
                }

                UpdateOrderStatusRequest updateOrderStatusRequest = new UpdateOrderStatusRequest();
                updateOrderStatusRequest.setOrderId(orderID);
                updateOrderStatusRequest.setPaymentMethod(paymentMethod);
                updateOrderStatusRequest.setPaymentGateway(paymentGateWay);
                updateOrderStatusRequest.setStatus("invalid");

                ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);

                callCreateUpdateOrderStatus = apiInterface.updateOrderStatus(updateOrderStatusRequest);
                callCreateUpdateOrderStatus.clone().enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                        if (getActivity() == null || isDetached()) {
                            return;
                        }

                        if (progressBar != null && progressBar.isShowing()) {
                            progressBar.dismiss();
                        }

                        if (response.isSuccessful() == false) {

                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (response.body() == null) {

                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        BaseResponse baseResponse = response.body();

                        if (baseResponse.getResponseData() == null) {

                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        openActivityThankYou(false, "order");
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {

                        if (getActivity() != null && !isDetached() && progressBar != null && progressBar.isShowing()) {
                            progressBar.dismiss();
                        }
                    }
                });
            } else {

                if (getActivity() == null || isDetached()) {
                    return;
                }

                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }

                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null) {
                    noInternetDialog.show();
                    noInternetDialog.setOnDismissListener(dialog -> {
                    });
                }
            }
        }
    }

    /**
     * Parses the gateway JSON with Gson; a parse error leaves the response null and leads to the
     * failed order screen. A "success" status is sent to the server with the order, method,
     * gateway, amount, full response and gateway id.
     */
    private void updatePaymentRequest(String payuResponseString) {

        OwnPayUResponse ownPayUResponse = null;

        try {
            Gson gson = new Gson();
            ownPayUResponse = gson.fromJson(payuResponseString, OwnPayUResponse.class);
        } catch (JsonParseException e) {
            Log.d(TAG,"Don't Parse Class");
        }

        if (ownPayUResponse != null && ownPayUResponse.getStatus() != null && ownPayUResponse.getStatus().equalsIgnoreCase("success")) {
            if (Helpers.isNetworkAvailable(getActivity())) {

                if (progressBar != null && progressBar.isShowing() == false) {
                    progressBar.show();
                }

                SendOrderRequest sendOrderRequest = new SendOrderRequest();
                sendOrderRequest.setOrderid(orderID);
                if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
                    sendOrderRequest.setCid(sharedPreferencesHelper.getString("customerID"));
                }
                sendOrderRequest.setPaymentMethod(paymentMethod);
                sendOrderRequest.setPaymentGateway(paymentGateWay);
                sendOrderRequest.setPaidAmount(ownPayUResponse.getAmount());
                sendOrderRequest.setPaymentGatewayResponse(ownPayUResponse);
                sendOrderRequest.setStatus(ownPayUResponse.getStatus());
                // The gateway's numeric id is sent as text under the mihpayid field.
                sendOrderRequest.setMihpayid(String.valueOf(ownPayUResponse.getId()));

                ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);

                callUpdatePayment = apiInterface.updatePayment(sendOrderRequest);

                callUpdatePayment.clone().enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                        // Even without an activity the failed screen is requested;
                        // openActivityThankYou itself does nothing when there is no activity.
                        if (getActivity() == null || isDetached()) {
                            openActivityThankYou(false, "payment");
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }

                        if (progressBar != null && progressBar.isShowing()) {
                            progressBar.dismiss();
                        }

                        if (response.isSuccessful() == false) {

                            openActivityThankYou(false, "payment");
                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (response.body() == null) {

                            openActivityThankYou(false, "payment");
                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        BaseResponse baseResponse = response.body();

                        if (baseResponse.getResponseData() == null) {
                            openActivityThankYou(false, "payment");
                            return;
                        }

                        // Server confirmation logs the purchase event and opens the success
                        // screen; any other status shows the message, or a default, and the failed
                        // payment screen.
                        if (baseResponse.getResponseData().getStatus() != null
                                && !TextUtils.isEmpty(baseResponse.getResponseData().getStatus())
                                && baseResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                            createBundleForAnalytics("LogTransaction", null);
                            openActivityThankYou(true, "success");
                        } else {
                            if (!TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                                Toast.makeText(getActivity(), baseResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.payment_failure), Toast.LENGTH_SHORT).show();
                            }
                            openActivityThankYou(false, "payment");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {

                        if (getActivity() == null || isDetached()) {
                            return;
                        }

                        if (progressBar != null && progressBar.isShowing()) {
                            progressBar.dismiss();
                        }
                        Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                        openActivityThankYou(false, "payment");
                    }
                });
            } else {

                if (getActivity() == null || isDetached()) {
                    return;
                }

                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }

                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null) {
                    noInternetDialog.show();
                    noInternetDialog.setOnDismissListener(dialog -> {
                    });
                }
            }

        } else {
            openActivityThankYou(false, "order");
        }
    }

    /**
     * Saved cards are fetched only when both customer id and email are stored; the phone number is
     * added when present. The progress dialog is shown before that check.
     */
    private void savedCardsRequest() {

        if (Helpers.isNetworkAvailable(getActivity())) {

            if (progressBar != null && !progressBar.isShowing()) {
                progressBar.show();
            }

            if (restService == null) {
                restService = new RestService();
            }

            if (networkRequestManagerService == null) {
                networkRequestManagerService = restService.getService(getActivity());
            }

            String customerId = sharedPreferencesHelper.getString("customerID");
            String email = sharedPreferencesHelper.getString("EMAIL_KEY");

            if (!TextUtils.isEmpty(customerId) && !TextUtils.isEmpty(email)) {

                HashMap<String, String> params = new HashMap<>();
                params.put("customerId", customerId);
                params.put("email", email);
                if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("PH_NUMBER"))) {
                    params.put("mobileNo", sharedPreferencesHelper.getString("PH_NUMBER"));
                }

                callFetchSaveCards = networkRequestManagerService.getStoreCards(params);

                getSavedCards(callFetchSaveCards);
            }
        }

    }

    /**
     * The list is filled only when both the outer response code and the inner status code are 200
     * and cards exist; every other outcome hides the card details block.
     */
    private void getSavedCards(Call<SavedCardsResponse> call) {

        if (call != null) {
            call.clone().enqueue(new Callback<SavedCardsResponse>() {
                @Override
                public void onResponse(Call<SavedCardsResponse> call, Response<SavedCardsResponse> response) {

                    // isAdded also stops updates while the fragment is not attached to its
                    // activity.
                    if (getActivity() == null || isAdded() == false) {
                        return;
                    }

                    if (progressBar != null && progressBar.isShowing()) {
                        progressBar.dismiss();
                    }

                    if (!response.isSuccessful()) {

                        mBinding.rlCardDetailsContent.setVisibility(View.GONE);

                        return;
                    }

                    if (response.body() == null || response.body().getResponseCode() != 200 || response.body().getResponseData() == null || response.body().getResponseData().getStatus_code() != 200) {

                        mBinding.rlCardDetailsContent.setVisibility(View.GONE);
                        return;
                    }
                    if (response.body().getResponseData() != null && response.body().getResponseData().getStoreCardsList() != null && !response.body().getResponseData().getStoreCardsList().isEmpty()) {

                        adapterSavedCards.addData(response.body().getResponseData().getStoreCardsList());
                    } else {
                        mBinding.rlCardDetailsContent.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(Call<SavedCardsResponse> call, Throwable t) {

                    if (getActivity() == null || isAdded() == false) {
                        return;
                    }

                    if (progressBar != null && progressBar.isShowing()) {
                        progressBar.dismiss();
                    }

                    mBinding.rlCardDetailsContent.setVisibility(View.GONE);


                }
            });
        }

    }

    /**
     * Shows the wallet done panel with the deducted amount, the bold pending amount in the message
     * and order summary, and the countdown, then disables the host's pay button and passes the
     * partial flag to noBackEnable.
     */
    private void futurePayPartialPaymentDone() {
        mBinding.rlFuturePay.setVisibility(View.VISIBLE);

        mBinding.lnFuturePayMain.setVisibility(View.GONE);
        mBinding.lnFuturePayDone.setVisibility(View.VISIBLE);

        mBinding.btFuturePay.setVisibility(View.GONE);

        mBinding.tvFuturePayAmountDoneMsg.setText(String.format("%s%s", getResources().getString(R.string.payment_done_by_future_pay_rs)
                , decimalFormat.format(mFuturePayDetuctedBal)));

        // Raw double text is used here, not decimalFormat, so 250.0 shows as "250.0"; "$r" in the
        // message is replaced by this text.
        String ramStr = getResources().getString(R.string.rs) + pendingPayableAmount;
        String text = getResources().getString(R.string.pay_remaining_rs_r_by_other_payment_mode_to_complete_the_order).replace("$r", ramStr);
        SpannableStringBuilder str = new SpannableStringBuilder(text);
        int in = text.indexOf(ramStr);
        int fin = in + ramStr.length();
        str.setSpan(new StyleSpan(Typeface.BOLD), in, fin, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        mBinding.tvFuturePayAmountPendingMsg.setText(str);
        mBinding.lnFuturePayOuterTimer.setVisibility(View.VISIBLE);

        mBinding.rlOrderSummary.tvPaidFuturePayTitle.setVisibility(View.VISIBLE);

        mBinding.rlOrderSummary.tvFuturePayPaidAmt.setVisibility(View.VISIBLE);
        mBinding.rlOrderSummary.tvFuturePayPaidAmt.setText(String.format("%s%s", getResources().getString(R.string.rs), decimalFormat.format(mFuturePayDetuctedBal)));

        mBinding.rlOrderSummary.tvRemainingAmtTitle.setVisibility(View.VISIBLE);
        mBinding.rlOrderSummary.tvRemainingAmt.setVisibility(View.VISIBLE);
        mBinding.rlOrderSummary.tvRemainingAmt.setText(ramStr);

        mBinding.tvFuturePayAvailableBalOnClose.setVisibility(View.GONE);
        mBinding.rlFuturePayPaymentDone.setVisibility(View.GONE);

        if (creditCardCallbacks != null) {
            creditCardCallbacks.paymentButton(false);
            creditCardCallbacks.noBackEnable(isPartialPaymentDone);
        }
    }

    /**
     * For a logged-in user with a stored number, asks the server for the wallet profile; only
     * status "success" with a true message status keeps the wallet option visible.
     */
    private void getFuturePayProfile() {

        if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {

            String num = sharedPreferencesHelper.getString("PH_NUMBER");

            if (!TextUtils.isEmpty(num)) {
                if (Helpers.isNetworkAvailable(getActivity())) {

                    if (progressBar != null && progressBar.isShowing() == false) {
                        progressBar.show();
                    }

                    ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);

                    FuturePayRequest futurePayRequest = new FuturePayRequest();
                    futurePayRequest.setMobile(num);

                    callFuturePay = apiInterface.isFuturePayAccount(futurePayRequest);

                    callFuturePay.clone().enqueue(new Callback<FuturePayResponse>() {
                        @Override
                        public void onResponse(Call<FuturePayResponse> call, Response<FuturePayResponse> response) {

                            if (getActivity() == null) {
                                return;
                            }

                            if (progressBar != null && progressBar.isShowing()) {
                                progressBar.dismiss();
                            }

                            if (response.isSuccessful() == false || response.body() == null) {
                                return;
                            }

                            FuturePayResponse futurePayResponse = response.body();

                            if (futurePayResponse.getResponseData() == null
                                    || futurePayResponse.getResponseData().getStatus() == null
                                    || !futurePayResponse.getResponseData().getStatus().equalsIgnoreCase("success")
                                    || futurePayResponse.getResponseData().getMessage() == null
                                    || !futurePayResponse.getResponseData().getMessage().isStatus()) {
                                mBinding.lnFuturePayOuter.setVisibility(View.GONE);
                                return;
                            }

                            // A linkedwallet value of 1 lets the wallet button skip OTP
                            // verification.
                            if (futurePayResponse.getResponseData().getMessage().getLinkedwallet() == 1) {
                                isFuturePayLinked = true;
                            }

                            if (futurePayResponse.getResponseData().getMessage().getAvailableBalance() != null && !TextUtils.isEmpty(futurePayResponse.getResponseData().getMessage().getAvailableBalance())) {

                                try {
                                    // A parse failure keeps the previous balance, which is 0.0
                                    // until a parse succeeds.
                                    futurePayAvailableBal = Double.parseDouble(futurePayResponse.getResponseData().getMessage().getAvailableBalance());
                                } catch (NumberFormatException nfe) {
                                    //Handle parsing failure
                                    nfe.getMessage();
                                }

                                // A balance of at least 1 opens the wallet panel; a smaller one
                                // hides the wallet option.
                                if (futurePayAvailableBal >= 1) {
                                    openFuturePayWallet();
                                } else {
                                    mBinding.lnFuturePayOuter.setVisibility(View.GONE);
                                    resetFuturePay();
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<FuturePayResponse> call, Throwable t) {

                            if (getActivity() == null) {
                                return;
                            }

                            if (progressBar != null && progressBar.isShowing()) {
                                progressBar.dismiss();
                            }

                            resetFuturePay();
                            mBinding.lnFuturePayOuter.setVisibility(View.GONE);
                        }
                    });
                } else {
                    if (getActivity() == null || isDetached()) {
                        return;
                    }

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

    /**
     * Links the wallet for the stored number after OTP verification; on "success" the OTP panel
     * closes and the order is created, any other outcome shows the same toast.
     */
    private void linkFuturePayAccount() {

        if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {

            String mobileNum = sharedPreferencesHelper.getString("PH_NUMBER");

            if (TextUtils.isEmpty(mobileNum)) {
                return;
            } else {

                if (Helpers.isNetworkAvailable(getActivity())) {

                    if (progressBar != null && progressBar.isShowing() == false) {
                        progressBar.show();
                    }

                    ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);

                    FuturePayRequest futurePayRequest = new FuturePayRequest();
                    futurePayRequest.setMobile(mobileNum);

                    callFuturePayLink = apiInterface.linkFuturePayAccount(futurePayRequest);
                    callFuturePayLink.clone().enqueue(new Callback<FuturePayResponse>() {
                        @Override
                        public void onResponse(Call<FuturePayResponse> call, Response<FuturePayResponse> response) {

                            if (getActivity() == null) {
                                return;
                            }

                            if (progressBar != null && progressBar.isShowing()) {
                                progressBar.dismiss();
                            }

                            if (response.isSuccessful() == false) {
                                Toast.makeText(getActivity(), "Unable to process future pay use another wallet to complete payment", Toast.LENGTH_LONG).show();
                                return;
                            }

                            if (response.body() == null) {
                                Toast.makeText(getActivity(), "Unable to process future pay use another wallet to complete payment", Toast.LENGTH_LONG).show();
                                return;
                            }

                            FuturePayResponse futurePayResponse = response.body();

                            if (futurePayResponse.getResponseData() == null) {
                                Toast.makeText(getActivity(), "Unable to process future pay use another wallet to complete payment", Toast.LENGTH_LONG).show();
                                return;
                            }

                            if (futurePayResponse.getResponseData().getStatus() == null) {
                                Toast.makeText(getActivity(), "Unable to process future pay use another wallet to complete payment", Toast.LENGTH_LONG).show();
                                return;
                            }

                            if (!futurePayResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                Toast.makeText(getActivity(), "Unable to process future pay use another wallet to complete payment", Toast.LENGTH_LONG).show();
                                return;
                            }

                            mBinding.lnFuturePayOtp.setVisibility(View.GONE);
                            mBinding.btVerifyOtp.setVisibility(View.GONE);

                            createOrderRequest();

                        }

                        @Override
                        public void onFailure(Call<FuturePayResponse> call, Throwable t) {

                            if (getActivity() == null) {
                                return;
                            }

                            if (progressBar != null && progressBar.isShowing()) {
                                progressBar.dismiss();
                            }

                            Toast.makeText(getActivity(), "Unable to process future pay use another wallet to complete payment", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }
    }

    /**
     * Collapsed wallet view: after a partial payment it shows the amount paid, otherwise the
     * available balance with the amount in bold.
     */
    private void closeFuturePayWallet() {
        if (isPartialPaymentDone) {
            mBinding.tvFuturePayAvailableBalOnClose.setVisibility(View.GONE);
            mBinding.rlFuturePayPaymentDone.setVisibility(View.VISIBLE);
            mBinding.tvFuturePaidAmt.setText(String.format("%s%s", getResources().getString(R.string.rs), decimalFormat.format(mFuturePayDetuctedBal)));

        } else {
            mBinding.tvFuturePayAvailableBalOnClose.setVisibility(View.VISIBLE);

            String amt = String.format("%s%s", getResources().getString(R.string.rs), decimalFormat.format(futurePayAvailableBal));
            String text = String.format("%s %s", getResources().getString(R.string.balance_availabe_in_central_wallet), amt);
            SpannableStringBuilder str = new SpannableStringBuilder(text);
            int in = text.indexOf(amt);
            int fin = in + amt.length();
            str.setSpan(new StyleSpan(Typeface.BOLD), in, fin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mBinding.tvFuturePayAvailableBalOnClose.setText(str);

            mBinding.rlFuturePayPaymentDone.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the wallet panel with the balance and computes the wallet's part of the order, then
     * shows it underlined and in the button text, and disables the host's pay button.
     */
    private void openFuturePayWallet() {
        mBinding.lnFuturePayOuter.setVisibility(View.VISIBLE);
        mBinding.rlFuturePay.setVisibility(View.VISIBLE);
        mBinding.radFuturePay.setChecked(true);
        mBinding.tvFuturePayAvailableBalOnClose.setVisibility(View.GONE);

        String amt = String.format("%s%s", getResources().getString(R.string.rs), decimalFormat.format(futurePayAvailableBal));
        String text = String.format("%s %s", getResources().getString(R.string.balance_availabe_in_central_wallet), amt);
        SpannableStringBuilder str = new SpannableStringBuilder(text);
        int in = text.indexOf(amt);
        int fin = in + amt.length();
        str.setSpan(new StyleSpan(Typeface.BOLD), in, fin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBinding.tvFuturePayAvailableBal.setText(str);

        // The wallet pays at most the order amount; for example balance 600 on a 500 order gives
        // 500, balance 400 gives 400.
        futurePayPayableAmount = Math.min(futurePayAvailableBal, finalOrderAmount);

        // leave at least one rupee for the other payment mode
        double remainingAmt = finalOrderAmount - futurePayAvailableBal;
        // When less than one unit would remain, the wallet part is lowered so exactly 1 is left:
        // order 500, balance 499.5 gives remaining 0.5 and wallet part 499.5 - 0.5 = 499. A
        // remainder such as 0.995 is above .99 and stays unchanged.
        if (0 < remainingAmt && remainingAmt <= .99) {
            futurePayPayableAmount = futurePayAvailableBal - (1 - remainingAmt);
        }

        String amt2 = String.format("%s%s", getResources().getString(R.string.rs), decimalFormat.format(futurePayPayableAmount));
        SpannableStringBuilder str2 = new SpannableStringBuilder(amt2);
        str2.setSpan(new UnderlineSpan(), 0, amt2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBinding.tvDetuctedAmtFuturePayWallet.setText(str2);

        String amt3 = String.format("%s%s", getResources().getString(R.string.rs), decimalFormat.format(futurePayPayableAmount));

        // "$a" in the button text is replaced by the amount; the size span of 1f keeps the size,
        // and only the amount is bold.
        String text3 = String.format("%s", getResources().getString(R.string.future_pay_button_text).replace("$a", amt3));
        int in3 = text3.indexOf(amt3);
        int fin3 = in3 + amt3.length();

        SpannableStringBuilder str3 = new SpannableStringBuilder(text3);
        str3.setSpan(new RelativeSizeSpan(1f), in3, fin3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str3.setSpan(new StyleSpan(Typeface.BOLD), in3, fin3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBinding.btFuturePay.setVisibility(View.VISIBLE);
        mBinding.btFuturePay.setText(str3);

        if (creditCardCallbacks != null) {
            creditCardCallbacks.paymentButton(false);
        }
    }

    /**
     * Sends an OTP to the stored number of a logged-in user and keeps the returned request id for
     * verifyOTP. The failure toast in onFailure shows only while the progress dialog is up.
     */
    private void sendOTP() {

        if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {

            String num = sharedPreferencesHelper.getString("PH_NUMBER");

            if (TextUtils.isEmpty(num)) {
                return;
            } else {

                if (Helpers.isNetworkAvailable(getActivity())) {

                    if (progressBar != null && progressBar.isShowing() == false) {
                        progressBar.show();
                    }

                    ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);

                    GetOtpRequest getOtpRequest = new GetOtpRequest();
                    // The pre-check value "2" is sent unchanged with the number.
                    getOtpRequest.setSendOtpPreCheck("2");
                    getOtpRequest.setMobileNumber(num);

                    callSendOTP = apiInterface.sendOTP(getOtpRequest);
                    callSendOTP.clone().enqueue(new Callback<BaseResponse>() {

                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                            if (getActivity() == null) {
                                return;
                            }

                            if (progressBar != null && progressBar.isShowing()) {
                                progressBar.dismiss();
                            }

                            if (response.isSuccessful() == false) {

                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();

                                return;
                            }

                            if (response.body() == null) {

                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();

                                return;
                            }

                            BaseResponse otpResponse = response.body();
                            if (otpResponse.getResponseData() == null) {

                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                return;
                            }

                            if (TextUtils.isEmpty(otpResponse.getResponseData().getStatus()) || !otpResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {

                                if (otpResponse.getResponseData().getMessage() != null && !TextUtils.isEmpty(otpResponse.getResponseData().getMessage())) {
                                    Toast.makeText(getActivity(), otpResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.send_otp_failed), Toast.LENGTH_SHORT).show();
                                }

                                return;
                            }

                            if (otpResponse.getResponseData().getMessage() != null && !TextUtils.isEmpty(otpResponse.getResponseData().getMessage())) {
                                Toast.makeText(getActivity(), otpResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.otp_sucess), Toast.LENGTH_SHORT).show();
                            }

                            if (otpResponse.getResponseData().getData() != null && otpResponse.getResponseData().getData().getRequestId() != null && !TextUtils.isEmpty(otpResponse.getResponseData().getData().getRequestId())) {
                                OTPRequestId = otpResponse.getResponseData().getData().getRequestId();
                            }


                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {

                            if (getActivity() == null) {
                                return;
                            }

                            if (progressBar != null && progressBar.isShowing()) {
                                progressBar.dismiss();
                                Toast.makeText(getActivity(), getResources().getString(R.string.send_otp_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * Every listed view uses this fragment's onClick; the wallet option rows get their own
     * listeners in setWalletsRadioGroupListener.
     */
    private void setListener() {
        mBinding.address.ivEdit.setOnClickListener(this);
        mBinding.tvCard.setOnClickListener(this);
        mBinding.ivCloseAddCard.setOnClickListener(this);
        mBinding.radCreditCard.setOnClickListener(this);
        mBinding.radNetBanking.setOnClickListener(this);
        mBinding.tvBankDropDown.setOnClickListener(this);
        mBinding.radUpi.setOnClickListener(this);
        mBinding.radEwallets.setOnClickListener(this);
        mBinding.radPhonePay.setOnClickListener(this);
        mBinding.radGooglePay.setOnClickListener(this);
        mBinding.tvUseDifferentCard.setOnClickListener(this);
        mBinding.rlRadCreditDebit.setOnClickListener(this);
        mBinding.rlRadNetBanking.setOnClickListener(this);
        mBinding.rlRadWallets.setOnClickListener(this);
        mBinding.rlRadPhonePe.setOnClickListener(this);
        mBinding.rlRadUpi.setOnClickListener(this);
        mBinding.rlRadGooglePay.setOnClickListener(this);
        mBinding.radFuturePay.setOnClickListener(this);
        mBinding.rlRadFuturePay.setOnClickListener(this);
        mBinding.btFuturePay.setOnClickListener(this);
        mBinding.btVerifyOtp.setOnClickListener(this);
        mBinding.tvFuturePayResendOtp.setOnClickListener(this);
    }

    /**
     * Checks the entered code against the stored number and OTP request id; success links the
     * wallet, failure shows the server message or a default error under the field.
     */
    private void verifyOTP() {

        if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {

            String num = sharedPreferencesHelper.getString("PH_NUMBER");

            if (TextUtils.isEmpty(num)) {
                return;
            } else {

                if (TextUtils.isEmpty(OTPRequestId)) {
                    return;
                }
                if (Helpers.isNetworkAvailable(getActivity())) {

                    if (progressBar != null && progressBar.isShowing() == false) {
                        progressBar.show();
                    }

                    ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);

                    SignInOtpRequest signInOtpRequest = new SignInOtpRequest();
                    signInOtpRequest.setPhone_no(num);
                    signInOtpRequest.setRequestId(OTPRequestId);
                    signInOtpRequest.setOtp(mBinding.etOtp.getText().toString());

                    callVerifyOTP = apiInterface.signInOtp(signInOtpRequest);
                    callVerifyOTP.clone().enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                            if (getActivity() == null) {
                                return;
                            }

                            if (progressBar != null && progressBar.isShowing()) {
                                progressBar.dismiss();
                            }

                            if (response.isSuccessful() == false) {

                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();

                                return;
                            }

                            if (response.body() == null) {

                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();

                                return;
                            }

                            BaseResponse baseResponse = response.body();

                            if (baseResponse.getResponseData() == null) {

                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                return;
                            }

                            if (baseResponse.getResponseData().getStatus() != null && !TextUtils.isEmpty(baseResponse.getResponseData().getStatus()) && baseResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {

                                linkFuturePayAccount();

                            } else {

                                mBinding.tvFuturePayOtpError.setVisibility(View.VISIBLE);

                                if (baseResponse.getResponseData().getMessage() != null && !TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                                    mBinding.tvFuturePayOtpError.setText(baseResponse.getResponseData().getMessage());
                                } else {
                                    mBinding.tvFuturePayOtpError.setText(getResources().getString(R.string.please_enter_a_valid_otp));
                                }
                                return;

                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {

                            if (getActivity() == null) {
                                return;
                            }

                            if (progressBar != null && progressBar.isShowing()) {
                                progressBar.dismiss();
                                Toast.makeText(getActivity(), getResources().getString(R.string.unable_to_verify_otp_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * Shows the wallet section when the configured list is non-empty after stripping newlines,
     * carriage returns and tabs; each wallet row is shown when the lowercased list contains its
     * code or name.
     */
    final void walletSetup(BaseResponse baseResponse) {
        if (baseResponse.getResponseData().getData().getPaymentConfig().getPayuEWalletGW() != null) {
            String list = baseResponse.getResponseData().getData().getPaymentConfig().getPayuEWalletGW();
            if (!TextUtils.isEmpty(list)) {
                String walletStr = list.replaceAll("[\\n\\r\\t]+", "");
                if (!TextUtils.isEmpty(walletStr)) {
                    mBinding.lnEwalletOuter.setVisibility(View.VISIBLE);
                    if (walletStr.toLowerCase().contains("frec|freecharge") || walletStr.toLowerCase().contains("frec") || walletStr.toLowerCase().contains("freecharge")) {
                        mBinding.rvWalletsFree.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.rvWalletsFree.setVisibility(View.GONE);
                    }

                    if (walletStr.toLowerCase().contains("oxicash|oxigen") || walletStr.toLowerCase().contains("oxicash") || walletStr.toLowerCase().contains("oxigen")) {
                        mBinding.rvWalletsOxy.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.rvWalletsOxy.setVisibility(View.GONE);
                    }

                    if (walletStr.toLowerCase().contains("payz|hdfc payzapp") || walletStr.toLowerCase().contains("payz")
                            || walletStr.toLowerCase().contains("hdfc payzapp") || walletStr.toLowerCase().contains("hdfc")) {
                        mBinding.rvWalletsPayzap.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.rvWalletsPayzap.setVisibility(View.GONE);
                    }

                    if (walletStr.toLowerCase().contains("yesw|yes bank") || walletStr.toLowerCase().contains("yesw") || walletStr.toLowerCase().contains("yes bank")) {
                        mBinding.rvWalletsYesbank.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.rvWalletsYesbank.setVisibility(View.GONE);
                    }

                    if (walletStr.toLowerCase().contains("olam|ola money") || walletStr.toLowerCase().contains("olam") || walletStr.toLowerCase().contains("ola money")) {
                        mBinding.rvWalletsOla.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.rvWalletsOla.setVisibility(View.GONE);
                    }

                    if (walletStr.toLowerCase().contains("jiom|jio money") || walletStr.toLowerCase().contains("jiom") || walletStr.toLowerCase().contains("jio money")) {
                        mBinding.rvWalletsJio.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.rvWalletsJio.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.lnEwalletOuter.setVisibility(View.GONE);
                }
            } else {
                mBinding.lnEwalletOuter.setVisibility(View.GONE);
            }
        } else {
            mBinding.lnEwalletOuter.setVisibility(View.GONE);
        }
    }

    /**
     * Only carriage returns are stripped, so other whitespace stays in codes and names. Entries
     * with both parts non-empty are appended to the list, so repeated loads add to it. For example
     * "AB|First,CD|Second,XY" yields two banks; "XY" has no name and is skipped.
     */
    final void netBankingListSetup(BaseResponse baseResponse) {
        if (baseResponse.getResponseData().getData().getPaymentConfig().getPayuNETBANKINGBANK() != null) {
            String list = baseResponse.getResponseData().getData().getPaymentConfig().getPayuNETBANKINGBANK();
            if (!TextUtils.isEmpty(list)) {
                mBinding.lvOuterNetbanking.setVisibility(View.VISIBLE);
                // entries look like "CODE|Bank name", separated by commas
                String str = list.replaceAll("\\r", "");
                String[] lst = str.split(",");
                for (String item : lst) {
                    if (item != null && !item.isEmpty()) {

                        String[] itemList = item.split("\\|");


                        if (itemList.length > 1) {
                            if (itemList[0] != null && !itemList[0].isEmpty() && itemList[1] != null && !itemList[1].isEmpty()) {
                                PaymentConfigBank paymentConfigBank = new PaymentConfigBank();
                                paymentConfigBank.setBankCode(itemList[0]);
                                paymentConfigBank.setBankName(itemList[1]);

                                paymentConfigBankArrayList.add(paymentConfigBank);
                            }

                        }
                    }

                }

                // A new dialog carries the parsed banks as JSON under "BankListDataString",
                // replacing the one created in onViewCreated.
                bankListDialog = new BankListDialog();
                String bankListJson = new Gson().toJson(paymentConfigBankArrayList);
                Bundle bundle = new Bundle();
                bundle.putString("BankListDataString", bankListJson);
                bankListDialog.setArguments(bundle);
            } else {
                mBinding.lvOuterNetbanking.setVisibility(View.GONE);
            }
        } else {
            mBinding.lvOuterNetbanking.setVisibility(View.GONE);
        }
    }

    /**
     * Each of lnUpiOuter, lnPhonePayOuter and lnGooglePayOuter is shown only when its exact
     * code|name pair appears, case-sensitively, in the configured list; an empty or null list
     * hides all three.
     */
    final void upiSetup(BaseResponse baseResponse) {
        if (baseResponse.getResponseData().getData().getPaymentConfig().getPayuUPI() != null) {
            String upiList = baseResponse.getResponseData().getData().getPaymentConfig().getPayuUPI();
            if (!TextUtils.isEmpty(upiList)) {
                if (upiList.contains("UPI|UPI")) {
                    mBinding.lnUpiOuter.setVisibility(View.VISIBLE);
                } else {
                    mBinding.lnUpiOuter.setVisibility(View.GONE);
                }


                if (upiList.contains("PHONEPE|PhonePe")) {
                    mBinding.lnPhonePayOuter.setVisibility(View.VISIBLE);
                } else {
                    mBinding.lnPhonePayOuter.setVisibility(View.GONE);
                }


                if (upiList.contains("TEZ|GooglePay")) {
                    mBinding.lnGooglePayOuter.setVisibility(View.VISIBLE);
                } else {
                    mBinding.lnGooglePayOuter.setVisibility(View.GONE);
                }
            } else {
                mBinding.lnGooglePayOuter.setVisibility(View.GONE);
                mBinding.lnPhonePayOuter.setVisibility(View.GONE);
                mBinding.lnUpiOuter.setVisibility(View.GONE);
            }
        } else {
            mBinding.lnGooglePayOuter.setVisibility(View.GONE);
            mBinding.lnPhonePayOuter.setVisibility(View.GONE);
            mBinding.lnUpiOuter.setVisibility(View.GONE);
        }

    }

    /**
     * A value containing "futurepay", ignoring case and after stripping whitespace characters,
     * fetches the wallet profile; any other non-empty value hides the wallet option. A null or
     * empty value changes nothing.
     */
    final void futurePaySetup(BaseResponse baseResponse) {
        if (baseResponse.getResponseData().getData().getPaymentConfig().getIsFuturePay() != null) {
            String futurePay = baseResponse.getResponseData().getData().getPaymentConfig().getIsFuturePay();

            if (!TextUtils.isEmpty(futurePay)) {

                futurePay = futurePay.replaceAll("[\\n\\r\\t]+", "");

                if (!TextUtils.isEmpty(futurePay)) {
                    if (futurePay.toLowerCase().contains("futurepay")) {
                        getFuturePayProfile();
                    } else {
                        mBinding.lnFuturePayOuter.setVisibility(View.GONE);
                        resetFuturePay();
                    }
                }
            }
        }
    }

    /**
     * Each wallet row and each wallet radio checks its own option and unchecks the other five by
     * hand. Called on every resume; setOnClickListener replaces the earlier listener, so listeners
     * do not pile up.
     */
    private void setWalletsRadioGroupListener() {

        mBinding.rvWalletsFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.radEwalletFree.setChecked(true);
                mBinding.radEwalletOxy.setChecked(false);
                mBinding.radEwalletPayZap.setChecked(false);
                mBinding.radEwalletOlaMoney.setChecked(false);
                mBinding.radEwalletYesBank.setChecked(false);
                mBinding.radEwalletJioMoney.setChecked(false);
            }
        });

        mBinding.rvWalletsOxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.radEwalletFree.setChecked(false);
                mBinding.radEwalletOxy.setChecked(true);
                mBinding.radEwalletPayZap.setChecked(false);
                mBinding.radEwalletOlaMoney.setChecked(false);
                mBinding.radEwalletYesBank.setChecked(false);
                mBinding.radEwalletJioMoney.setChecked(false);
            }
        });

        mBinding.rvWalletsPayzap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.radEwalletFree.setChecked(false);
                mBinding.radEwalletOxy.setChecked(false);
                mBinding.radEwalletPayZap.setChecked(true);
                mBinding.radEwalletOlaMoney.setChecked(false);
                mBinding.radEwalletYesBank.setChecked(false);
                mBinding.radEwalletJioMoney.setChecked(false);
            }
        });

        mBinding.rvWalletsOla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.radEwalletFree.setChecked(false);
                mBinding.radEwalletOxy.setChecked(false);
                mBinding.radEwalletPayZap.setChecked(false);
                mBinding.radEwalletOlaMoney.setChecked(true);
                mBinding.radEwalletYesBank.setChecked(false);
                mBinding.radEwalletJioMoney.setChecked(false);
            }
        });

        mBinding.rvWalletsYesbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.radEwalletFree.setChecked(false);
                mBinding.radEwalletOxy.setChecked(false);
                mBinding.radEwalletPayZap.setChecked(false);
                mBinding.radEwalletOlaMoney.setChecked(false);
                mBinding.radEwalletYesBank.setChecked(true);
                mBinding.radEwalletJioMoney.setChecked(false);
            }
        });

        mBinding.rvWalletsJio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.radEwalletFree.setChecked(false);
                mBinding.radEwalletOxy.setChecked(false);
                mBinding.radEwalletPayZap.setChecked(false);
                mBinding.radEwalletOlaMoney.setChecked(false);
                mBinding.radEwalletYesBank.setChecked(false);
                mBinding.radEwalletJioMoney.setChecked(true);
            }
        });

        mBinding.radEwalletFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.radEwalletFree.setChecked(true);
                mBinding.radEwalletOxy.setChecked(false);
                mBinding.radEwalletPayZap.setChecked(false);
                mBinding.radEwalletOlaMoney.setChecked(false);
                mBinding.radEwalletYesBank.setChecked(false);
                mBinding.radEwalletJioMoney.setChecked(false);
            }
        });

        mBinding.radEwalletOxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.radEwalletFree.setChecked(false);
                mBinding.radEwalletOxy.setChecked(true);
                mBinding.radEwalletPayZap.setChecked(false);
                mBinding.radEwalletOlaMoney.setChecked(false);
                mBinding.radEwalletYesBank.setChecked(false);
                mBinding.radEwalletJioMoney.setChecked(false);
            }
        });

        mBinding.radEwalletPayZap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.radEwalletFree.setChecked(false);
                mBinding.radEwalletOxy.setChecked(false);
                mBinding.radEwalletPayZap.setChecked(true);
                mBinding.radEwalletOlaMoney.setChecked(false);
                mBinding.radEwalletYesBank.setChecked(false);
                mBinding.radEwalletJioMoney.setChecked(false);
            }
        });

        mBinding.radEwalletOlaMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.radEwalletFree.setChecked(false);
                mBinding.radEwalletOxy.setChecked(false);
                mBinding.radEwalletPayZap.setChecked(false);
                mBinding.radEwalletOlaMoney.setChecked(true);
                mBinding.radEwalletYesBank.setChecked(false);
                mBinding.radEwalletJioMoney.setChecked(false);
            }
        });

        mBinding.radEwalletYesBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.radEwalletFree.setChecked(false);
                mBinding.radEwalletOxy.setChecked(false);
                mBinding.radEwalletPayZap.setChecked(false);
                mBinding.radEwalletOlaMoney.setChecked(false);
                mBinding.radEwalletYesBank.setChecked(true);
                mBinding.radEwalletJioMoney.setChecked(false);
            }
        });

        mBinding.radEwalletJioMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.radEwalletFree.setChecked(false);
                mBinding.radEwalletOxy.setChecked(false);
                mBinding.radEwalletPayZap.setChecked(false);
                mBinding.radEwalletOlaMoney.setChecked(false);
                mBinding.radEwalletYesBank.setChecked(false);
                mBinding.radEwalletJioMoney.setChecked(true);
            }
        });
    }

    /**
     * Sends the VPA of the UPI field when radUpi is checked, otherwise the radGooglePay field. A
     * valid VPA opens the confirm dialog and clears the error; any other answer shows the message,
     * or a default, under the checked field and focuses it.
     */
    private void validateVpaRequest() {
        if (Helpers.isNetworkAvailable(getActivity())) {

            if (progressBar != null && progressBar.isShowing() == false)
                progressBar.show();

            ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);

            if (mBinding.radUpi.isChecked()) {
                callValidateVpa = apiInterface.validateVpa(mBinding.etVpa.getText().toString());
            } else {
                callValidateVpa = apiInterface.validateVpa(mBinding.etVpaGooglePay.getText().toString());
            }

            callValidateVpa.clone().enqueue(new Callback<ValidateVpaResponse>() {
                @Override
                public void onResponse(Call<ValidateVpaResponse> call, Response<ValidateVpaResponse> response) {

                    if (getActivity() == null || isDetached()) {
                        return;
                    }

                    if (progressBar != null && progressBar.isShowing()) {
                        progressBar.dismiss();
                    }

                    if (response.isSuccessful() == false) {

                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();

                        return;
                    }

                    if (response.body() == null) {

                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();

                        return;
                    }

                    ValidateVpaResponse validateVpaResponse = response.body();

                    if (validateVpaResponse.getResponseData() == null) {

                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_validate_vpa), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (validateVpaResponse.getResponseData().getStatus() != null && !TextUtils.isEmpty(validateVpaResponse.getResponseData().getStatus()) && validateVpaResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {


                        // A "success" status alone is not enough; the data must also mark the VPA
                        // valid with 1.
                        if (validateVpaResponse.getResponseData().getData() != null && validateVpaResponse.getResponseData().getData().getIsValidVpa() == 1) {

                            if (!TextUtils.isEmpty(response.body().getResponseData().getData().getPayerAccountName())) {

                                createAlertDialogForUpi(response.body().getResponseData().getData().getPayerAccountName());
                            } else {
                                createAlertDialogForUpi(null);
                            }

                            if (mBinding.radGooglePay.isChecked()) {
                                mBinding.tvErVpaGooglePay.setVisibility(View.GONE);
                                mBinding.tvErVpaGooglePay.setText("");
                                mBinding.etVpaGooglePay.getBackground().mutate().setColorFilter(null);
                            } else {
                                mBinding.tvErVpa.setVisibility(View.GONE);
                                mBinding.tvErVpa.setText("");
                                mBinding.etVpa.getBackground().mutate().setColorFilter(null);
                            }


                        } else {
                            if (mBinding.radGooglePay.isChecked()) {
                                mBinding.tvErVpaGooglePay.setVisibility(View.VISIBLE);

                                if (!TextUtils.isEmpty(validateVpaResponse.getResponseData().getMessage())) {
                                    mBinding.tvErVpaGooglePay.setText(validateVpaResponse.getResponseData().getMessage());
                                } else {
                                    mBinding.tvErVpaGooglePay.setText(getActivity().getResources().getString(R.string.vpa_error_net));
                                }

                                mBinding.etVpaGooglePay.getBackground().mutate().setColorFilter(getActivity().getResources().getColor(com.payu.payuui.R.color.cb_errorRed), PorterDuff.Mode.SRC_IN);
                                mBinding.etVpaGooglePay.requestFocus();
                            } else {
                                mBinding.tvErVpa.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(validateVpaResponse.getResponseData().getMessage())) {
                                    mBinding.tvErVpa.setText(validateVpaResponse.getResponseData().getMessage());
                                } else {
                                    mBinding.tvErVpa.setText(getActivity().getResources().getString(R.string.vpa_error_net));
                                }

                                mBinding.etVpa.getBackground().mutate().setColorFilter(getActivity().getResources().getColor(com.payu.payuui.R.color.cb_errorRed), PorterDuff.Mode.SRC_IN);
                                mBinding.etVpa.requestFocus();
                            }

                        }
                    } else {
                        if (mBinding.radGooglePay.isChecked()) {
                            mBinding.tvErVpaGooglePay.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(validateVpaResponse.getResponseData().getMessage())) {
                                mBinding.tvErVpaGooglePay.setText(validateVpaResponse.getResponseData().getMessage());
                            } else {
                                mBinding.tvErVpaGooglePay.setText(getActivity().getResources().getString(R.string.vpa_error_net));
                            }
                            mBinding.etVpaGooglePay.getBackground().mutate().setColorFilter(getActivity().getResources().getColor(com.payu.payuui.R.color.cb_errorRed), PorterDuff.Mode.SRC_IN);
                            mBinding.etVpaGooglePay.requestFocus();
                        } else {
                            mBinding.tvErVpa.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(validateVpaResponse.getResponseData().getMessage())) {
                                mBinding.tvErVpa.setText(validateVpaResponse.getResponseData().getMessage());
                            } else {
                                mBinding.tvErVpa.setText(getActivity().getResources().getString(R.string.vpa_error_net));
                            }

                            mBinding.etVpa.getBackground().mutate().setColorFilter(getActivity().getResources().getColor(com.payu.payuui.R.color.cb_errorRed), PorterDuff.Mode.SRC_IN);
                            mBinding.etVpa.requestFocus();
                        }

                        return;
                    }
                }

                @Override
                public void onFailure(Call<ValidateVpaResponse> call, Throwable t) {
                    if (getActivity() == null || isDetached()) {
                        return;
                    }

                    if (progressBar != null && progressBar.isShowing()) {
                        progressBar.dismiss();
                    }
                    Toast.makeText(getActivity(), R.string.not_able_to_validate_vpa, Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // Offline: the dialog does nothing on dismiss, so the user must press pay again.
            if (getActivity() == null || isDetached()) {
                return;
            }

            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }

            noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
            if (noInternetDialog != null) {
                noInternetDialog.show();
                noInternetDialog.setOnDismissListener(dialog -> {
                });
            }
        }
    }

}

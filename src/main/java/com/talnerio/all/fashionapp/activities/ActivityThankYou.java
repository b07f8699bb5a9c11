/*
 * Shows the screen that follows checkout. It fetches the order named by the ORDER_ID extra, then
 * shows either a thank-you view or a failure message. onCreate reads the intent extras and calls
 * fetchOrderDetailsRequest, which enqueues a Retrofit call handled by OrderDetailsCallback, or
 * shows a retry dialog while offline. The callback stores the response in mOrderItems and calls
 * paymentHandling, which uses the PAY_SUCCESS extra to choose a layout and builds the coloured and
 * clickable texts. The progress dialog, retry dialog and pending call are package-visible fields
 * shared with the callback, and onDestroy cancels the call.
 */
package com.talnerio.all.fashionapp.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.response.orders.Items;
import com.talnerio.all.fashionapp.rest.response.orders.OrderItems;
import com.talnerio.all.fashionapp.utils.AnalyticsTrackingUtils;
import com.talnerio.all.fashionapp.utils.ExpandOrCollapse;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;

public class ActivityThankYou extends BaseActivity {

    @BindView(R.id.sv_thank_you)
    ScrollView svThankYou;

    @BindView(R.id.bt_continue_shopping)
    Button btContinueShopping;

    @BindView(R.id.tv_user_name)
    TextView userName;

    @BindView(R.id.tv_order_number)
    TextView orderNumber;

    @BindView(R.id.tv_get_queries)
    TextView tvGetQueries;

    @BindView(R.id.tv_need_help)
    TextView tvNeedHelp;

    @BindView(R.id.tv_email_us)
    TextView tvEmailUs;

    @BindView(R.id.tv_experience)
    TextView tvExperience;

    @BindView(R.id.tv_like_fbb)
    TextView tvLikeFbb;

    @BindView(R.id.toolbar_thank_you)
    Toolbar tbThankYou;

    @BindView(R.id.tv_thank_you)
    TextView tvThankYou;

    @BindView(R.id.tv_failure)
    TextView tvFailure;

    @BindString(R.string.payment_failure)
    String paymentFailure;

    @BindString(R.string.payment_pending)
    String paymentPending;

    @BindView(R.id.iv_all_logo)
    ImageView ivLogo;

    @BindView(R.id.tv_shipping_address)
    TextView tvShippingAddress;

    @BindView(R.id.iv_shipping_details_close)
    ImageView ivCloseShippingDetailsClose;

    @BindView(R.id.tv_address_line_1)
    TextView tvAddressLineOne;

    @BindView(R.id.tv_address_line_2)
    TextView tvAddressLineTwo;

    @BindView(R.id.tv_address_line_3)
    TextView tvAddressLineThree;

    @BindView(R.id.tv_address_line_4)
    TextView tvAddressLineFour;

    @BindView(R.id.tv_address_username)
    TextView tvAddressUsername;

    @BindView(R.id.rl_shipping_address)
    RelativeLayout rlShippingAddress;

    @BindView(R.id.tv_order_shipping_address_details)
    ImageView shippingAddress;

    /**
     * Shown by fetchOrderDetails and dismissed by OrderDetailsCallback, so it stays up for the
     * whole request.
     */
    ProgressDialog progressBar;

    /**
     * Taken from the ORDER_ID extra and sent, with the stored customerID, in every fetch,
     * including retries.
     */
    private String orderId;

    /**
     * Stays false unless the PAY_SUCCESS extra is true, and paymentHandling uses it to choose
     * between the success and failure layouts.
     */
    private boolean paymentSuccess;

    /**
     * Assigned by each offline or failed fetch, here and in OrderDetailsCallback, so it holds only
     * the latest retry dialog.
     */
    Dialog noInternetDialog;

    /**
     * Only the value "payment", in any case, changes the failure text, to the pending wording;
     * null or any other value gives the failure wording.
     */
    private String failureMessage;

    /**
     * Written by OrderDetailsCallback before it calls paymentHandling; the click handlers on the
     * order summary read it again when tapped.
     */
    OrderItems mOrderItems;

    private SharedPreferencesHelper sharedPreferenceHelper;

    /**
     * Kept so that onDestroy can cancel a request that is still in flight.
     */
    private Call<OrderItems> callFetchOrderDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        ButterKnife.bind(this);
        setSupportActionBar(tbThankYou);
        if (progressBar == null) {
            // Not cancelable, so the user cannot dismiss it while a request is pending; only the
            // callback closes it.
            progressBar = new ProgressDialog(this);
            progressBar.setMessage("Loading...");
            progressBar.setCancelable(false);
        }
        // This preference file supplies customerID for the request, plus keyCouponCode and
        // EMAIL_KEY used by paymentHandling.
        sharedPreferenceHelper = SharedPreferencesHelper.getInstance(this, "LOGIN_PREF");
        // With no ORDER_ID, or an empty one, nothing is fetched, so neither layout is filled and
        // the screen shows only what the layout file defines.
        if (getIntent() != null && getIntent().getStringExtra("ORDER_ID") != null) {
            orderId = getIntent().getStringExtra("ORDER_ID");
            if (!TextUtils.isEmpty(orderId))
                fetchOrderDetailsRequest();
        }
        // paymentHandling runs only when the response arrives, and reads this field and
        // failureMessage at that point.
        if (getIntent() != null && getIntent().getBooleanExtra("PAY_SUCCESS", false))
            paymentSuccess = getIntent().getBooleanExtra("PAY_SUCCESS", false);
        if (getIntent() != null && getIntent().getStringExtra("FAILURE_MSG") != null)
            failureMessage = getIntent().getStringExtra("FAILURE_MSG");
        // Same navigation as onBackPressed, so every exit from this screen leads to HomeActivity.
        btContinueShopping.setOnClickListener((v) -> {
            Intent intent = new Intent(this, HomeActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, the activities
            // above it are finished, including this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            Helpers.hideKeyboard(this);
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Helpers.hideKeyboard(this);

    }

    @OnClick(R.id.iv_back)
    void headerOnClick() {
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.iv_shipping_details_close)
    void OnClickShippingDetailsClose() {
        ExpandOrCollapse.collapse(rlShippingAddress);
        ivCloseShippingDetailsClose.setVisibility(View.GONE);
        shippingAddress.setVisibility(View.VISIBLE);
        shippingAddress.setBackground(getResources().getDrawable(R.drawable.down_arrow));
    }

    @OnClick({R.id.tv_shipping_address, R.id.tv_order_shipping_address_details})
    void OnClickTvShippingAddress() {
        if (rlShippingAddress.getVisibility() == View.GONE) {
            rlShippingAddress.setVisibility(View.VISIBLE);
            ExpandOrCollapse.expand(rlShippingAddress);
            shippingAddress.setBackground(getResources().getDrawable(R.drawable.up_arrow));
        } else {
            rlShippingAddress.setVisibility(View.GONE);
            ExpandOrCollapse.collapse(rlShippingAddress);
            shippingAddress.setBackground(getResources().getDrawable(R.drawable.down_arrow));
        }
    }

    @OnClick({R.id.facebook_icon})
    void openFacebook() {
        openInBrowser(0);
    }

    @OnClick({R.id.twitter_icon})
    void openTwitter() {
        openInBrowser(1);
    }

    @OnClick({R.id.instagram_icon})
    void openInstagram() {
        openInBrowser(2);
    }

    @OnClick({R.id.youtube_icon})
    void openYoutube() {
        openInBrowser(3);
    }

    /**
     * Maps 0 to Facebook, 1 to Twitter, 2 to Instagram and 3 to YouTube, using URL string
     * resources. Any other index leaves url empty and shows the no-app toast.
     */
    void openInBrowser(int index) {
        String url = "";
        switch (index) {
            case 0:
                url = getResources().getString(R.string.facebook_url);
                break;
            case 1:
                url = getResources().getString(R.string.twitter_url);
                break;
            case 2:
                url = getResources().getString(R.string.instagram_url);
                break;
            case 3:
                url = getResources().getString(R.string.youtube_url);
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            // resolveActivity checks that some app can handle the VIEW intent; without this check,
            // startActivity would throw ActivityNotFoundException when no browser is installed.
            if (intent.resolveActivity(getPackageManager()) != null) startActivity(intent);
            else Toast.makeText(this, R.string.no_app_available, Toast.LENGTH_SHORT).show();
        } else Toast.makeText(this, R.string.no_app_available, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the whole days from orderDate to expDate, both in yyyy-MM-dd form. For example, an
     * expected date five days after the order date gives 5. A null or unparsable string is caught
     * and gives 0, and a date before the order gives a negative number.
     */
    private long diffTwoDates(String orderDate, String expDate) {

        SimpleDateFormat myFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        Date date1, date2;
        long difference = 0;
        try {
            date1 = myFormat1.parse(orderDate);
            date2 = myFormat1.parse(expDate);
            // A day is 86,400,000 ms. The span is rounded to the nearest whole day, so an hour
            // gained or lost to a daylight-saving change does not alter the count.
            difference = Math.round((date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000.0));
            System.out.println("Number of Days between dates: " + difference);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return difference;
    }

    /**
     * Only shows the progress dialog and enqueues the request; dismissing the dialog and handling
     * the result are left to OrderDetailsCallback.
     */
    private void fetchOrderDetails() {
        if (progressBar != null && !progressBar.isShowing())
            progressBar.show();
        ApiInterface apiService =
                ApiClient.getClient(this).create(ApiInterface.class);
        callFetchOrderDetails = apiService.fetchOrderItemDetail(sharedPreferenceHelper.getString("customerID"), orderId);
        // A Retrofit Call can run only once, so a new call is created for each fetch, and the
        // stored call is the one enqueued.
        callFetchOrderDetails.enqueue(new OrderDetailsCallback(this));
    }

    final void fetchOrderDetailsRequest() {
        // When offline, the retry dialog calls this method again when it is dismissed, so it keeps
        // offering retries until a network is found. If the helper returns no dialog, no retry is
        // scheduled.
        if (Helpers.isNetworkAvailable(getApplicationContext())) {
            fetchOrderDetails();
        } else {
            noInternetDialog = Helpers.showNoInternetDialog(this, true);
            if (noInternetDialog != null) noInternetDialog.setOnDismissListener((DialogInterface dialog) -> {
                fetchOrderDetailsRequest();
            });
        }
    }

    /**
     * Fills the screen from mOrderItems. It is called only by OrderDetailsCallback, after the
     * status is "success" and the data object is non-null. If mOrderItems is null, it shows the
     * fetch error and the retry dialog instead.
     */
    final void paymentHandling() {
        if (mOrderItems != null) {
            if (paymentSuccess) {
                AnalyticsTrackingUtils.checkoutCompleted(mOrderItems.getResponseData().getData().getOrders(),
                        mOrderItems.getResponseData().getData().getOrderNumber(),
                        mOrderItems.getResponseData().getData().getPaymentType(),
                        mOrderItems.getResponseData().getData().getOrderAmount(),
                        mOrderItems.getResponseData().getData().getItemCount());
                // The stored coupon code is cleared in both branches, so a later checkout does not
                // find it.
                if (!TextUtils.isEmpty(sharedPreferenceHelper.getString("keyCouponCode")))
                    sharedPreferenceHelper.putString("keyCouponCode", "");
                String cityName = "";
                String postCodeName = "";
                String orderAmount = "";
                String orderNo = "";
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                svThankYou.setVisibility(View.VISIBLE);
                tvFailure.setVisibility(View.GONE);
                // The offsets 27 (here) and 12, 39, 76 and 40 below are fixed positions in the
                // string resources. Editing or translating those strings moves the coloured and
                // clickable ranges, and an offset past the string's length makes setSpan throw
                // IndexOutOfBoundsException.
                SpannableStringBuilder spannableString = new SpannableStringBuilder(((getResources().getString(R.string.get_your_queries_sorted))));
                spannableString.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.discount_tv_color)),
                        27,
                        getResources().getString(R.string.get_your_queries_sorted).length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        Intent needIntent = new Intent(ActivityThankYou.this, HelpActivity.class);
                        needIntent.putExtra("OP_TAB", 0);
                        startActivity(needIntent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                spannableString.setSpan(clickableSpan, 27, getResources().getString(R.string.get_your_queries_sorted).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGetQueries.setText(spannableString);
                // LinkMovementMethod is what sends taps to the ClickableSpan. The transparent
                // highlight hides the selection colour it would otherwise draw on a tap.
                tvGetQueries.setMovementMethod(LinkMovementMethod.getInstance());
                tvGetQueries.setHighlightColor(Color.TRANSPARENT);

                SpannableStringBuilder spannableString1 = new SpannableStringBuilder(((getResources().getString(R.string.email_us))));
                // Two ranges are coloured, 12 to 39 and 76 to the end, but only the second is
                // clickable; it opens the dialer.
                spannableString1.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.discount_tv_color)),
                        12,
                        39,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString1.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.discount_tv_color)),
                        76,
                        getResources().getString(R.string.email_us).length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(getString(R.string.toll_free_number_all)));
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                spannableString1.setSpan(clickableSpan1, 76, getResources().getString(R.string.email_us).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvEmailUs.setText(spannableString1);
                tvEmailUs.setMovementMethod(LinkMovementMethod.getInstance());
                tvEmailUs.setHighlightColor(Color.TRANSPARENT);

                SpannableStringBuilder spannableString3 = new SpannableStringBuilder(((getResources().getString(R.string.experience_us))));
                spannableString3.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.discount_tv_color)),
                        40,
                        getResources().getString(R.string.experience_us).length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // The tail of experience_us, from offset 40, opens WebViewActivity with the page
                // extra set to "storelocator".
                ClickableSpan clickableSpan3 = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        Intent intent = new Intent(ActivityThankYou.this, WebViewActivity.class);
                        intent.putExtra("page", "storelocator");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                spannableString3.setSpan(clickableSpan3, 40, getResources().getString(R.string.experience_us).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvExperience.setText(spannableString3);
                tvExperience.setMovementMethod(LinkMovementMethod.getInstance());
                tvExperience.setHighlightColor(Color.TRANSPARENT);
                // Only an order type equal to "pickup", ignoring case, shows the pick-up label; a
                // null or any other type shows the shipping-address label.
                if (mOrderItems.getResponseData().getData().getOrderType() != null) {
                    if (mOrderItems.getResponseData().getData().getOrderType().equalsIgnoreCase("pickup"))
                        tvShippingAddress.setText(getResources().getString(R.string.pick_up_from_store));
                    else
                        tvShippingAddress.setText(getResources().getString(R.string.shipping_address));
                } else
                    tvShippingAddress.setText(getResources().getString(R.string.shipping_address));
                // With no customer address, the address views are left as the layout defines them.
                if (mOrderItems.getResponseData().getData().getCustomerAddress() != null) {
                    tvAddressUsername.setText(String.format("%s %s %s", Helpers.checkNotNull(mOrderItems.getResponseData().getData().getCustomerAddress().getPrefix()),
                            Helpers.checkNotNull(mOrderItems.getResponseData().getData().getCustomerAddress().getFirstName()),
                            Helpers.checkNotNull(mOrderItems.getResponseData().getData().getCustomerAddress().getLastName())));
                    if (!TextUtils.isEmpty(mOrderItems.getResponseData().getData().getCustomerAddress().getAdress1())) {
                        tvAddressLineOne.setVisibility(View.VISIBLE);
                        tvAddressLineOne.setText(mOrderItems.getResponseData().getData().getCustomerAddress().getAdress1());
                    } else tvAddressLineOne.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mOrderItems.getResponseData().getData().getCustomerAddress().getAddress2())) {
                        tvAddressLineTwo.setVisibility(View.VISIBLE);
                        tvAddressLineTwo.setText(mOrderItems.getResponseData().getData().getCustomerAddress().getAddress2());
                    } else tvAddressLineTwo.setVisibility(View.GONE);
                    // City and post code default to "" and are always joined with one space, so
                    // the third line stays visible. With only a city, it reads as the city
                    // followed by a space.
                    if (!TextUtils.isEmpty(mOrderItems.getResponseData().getData().getCustomerAddress().getCity()))
                        cityName = mOrderItems.getResponseData().getData().getCustomerAddress().getCity();
                    if (!TextUtils.isEmpty(mOrderItems.getResponseData().getData().getCustomerAddress().getPostCode()))
                        postCodeName = mOrderItems.getResponseData().getData().getCustomerAddress().getPostCode();
                    tvAddressLineThree.setText(String.format("%s %s", cityName, postCodeName));
                    if(!TextUtils.isEmpty(mOrderItems.getResponseData().getData().getCustomerAddress().getState())){
                        tvAddressLineFour.setVisibility(View.VISIBLE);
                        tvAddressLineFour.setText(mOrderItems.getResponseData().getData().getCustomerAddress().getState());
                    }
                    else tvAddressLineFour.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mOrderItems.getResponseData().getData().getOrderAmount()))
                    orderAmount = mOrderItems.getResponseData().getData().getOrderAmount();
                if (!TextUtils.isEmpty(mOrderItems.getResponseData().getData().getOrderNumber()))
                    orderNo = mOrderItems.getResponseData().getData().getOrderNumber();
                // The summary needs an order number, an amount, an order date and at least one
                // item; if any is missing, the whole summary line is hidden.
                if (!TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(orderAmount)
                        && mOrderItems.getResponseData().getData().getDate() != null && mOrderItems.getResponseData().getData().getOrders() != null && !mOrderItems.getResponseData().getData().getOrders().isEmpty()) {

                    // The currency prefix is added before the indexOf lookups below, so the
                    // highlighted amount includes it.
                    orderAmount = getResources().getString(R.string.rs) + orderAmount;

                    // Delivery window in days, used when the first item has no expected delivery
                    String deliveryWindow = "6-11";

                    // Only the first item's expected delivery range decides the window for the
                    // whole order.
                    Items firstItem = mOrderItems.getResponseData().getData().getOrders().get(0);

                    if (firstItem != null && firstItem.getExpectedDelivery() != null) {
                        // Each end of the window is the day count from the order date. For
                        // example, a minimum three days and a maximum seven days after the order
                        // date give "3-7".
                        deliveryWindow = diffTwoDates(mOrderItems.getResponseData().getData().getDate(), firstItem.getExpectedDelivery().min) + "-" + diffTwoDates(mOrderItems.getResponseData().getData().getDate(), firstItem.getExpectedDelivery().max);
                    }


                    // Placeholders are filled with String.replace rather than format, so every %o,
                    // %r and %d in the resource is replaced literally.
                    String formattedString = getString(R.string.order_number).replace("%o", orderNo).replace("%r", orderAmount).replace("%d", deliveryWindow);
                    SpannableStringBuilder spannableString2 = new SpannableStringBuilder(formattedString);
                    ClickableSpan clickableSpan2 = new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            // The order number is read again from mOrderItems when the text is
                            // tapped, and OrdersItemActivity opens only if it is still non-empty.
                            if (!TextUtils.isEmpty(mOrderItems.getResponseData().getData().getOrderNumber())) {
                                Intent needIntent = new Intent(ActivityThankYou.this, OrdersItemActivity.class);
                                needIntent.putExtra("orderId", mOrderItems.getResponseData().getData().getOrderNumber());
                                startActivity(needIntent);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    };
                    // indexOf finds the first occurrence, so the span lands on the earliest
                    // matching text. The template must contain %o, %r and %d, because indexOf
                    // returns -1 for a missing value and setSpan then throws.
                    spannableString2.setSpan(clickableSpan2, formattedString.indexOf(orderNo), (formattedString.indexOf(orderNo) + orderNo.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.discount_tv_color)), formattedString.indexOf(orderNo), (formattedString.indexOf(orderNo) + orderNo.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString2.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(this, R.color.discount_tv_color)),
                            formattedString.indexOf(orderAmount),
                            (formattedString.indexOf(orderAmount) + orderAmount.length()),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString2.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(this, R.color.discount_tv_color)),
                            formattedString.indexOf(deliveryWindow),
                            (formattedString.indexOf(deliveryWindow) + deliveryWindow.length()),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    orderNumber.setText(spannableString2);
                    orderNumber.setMovementMethod(LinkMovementMethod.getInstance());
                    orderNumber.setHighlightColor(Color.TRANSPARENT);
                } else orderNumber.setVisibility(View.GONE);
                String email;
                // The email from the response is preferred; the EMAIL_KEY preference is the
                // fallback when the response has none.
                if (!TextUtils.isEmpty(mOrderItems.getResponseData().getData().getEmail()))
                    email = mOrderItems.getResponseData().getData().getEmail();
                else email = sharedPreferenceHelper.getString("EMAIL_KEY");
                String formattedString = getResources().getString(R.string.order_confirmation_send_to).replace("%e", email);
                SpannableStringBuilder spannableString4 = new SpannableStringBuilder(formattedString);
                // Colours the text from the first occurrence of the email to the end of the
                // string, so any text after the email is coloured too.
                spannableString4.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.discount_tv_color)),
                        formattedString.indexOf(email),
                        (formattedString.length()),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                userName.setText(spannableString4);
                userName.setMovementMethod(LinkMovementMethod.getInstance());
                userName.setHighlightColor(Color.TRANSPARENT);
            } else {
                if (!TextUtils.isEmpty(sharedPreferenceHelper.getString("keyCouponCode")))
                    sharedPreferenceHelper.putString("keyCouponCode", "");
                // Failure layout: the scroll view is hidden, only the failure text is shown, and
                // the up arrow is turned on. This is the reverse of the success branch.
                svThankYou.setVisibility(View.GONE);
                tvFailure.setVisibility(View.VISIBLE);
                // The cast requires ivLogo's parent to be a RelativeLayout. The two added rules
                // pin the logo to the start edge and centre it vertically.
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) ivLogo.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                ivLogo.setLayoutParams(layoutParams);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
                // The failure text is set only when the order number and amount are both
                // non-empty; otherwise tvFailure keeps its layout text.
                if (!TextUtils.isEmpty(mOrderItems.getResponseData().getData().getOrderNumber()) && !TextUtils.isEmpty(mOrderItems.getResponseData().getData().getOrderAmount())) {
                    // The constant is on the left, so a null failureMessage gives false and falls
                    // through to the failure wording.
                    if ("payment".equalsIgnoreCase(failureMessage)) {
                        SpannableStringBuilder str = new SpannableStringBuilder(paymentPending);
                        str.append(mOrderItems.getResponseData().getData().getOrderNumber() + " of amount " + mOrderItems.getResponseData().getData().getOrderAmount() + " is in progress");
                        tvFailure.setText(str);
                    } else {
                        SpannableStringBuilder str = new SpannableStringBuilder(paymentFailure);
                        str.append(mOrderItems.getResponseData().getData().getOrderNumber() + " of amount " + mOrderItems.getResponseData().getData().getOrderAmount() + " is failed");
                        tvFailure.setText(str);
                    }
                }
                btContinueShopping.setText(R.string.back_to_shopping);
                // The failure event is sent whenever this branch runs, even when the failure text
                // was not set above.
                AnalyticsTrackingUtils.paymentFailure(mOrderItems.getResponseData().getData().getOrderNumber(), mOrderItems.getResponseData().getData().getOrderAmount());
            }
        } else {
            Toast.makeText(this, R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
            noInternetDialog = Helpers.showNoInternetDialog(this, true);
            if (noInternetDialog != null) noInternetDialog.setOnDismissListener((DialogInterface dialog) -> {
                fetchOrderDetailsRequest();
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(callFetchOrderDetails != null && !callFetchOrderDetails.isCanceled()){
            callFetchOrderDetails.cancel();
        }
    }
}

/*
 * Hosts the checkout flow. onCreate registers the activity with the PayU SDK, clears old
 * back-stack entries and places CheckoutFragment in container_shipping_checkout without a
 * back-stack entry. The coupon flag and code are read once from the launching intent and served to
 * fragments through isCouponApplied and getCoupon. Fragments store the chosen address and store
 * through setAddress, and getAddress and getStoreCollection return them later. Back presses either
 * finish the activity or pop a screen, depending on the fragment's state and the stack depth.
 */
package com.talnerio.all.fashionapp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.CheckoutFragment;
import com.talnerio.all.fashionapp.interfaces.CouponAppliedCheck;
import com.talnerio.all.fashionapp.interfaces.OnBoardingSignUPFragmentCallbacks;
import com.talnerio.all.fashionapp.interfaces.OrderReviewFragmentListCallbacks;
import com.talnerio.all.fashionapp.models.StoreCollection;
import com.talnerio.all.fashionapp.rest.response.get_address.AddressCollection;
import com.payu.india.Payu.Payu;

public class CheckoutActivity extends AppCompatActivity implements CouponAppliedCheck,
        OnBoardingSignUPFragmentCallbacks, OrderReviewFragmentListCallbacks {

    private boolean applyCoupon;
    private String couponCode;
    private CheckoutFragment checkoutFragment;
    private AddressCollection addressCollection;
    private StoreCollection mStoreCollection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_checkout);
        ButterKnife.bind(this);
        // Registered first, before the checkout fragment is attached.
        Payu.setInstance(CheckoutActivity.this);

        try {
            if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (RuntimeException e) {
            // ignored
        }

        // Missing extras give false and null, so a launch without them means no coupon is applied.
        applyCoupon = getIntent().getBooleanExtra("CouponApplied", false);
        couponCode = getIntent().getStringExtra("keyCouponCode");
        checkoutFragment = CheckoutFragment.newInstance();
        // The callbacks point at this activity, which answers the fragment's requests for coupon
        // and address data.
        checkoutFragment.setCallbacks(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // No back-stack entry is added, so the depth counted in onBackPressed comes only from
        // screens pushed above the checkout fragment.
        fragmentTransaction.replace(R.id.container_shipping_checkout, checkoutFragment, null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public AddressCollection getAddress() {
        return addressCollection;
    }

    @Override
    public String getCoupon() {
        return couponCode;
    }

    @Override
    public StoreCollection getStoreCollection() {
        return mStoreCollection;
    }

    @Override
    public boolean isCouponApplied() {
        return applyCoupon;
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            if (checkoutFragment != null) {
                if (checkoutFragment.isFinish()) {
                    finish();
                } else {
                    // back navigation is blocked once a partial payment has been made
                    if (checkoutFragment.creditCardFragment != null && checkoutFragment.creditCardFragment.isPartialPaymentDone) {
                        return;
                    }
                    getSupportFragmentManager().popBackStack();
                }
            }
        }
    }

    @Override
    public void setAddress(AddressCollection addressCollection, StoreCollection storeCollection) {
        this.addressCollection = addressCollection;
        this.mStoreCollection = storeCollection;
    }

}

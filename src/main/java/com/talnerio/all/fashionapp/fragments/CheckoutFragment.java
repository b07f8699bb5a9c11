/*
 * Runs a checkout flow by swapping screens into the container_checkout area of the fragment
 * manager: sign in or sign up, shipping, order review, payment, and reset password. onCreateView
 * creates one instance of each screen, registers itself as their callback target, and opens
 * shipping when the stored USER_LOGIN flag is true, otherwise sign in. One bottom button is shared
 * by all steps, and its current label decides which screen action a tap triggers. The screens call
 * back here (sign-in done, inventory checks passed) to move forward, and every back-stack change
 * repaints the step strip and the button through changeToolbar. The finish flag, read through
 * isFinish, and isBackEnable are state that those callbacks update.
 */
package com.talnerio.all.fashionapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.interfaces.CheckOutCallbacks;
import com.talnerio.all.fashionapp.interfaces.OnBoardingSignUPFragmentCallbacks;
import com.talnerio.all.fashionapp.interfaces.OrderReviewFragmentListCallbacks;
import com.talnerio.all.fashionapp.models.StoreCollection;
import com.talnerio.all.fashionapp.rest.response.get_address.AddressCollection;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;

public class CheckoutFragment extends BaseFragment implements FragmentManager.OnBackStackChangedListener, CCFragment.CreditCardCallbacks, OrderReviewFragment.OrderReviewCallbacks, ResetPasswordFragment.ResetFragmentCallbacks, ShippingCheckoutFragment.ShippingCheckOutCallbacks, SignInFragment.SignInFragmentCallbacks, SignUpFragment.SignUpFragmentCallbacks, CheckOutCallbacks {
    /**
     * Used as the back-stack name when the review screen is pushed, so switchEditAddressFragment
     * can pop back to shipping by it.
     */
    @BindString(R.string.shipping_tag)
    String FRAG_TAG_SHIPPING;
    /**
     * Text shown in the toolbar title on the reset-password step.
     */
    @BindString(R.string.rst_pass)
    String RESET_PASSWORD;
    @BindString(R.string.sign_up)
    String SIGN_UP;
    /**
     * The label set on this button is also what a tap dispatches on in switchFragment(String), so
     * the two must use the same strings.
     */
    @BindView(R.id.btn_payment)
    Button btnPayment;
    public CCFragment creditCardFragment;
    /**
     * Set true when sign in or shipping is opened from here, and false once the flow reaches sign
     * up, reset password, review or payment; exposed through isFinish.
     */
    private boolean finish;
    @BindView(R.id.fl_transaction_in_progress)
    FrameLayout flTransaction;
    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.iv_all_logo)
    ImageView ivFbbLogo;
    @BindView(R.id.ll_save_for_later)
    LinearLayout llSaveForLater;
    @BindView(R.id.tb_sign_up_flow)
    LinearLayout llSignUpFlow;
    /**
     * Set only through setCallbacks; while it is null, address selections are dropped.
     */
    OnBoardingSignUPFragmentCallbacks onBoardingSignUPFragmentCallbacks;
    private OrderReviewFragment orderReviewFragment;
    /**
     * Taken by casting the host activity in onCreateView, so the activity must implement
     * OrderReviewFragmentListCallbacks or the cast throws ClassCastException.
     */
    OrderReviewFragmentListCallbacks orderReviewFragmentListCallbacks;
    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;
    ResetPasswordFragment resetPasswordFragment;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private ShippingCheckoutFragment shippingCheckoutFragment;
    private SignInFragment signInFragment;
    SignUpFragment signUpFragment;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    /**
     * The toolbar title view, made visible only on step 6.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView tvResetPassword;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.tv_save_address)
    TextView tvSaveAddress;
    @BindView(R.id.tv_shipping)
    TextView tvShipping;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    /**
     * Starts true; noBackEnable(true) turns off both the back arrow and the home action.
     */
    private boolean isBackEnable = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_checkout, container, false);
        ButterKnife.bind(this, mView);
        // Done before any screen is shown, because inventoryCheckSuccess reads the selected
        // address through it.
        this.orderReviewFragmentListCallbacks = (OrderReviewFragmentListCallbacks) getActivity();
        this.sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");
        // Each screen is created once per view and reused, so reaching a step again replaces the
        // same instance into the container.
        this.orderReviewFragment = OrderReviewFragment.newInstance();
        this.creditCardFragment = CCFragment.newInstance();
        this.signInFragment = SignInFragment.newInstance();
        this.resetPasswordFragment = ResetPasswordFragment.newInstance();
        this.signUpFragment = SignUpFragment.newInstance();
        this.shippingCheckoutFragment = ShippingCheckoutFragment.newInstance();
        // Shipping, payment, review and sign in are wired here; the reset-password and sign-up
        // screens get their callbacks only when they are opened.
        this.shippingCheckoutFragment.setCallbacks(this);
        this.creditCardFragment.setCallbacks(this);
        this.orderReviewFragment.setCallbacks(this);
        this.orderReviewFragment.setCallbacksOrderReview(this);
        this.signInFragment.setCallbacks(this);
        // The listener keeps the toolbar matched to whichever screen is on top, and onDestroyView
        // removes it so a destroyed view is not touched.
        if (getFragmentManager() != null) {
            getFragmentManager().addOnBackStackChangedListener(this);
        }
        // A stored login skips sign in entirely.
        if (this.sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
            userLoggedIn();
        } else {
            Bundle args = new Bundle();
            // Tells the sign-in screen that it was opened from checkout.
            args.putBoolean("SIGN_IN_CHECKOUT", true);
            this.signInFragment.setArguments(args);
            switchFragment(this.signInFragment, true, args, null);
            this.finish = true;
        }
        // Listeners are attached after the first screen is queued; the transaction is committed
        // asynchronously, so the view is returned before that screen appears.
        this.btnPayment.setOnClickListener(this::onPaymentButtonClick);
        this.ivBack.setOnClickListener(this::onBackClick);
        return mView;
    }

    @Override
    public void onDestroyView() {
        if (getFragmentManager() != null) {
            getFragmentManager().removeOnBackStackChangedListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onBackStackChanged() {
        // A null result, such as an empty container, leaves the toolbar unchanged.
        Fragment f = getFragmentManager().findFragmentById(R.id.container_checkout);
        if (f == null) {
            return;
        }
        // Maps the top screen's type to a step for changeToolbar; review and payment also clear
        // finish, and any other type leaves everything as it was.
        if ((f instanceof SignInFragment) || (f instanceof SignUpFragment)) {
            changeToolbar(2);
        } else if (f instanceof ShippingCheckoutFragment) {
            changeToolbar(3);
        } else if (f instanceof OrderReviewFragment) {
            changeToolbar(4);
            this.finish = false;
        } else if (f instanceof CCFragment) {
            changeToolbar(5);
            this.finish = false;
        } else if (f instanceof ResetPasswordFragment) {
            changeToolbar(6);
        }
    }

    @Override
    public void paymentButton(boolean visibility) {
        if (visibility) {
            this.btnPayment.setVisibility(View.VISIBLE);
        } else {
            this.btnPayment.setVisibility(View.GONE);
        }
    }

    @Override
    public void openShippingFromCheckout() {
        signUpComplete();
    }

    /**
     * Saves USER_LOGIN so later checkouts open straight at shipping, pushes the shipping screen,
     * and marks the sign-in step as done.
     */
    public void userLoggedIn() {
        this.sharedPreferencesHelper.putBoolean("USER_LOGIN", true);
        switchFragment(this.shippingCheckoutFragment, true, null, null);
        // The checked icon is set at once, before the back-stack change repaints the strip through
        // changeToolbar(3).
        this.tvSignIn.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_checked), null, null);
        this.finish = true;
    }

    @OnClick(2131362439)
    void cancelClick() {
        // The tap is ignored unless the shipping screen is attached and its user-visible hint is
        // true.
        if (this.shippingCheckoutFragment != null && this.shippingCheckoutFragment.isAdded() && this.shippingCheckoutFragment.getUserVisibleHint()) {
            Helpers.hideKeyboard(getActivity());
            this.shippingCheckoutFragment.onCancelClick();
        }
    }

    @OnClick(2131362489)
    void saveForLaterClick() {
        if (this.shippingCheckoutFragment != null && this.shippingCheckoutFragment.isAdded() && this.shippingCheckoutFragment.getUserVisibleHint()) {
            // The label set by showEditAddressButtons decides the mode: the save_address text
            // passes true (new address) and the update text passes false.
            if (this.tvSaveAddress.getText().equals(getString(R.string.save_address))) {
                this.shippingCheckoutFragment.onSaveAddressClick(true);
            } else {
                this.shippingCheckoutFragment.onSaveAddressClick(false);
            }
        }
    }

    // Steps: 2 sign in/up, 3 shipping, 4 review, 5 payment, 6 reset password.
    public void changeToolbar(int index) {
        // On steps 2 to 5, earlier steps get the checked icon, the current step gets its numbered
        // icon in the primary color, and later steps get unselected icons in the accent color.
        if (index == 2) {
            this.btnPayment.setVisibility(View.GONE);
            this.ivFbbLogo.setVisibility(View.VISIBLE);
            this.tvResetPassword.setVisibility(View.GONE);
            this.llSignUpFlow.setVisibility(View.VISIBLE);
            this.tvSignIn.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_one), null, null);
            this.tvShipping.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_two_unselected), null, null);
            this.tvReview.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_three_unselected), null, null);
            this.tvPayment.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_four_unselected), null, null);
            this.tvSignIn.setTextColor(ContextCompat.getColor(getActivity(), com.payu.payuui.R.color.colorPrimary));
            this.tvShipping.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            this.tvReview.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            this.tvPayment.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        } else if (index == 3) {
            this.btnPayment.setVisibility(View.VISIBLE);
            this.ivFbbLogo.setVisibility(View.VISIBLE);
            this.tvResetPassword.setVisibility(View.GONE);
            this.llSignUpFlow.setVisibility(View.VISIBLE);
            // Setting this label is what makes the next button tap start the shipping inventory
            // check.
            this.btnPayment.setText(getString(R.string.proceed_to_review));
            this.tvSignIn.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_checked), null, null);
            this.tvShipping.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_two), null, null);
            this.tvReview.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_three_unselected), null, null);
            this.tvPayment.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_four_unselected), null, null);
            this.tvSignIn.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            this.tvShipping.setTextColor(ContextCompat.getColor(getActivity(), com.payu.payuui.R.color.colorPrimary));
            this.tvReview.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            this.tvPayment.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        } else if (index == 4) {
            this.btnPayment.setVisibility(View.VISIBLE);
            this.ivFbbLogo.setVisibility(View.VISIBLE);
            this.tvResetPassword.setVisibility(View.GONE);
            this.llSignUpFlow.setVisibility(View.VISIBLE);
            this.btnPayment.setText(getResources().getString(R.string.proceed_to_payment));
            this.tvSignIn.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_checked), null, null);
            this.tvShipping.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_checked), null, null);
            this.tvReview.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_three), null, null);
            this.tvPayment.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_four_unselected), null, null);
            this.tvSignIn.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            this.tvShipping.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            this.tvReview.setTextColor(ContextCompat.getColor(getActivity(), com.payu.payuui.R.color.colorPrimary));
            this.tvPayment.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        } else if (index == 5) {
            this.btnPayment.setVisibility(View.VISIBLE);
            this.ivFbbLogo.setVisibility(View.VISIBLE);
            this.tvResetPassword.setVisibility(View.GONE);
            this.llSignUpFlow.setVisibility(View.VISIBLE);
            this.btnPayment.setText(getString(R.string.complete_payment));
            this.tvSignIn.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_checked), null, null);
            this.tvShipping.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_checked), null, null);
            this.tvReview.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_checked), null, null);
            this.tvPayment.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_four), null, null);
            this.tvSignIn.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            this.tvShipping.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            this.tvReview.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            this.tvPayment.setTextColor(ContextCompat.getColor(getActivity(), com.payu.payuui.R.color.colorPrimary));
        } else if (index == 6) {
            // Step 6 hides the step strip, the logo and the button and shows the reset title; the
            // indicator icons keep their last state, and any index outside 2 to 6 changes nothing.
            this.btnPayment.setVisibility(View.GONE);
            this.ivFbbLogo.setVisibility(View.GONE);
            this.tvResetPassword.setVisibility(View.VISIBLE);
            this.tvResetPassword.setText(this.RESET_PASSWORD);
            this.llSignUpFlow.setVisibility(View.GONE);
        }
    }

    // The payment button's action depends on its current label.
    private void onPaymentButtonClick(View view) {
        switchFragment(this.btnPayment.getText().toString());
        // The keyboard is hidden after the step action has been dispatched.
        Helpers.hideKeyboard(getActivity());
    }

    private void onBackClick(View view) {
        // While noBackEnable(true) is in force, taps on the back arrow are ignored.
        if (this.isBackEnable) {
            getActivity().onBackPressed();
        }
    }

    @OnClick({2131362159})
    public void onClickHome() {
        if (this.isBackEnable) {
            // This activity is finished, then HomeActivity starts with NEW_TASK and CLEAR_TASK,
            // which empties the whole task so home is left as its only activity.
            getActivity().finish();
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void inventoryCheckSuccess() {
        // Review opens only when the host activity reports a selected address; otherwise the user
        // is asked to pick one.
        if (getActivity() != null && this.orderReviewFragmentListCallbacks != null) {
            if (this.orderReviewFragmentListCallbacks.getAddress() != null) {
                // The entry is named FRAG_TAG_SHIPPING so an inclusive pop by that name removes
                // review and everything above it.
                switchFragment(this.orderReviewFragment, true, null, this.FRAG_TAG_SHIPPING);
                this.finish = false;
                return;
            }
            Toast.makeText(getActivity(), R.string.valdation_address_select, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void inventoryCheckSuccessOrderReview() {
        // Callbacks are set again before the payment screen is shown.
        this.creditCardFragment.setCallbacks(this);
        switchFragment(this.creditCardFragment, true, null, null);
        this.finish = false;
    }

    public boolean isFinish() {
        return this.finish;
    }

    public static CheckoutFragment newInstance() {
        return new CheckoutFragment();
    }

    /**
     * Replaces whatever is in container_checkout, optionally pushing the change onto the back
     * stack; tag names both the back-stack entry and the fragment. A null bundle keeps the
     * fragment's existing arguments. commitAllowingStateLoss allows a commit after state is saved,
     * but such a change can be lost if the activity is restored.
     */
    public void switchFragment(BaseFragment fragment, boolean addToBackStack, Bundle bundle, String tag) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        transaction.replace(R.id.container_checkout, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Matches the button label against localized strings; a label that matches none of the four
     * does nothing.
     */
    public void switchFragment(String title) {
        if (title.equals(getResources().getString(R.string.sign_in))) {
            this.signInFragment.onSignInClicked();
        } else if (title.equals(getString(R.string.proceed_to_review))) {
            this.shippingCheckoutFragment.initInventoryCheck();
        } else if (title.equals(getResources().getString(R.string.proceed_to_payment))) {
            this.orderReviewFragment.initInventoryCheck();
        } else if (title.equals(getString(R.string.complete_payment))) {
            this.creditCardFragment.paymentClick();
        }
    }

    @Override
    public void openResetPassword() {
        Bundle bundle = new Bundle();
        // Tells the reset-password screen that it was opened with the RESET flag set.
        bundle.putBoolean("RESET", true);
        this.resetPasswordFragment.setCallbacks(this);
        switchFragment(this.resetPasswordFragment, true, bundle, null);
        this.finish = false;
    }

    @Override
    public void showEditAddressButtons(boolean status, boolean isEdit) {
        // true swaps the bottom button for the save-or-cancel row; isEdit picks the save or update
        // label that saveForLaterClick later reads back.
        if (status) {
            this.btnPayment.setVisibility(View.GONE);
            this.llSaveForLater.setVisibility(View.VISIBLE);
        } else {
            this.btnPayment.setVisibility(View.VISIBLE);
            this.llSaveForLater.setVisibility(View.GONE);
        }
        if (!isEdit) {
            this.tvSaveAddress.setText(R.string.save_address);
        } else {
            this.tvSaveAddress.setText(R.string.update);
        }
    }

    @Override
    public void switchEditAddressFragment() {
        // Pops inclusively, removing the review entry tagged FRAG_TAG_SHIPPING and everything
        // above it, which returns the user to shipping.
        getFragmentManager().popBackStack(this.FRAG_TAG_SHIPPING, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void openSignUpCheckout() {
        Bundle bundle = new Bundle();
        // Tells the sign-up screen that it was opened from checkout.
        bundle.putBoolean("SIGN_UP_CHECKOUT", true);
        this.signUpFragment.setCallbacks(this);
        this.signUpFragment.setArguments(bundle);
        switchFragment(this.signUpFragment, true, bundle, null);
        this.finish = false;
    }

    @Override
    public void signInComplete() {
        // Sign in, sign up and openShippingFromCheckout all end in userLoggedIn, which moves on to
        // shipping.
        userLoggedIn();
    }

    @Override
    public void signUpComplete() {
        userLoggedIn();
    }

    public void setCallbacks(OnBoardingSignUPFragmentCallbacks onBoardingSignUPFragmentCallbacks) {
        this.onBoardingSignUPFragmentCallbacks = onBoardingSignUPFragmentCallbacks;
    }

    @Override
    public void setSelectedAddressAndStore(AddressCollection addressCollection, StoreCollection storeCollection) {
        // The address and store are forwarded only after setCallbacks has supplied a listener.
        if (this.onBoardingSignUPFragmentCallbacks != null) {
            this.onBoardingSignUPFragmentCallbacks.setAddress(addressCollection, storeCollection);
        }
    }

    @Override
    public void noBackEnable(boolean status) {
        // Passing true disables back and home.
        this.isBackEnable = !status;
    }
}

/*
 * Hosts the shopping bag screen. onCreate clears any leftover back stack, then places
 * ViewBagFragment into container_cart_and_wishlist as the first back-stack entry, passing the
 * OP_SVD_ITMS flag from the launching intent only when it is true. Fragments reach the activity
 * through the implemented callback interfaces to swap the toolbar between logo and title, set
 * toolbar elevation, store a coupon code, record a sign-in in the LOGIN_PREF preferences, and push
 * the sign-in fragment on top of the bag. Back handling reads the back-stack depth: two entries
 * return to the bag, and one entry closes the activity, first reopening HomeActivity when the
 * intent carries deep_link.
 */
package com.talnerio.all.fashionapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.BaseFragment;
import com.talnerio.all.fashionapp.fragments.OnBoardingDashBoardFragment;
import com.talnerio.all.fashionapp.fragments.SignInFragment;
import com.talnerio.all.fashionapp.fragments.ViewBagFragment;
import com.talnerio.all.fashionapp.interfaces.CouponCallbacks;
import com.talnerio.all.fashionapp.interfaces.FragmentCallbacks;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;

public class CartAndWishlistActivity extends BaseActivity implements SignInFragment.SignInFragmentCallbacks, ViewBagFragment.ViewBagCallbacks, CouponCallbacks, FragmentCallbacks {
    @BindView(R.id.iv_all_logo)
    ImageView ivFbbLogo;
    @BindView(R.id.toolbar_view_bag)
    Toolbar tbViewBag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    FrameLayout flBack;
    @BindString(com.payu.payuui.R.string.cancel)
    String cancel;
    @BindString(R.string.login)
    String login;
    /**
     * Created once in onCreate and reused by every openSigInFromViewBag call, which replaces its
     * arguments before each display.
     */
    private OnBoardingDashBoardFragment signInFrag;
    private ViewBagFragment viewBagFragment;
    /**
     * Opened on the LOGIN_PREF preferences file; signInComplete is the only shown writer, storing
     * USER_LOGIN there.
     */
    private SharedPreferencesHelper msharedPreferencesHelper;

    /**
     * Kept only in this field between saveCouponCode and getCouponCode; nothing shown writes it to
     * the saved state or to preferences.
     */
    private String couponCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_and_wishlist);
        ButterKnife.bind(this);
        // Pops every existing back-stack entry so the bag fragment always becomes the bottom
        // entry, and resets the toolbar to the logo with no elevation; a RuntimeException from the
        // pop is swallowed so setup still continues.
        try {
            if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                hideLogo(true);
                setElevation(false);
            }
        } catch (RuntimeException e) {
            // ignored
        }

        signInFrag =  OnBoardingDashBoardFragment.newInstance();
        Bundle signInfragBundle = new Bundle();
        viewBagFragment = ViewBagFragment.newInstance();
        msharedPreferencesHelper=SharedPreferencesHelper.getInstance(this,"LOGIN_PREF");

        signInfragBundle.putBoolean("OP_SVD_ITMS", false);
        // The flag is forwarded only when the extra is true; otherwise the fragment gets no
        // argument bundle at all. In every branch the bag is added to the back stack, so it counts
        // as entry one in onBackPressed.
        if (getIntent() != null) {
            if (getIntent().getBooleanExtra("OP_SVD_ITMS", false)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("OP_SVD_ITMS", true);
                switchFragment(viewBagFragment, true, bundle, null);
            } else {
                switchFragment(viewBagFragment, true, null, null);
            }
        } else {
            switchFragment(viewBagFragment, true, null, null);
        }
        // The transaction was committed asynchronously above, so the callbacks are in place before
        // the fragment is actually attached.
        viewBagFragment.setCallbacks(this);
    }

    @Override
    public String getCouponCode() {
        return couponCode;
    }

    @Override
    public void hideLogo(boolean visibility) {
        if (visibility) {
            ivFbbLogo.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
        } else {
            ivFbbLogo.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
                hideLogo(true);
                setElevation(false);
                getSupportFragmentManager().popBackStack();
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                if (getIntent() != null && getIntent().getBooleanExtra("deep_link", false)) {
                    startActivity(new Intent(CartAndWishlistActivity.this, HomeActivity.class));
                    finish();
                } else {
                    finish();
                }
                getSupportFragmentManager().popBackStack();
            }
        } else {
            finish();
        }
    }

    @OnClick({R.id.iv_all_logo})
    void onHomeClick(){
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void openResetPassword() {

    }

    @Override
    public void openSigInFromViewBag(boolean wishlist) {
        Bundle bundle=new Bundle();
        bundle.putBoolean("fromBag",true);
        if (!wishlist)
            bundle.putBoolean("WSHLST_FROM_BAG", true);
        else
            bundle.putBoolean("WSHLST_FROM_BAG", false);

        signInFrag.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.container_cart_and_wishlist, signInFrag, null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void openSignUpCheckout() {

    }

    @OnClick({R.id.iv_back})
    void onClickback() {
        onBackPressed();
    }

    @Override
    public void saveCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    @Override
    public void saveForLaterFromBag(boolean saveForLater) {
        if (saveForLater) {
            if (viewBagFragment != null) {
                viewBagFragment.setTab(1);
            }
        } else {
            if (viewBagFragment != null) {
                viewBagFragment.saveWhileSigInIn();
            }
        }
    }

    @Override
    public void setCartCount(int count) {

    }

    @Override
    public void setElevation(boolean elevation) {
        if (elevation) {
            ViewCompat.setElevation(tbViewBag, 5);
        } else {
            ViewCompat.setElevation(tbViewBag, 0);
        }
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setToolBarShadow(boolean visibility) {

    }

    @Override
    public void setWishListCount(int count) {

    }

    @Override
    public void showBackButton(boolean visibility) {

    }

    @Override
    public void hideSearchView(boolean visiblity) {

    }

    @Override
    public void showHomeMenu(boolean visibility) {

    }

    @Override
    public void hideWishListIcon(boolean visibility) {

    }

    @Override
    public void hideTvWishListCount(boolean visibility) {

    }

    @Override
    public void signInComplete() {
        msharedPreferencesHelper.putBoolean("USER_LOGIN", true);
    }

    /**
     * Replaces the container's content. The same tag names both the back-stack entry and the
     * fragment. Arguments are set only when a bundle is given, so a null bundle leaves the
     * fragment's existing arguments as they are.
     */
    public void switchFragment(BaseFragment fragment, boolean isAddToBackStack, Bundle bundle, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (isAddToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        fragmentTransaction.replace(R.id.container_cart_and_wishlist, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void switchFragment(BaseFragment fragment, boolean isAddToBackStack, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (isAddToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.replace(R.id.container_cart_and_wishlist, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }
}

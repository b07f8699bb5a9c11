/*
 * Connects the checkout fragment's fields to the views in its inflated layout, and its click
 * handlers to three of those views, using ButterKnife. The constructor looks up and casts each
 * required view into a field on the fragment. It attaches debounced click listeners to the logo,
 * cancel and save-address views and copies three string resources into fragment fields. unbind
 * releases all of this and may be called only once per binding.
 */
package com.talnerio.all.fashionapp.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class CheckoutFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private CheckoutFragment target;

  /**
   * Views that only carry a click listener are kept here so unbind can detach it. rl_cancel and
   * rl_save_address have no field on the fragment, so these holders are their only reference.
   */
  private View ivFbbLogoClickView;

  private View rlCancelClickView;

  private View rlSaveAddressClickView;

  public CheckoutFragment_ViewBinding(final CheckoutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception quoting the description string when the id is
    // missing or the view has another type. A layout mismatch therefore fails at bind time, not
    // later as a null field.
    target.btnPayment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'btnPayment'", Button.class);
    target.flTransaction = Utils.findRequiredViewAsType(source, R.id.fl_transaction_in_progress, "field 'flTransaction'", FrameLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", FrameLayout.class);
    // The logo view both fills ivFbbLogo and forwards clicks to onClickHome, so it is looked up
    // once and then cast separately.
    view = Utils.findRequiredView(source, R.id.iv_all_logo, "field 'ivFbbLogo' and method 'onClickHome'");
    target.ivFbbLogo = Utils.castView(view, R.id.iv_all_logo, "field 'ivFbbLogo'", ImageView.class);
    ivFbbLogoClickView = view;
    // Debouncing listeners drop further clicks until a posted re-enable runs, so a quick double
    // tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    target.llSaveForLater = Utils.findRequiredViewAsType(source, R.id.ll_save_for_later, "field 'llSaveForLater'", LinearLayout.class);
    target.llSignUpFlow = Utils.findRequiredViewAsType(source, R.id.tb_sign_up_flow, "field 'llSignUpFlow'", LinearLayout.class);
    target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvResetPassword = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvResetPassword'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.tvSaveAddress = Utils.findRequiredViewAsType(source, R.id.tv_save_address, "field 'tvSaveAddress'", TextView.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.tv_shipping, "field 'tvShipping'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'cancelClick'");
    rlCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_save_address, "method 'saveForLaterClick'");
    rlSaveAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveForLaterClick();
      }
    });

    // The strings are read once at bind time from the inflated view's context, and unbind leaves
    // these three fields set.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.FRAG_TAG_SHIPPING = res.getString(R.string.shipping_tag);
    target.RESET_PASSWORD = res.getString(R.string.rst_pass);
    target.SIGN_UP = res.getString(R.string.sign_up);
  }

  @Override
  public void unbind() {
    CheckoutFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPayment = null;
    target.flTransaction = null;
    target.ivBack = null;
    target.ivFbbLogo = null;
    target.llSaveForLater = null;
    target.llSignUpFlow = null;
    target.pbCommon = null;
    target.tvPayment = null;
    target.tvResetPassword = null;
    target.tvReview = null;
    target.tvSaveAddress = null;
    target.tvShipping = null;
    target.tvSignIn = null;

    // The anonymous listeners capture the fragment, so detaching them stops these views from
    // keeping it reachable.
    ivFbbLogoClickView.setOnClickListener(null);
    ivFbbLogoClickView = null;
    rlCancelClickView.setOnClickListener(null);
    rlCancelClickView = null;
    rlSaveAddressClickView.setOnClickListener(null);
    rlSaveAddressClickView = null;
  }
}

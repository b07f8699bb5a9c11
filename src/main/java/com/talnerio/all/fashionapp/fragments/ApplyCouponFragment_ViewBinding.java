/*
 * Binds an ApplyCouponFragment to its coupon entry field, coupon list, apply and cancel rows,
 * status texts and progress bar. It also binds the colors and drawables the fragment uses to show
 * coupon states. The constructor does every lookup and wires the two clickable rows to
 * onClickApplyCoupon and onClickCancel. unbind reverses the view assignments once and detaches
 * both listeners.
 */
package com.talnerio.all.fashionapp.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.EditTextWithDrawableClick;

public class ApplyCouponFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it and treats null as already unbound.
   */
  private ApplyCouponFragment target;

  /**
   * The raw apply and cancel views are held here so unbind can clear their listeners after the
   * fragment's fields are nulled.
   */
  private View rlApplyCouponView;

  private View rlCancelView;

  /**
   * Must run on the main thread after the layout exists. Any missing or mistyped id throws
   * IllegalStateException naming the field, and the lookups stop at the first failure.
   */
  @UiThread
  public ApplyCouponFragment_ViewBinding(final ApplyCouponFragment target, View source) {
    this.target = target;

    View view;
    target.etApplyCoupon = Utils.findRequiredViewAsType(source, R.id.et_apply_coupon, "field 'etApplyCoupon'", EditTextWithDrawableClick.class);
    target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_apply_coupon, "field 'rlApplyCoupon' and method 'onClickApplyCoupon'");
    target.rlApplyCoupon = Utils.castView(view, R.id.rl_apply_coupon, "field 'rlApplyCoupon'", RelativeLayout.class);
    this.rlApplyCouponView = view;
    // Debounced: taps that arrive before the re-enable posted to the view has run are ignored, so
    // a double tap gives one onClickApplyCoupon call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplyCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onClickCancel'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    this.rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", RecyclerView.class);
    target.tvApplyCoupon = Utils.findRequiredViewAsType(source, R.id.tv_apply_coupon, "field 'tvApplyCoupon'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvCouponApplied = Utils.findRequiredViewAsType(source, R.id.tv_coupon_applied, "field 'tvCouponApplied'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    Context context = source.getContext();
    // Two colors come from the com.payu.payuui resource class instead of the app's R, so they
    // follow that library's resources. colorNormal and defaultColor resolve the same app color.
    target.cbErrorRed = ContextCompat.getColor(context, com.payu.payuui.R.color.cb_errorRed);
    target.colorDiscountText = ContextCompat.getColor(context, R.color.blue_Accent);
    target.colorNormal = ContextCompat.getColor(context, R.color.tab_text_color);
    target.defaultColor = ContextCompat.getColor(context, R.color.tab_text_color);
    target.defaultColorTwo = ContextCompat.getColor(context, R.color.second_color);
    target.green = ContextCompat.getColor(context, com.payu.payuui.R.color.colorPrimary);
    // The three coupon-state drawables are fetched from the source context at bind time, and
    // unbind does not clear them.
    target.couponCheck = ContextCompat.getDrawable(context, R.drawable.check_coupon);
    target.couponRemove = ContextCompat.getDrawable(context, R.drawable.remove_coupon);
    target.error = ContextCompat.getDrawable(context, R.drawable.error);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before resetting fields makes a repeated unbind throw instead of running
    // twice.
    ApplyCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etApplyCoupon = null;
    target.pbCommon = null;
    target.rlApplyCoupon = null;
    target.rlCancel = null;
    target.rvCoupons = null;
    target.tvApplyCoupon = null;
    target.tvCancel = null;
    target.tvCouponApplied = null;
    target.tvError = null;

    rlApplyCouponView.setOnClickListener(null);
    rlApplyCouponView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
  }
}

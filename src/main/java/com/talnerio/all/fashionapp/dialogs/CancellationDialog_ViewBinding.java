/*
 * Connects CancellationDialog's annotated fields and click handlers to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each view by id and assigns it to
 * the matching field. Four of those views also get a click listener that calls one of the dialog's
 * handlers. unbind clears every field and listener so the dialog stops holding views after they
 * are gone.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class CancellationDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null value marks the bindings as already released.
   */
  private CancellationDialog target;

  /**
   * Each clickable view is kept so unbind can remove the listener that was attached to it.
   */
  private View cancelButtonClickView;
  private View closeClickView;
  private View confirmClickView;
  private View policyClickView;

  /**
   * A view id missing from the layout makes the lookup throw. The description string names the
   * field or method in that error.
   */
  public CancellationDialog_ViewBinding(CancellationDialog target, View source) {
    this.target = target;

    View view;
    target.additionalComments = Utils.findRequiredViewAsType(source, R.id.ed_additional_comments, "field 'additionalComments'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'closeDialog'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    cancelButtonClickView = view;
    // ButterKnife's debouncing listener ignores taps that arrive in quick succession, so a double
    // tap runs closeDialog only once. The same applies to the other three handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'buttonClose' and method 'closeDialog'");
    target.buttonClose = Utils.castView(view, R.id.iv_close, "field 'buttonClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonRefund' and method 'confirmCancellation'");
    target.buttonRefund = Utils.castView(view, R.id.button_confirm, "field 'buttonRefund'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmCancellation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancellation_policy, "field 'calcellationPolicy' and method 'openCancellationPolicy'");
    target.calcellationPolicy = Utils.castView(view, R.id.tv_cancellation_policy, "field 'calcellationPolicy'", TextView.class);
    policyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCancellationPolicy();
      }
    });
    target.llTotalRefund = Utils.findRequiredViewAsType(source, R.id.ll_total_refund, "field 'llTotalRefund'", LinearLayout.class);
    target.lnPayURefund = Utils.findRequiredViewAsType(source, R.id.ll_payu_refund, "field 'lnPayURefund'", LinearLayout.class);
    target.lnWalletRefund = Utils.findRequiredViewAsType(source, R.id.ll_wallet_refund, "field 'lnWalletRefund'", LinearLayout.class);
    target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
    target.rvCancelItems = Utils.findRequiredViewAsType(source, R.id.rv_cancel_items, "field 'rvCancelItems'", RecyclerView.class);
    target.spinnerCancellation = Utils.findRequiredViewAsType(source, R.id.spinner_cancellation_reson, "field 'spinnerCancellation'", Spinner.class);
    target.totalRefund = Utils.findRequiredViewAsType(source, R.id.tv_total_refund, "field 'totalRefund'", TextView.class);
    target.tvPayURefund = Utils.findRequiredViewAsType(source, R.id.tv_payu_refund, "field 'tvPayURefund'", TextView.class);
    target.tvWalletRefund = Utils.findRequiredViewAsType(source, R.id.tv_wallet_refund, "field 'tvWalletRefund'", TextView.class);
  }

  @Override
  public void unbind() {
    CancellationDialog target = this.target;
    // A second unbind is rejected instead of silently clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.additionalComments = null;
    target.buttonCancel = null;
    target.buttonClose = null;
    target.buttonRefund = null;
    target.calcellationPolicy = null;
    target.llTotalRefund = null;
    target.lnPayURefund = null;
    target.lnWalletRefund = null;
    target.pbCommon = null;
    target.rvCancelItems = null;
    target.spinnerCancellation = null;
    target.totalRefund = null;
    target.tvPayURefund = null;
    target.tvWalletRefund = null;

    // The listeners are removed so the views no longer reference this binding or the dialog after
    // unbinding.
    cancelButtonClickView.setOnClickListener(null);
    cancelButtonClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    policyClickView.setOnClickListener(null);
    policyClickView = null;
  }
}

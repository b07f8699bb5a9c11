/*
 * Connects ReturnDialog's annotated fields to views in the inflated layout and routes four clicks
 * to its methods; unbind undoes both. The constructor looks up each view by id. A required view
 * that is absent or of the wrong type throws, naming the field in its message. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeat clicks before they reach the dialog.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class ReturnDialog_ViewBinding implements Unbinder {
  private ReturnDialog target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View viewButtonCancel;

  private View viewIvClose;

  private View viewButtonConfirm;

  private View viewTvCancellationPolicy;

  /**
   * Each field is assigned from source, so source must be the view inflated from the dialog's
   * layout.
   */
  public ReturnDialog_ViewBinding(ReturnDialog target, View source) {
    this.target = target;

    target.additionalComments = Utils.findRequiredViewAsType(source, R.id.ed_additional_comments, "field 'additionalComments'", EditText.class);
    // The cancel button and the close icon both call closeDialog, matching the two ids on that
    // method's annotation.
    View view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'closeDialog'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'buttonClose' and method 'closeDialog'");
    target.buttonClose = Utils.castView(view, R.id.iv_close, "field 'buttonClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    // The confirm button is stored in the buttonRefund field, which confirmCancellation disables
    // while a request runs.
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonRefund' and method 'confirmCancellation'");
    target.buttonRefund = Utils.castView(view, R.id.button_confirm, "field 'buttonRefund'", Button.class);
    viewButtonConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmCancellation();
      }
    });
    // Tapping the policy text opens the return policy through openCancellationPolicy.
    view = Utils.findRequiredView(source, R.id.tv_cancellation_policy, "field 'calcellationPolicy' and method 'openCancellationPolicy'");
    target.calcellationPolicy = Utils.castView(view, R.id.tv_cancellation_policy, "field 'calcellationPolicy'", TextView.class);
    viewTvCancellationPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCancellationPolicy();
      }
    });
    target.cbReturn = Utils.findRequiredViewAsType(source, R.id.cb_return, "field 'cbReturn'", CheckBox.class);
    target.llTotalRefund = Utils.findRequiredViewAsType(source, R.id.ll_total_refund, "field 'llTotalRefund'", LinearLayout.class);
    target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
    target.return_tnc = Utils.findRequiredViewAsType(source, R.id.tv_return_tnc, "field 'return_tnc'", TextView.class);
    target.rvCancelItems = Utils.findRequiredViewAsType(source, R.id.rv_cancel_items, "field 'rvCancelItems'", RecyclerView.class);
    target.spinnerCancellation = Utils.findRequiredViewAsType(source, R.id.spinner_cancellation_reson, "field 'spinnerCancellation'", Spinner.class);
    target.totalRefund = Utils.findRequiredViewAsType(source, R.id.tv_total_refund, "field 'totalRefund'", TextView.class);
    target.lnWalletRefund = Utils.findRequiredViewAsType(source, R.id.ll_wallet_refund, "field 'lnWalletRefund'", LinearLayout.class);
    target.lnPayURefund = Utils.findRequiredViewAsType(source, R.id.ll_payu_refund, "field 'lnPayURefund'", LinearLayout.class);
    target.tvPayURefund = Utils.findRequiredViewAsType(source, R.id.tv_payu_refund, "field 'tvPayURefund'", TextView.class);
    target.tvWalletRefund = Utils.findRequiredViewAsType(source, R.id.tv_wallet_refund, "field 'tvWalletRefund'", TextView.class);
  }

  /**
   * Clears every field it set and detaches the listeners, so the views no longer refer to the
   * dialog. A second call throws, because target is nulled on the first.
   */
  @Override
  public void unbind() {
    ReturnDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.additionalComments = null;
    target.buttonCancel = null;
    target.buttonClose = null;
    target.buttonRefund = null;
    target.calcellationPolicy = null;
    target.cbReturn = null;
    target.llTotalRefund = null;
    target.pbCommon = null;
    target.return_tnc = null;
    target.rvCancelItems = null;
    target.spinnerCancellation = null;
    target.totalRefund = null;
    target.lnWalletRefund = null;
    target.lnPayURefund = null;
    target.tvPayURefund = null;
    target.tvWalletRefund = null;

    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
    viewTvCancellationPolicy.setOnClickListener(null);
    viewTvCancellationPolicy = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.talnerio.all.fashionapp.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ecommerce.fashion.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class OrdersItemActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it, and a second unbind throws.
   */
  private OrdersItemActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View view7f080124;

  private View view7f080116;

  @UiThread
  public OrdersItemActivity_ViewBinding(OrdersItemActivity target) {
    // Looks the ids up in the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersItemActivity_ViewBinding(final OrdersItemActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_placed_date, "field 'tvDate'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amt_rupee, "field 'tvOrderAmount'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_total_qty, "field 'tvQuantity'", TextView.class);
    target.tvPaymentMode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field 'tvPaymentMode'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressCity = Utils.findRequiredViewAsType(source, R.id.address_city, "field 'tvAddressCity'", TextView.class);
    target.tvAddressLine1 = Utils.findRequiredViewAsType(source, R.id.address_line_1, "field 'tvAddressLine1'", TextView.class);
    target.tvAddressLine2 = Utils.findRequiredViewAsType(source, R.id.address_line_2, "field 'tvAddressLine2'", TextView.class);
    target.tvAddressState = Utils.findRequiredViewAsType(source, R.id.address_state, "field 'tvAddressState'", TextView.class);
    // The view is looked up once, then serves as both the typed field and the click target.
    view = Utils.findRequiredView(source, R.id.button_cancel_order, "field 'buttonCancelOrder' and method 'goToOrderCancellation'");
    target.buttonCancelOrder = Utils.castView(view, R.id.button_cancel_order, "field 'buttonCancelOrder'", Button.class);
    view7f080124 = view;
    // Repeat clicks in quick succession are dropped, so a double tap does not call
    // goToOrderCancellation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToOrderCancellation();
      }
    });
    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order_items, "field 'rvMyOrder'", RecyclerView.class);
    target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // This view has no field; it is bound only for its goBack click.
    view = Utils.findRequiredView(source, R.id.back_btn_from_order_status, "method 'goBack'");
    view7f080116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersItemActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbinding.
    target.tvOrderNumber = null;
    target.tvDate = null;
    target.tvOrderAmount = null;
    target.tvQuantity = null;
    target.tvPaymentMode = null;
    target.tvAddressTitle = null;
    target.tvAddressName = null;
    target.tvAddressCity = null;
    target.tvAddressLine1 = null;
    target.tvAddressLine2 = null;
    target.tvAddressState = null;
    target.buttonCancelOrder = null;
    target.rvMyOrder = null;
    target.pbCommon = null;
    target.scrollView = null;

    // Removing the listeners stops them from referring to the activity through the captured
    // target.
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
    view7f080116.setOnClickListener(null);
    view7f080116 = null;
  }
}

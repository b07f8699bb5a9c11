/*
 * Connects a SizeGuideDialog to its inflated layout. The constructor looks up each bound view by
 * id, writes it into the dialog's fields, wires click listeners for the size guide text and the
 * pencil icon, and resolves two colors from the view's context. unbind reverses this by nulling
 * the fields and removing the listeners. It may run only once, and a second call throws
 * IllegalStateException.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class SizeGuideDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SizeGuideDialog target;

  /**
   * Clicked views are kept here so unbind can remove their listeners; the pencil view has no field
   * in the dialog.
   */
  private View tvSizeGuideView;
  private View pencilView;

  public SizeGuideDialog_ViewBinding(SizeGuideDialog target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from the layout, and its description
    // string names the field or method in that error.
    target.rvSizeGuide = Utils.findRequiredViewAsType(source, R.id.rv_size_guide, "field 'rvSizeGuide'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_size_guide, "field 'tvSizeGuide' and method 'sizeGuideClick'");
    target.tvSizeGuide = Utils.castView(view, R.id.tv_size_guide, "field 'tvSizeGuide'", TextView.class);
    tvSizeGuideView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so a rapid double tap opens one size chart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sizeGuideClick();
      }
    });
    target.tvSelectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.tvServiceability = Utils.findRequiredViewAsType(source, R.id.tv_serviceability, "field 'tvServiceability'", TextView.class);
    target.etEnterYourPin = Utils.findRequiredViewAsType(source, R.id.et_enter_your_pin, "field 'etEnterYourPin'", EditText.class);
    target.tvCheckDelivery = Utils.findRequiredViewAsType(source, R.id.tv_check_delivery, "field 'tvCheckDelivery'", TextView.class);
    target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
    target.rlCheckDeliveryPincode = Utils.findRequiredViewAsType(source, R.id.check_delivery_pin_code, "field 'rlCheckDeliveryPincode'", RelativeLayout.class);
    target.tvErrorSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size_validation, "field 'tvErrorSize'", TextView.class);
    target.vOne = Utils.findRequiredView(source, R.id.v_one, "field 'vOne'");
    view = Utils.findRequiredView(source, R.id.iv_pencil, "method 'pencilClick'");
    pencilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pencilClick();
      }
    });

    // Both colors are resolved against the inflated view's context, one of them from another
    // package's resource class.
    Context context = source.getContext();
    target.colorRed = ContextCompat.getColor(context, com.payu.payuui.R.color.cb_errorRed);
    target.defaultColor = ContextCompat.getColor(context, R.color.tab_text_color);
  }

  @Override
  public void unbind() {
    SizeGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSizeGuide = null;
    target.tvSizeGuide = null;
    target.tvSelectSize = null;
    target.parent = null;
    target.tvServiceability = null;
    target.etEnterYourPin = null;
    target.tvCheckDelivery = null;
    target.pbCommon = null;
    target.rlCheckDeliveryPincode = null;
    target.tvErrorSize = null;
    target.vOne = null;

    // Listeners are removed through the saved views, since the dialog's fields are already null.
    tvSizeGuideView.setOnClickListener(null);
    tvSizeGuideView = null;
    pencilView.setOnClickListener(null);
    pencilView = null;
  }
}

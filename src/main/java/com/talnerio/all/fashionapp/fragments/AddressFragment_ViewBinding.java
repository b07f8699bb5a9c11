/*
 * Connects an AddressFragment to the views of its inflated layout and to a few colors and strings,
 * and later tears those links down again. The constructor looks up each view by id under a source
 * root, stores it in the fragment's fields and wires the save and cancel rows to the fragment's
 * click handlers. unbind nulls those fields and detaches the listeners. Construction must come
 * after layout inflation, because each lookup throws when its id is missing, and unbind may run
 * only once per binding.
 */
package com.talnerio.all.fashionapp.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.CustomEditText;

public class AddressFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value marks the binding as
   * already cleared.
   */
  private AddressFragment target;

  /**
   * Kept apart from the fragment's rlSaveAddress field so that unbind can still remove the click
   * listener after it nulls the fragment's fields.
   */
  private View rlSaveAddressView;

  /**
   * Raw cancel-row view, kept for the same reason as rlSaveAddressView.
   */
  private View rlCancelView;

  /**
   * Touches views, so it must run on the main thread. Each required lookup throws
   * IllegalStateException naming the field when the id is absent or the view has another type. A
   * layout that drops an id therefore fails here at bind time instead of with a later null
   * dereference. Fields assigned before a failing lookup stay set.
   */
  @UiThread
  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    View view;
    target.cbSaveForLater = Utils.findRequiredViewAsType(source, R.id.cb_set_to_default, "field 'cbSaveForLater'", CheckBox.class);
    target.etAddressLineOne = Utils.findRequiredViewAsType(source, R.id.et_address_line_one, "field 'etAddressLineOne'", EditText.class);
    target.etAddressLinetwo = Utils.findRequiredViewAsType(source, R.id.et_address_line_two, "field 'etAddressLinetwo'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", CustomEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", CustomEditText.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNumber'", CustomEditText.class);
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'etPincode'", EditText.class);
    target.etStateRegion = Utils.findRequiredViewAsType(source, R.id.sp_state_region, "field 'etStateRegion'", CustomEditText.class);
    target.nameTitleSpinner = Utils.findRequiredViewAsType(source, R.id.sp_name_title, "field 'nameTitleSpinner'", AppCompatSpinner.class);
    target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
    // Clickable views are first looked up as plain Views, so one instance can be cast into the
    // field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_save_address, "field 'rlSaveAddress' and method 'onClickSaveAddress'");
    target.rlSaveAddress = Utils.castView(view, R.id.rl_save_address, "field 'rlSaveAddress'", RelativeLayout.class);
    this.rlSaveAddressView = view;
    // The debouncing listener disables itself, posts its re-enable to the view and only then calls
    // the handler. Taps that land before that posted step runs are dropped, so a quick double tap
    // calls onClickSaveAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rvCancel' and method 'onClickCancel'");
    target.rvCancel = Utils.castView(view, R.id.rl_cancel, "field 'rvCancel'", RelativeLayout.class);
    this.rlCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.svAddNewAddress = Utils.findRequiredViewAsType(source, R.id.sv_add_address, "field 'svAddNewAddress'", ScrollView.class);
    target.tvAddressLineOne = Utils.findRequiredViewAsType(source, R.id.tv_address_line_1, "field 'tvAddressLineOne'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvErTitle = Utils.findRequiredViewAsType(source, R.id.tv_er_select_title, "field 'tvErTitle'", TextView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tvLastName'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
    target.tvNewAddress = Utils.findRequiredViewAsType(source, R.id.tv_new_address, "field 'tvNewAddress'", TextView.class);
    target.tvPincode = Utils.findRequiredViewAsType(source, R.id.tv_pincode, "field 'tvPincode'", TextView.class);
    target.tvSaveAddress = Utils.findRequiredViewAsType(source, R.id.tv_save_address, "field 'tvSaveAddress'", TextView.class);
    target.tvStateRegion = Utils.findRequiredViewAsType(source, R.id.tv_state_region, "field 'tvStateRegion'", TextView.class);
    // Colors and strings are resolved once against the source view's context. They follow that
    // context's configuration at bind time, and colorTransparent and transparent read the same
    // color resource.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTransparent = ContextCompat.getColor(context, R.color.transparent);
    target.lightGray_CCCCCC = ContextCompat.getColor(context, R.color.third_color);
    target.transparent = ContextCompat.getColor(context, R.color.transparent);
    target.fetchFailed = res.getString(R.string.fetch_failed);
    target.update = res.getString(R.string.update);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and clears the field first. A second call then fails the null
    // check with IllegalStateException instead of touching an already released fragment.
    AddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are reset; the color ints and strings set in the constructor stay on the
    // fragment.
    target.cbSaveForLater = null;
    target.etAddressLineOne = null;
    target.etAddressLinetwo = null;
    target.etCity = null;
    target.etEmail = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etMobileNumber = null;
    target.etPincode = null;
    target.etStateRegion = null;
    target.nameTitleSpinner = null;
    target.pbCommon = null;
    target.rlSaveAddress = null;
    target.rvCancel = null;
    target.svAddNewAddress = null;
    target.tvAddressLineOne = null;
    target.tvCancel = null;
    target.tvCity = null;
    target.tvEmail = null;
    target.tvErTitle = null;
    target.tvFirstName = null;
    target.tvLastName = null;
    target.tvMobileNumber = null;
    target.tvNewAddress = null;
    target.tvPincode = null;
    target.tvSaveAddress = null;
    target.tvStateRegion = null;

    // Clearing listeners on the remembered views stops a click on a still-attached view from
    // calling into the fragment after unbind.
    rlSaveAddressView.setOnClickListener(null);
    rlSaveAddressView = null;
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
  }
}

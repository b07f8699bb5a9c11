/*
 * Connects a SizeChartDialog to its inflated layout. The constructor looks up each bound view by
 * id, assigns it to the dialog's fields and attaches a click listener to the close icon that calls
 * closeDialog. unbind reverses this by nulling the fields and removing the listener, and it may be
 * called only once.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ceryle.radiorealbutton.RadioRealButton;
import co.ceryle.radiorealbutton.RadioRealButtonGroup;

import com.ecommerce.fashion.R;
import com.google.android.material.tabs.TabLayout;

public class SizeChartDialog_ViewBinding implements Unbinder {

  private SizeChartDialog target;

  private View ivCloseView;

  @UiThread
  public SizeChartDialog_ViewBinding(final SizeChartDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has a different type, so a mismatch between layout and fields shows up at
    // bind time.
    target.mScInCm = Utils.findRequiredViewAsType(source, R.id.sc_in_cm, "field 'mScInCm'", SwitchCompat.class);
    target.rbScInCm = Utils.findRequiredViewAsType(source, R.id.rb_sc_in, "field 'rbScInCm'", RadioRealButtonGroup.class);
    target.rbIn = Utils.findRequiredViewAsType(source, R.id.rb_in, "field 'rbIn'", RadioRealButton.class);
    target.rbCm = Utils.findRequiredViewAsType(source, R.id.rb_cm, "field 'rbCm'", RadioRealButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_sizes, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvSizeDetails = Utils.findRequiredViewAsType(source, R.id.tv_size_details, "field 'tvSizeDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeDialog'");
    ivCloseView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has accepted, so a
    // quick double tap calls closeDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SizeChartDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScInCm = null;
    target.rbScInCm = null;
    target.rbIn = null;
    target.rbCm = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvSizeDetails = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

/*
 * Wires the banner row's views into an MCMSBannerNHAdapter.ViewHolder and later releases them. The
 * constructor looks up eleven views in the inflated row by resource id and stores each one in the
 * matching holder field. unbind reverses this by nulling the same fields. The constructor must run
 * before the holder touches any field, and unbind may run only once per binding.
 */
package com.talnerio.all.fashionapp.adapters.mcms;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MCMSBannerNHAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MCMSBannerNHAdapter.ViewHolder target;

  @UiThread
  public MCMSBannerNHAdapter$ViewHolder_ViewBinding(MCMSBannerNHAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or its
    // view is not of the requested class, so the layout and the holder must agree.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.mLnTimeLayout = Utils.findRequiredViewAsType(source, R.id.ln_time_layout, "field 'mLnTimeLayout'", LinearLayout.class);
    target.rlDaysLayout = Utils.findRequiredViewAsType(source, R.id.days_layout, "field 'rlDaysLayout'", RelativeLayout.class);
    target.rlHoursLayout = Utils.findRequiredViewAsType(source, R.id.hours_layout, "field 'rlHoursLayout'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvColon1 = Utils.findRequiredViewAsType(source, R.id.colon1, "field 'tvColon1'", TextView.class);
    target.tvColon2 = Utils.findRequiredViewAsType(source, R.id.colon2, "field 'tvColon2'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.days_txt, "field 'tvDays'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.hours_txt, "field 'tvHours'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.minute_txt, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.second_txt, "field 'tvSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCMSBannerNHAdapter.ViewHolder target = this.target;
    // Clearing twice is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the holder.
    this.target = null;

    target.ivBanner = null;
    target.mLnTimeLayout = null;
    target.rlDaysLayout = null;
    target.rlHoursLayout = null;
    target.rlMain = null;
    target.tvColon1 = null;
    target.tvColon2 = null;
    target.tvDays = null;
    target.tvHours = null;
    target.tvMinute = null;
    target.tvSecond = null;
  }
}

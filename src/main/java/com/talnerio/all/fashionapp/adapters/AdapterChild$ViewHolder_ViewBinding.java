/*
 * Connects the order-detail row's ViewHolder to its status, time and location text views. The
 * constructor looks each one up by id in the row, and unbind clears the three references.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterChild$ViewHolder_ViewBinding implements Unbinder {
  private AdapterChild.ViewHolder target;

  public AdapterChild$ViewHolder_ViewBinding(AdapterChild.ViewHolder target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterChild.ViewHolder target = this.target;
    // Calling unbind twice throws here, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvTime = null;
    target.tvLocation = null;
  }
}

/*
 * Binds the five view fields of AdapterHelp.ViewHolder from a row view and clears them again. The
 * constructor looks up each view by id and casts it to the field's type. unbind nulls every field
 * and drops the target, so each binder can be unbound only once.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterHelp$ViewHolder_ViewBinding implements Unbinder {
  private AdapterHelp.ViewHolder target;

  @UiThread
  public AdapterHelp$ViewHolder_ViewBinding(AdapterHelp.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has a different
    // type, so layout_rv_faqs must contain all five ids.
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvQAndA = Utils.findRequiredViewAsType(source, R.id.tv_q_n_a, "field 'tvQAndA'", TextView.class);
    target.tvItemDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_desc, "field 'tvItemDesc'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_one, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterHelp.ViewHolder target = this.target;
    // A second call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpen = null;
    target.tvItem = null;
    target.tvQAndA = null;
    target.tvItemDesc = null;
    target.viewLine = null;
  }
}

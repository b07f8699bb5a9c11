/*
 * Connects the outer row holder's nested RecyclerView field to the view with id rv_main in the
 * inflated row, and clears that field on unbind.
 */
package com.talnerio.all.fashionapp.adapters.mcms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MCMSBannerMyOrder$ViewHolder_ViewBinding implements Unbinder {
  private MCMSBannerMyOrder.ViewHolder target;

  public MCMSBannerMyOrder$ViewHolder_ViewBinding(MCMSBannerMyOrder.ViewHolder target,
      View source) {
    this.target = target;

    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MCMSBannerMyOrder.ViewHolder target = this.target;
    // A repeat unbind throws, because the reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
  }
}

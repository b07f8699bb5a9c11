/*
 * Binds SmallCorouselViewHolder's RecyclerView from rv_offers_banner and clears it on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MainOtemAdapter$SmallCorouselViewHolder_ViewBinding implements Unbinder {
  private MainOtemAdapter.SmallCorouselViewHolder target;

  /**
   * The lookup must succeed before the holder's constructor attaches its horizontal layout manager
   * and AdapterMiniBanner.
   */
  public MainOtemAdapter$SmallCorouselViewHolder_ViewBinding(MainOtemAdapter.SmallCorouselViewHolder target,
      View source) {
    this.target = target;

    target.rvOffersBanner = Utils.findRequiredViewAsType(source, R.id.rv_offers_banner, "field 'rvOffersBanner'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws.
    MainOtemAdapter.SmallCorouselViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOffersBanner = null;
  }
}

/*
 * Fills WishListFragment's progress bar, list, empty-state layout and three text views from its
 * inflated view by id, failing if any view is missing or has another type. It then reads three
 * strings from the view's resources into proceedToSignIn, cancel and login. unbind clears the six
 * view fields and leaves the strings set; a second call throws.
 */
package com.talnerio.all.fashionapp.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class WishListFragment_ViewBinding implements Unbinder {
  private WishListFragment target;

  public WishListFragment_ViewBinding(WishListFragment target, View source) {
    this.target = target;

    target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
    target.rvClothes = Utils.findRequiredViewAsType(source, R.id.rv_clothes_fragment, "field 'rvClothes'", RecyclerView.class);
    target.tvLove = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tvLove'", TextView.class);
    // tvNoSavedItems is bound as a RelativeLayout, so the view with id tv_no_saved_items must be
    // one.
    target.tvNoSavedItems = Utils.findRequiredViewAsType(source, R.id.tv_no_saved_items, "field 'tvNoSavedItems'", RelativeLayout.class);
    target.tvSaveFav = Utils.findRequiredViewAsType(source, R.id.tv_save_fav, "field 'tvSaveFav'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.proceedToSignIn = res.getString(R.string.proceed_to_sign_in);
    // cancel is read through a library's R class rather than the app's own.
    target.cancel = res.getString(com.payu.payuui.R.string.cancel);
    target.login = res.getString(R.string.login);
  }

  @Override
  public void unbind() {
    WishListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The three strings are not cleared here and keep their values after unbind.
    target.pbCommon = null;
    target.rvClothes = null;
    target.tvLove = null;
    target.tvNoSavedItems = null;
    target.tvSaveFav = null;
    target.tvSignIn = null;
  }
}

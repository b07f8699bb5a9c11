/*
 * Connects CartAndWishlistActivity's annotated fields and click methods to the views in its
 * layout. The one-argument constructor searches the window's decor view, and each lookup throws if
 * an id is missing or the view has the wrong type. Taps on the back and logo views go through
 * debouncing listeners to onClickback and onHomeClick, and two strings are read from resources.
 * unbind nulls the view fields and detaches the listeners, and it may run only once.
 */
package com.talnerio.all.fashionapp.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class CartAndWishlistActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private CartAndWishlistActivity target;

  /**
   * Kept so that unbind can detach the click listeners after the activity's own fields have been
   * nulled.
   */
  private View ivBackView;
  private View ivAllLogoView;

  public CartAndWishlistActivity_ViewBinding(CartAndWishlistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartAndWishlistActivity_ViewBinding(final CartAndWishlistActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'flBack' and method 'onClickback'");
    target.flBack = Utils.castView(view, R.id.iv_back, "field 'flBack'", FrameLayout.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not call
    // onClickback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickback();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_logo, "field 'ivFbbLogo' and method 'onHomeClick'");
    target.ivFbbLogo = Utils.castView(view, R.id.iv_all_logo, "field 'ivFbbLogo'", ImageView.class);
    ivAllLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick();
      }
    });
    target.tbViewBag = Utils.findRequiredViewAsType(source, R.id.toolbar_view_bag, "field 'tbViewBag'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

    // Strings are read from the source view's context, which for the one-argument constructor is
    // the activity's window.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.cancel = res.getString(com.payu.payuui.R.string.cancel);
    target.login = res.getString(R.string.login);
  }

  @Override
  public void unbind() {
    CartAndWishlistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBack = null;
    target.ivFbbLogo = null;
    target.tbViewBag = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAllLogoView.setOnClickListener(null);
    ivAllLogoView = null;
  }
}

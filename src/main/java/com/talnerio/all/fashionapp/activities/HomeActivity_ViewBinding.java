/*
 * Connects HomeActivity to its layout: the constructor looks up each view by ID, stores it in a
 * HomeActivity field, and attaches click listeners that call the matching HomeActivity handler
 * methods. It also copies a color and several strings from resources into HomeActivity fields.
 * unbind() reverses this by clearing the fields, removing the listeners and dropping the
 * references held here. Build the binding once and call unbind() at most once, because a second
 * call throws.
 */
package com.talnerio.all.fashionapp.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds the bound activity and every clickable view, so that unbind() can reach the same objects
 * the constructor set up.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null is the marker unbind() checks to detect a repeated
   * call.
   */
  private HomeActivity target;
  /**
   * These views are kept only so unbind() can detach their listeners; several of them have no
   * matching field on HomeActivity.
   */
  private View profileView;
  private View welcomeGuestView;
  private View lookBookView;
  private View helpView;
  private View signInView;
  private View signUpView;
  private View pencilView;
  private View findStoreView;

  /**
   * Uses the window's decor view as the search root, so a lookup can find any view in the
   * activity's whole window.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // A required lookup throws an IllegalStateException if the ID is missing or the view has the
    // wrong type; the quoted text names the field in that error message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.bgEtDeliveryto = Utils.findRequiredView(source, R.id.v_one, "field 'bgEtDeliveryto'");
    View view;
    // One lookup serves both the field and the click handler, which is why the description string
    // names both.
    view = Utils.findRequiredView(source, R.id.iv_profile_image, "field 'btProfile' and method 'OnClickProfile'");
    target.btProfile = Utils.castView(view, R.id.iv_profile_image, "field 'btProfile'", Button.class);
    profileView = view;
    // The anonymous listener captures the final target and filters out rapid repeat clicks before
    // it forwards to OnClickProfile().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickProfile();
      }
    });
    // This ID, and the cancel string below, are read from the com.payu.payuui R class instead of
    // the app's own R class.
    target.drawer = Utils.findRequiredViewAsType(source, com.payu.payuui.R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.etDeliveryTo = Utils.findRequiredViewAsType(source, R.id.et_delivery_to, "field 'etDeliveryTo'", EditText.class);
    target.fbbLogo = Utils.findRequiredViewAsType(source, R.id.iv_all_logo, "field 'fbbLogo'", ImageView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
    target.rvNavigation = Utils.findRequiredViewAsType(source, R.id.rv_navigation, "field 'rvNavigation'", RecyclerView.class);
    target.rvNavigationParent = Utils.findRequiredViewAsType(source, R.id.rv_navigation_parent, "field 'rvNavigationParent'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvServiceability = Utils.findRequiredViewAsType(source, R.id.tv_serviceability, "field 'tvServiceability'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_welcome_guest, "field 'tvWelcomeGuest' and method 'onClickName'");
    target.tvWelcomeGuest = Utils.castView(view, R.id.tv_welcome_guest, "field 'tvWelcomeGuest'", TextView.class);
    welcomeGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickName();
      }
    });
    // This lookup exists only for the click handler: the view is stored in lookBookView and
    // nowhere on the activity.
    view = Utils.findRequiredView(source, R.id.lookbook, "method 'lookBookClick'");
    lookBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookBookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClickHelp'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onSignInNavClick'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInNavClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onSignUpNavClick'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpNavClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pencil, "method 'pencilClick'");
    pencilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pencilClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_a_store, "method 'storeClick'");
    findStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeClick();
      }
    });
    // Resources are resolved through the source view's context, so they follow that context's
    // theme and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor reads the color against the context's theme on newer API levels and
    // falls back to the older lookup on earlier ones.
    target.defaultColor = ContextCompat.getColor(context, R.color.tab_text_color);
    target.cancel = res.getString(com.payu.payuui.R.string.cancel);
    target.login = res.getString(R.string.login);
    target.proceedToSignIn = res.getString(R.string.proceed_to_sign_in);
    target.weDeliverToThisPincode = res.getString(R.string.we_deliver_to_this_pincode);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and then the field is nulled, so a second unbind() fails the
    // null check and does not clear anything twice.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops them from keeping the view hierarchy reachable
    // after unbinding.
    target.appBarLayout = null;
    target.bgEtDeliveryto = null;
    target.btProfile = null;
    target.drawer = null;
    target.etDeliveryTo = null;
    target.fbbLogo = null;
    target.llSign = null;
    target.navigationView = null;
    target.pbCommon = null;
    target.rvNavigation = null;
    target.rvNavigationParent = null;
    target.toolbar = null;
    target.tvServiceability = null;
    target.tvTitle = null;
    target.tvVersion = null;
    target.tvWelcomeGuest = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the activity and would otherwise keep it reachable through the views.
    profileView.setOnClickListener(null);
    profileView = null;
    welcomeGuestView.setOnClickListener(null);
    welcomeGuestView = null;
    lookBookView.setOnClickListener(null);
    lookBookView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    pencilView.setOnClickListener(null);
    pencilView = null;
    findStoreView.setOnClickListener(null);
    findStoreView = null;
  }
}

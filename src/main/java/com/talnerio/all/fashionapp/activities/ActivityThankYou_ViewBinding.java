/*
 * Wires ActivityThankYou to its layout. The constructor looks up each view by id from a root view,
 * stores it in the activity's fields, attaches click listeners that call the activity's handler
 * methods and copies two payment strings from resources. It keeps each clicked view in its own
 * field so that unbind can later detach the listener and clear the activity's view fields. The
 * binding has to be built after the activity's content is in place, and unbind may be called only
 * once.
 */
package com.talnerio.all.fashionapp.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

/**
 * The target is held only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class ActivityThankYou_ViewBinding implements Unbinder {
  private ActivityThankYou target;

  /**
   * Views that received a click listener, kept only so unbind can remove the listener again; views
   * bound without a handler need no such field.
   */
  private View shippingCloseView;
  private View logoView;
  private View shippingAddressView;

  private View shippingParentView;
  private View facebookView;
  private View instagramView;
  private View twitterView;
  private View youtubeView;

  /**
   * Searches from the window's decor view, so ids anywhere in the activity's content can be found.
   */
  public ActivityThankYou_ViewBinding(ActivityThankYou target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, with its description string in the message, when the id is
   * missing or the view has the wrong type, so a layout that drops one of these ids fails at bind
   * time instead of later.
   */
  public ActivityThankYou_ViewBinding(final ActivityThankYou target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, before it is stored in the
    // matching view field.
    View view;
    target.btContinueShopping = Utils.findRequiredViewAsType(source, R.id.bt_continue_shopping, "field 'btContinueShopping'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_shipping_details_close, "field 'ivCloseShippingDetailsClose' and method 'OnClickShippingDetailsClose'");
    target.ivCloseShippingDetailsClose = Utils.castView(view, R.id.iv_shipping_details_close, "field 'ivCloseShippingDetailsClose'", ImageView.class);
    shippingCloseView = view;
    // The debouncing listener lets only the first of a quick burst of taps reach doClick, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickShippingDetailsClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_logo, "field 'ivLogo' and method 'headerOnClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_all_logo, "field 'ivLogo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerOnClick();
      }
    });
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'orderNumber'", TextView.class);
      target.rlShippingAddress = Utils.findRequiredViewAsType(source, R.id.rl_shipping_address, "field 'rlShippingAddress'", RelativeLayout.class);
    // This view and rl_shipping_parent further down both call OnClickTvShippingAddress, so a tap
    // on either runs the same handler.
    view = Utils.findRequiredView(source, R.id.tv_order_shipping_address_details, "field 'shippingAddress' and method 'OnClickTvShippingAddress'");
    target.shippingAddress = Utils.castView(view, R.id.tv_order_shipping_address_details, "field 'shippingAddress'", ImageView.class);
    shippingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTvShippingAddress();
      }
    });
    target.svThankYou = Utils.findRequiredViewAsType(source, R.id.sv_thank_you, "field 'svThankYou'", ScrollView.class);
    target.tbThankYou = Utils.findRequiredViewAsType(source, R.id.toolbar_thank_you, "field 'tbThankYou'", Toolbar.class);
    target.tvAddressLineFour = Utils.findRequiredViewAsType(source, R.id.tv_address_line_4, "field 'tvAddressLineFour'", TextView.class);
    target.tvAddressLineOne = Utils.findRequiredViewAsType(source, R.id.tv_address_line_1, "field 'tvAddressLineOne'", TextView.class);
    target.tvAddressLineThree = Utils.findRequiredViewAsType(source, R.id.tv_address_line_3, "field 'tvAddressLineThree'", TextView.class);
    target.tvAddressLineTwo = Utils.findRequiredViewAsType(source, R.id.tv_address_line_2, "field 'tvAddressLineTwo'", TextView.class);
    target.tvAddressUsername = Utils.findRequiredViewAsType(source, R.id.tv_address_username, "field 'tvAddressUsername'", TextView.class);
    target.tvEmailUs = Utils.findRequiredViewAsType(source, R.id.tv_email_us, "field 'tvEmailUs'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvFailure = Utils.findRequiredViewAsType(source, R.id.tv_failure, "field 'tvFailure'", TextView.class);
    target.tvGetQueries = Utils.findRequiredViewAsType(source, R.id.tv_get_queries, "field 'tvGetQueries'", TextView.class);
    target.tvLikeFbb = Utils.findRequiredViewAsType(source, R.id.tv_like_fbb, "field 'tvLikeFbb'", TextView.class);
    target.tvNeedHelp = Utils.findRequiredViewAsType(source, R.id.tv_need_help, "field 'tvNeedHelp'", TextView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'tvShippingAddress'", TextView.class);
    target.tvThankYou = Utils.findRequiredViewAsType(source, R.id.tv_thank_you, "field 'tvThankYou'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);

    // Bound only for its click, so the activity has no field for it, and only the listener needs
    // clearing later.
    view = Utils.findRequiredView(source, R.id.rl_shipping_parent, "method 'OnClickTvShippingAddress'");
    shippingParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTvShippingAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'openFacebook'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_instagram, "method 'openInstagram'");
    instagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_twitter, "method 'openTwitter'");
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_youtube, "method 'openYoutube'");
    youtubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openYoutube();
      }
    });

    // The two payment messages are read once, at bind time, through the source view's resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.paymentFailure = res.getString(R.string.payment_failure);
    target.paymentPending = res.getString(R.string.payment_pending);
  }

  @Override
  public void unbind() {
    // Clearing the target first makes a second call throw instead of nulling the fields again.
    ActivityThankYou target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled here; paymentFailure and paymentPending stay set on the
    // activity.
    target.btContinueShopping = null;
    target.ivCloseShippingDetailsClose = null;
    target.ivLogo = null;
    target.orderNumber = null;
      target.rlShippingAddress = null;
    target.shippingAddress = null;
    target.svThankYou = null;
    target.tbThankYou = null;
    target.tvAddressLineFour = null;
    target.tvAddressLineOne = null;
    target.tvAddressLineThree = null;
    target.tvAddressLineTwo = null;
    target.tvAddressUsername = null;
    target.tvEmailUs = null;
    target.tvExperience = null;
    target.tvFailure = null;
    target.tvGetQueries = null;
    target.tvLikeFbb = null;
    target.tvNeedHelp = null;
    target.tvShippingAddress = null;
    target.tvThankYou = null;
    target.userName = null;

    // Removing each listener releases the anonymous listener that holds the activity, and then the
    // stored view reference is dropped.
    shippingCloseView.setOnClickListener(null);
    shippingCloseView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    shippingAddressView.setOnClickListener(null);
    shippingAddressView = null;
    shippingParentView.setOnClickListener(null);
    shippingParentView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    youtubeView.setOnClickListener(null);
    youtubeView = null;
  }
}

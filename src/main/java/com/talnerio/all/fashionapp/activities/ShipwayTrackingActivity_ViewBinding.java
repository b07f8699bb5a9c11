/*
 * Connects ShipwayTrackingActivity to its tracking views and to its back and logo click handlers,
 * and later undoes that link. The constructor fills the activity's three view fields and sets
 * debouncing listeners on two views that have no field in the activity. unbind() nulls those
 * fields, removes both listeners and throws if it is called a second time.
 */
package com.talnerio.all.fashionapp.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class ShipwayTrackingActivity_ViewBinding implements Unbinder {
  private ShipwayTrackingActivity target;

  private View ivBackView;

  private View imgLogoView;

  public ShipwayTrackingActivity_ViewBinding(ShipwayTrackingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShipwayTrackingActivity_ViewBinding(final ShipwayTrackingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTracking = Utils.findRequiredViewAsType(source, R.id.tv_tracking, "field 'tvTracking'", TextView.class);
    target.tvArriving = Utils.findRequiredViewAsType(source, R.id.tv_arriving, "field 'tvArriving'", TextView.class);
    target.listMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'listMain'", RecyclerView.class);
    // Looked up only for its click, so the view is kept in this object instead of the activity,
    // which lets unbind detach the listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logo, "method 'logoClick'");
    imgLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShipwayTrackingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTracking = null;
    target.tvArriving = null;
    target.listMain = null;

    // Clearing the listeners drops the captured target, so the back and logo views no longer
    // reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgLogoView.setOnClickListener(null);
    imgLogoView = null;
  }
}

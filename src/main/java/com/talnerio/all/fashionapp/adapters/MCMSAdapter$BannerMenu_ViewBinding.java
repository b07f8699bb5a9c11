// Generated code from Butter Knife. Do not modify!
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ecommerce.fashion.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an MCMSAdapter.BannerMenu holder's title, list, root layout and left and right nav buttons
 * from the row view.
 */
public class MCMSAdapter$BannerMenu_ViewBinding implements Unbinder {
  private MCMSAdapter.BannerMenu target;

  /**
   * The nav buttons come from ids left_nav and right_nav. Any of the five lookups throws when its
   * id is absent or its view is not of the stated class.
   */
  @UiThread
  public MCMSAdapter$BannerMenu_ViewBinding(MCMSAdapter.BannerMenu target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.ibLeftNav = Utils.findRequiredViewAsType(source, R.id.left_nav, "field 'ibLeftNav'", ImageButton.class);
    target.ibRightNav = Utils.findRequiredViewAsType(source, R.id.right_nav, "field 'ibRightNav'", ImageButton.class);
  }

  /**
   * A second unbind throws IllegalStateException, because the first one nulls target along with
   * the five holder fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    MCMSAdapter.BannerMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMain = null;
    target.rlMain = null;
    target.ibLeftNav = null;
    target.ibRightNav = null;
  }
}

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
import com.google.android.material.tabs.TabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an MCMSAdapter.BannerProduct holder: title, list, root layout, a header TabLayout and two
 * nav buttons.
 */
public class MCMSAdapter$BannerProduct_ViewBinding implements Unbinder {
  private MCMSAdapter.BannerProduct target;

  /**
   * Ids and field names differ: tl_header fills tbHeader, and left_nav and right_nav fill
   * ibLeftNav and ibRightNav. A missing id or wrong view type makes the lookup throw, so the row
   * must carry all six views.
   */
  @UiThread
  public MCMSAdapter$BannerProduct_ViewBinding(MCMSAdapter.BannerProduct target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tbHeader = Utils.findRequiredViewAsType(source, R.id.tl_header, "field 'tbHeader'", TabLayout.class);
    target.ibLeftNav = Utils.findRequiredViewAsType(source, R.id.left_nav, "field 'ibLeftNav'", ImageButton.class);
    target.ibRightNav = Utils.findRequiredViewAsType(source, R.id.right_nav, "field 'ibRightNav'", ImageButton.class);
  }

  /**
   * The first call nulls target and all six holder fields. A second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MCMSAdapter.BannerProduct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMain = null;
    target.rlMain = null;
    target.tbHeader = null;
    target.ibLeftNav = null;
    target.ibRightNav = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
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
 * Binds an MCMSAdapter.BannerNGrid holder's title, list and root layout from its row view, and
 * releases them in unbind.
 */
public class MCMSAdapter$BannerNGrid_ViewBinding implements Unbinder {
  private MCMSAdapter.BannerNGrid target;

  /**
   * A lookup throws when tv_title, rv_main or rl_main is missing or has a different view type.
   */
  @UiThread
  public MCMSAdapter$BannerNGrid_ViewBinding(MCMSAdapter.BannerNGrid target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  /**
   * Clearing target first means a repeated call throws IllegalStateException instead of nulling
   * the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MCMSAdapter.BannerNGrid target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMain = null;
    target.rlMain = null;
  }
}

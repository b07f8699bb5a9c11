// Generated code from Butter Knife. Do not modify!
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ecommerce.fashion.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an MCMSAdapter.BannerYoutube holder: play icon, loading ProgressBar, title and root
 * layout.
 */
public class MCMSAdapter$BannerYoutube_ViewBinding implements Unbinder {
  private MCMSAdapter.BannerYoutube target;

  /**
   * iv_play fills ivPlay, pb_loading fills mProgressBar, and rl_main fills mRelativeLayout. Each
   * lookup throws for a missing id or a view of another type.
   */
  @UiThread
  public MCMSAdapter$BannerYoutube_ViewBinding(MCMSAdapter.BannerYoutube target, View source) {
    this.target = target;

    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  /**
   * The first call nulls target and the four holder fields. A later call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MCMSAdapter.BannerYoutube target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.mProgressBar = null;
    target.tvTitle = null;
    target.mRelativeLayout = null;
  }
}

// Generated code from Butter Knife. Do not modify!
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ecommerce.fashion.R;
import com.google.android.exoplayer2.ui.PlayerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an MCMSAdapter.BannerVideo holder's PlayerView, root layout and title from its row view.
 */
public class MCMSAdapter$BannerVideo_ViewBinding implements Unbinder {
  private MCMSAdapter.BannerVideo target;

  /**
   * Here the root rl_main fills mRelativeLayout, not rlMain, and the player comes from id
   * mPlayerView. A lookup throws when either is missing or mistyped.
   */
  @UiThread
  public MCMSAdapter$BannerVideo_ViewBinding(MCMSAdapter.BannerVideo target, View source) {
    this.target = target;

    target.exoPlayer = Utils.findRequiredViewAsType(source, R.id.mPlayerView, "field 'exoPlayer'", PlayerView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRelativeLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * target is cleared first, so a repeated unbind throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MCMSAdapter.BannerVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exoPlayer = null;
    target.mRelativeLayout = null;
    target.tvTitle = null;
  }
}

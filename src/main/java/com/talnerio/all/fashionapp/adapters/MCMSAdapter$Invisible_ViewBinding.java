// Generated code from Butter Knife. Do not modify!
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ecommerce.fashion.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the single root RelativeLayout of an MCMSAdapter.Invisible holder.
 */
public class MCMSAdapter$Invisible_ViewBinding implements Unbinder {
  private MCMSAdapter.Invisible target;

  /**
   * The lookup throws if rl_main is absent or not a RelativeLayout.
   */
  @UiThread
  public MCMSAdapter$Invisible_ViewBinding(MCMSAdapter.Invisible target, View source) {
    this.target = target;

    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because target is nulled here.
   */
  @Override
  @CallSuper
  public void unbind() {
    MCMSAdapter.Invisible target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
  }
}

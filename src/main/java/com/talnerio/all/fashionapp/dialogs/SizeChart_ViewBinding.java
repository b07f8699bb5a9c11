/*
 * Binds a SizeChart dialog to its layout. It assigns the zoomable image view and the progress bar
 * to the dialog's fields and makes the close icon call onClickClose through a debounced listener.
 * unbind clears those fields and the listener, and throws if the bindings were already cleared.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.TouchImageView;

public class SizeChart_ViewBinding implements Unbinder {

  private SizeChart target;

  private View ivCloseView;

  @UiThread
  public SizeChart_ViewBinding(final SizeChart target, View source) {
    this.target = target;

    View view;
    target.ivSizeChart = Utils.findRequiredViewAsType(source, R.id.iv_size_chart, "field 'ivSizeChart'", TouchImageView.class);
    target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SizeChart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSizeChart = null;
    target.pbCommon = null;

    // Removing the listener drops its reference to the dialog, so the close view no longer holds
    // onto it.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

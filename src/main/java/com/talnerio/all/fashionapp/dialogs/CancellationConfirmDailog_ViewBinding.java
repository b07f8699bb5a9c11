/*
 * ButterKnife binder that attaches confirmCancellation to the dialog's confirm button through a
 * debouncing listener, which guards against rapid repeated taps. The listener is detached on
 * unbind, and unbind may be called only once.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class CancellationConfirmDailog_ViewBinding implements Unbinder {
  private CancellationConfirmDailog target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View viewButtonConfirm;

  @UiThread
  public CancellationConfirmDailog_ViewBinding(final CancellationConfirmDailog target, View source) {
    this.target = target;

    View view;
    // Throws if the button ID is absent; the quoted string names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'confirmCancellation'");
    viewButtonConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmCancellation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
  }
}

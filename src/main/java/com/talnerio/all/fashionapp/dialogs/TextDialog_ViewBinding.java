/*
 * Writes the returns text view into TextDialog.tvText during binding and clears it on unbind.
 * Unbinding twice throws IllegalStateException because target is nulled on the first call.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class TextDialog_ViewBinding implements Unbinder {
  private TextDialog target;

  public TextDialog_ViewBinding(TextDialog target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks this id, naming tvText in the message.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_dialog_returns, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    TextDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}

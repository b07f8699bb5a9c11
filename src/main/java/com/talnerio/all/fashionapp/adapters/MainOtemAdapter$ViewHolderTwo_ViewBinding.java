/*
 * Binds ViewHolderTwo's button from button_back_to_top and clears it on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MainOtemAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private MainOtemAdapter.ViewHolderTwo target;

  /**
   * The holder sets a click listener right after binding, so this lookup must succeed or
   * construction fails.
   */
  public MainOtemAdapter$ViewHolderTwo_ViewBinding(MainOtemAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    target.button_back_to_top = Utils.findRequiredViewAsType(source, R.id.button_back_to_top, "field 'button_back_to_top'", Button.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException.
    MainOtemAdapter.ViewHolderTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_back_to_top = null;
  }
}

/*
 * Finds the toolbar and title views in HelpActivity's layout by id, throwing if either is missing
 * or of the wrong type. unbind nulls both fields and may run only once.
 */
package com.talnerio.all.fashionapp.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class HelpActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees null and throws IllegalStateException.
   */
  private HelpActivity target;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    target.tbHelp = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'tbHelp'", Toolbar.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tbTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbHelp = null;
    target.tbTitle = null;
  }
}

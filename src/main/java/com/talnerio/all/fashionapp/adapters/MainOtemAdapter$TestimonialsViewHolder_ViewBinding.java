/*
 * Connects TestimonialsViewHolder's pager, tab strip and header text to vp_testimonials,
 * tb_testimonials and tv_testimonials, and releases all three on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.google.android.material.tabs.TabLayout;

public class MainOtemAdapter$TestimonialsViewHolder_ViewBinding implements Unbinder {
  private MainOtemAdapter.TestimonialsViewHolder target;

  /**
   * All three views are required; the holder later links the tab layout to the pager, so both must
   * be present with exactly these classes.
   */
  public MainOtemAdapter$TestimonialsViewHolder_ViewBinding(MainOtemAdapter.TestimonialsViewHolder target,
      View source) {
    this.target = target;

    target.vpTestimonials = Utils.findRequiredViewAsType(source, R.id.vp_testimonials, "field 'vpTestimonials'", ViewPager.class);
    target.tbTestimonials = Utils.findRequiredViewAsType(source, R.id.tb_testimonials, "field 'tbTestimonials'", TabLayout.class);
    target.tvTestimonials = Utils.findRequiredViewAsType(source, R.id.tv_testimonials, "field 'tvTestimonials'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbind is one-shot: this.target is nulled before the fields, so a repeat call throws.
    MainOtemAdapter.TestimonialsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTestimonials = null;
    target.tbTestimonials = null;
    target.tvTestimonials = null;
  }
}

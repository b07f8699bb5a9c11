/*
 * Connects the filters fragment's fields to its layout views and its two click handlers, using
 * ButterKnife. The constructor looks up and casts each required view and hooks debounced listeners
 * to the clear-all and done views. It also loads the filter_by string into the fragment. unbind
 * clears the fields and detaches both listeners, and a second call throws.
 */
package com.talnerio.all.fashionapp.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class FiltersFragment_ViewBinding implements Unbinder {
  private FiltersFragment target;

  /**
   * Held only so unbind can remove the listener. The clear-all and done click views are not
   * fragment fields.
   */
  private View rvClearAllClickView;

  private View rlDoneClickView;

  public FiltersFragment_ViewBinding(final FiltersFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception quoting its description string when the id is missing or has
    // another type, so layout mismatches surface at bind time.
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.rvCategoryType = Utils.findRequiredViewAsType(source, R.id.rv_category_type, "field 'rvCategoryType'", RecyclerView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_categories_title, "field 'tvCategoryTitle'", TextView.class);
    target.tvClearAll = Utils.findRequiredViewAsType(source, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_clear_all, "method 'clearAllOnClick'");
    rvClearAllClickView = view;
    // Debouncing drops repeat clicks until a posted re-enable runs, so a double tap on done does
    // not send two results.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAllOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_done, "method 'doneOnClick'");
    rlDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneOnClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.FILTER_BY = res.getString(R.string.filter_by);
  }

  @Override
  public void unbind() {
    FiltersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call fail the check above.
    this.target = null;

    target.rvCategory = null;
    target.rvCategoryType = null;
    target.tvCategoryTitle = null;
    target.tvClearAll = null;
    target.tvDone = null;

    // The listeners capture the fragment, so detaching them releases it from the views.
    rvClearAllClickView.setOnClickListener(null);
    rvClearAllClickView = null;
    rlDoneClickView.setOnClickListener(null);
    rlDoneClickView = null;
  }
}

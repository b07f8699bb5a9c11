/*
 * Connects a SearchActivity instance to the views of its layout and to its click handlers, and
 * later undoes that link. The constructor looks up each required view by id under the given root,
 * which is the window's decor view by default. It casts each view, stores it in the activity's
 * fields, wires three clicks to activity methods and reads one color and two strings from
 * resources. unbind() must come after construction and may run only once; it nulls the view fields
 * and removes the three listeners held in this object's own fields.
 */
package com.talnerio.all.fashionapp.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind() can detach this click listener; the same holds for the two View fields below.
   */
  private View btClearView;

  private View btTryAnotherView;

  private View ivClearView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from the hierarchy, and the quoted
    // description names the field in that error message.
    target.actvSearch = Utils.findRequiredViewAsType(source, R.id.actv_search, "field 'actvSearch'", AutoCompleteTextView.class);
    // Fetched first as a plain View because it serves both the btClear field and the
    // onClickBtClear handler; castView then checks that it really is a Button.
    view = Utils.findRequiredView(source, R.id.bt_clear_all, "field 'btClear' and method 'onClickBtClear'");
    target.btClear = Utils.castView(view, R.id.bt_clear_all, "field 'btClear'", Button.class);
    btClearView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables, so a quick
    // double tap calls onClickBtClear only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_try_another, "field 'btTryAnother' and method 'onClickBtTryAnother'");
    target.btTryAnother = Utils.castView(view, R.id.bt_try_another, "field 'btTryAnother'", TextView.class);
    btTryAnotherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtTryAnother();
      }
    });
    target.fbblogo = Utils.findRequiredViewAsType(source, R.id.iv_all_logo, "field 'fbblogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClickClear'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear();
      }
    });
    target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'rlParent'", RelativeLayout.class);
    target.rlUnsuccessfulSearch = Utils.findRequiredViewAsType(source, R.id.rl_unsuccessfull_search, "field 'rlUnsuccessfulSearch'", RelativeLayout.class);
    target.rvRecentSearch = Utils.findRequiredViewAsType(source, R.id.rv_recent_search, "field 'rvRecentSearch'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'toolbar'", Toolbar.class);
    target.tvCheckSpelling = Utils.findRequiredViewAsType(source, R.id.tv_check_spelling, "field 'tvCheckSpelling'", TextView.class);
    target.tvNoRecentSearches = Utils.findRequiredViewAsType(source, R.id.tv_no_recent_items, "field 'tvNoRecentSearches'", TextView.class);
    target.tvRecentSearch = Utils.findRequiredViewAsType(source, R.id.tv_recent_searches, "field 'tvRecentSearch'", TextView.class);
    target.tvSearchQuery = Utils.findRequiredViewAsType(source, R.id.tv_search_query, "field 'tvSearchQuery'", TextView.class);
    // Color and strings are read through the root view's context, so they follow the same theme
    // and configuration as the bound views.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorNormal = ContextCompat.getColor(context, R.color.tab_text_color);
    // This string comes from another package's R class, not from the app's own resources.
    target.cancel = res.getString(com.payu.payuui.R.string.cancel);
    target.sureSignOut = res.getString(R.string.sure_sign_out);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actvSearch = null;
    target.btClear = null;
    target.btTryAnother = null;
    target.fbblogo = null;
    target.ivClear = null;
    target.pbCommon = null;
    target.rlParent = null;
    target.rlUnsuccessfulSearch = null;
    target.rvRecentSearch = null;
    target.toolbar = null;
    target.tvCheckSpelling = null;
    target.tvNoRecentSearches = null;
    target.tvRecentSearch = null;
    target.tvSearchQuery = null;

    // Removing the listeners drops the anonymous classes that capture the final target, so these
    // views stop referencing the activity.
    btClearView.setOnClickListener(null);
    btClearView = null;
    btTryAnotherView.setOnClickListener(null);
    btTryAnotherView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}

/*
 * Binds the product list screen's views into PLPFragment: the app bar, the offers container and
 * its RecyclerView, and the filter-count and sort-by labels. The two labels are also clickable.
 * Each label's click calls the fragment's onClickFilterCount or onClickSortBy through a debouncing
 * listener. The binding keeps its own references to those two views so unbind can detach the
 * listeners after it nulls the fragment's fields. unbind may run only once, because it clears the
 * target first and a second call throws.
 */
package com.talnerio.all.fashionapp.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.google.android.material.appbar.AppBarLayout;

public class PLPFragment_ViewBinding implements Unbinder {
    private PLPFragment target;

    /**
     * These duplicate the fragment's tvFilter and tvSort, but as binding-owned references that
     * survive unbind nulling the fragment fields, so the listeners can still be removed
     * afterwards.
     */
    private View filterCountView;
    private View sortByView;

    public PLPFragment_ViewBinding(final PLPFragment target, View source) {
        this.target = target;

        View view;
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.tb_app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.lnOffersAdv = Utils.findRequiredViewAsType(source, R.id.ln_offers_adv, "field 'lnOffersAdv'", LinearLayout.class);
        target.rvOffersAdv = Utils.findRequiredViewAsType(source, R.id.rv_offers, "field 'rvOffersAdv'", RecyclerView.class);
        // Looked up once as a plain View, then cast for the field, so the same view serves both
        // the field and the click handler. The description names both uses in any lookup error.
        view = Utils.findRequiredView(source, R.id.tv_filter_count, "field 'tvFilter' and method 'onClickFilterCount'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter_count, "field 'tvFilter'", TextView.class);
        filterCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFilterCount();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_by, "field 'tvSort' and method 'onClickSortBy'");
        target.tvSort = Utils.castView(view, R.id.tv_sort_by, "field 'tvSort'", TextView.class);
        sortByView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSortBy();
            }
        });
    }

    @Override
    public void unbind() {
        PLPFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.lnOffersAdv = null;
        target.rvOffersAdv = null;
        target.tvFilter = null;
        target.tvSort = null;

        // Listeners are removed through the saved views because the fragment's fields were already
        // nulled above; each captured listener would otherwise keep the fragment reachable.
        filterCountView.setOnClickListener(null);
        filterCountView = null;
        sortByView.setOnClickListener(null);
        sortByView = null;
    }
}

/*
 * Shows recent search strings and reports a tapped one through an optional callback. The caller
 * supplies a RecentSearchesArrayList via addData and may register callbacks with setCallbacks.
 * Each bound row shows the trimmed text. A tap looks up the row's current adapter position and
 * sends that entry, untrimmed. clearAll empties the same list object held here and redraws the
 * rows.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.utils.RecentSearchesArrayList;

/**
 * this is the adapter class for the recent searches list
 */

public class AdapterRecentSearches extends RecyclerView.Adapter<AdapterRecentSearches.ViewHolder> {

    private Context context;
    private AdapterRecentSearchCallbacks adapterRecentSearchCallbacks;

    private RecentSearchesArrayList recentItems;

    public AdapterRecentSearches(Context context) {
        this.context = context;
    }

    /**
     * Optional; while unset, taps do nothing.
     */
    public void setCallbacks(AdapterRecentSearchCallbacks adapterRecentSearchCallbacks) {
        this.adapterRecentSearchCallbacks = adapterRecentSearchCallbacks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rv_recent_search, parent, false);
        return new AdapterRecentSearches.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String recentSearch = recentItems.get(position);
        // Trimming affects only what is displayed; the callback still receives the stored string.
        holder.tvRecentlyViewed.setText(recentSearch.trim());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind. It is checked
            // against NO_POSITION and the list size because the list may have been cleared or
            // changed since the row was bound.
            int pos = holder.getAdapterPosition();
            if (adapterRecentSearchCallbacks != null)
                if (pos != RecyclerView.NO_POSITION && pos < recentItems.size())
                    if (recentItems.get(pos) != null)
                        adapterRecentSearchCallbacks.searchItem(recentItems.get(pos));
        });
    }

    @Override
    public int getItemCount() {
        return recentItems != null ? recentItems.size() : 0;
    }

    /**
     * The list is kept by reference, so later clearAll calls empty the caller's list as well.
     */
    public void addData(RecentSearchesArrayList recent) {
        this.recentItems = recent;
        notifyDataSetChanged();
    }

    /**
     * Does nothing when no list is set or the list is already empty, so no needless redraw
     * happens.
     */
    public void clearAll() {
        if (recentItems != null) {
            if (!recentItems.isEmpty()) {
                this.recentItems.clear();
                notifyDataSetChanged();
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_recent_search)
        TextView tvRecentlyViewed;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AdapterRecentSearchCallbacks {
        void searchItem(String sug);
    }
}

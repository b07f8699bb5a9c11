/*
 * Lists suggestion strings in a RecyclerView, one text row each, and passes a tapped string to the
 * registered callback. addData appends to a lazily created list, and clearAll empties it; each is
 * followed by a full refresh. A callback is optional, and taps are ignored while none is set.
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

import java.util.ArrayList;

public class AdapterSuggestions extends RecyclerView.Adapter<AdapterSuggestions.ViewHolder> {

    private Context ctx;
    private ArrayList<String> suggestions;
    private AdapterSuggestionsCallbacks adapterSuggestionsCallbacks;

    public AdapterSuggestions(Context context) {
        this.ctx = context;
    }

    public void setCallbacks(AdapterSuggestionsCallbacks callbacks) {
        this.adapterSuggestionsCallbacks = callbacks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.layout_rv_recent_search, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String item = suggestions.get(position);
        holder.tvRecentlyViewed.setText(item);
        holder.itemView.setOnClickListener(view -> {
            // The list is read again at tap time, using the position bound earlier. Null entries
            // are skipped, so a null suggestion shows as an empty row and tapping it does nothing.
            if (adapterSuggestionsCallbacks != null && suggestions.size() != 0 && suggestions.get(position) != null) {
                adapterSuggestionsCallbacks.suggestionsClick(suggestions.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return suggestions != null ? suggestions.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_recent_search)
        TextView tvRecentlyViewed;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AdapterSuggestionsCallbacks {
        void suggestionsClick(String item);
    }

    public void addData(ArrayList<String> array) {
        if (suggestions == null) {
            suggestions = new ArrayList<>();
        }
        suggestions.addAll(array);
        notifyDataSetChanged();
    }

    /**
     * Notifies even when the list is null or already empty.
     */
    public void clearAll() {
        if (suggestions != null && !suggestions.isEmpty()) {
            suggestions.clear();
        }
        notifyDataSetChanged();
    }
}

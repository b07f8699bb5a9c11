/*
 * Lists quote titles taken from a Menu. addData stores the Menu and redraws all rows. The count
 * and each bound row both read menu.getDataForQuotes(), and no rows appear until a Menu is
 * supplied.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.Menu;

/**
 * Adapter for quotes
 */

public class AdapterQuote extends RecyclerView.Adapter<AdapterQuote.ViewHolder> {

    private Menu menu;
    private Context mContext;

     public AdapterQuote(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_quotes, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is read again from menu on every bind, so the entry at this position decides
        // the text.
        String quote = menu.getDataForQuotes().get(position).getTitles();
        holder.tvQuote.setText(quote);
    }

    @Override
    public int getItemCount() {
        // A null menu gives 0 rows; otherwise the count is the current size of getDataForQuotes().
        return menu != null ? menu.getDataForQuotes().size() : 0;
    }

    /**
     * Replaces the whole Menu and calls notifyDataSetChanged, so every visible row is rebound from
     * the new data.
     */
    public void addData(Menu menu) {
        this.menu = menu;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_quote)
        TextView tvQuote;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

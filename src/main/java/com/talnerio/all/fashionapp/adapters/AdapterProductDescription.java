/*
 * Lists product feature strings, one TextView per entry, with the part before the first colon
 * shown in bold. Strings come in through addData and clearData empties them. In both cases the
 * whole list is redrawn.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.text.Html;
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
import java.util.List;

public class AdapterProductDescription extends RecyclerView.Adapter<AdapterProductDescription.ViewHolder> {
    /**
     * Starts as an empty list so the count and clearData work before any addData call.
     */
    private List<String> featureList = new ArrayList<>();
    /**
     * Used only to inflate rows.
     */
    private Context context;


    class ViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.tv_product_description)
        TextView tvProductDescription;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public AdapterProductDescription(Context mContext) {
        this.context=mContext;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewProd = LayoutInflater.from(context).inflate(R.layout.layout_lv_product_description, parent, false);

        return new AdapterProductDescription.ViewHolder(viewProd);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        // An entry without a colon is shown as plain text. "Fabric: Cotton" gives the bold title "Fabric" and the
        // desc ": Cotton", colon included.
        int colon = featureList.get(position).indexOf(":");
        // The split uses the first colon only, so "Size: EU: 42" gives the title "Size" and the
        // desc ": EU: 42".
        String title= colon < 0 ? "" : featureList.get(position).substring(0, colon);
        String desc= colon < 0 ? featureList.get(position) : featureList.get(position).substring(colon);

        // Html.fromHtml parses the whole string, so any tags or entities inside a feature string
        // are also read as markup. With no colon the bold tag is empty and only the plain text
        // shows.
        viewHolder.tvProductDescription.setText(Html.fromHtml("<b>"+title+"</b>"+desc));
    }


    @Override
    public int getItemCount() {
        // The list reference is replaced directly by addData, so a null passed there yields zero
        // rows here.
        return featureList != null ? featureList.size() : 0;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void addData(List<String> featureList) {
        this.featureList = featureList;
        notifyDataSetChanged();
    }

    public void clearData() {
        // Empties whichever list is held, which after addData is the caller's own list.
        featureList.clear();
        notifyDataSetChanged();
    }
}

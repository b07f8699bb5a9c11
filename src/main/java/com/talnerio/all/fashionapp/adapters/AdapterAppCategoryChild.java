/*
 * Shows subcategory child entries as text labels that send their API text to an
 * IntermediateSubCategoryFragment when tapped. addData supplies the list and the fragment
 * together, and redraws. onBindViewHolder underlines non-empty labels and attaches the click. A
 * click reaches the fragment's onClickHOmeItems only when a fragment is set and the entry's API
 * text is non-empty.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.IntermediateSubCategoryFragment;
import com.talnerio.all.fashionapp.models.ChildItem;

import java.util.ArrayList;

public class AdapterAppCategoryChild extends RecyclerView.Adapter<AdapterAppCategoryChild.ViewHolder> {

    /**
     * The list is held by reference, not copied. A null list shows no rows.
     */
    private ArrayList<ChildItem> smallSubItems;

    private IntermediateSubCategoryFragment intermediateSubCategoryFragment;

    private Context mContext;

    public AdapterAppCategoryChild(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.app_child_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only runs for positions below getItemCount, so a null list never reaches this line.
        final ChildItem subItem = smallSubItems.get(position);
        if (!TextUtils.isEmpty(subItem.getText())) {
            holder.tvAppChild.setText(subItem.getText());
            // Flags are OR-ed in or masked out rather than replaced, because recycled views keep
            // the previous row's paint flags. Only entries with text are underlined.
            holder.tvAppChild.setPaintFlags(holder.tvAppChild.getPaintFlags() |
                    Paint.UNDERLINE_TEXT_FLAG);
        } else {
            holder.tvAppChild.setText("");
            holder.tvAppChild.setPaintFlags(holder.tvAppChild.getPaintFlags() &
                    ~Paint.UNDERLINE_TEXT_FLAG);
        }

        holder.tvAppChild.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a fragment has been passed to addData, or when the entry
                // has no API text.
                if (intermediateSubCategoryFragment != null) {
                    if (!TextUtils.isEmpty(subItem.getApiText()))
                        intermediateSubCategoryFragment.onClickHOmeItems(subItem.getApiText());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return smallSubItems != null ? smallSubItems.size() : 0;
    }

    /**
     * Passing a null fragment turns off clicks. Passing a null list empties the view, because
     * getItemCount then returns 0.
     */
    public void addData(ArrayList<ChildItem> val, IntermediateSubCategoryFragment intermediateSubCategoryFragment) {
        this.intermediateSubCategoryFragment = intermediateSubCategoryFragment;
        this.smallSubItems = val;
        notifyDataSetChanged();
    }

    /**
     * Its label field is filled by ButterKnife.bind through the matching _ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView( R.id.tv_app_child)
        TextView tvAppChild;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

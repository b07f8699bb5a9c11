/*
 * Shows the filter categories as a list of rows, each with its name and the count of its chosen
 * attributes, and draws one selected row in white. addData supplies the list and the first
 * selection, setCount swaps the list and redraws one row, and clearAll removes the highlight. A
 * tap passes the row index to the host through setFilters. Every bind also reports the current
 * selection through setSelectedPosition. During the first pass over the list, each count is
 * rebuilt from the attributes' selected flags and written back to its FilterItem.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.product_list.AttributesItem;
import com.talnerio.all.fashionapp.rest.response.product_list.FilterItem;

import java.util.List;

public class AdapterFiltersCategory extends RecyclerView.Adapter<AdapterFiltersCategory.ViewHolder> {

    private Context context;
    private List<FilterItem> categoryItems;
    final private int DEFAULT_POSITION = -1;
    /**
     * Stays false until the last row has been bound once. While it is false, each bound row
     * recounts its selected attributes.
     */
    private boolean initialBindDone;
    private AdapterFiltersCallbacks adapterFiltersCallbacks;
    private int selectedPosition = DEFAULT_POSITION;

    /**
     * Holds the row tapped last, which is redrawn on the next tap so that it loses the white
     * background.
     */
    private int previousPosition = 0;

    public AdapterFiltersCategory(Context context) {
        this.context = context;
    }

    public void setCallbacks(AdapterFiltersCallbacks callbacks) {
        adapterFiltersCallbacks = callbacks;
    }

    @Override
    public AdapterFiltersCategory.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.layout_rv_category_normal, parent, false);
        return new AdapterFiltersCategory.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterFiltersCategory.ViewHolder holder, final int position) {
        // A null entry is skipped completely, so a recycled row keeps the text, colours and
        // listener from its earlier bind.
        if (categoryItems.get(position) != null) {
            if (categoryItems.get(position).getName() != null) {
                holder.tvSubCategory.setText(categoryItems.get(position).getName());
            }

            // Only selectedPosition gets white; every other row, previousPosition included, gets
            // nav_bottom_bg with second_color text.
            if (position == selectedPosition) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.tvSubCategory.setTextColor(ContextCompat.getColor(context, com.payu.payuui.R.color.black));
            } else {
                if (position == previousPosition) {
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.nav_bottom_bg));
                    holder.tvSubCategory.setTextColor(ContextCompat.getColor(context, R.color.second_color));
                } else {
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.nav_bottom_bg));
                    holder.tvSubCategory.setTextColor(ContextCompat.getColor(context, R.color.second_color));
                }
            }

            // The listener keeps this bind's position. For example, with row 2 tapped earlier,
            // tapping row 5 redraws row 2, moves the selection to 5, reports 5 and redraws row 5,
            // so only row 5 stays white.
            holder.itemView.setOnClickListener(view -> {
                if (adapterFiltersCallbacks != null) {
                    notifyItemChanged(previousPosition);
                    selectedPosition = position;
                    adapterFiltersCallbacks.setFilters(position);
                    notifyItemChanged(selectedPosition);
                }

                // This is set even when no callbacks exist, so the next tap still redraws this
                // row.
                previousPosition = position;
            });

            //show/hide count text view
            if (categoryItems.get(position).getFilterCount() == 0) {
                // INVISIBLE, not GONE, so the count keeps its layout space.
                holder.tvCategoryCount.setVisibility(View.INVISIBLE);
            } else {
                holder.tvCategoryCount.setVisibility(View.VISIBLE);
                holder.tvCategoryCount.setText(String.valueOf(categoryItems.get(position).getFilterCount()));
            }

            //compute count for filters whose state is selected
            if (!initialBindDone) {
                // For example, attributes flagged selected, unselected and selected give a count
                // of 2, shown as "2" and stored. getAttributes() must not be null here. If no
                // attribute is flagged, the stored count becomes 0 but the view stays as set
                // above.
                int count = 0;
                for (AttributesItem attributesItem : categoryItems.get(position).getAttributes()) {
                    if (attributesItem.isIsSelected()) {
                        holder.tvCategoryCount.setVisibility(View.VISIBLE);
                        count++;
                        holder.tvCategoryCount.setText(String.valueOf(count));
                    }
                }
                categoryItems.get(position).setFilterCount(count);
            }

            if (adapterFiltersCallbacks != null) {
                // DEFAULT_POSITION means nothing is chosen yet, and the callbacks are told row 0 in that case.
                // This runs on every bind.
                if (selectedPosition == DEFAULT_POSITION) {
                    adapterFiltersCallbacks.setSelectedPosition(0);
                } else {
                    adapterFiltersCallbacks.setSelectedPosition(selectedPosition);
                }
            }

            if (position == getItemCount() - 1) {
                // Rows bound before the last one is reached are recounted on each bind, including
                // repeat binds.
                initialBindDone = true;
            }
        }
    }

    @Override
    public int getItemCount() {
        return categoryItems != null ? categoryItems.size() : 0;
    }

    /**
     * Stores the list reference itself and the row to highlight, then redraws every row.
     * initialBindDone is not reset.
     */
    public void addData(List<FilterItem> categoryItems, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.categoryItems = categoryItems;
        notifyDataSetChanged();
    }

    /**
     * Only the given row is redrawn, showing that entry's stored count. The highlight is
     * unchanged.
     */
    public void setCount(List<FilterItem> categoryItems, int position) {
        this.categoryItems = categoryItems;
        notifyItemChanged(position);
    }

    /**
     * Resets the highlight but keeps the list. initialBindDone is not reset, so counts are not
     * recomputed on the redraw.
     */
    public void clearAll() {
        previousPosition = 0;
        selectedPosition = DEFAULT_POSITION;
        notifyDataSetChanged();
    }

    public interface AdapterFiltersCallbacks {
        void setFilters(int position);
        void setSelectedPosition(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sub_category)
        TextView tvSubCategory;
        @BindView(R.id.tv_category_count)
        TextView tvCategoryCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

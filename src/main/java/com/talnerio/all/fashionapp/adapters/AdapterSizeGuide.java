/*
 * Shows a product's sizes as a selectable grid that stays collapsed to a fixed count until the
 * user expands it. addData stores the full list once in originalSimpleList and fills
 * childSimpleList with either every size or only the first collapsedSizeCount. It reports the
 * toggle label through AdapterSizeGuideCallbacks.showMore, and setShowMore flips the mode and
 * rebuilds from the stored list. onBindViewHolder styles each size by stock and by whether it
 * matches row_index, and a tap reports the index and redraws the old and new rows.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.pdp.SimplesItem;
import com.talnerio.all.fashionapp.utils.SizeTextView;

import java.util.ArrayList;
import java.util.List;

public class AdapterSizeGuide extends RecyclerView.Adapter<AdapterSizeGuide.SizeViewHolder> {

    private Context context;
    /**
     * Rows actually displayed; while collapsed this is the leading part of the full list.
     */
    private ArrayList<SimplesItem> childSimpleList = new ArrayList<>();
    /**
     * Index of the highlighted size within the displayed rows, or -1 for none.
     */
    private int row_index = -1;
    /**
     * Last highlighted index, redrawn on the next tap so its highlight is removed.
     */
    private int previousPosition = -1;
    private AdapterSizeGuideCallbacks adapterSizeGuideCallbacks;
    private boolean isShowMore = false;
    /**
     * Full size list; it is filled only while empty, so it keeps the first list passed to addData
     * until clearAll runs.
     */
    private List<SimplesItem> originalSimpleList = new ArrayList<>();
    /**
     * Number of sizes shown while collapsed.
     */
    private int collapsedSizeCount = 6;

    public AdapterSizeGuide(Context context) {
        this.context = context;
    }

    /**
     * Rebuilds the displayed rows and marks pos as selected. showMore is called without a null
     * check on the callbacks, so setCallbacks must run before this.
     */
    public void addData(List<SimplesItem> listChild, int pos) {
        this.row_index = pos;

        if (!childSimpleList.isEmpty()) {
            childSimpleList.clear();
        }

        // Only the first call seeds the full list; setShowMore later passes this same list back
        // in.
        if (originalSimpleList.isEmpty()) {
            originalSimpleList.addAll(listChild);
        }

        if (isShowMore) {
            childSimpleList.addAll(listChild);
            // When expanded with more sizes than the collapsed count, the toggle is offered as
            // show-less.
            if (childSimpleList.size() > collapsedSizeCount) {
                adapterSizeGuideCallbacks.showMore(context.getResources().getString(R.string.show_less));
            }
        } else {
            if (listChild.size() > collapsedSizeCount) {
                for (int index = 0; index < collapsedSizeCount; index++) {
                    childSimpleList.add(listChild.get(index));
                }

                // Example: 9 sizes with collapsedSizeCount 6 shows the first 6, gives diff 3, and
                // the toggle label reads "3" followed by the show-more string.
                int diff = listChild.size() - collapsedSizeCount;
                adapterSizeGuideCallbacks.showMore((String.format("%s %s", diff, context.getResources().getString(com.payu.payuui.R.string.show_more_size))));

            } else {
                childSimpleList.addAll(listChild);
                // null is sent when nothing is hidden.
                adapterSizeGuideCallbacks.showMore(null);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Resets the selection and empties both lists so the next addData stores a fresh full list. It
     * does not notify, so the grid changes on that next addData.
     */
    public void clearAll() {
        row_index = -1;
        if (originalSimpleList != null) {
            if (!originalSimpleList.isEmpty()) {
                originalSimpleList.clear();
            }
        }
        if (childSimpleList != null) {
            if (!childSimpleList.isEmpty()) {
                childSimpleList.clear();
            }
        }
    }

    @Override
    public int getItemCount() {
        return (childSimpleList != null) ? childSimpleList.size() : 0;
    }

    @Override
    public void onBindViewHolder(SizeViewHolder holder, int position) {

        // Styling happens in two passes: first by stock alone, then overridden for the selected
        // row.
        final SimplesItem simplesItem = childSimpleList.get(position);
        if (simplesItem.getMeta() != null) {
            holder.tvSizeGuide.setText(simplesItem.getMeta().getSize());
            holder.sizeName.setText(simplesItem.getAttributes().getStandardSize());
            // A non-empty quantity that parses above zero marks the size as in stock; an empty
            // quantity falls to the out-of-stock styling.
            if (!TextUtils.isEmpty(simplesItem.getMeta().getQuantity()) && Integer.valueOf(simplesItem.getMeta().getQuantity()) > 0) {
                holder.itemView.setEnabled(true);
                holder.sizeName.setTextColor(context.getResources().getColor(R.color.colorAccent));

                holder.tvSizeGuide.setSize(false);
                holder.tvSizeGuide.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvSizeGuide.setBackground(context.getResources().getDrawable(R.drawable.round_corner));
            } else {
                holder.itemView.setEnabled(true);
                holder.sizeName.setTextColor(context.getResources().getColor(R.color.light_gray));
                holder.tvSizeGuide.setTextColor(context.getResources().getColor(com.payu.payuui.R.color.black));
                holder.tvSizeGuide.setBackground(context.getResources().getDrawable(R.drawable.background_round_corner_filled));
                holder.tvSizeGuide.setSize(true);
            }

            // Records the tap as the selection, tells the host, and redraws only the previous and
            // new rows so a single size stays highlighted.
            holder.tvSizeGuide.setOnClickListener(view -> {

                row_index = position;
                if (adapterSizeGuideCallbacks != null) {
                    adapterSizeGuideCallbacks.selectedSize(row_index);
                }
                if (previousPosition != -1)
                    notifyItemChanged(previousPosition);
                notifyItemChanged(row_index);
                previousPosition = row_index;

            });

            // The selected size gets the green background whatever its stock. For other rows the
            // stock check reads originalSimpleList at the same index.
            if (row_index == position) {
                holder.tvSizeGuide.setTextColor(context.getResources().getColor(R.color.white));
                holder.sizeName.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.tvSizeGuide.setBackgroundResource(R.drawable.round_corner_green);


            } else if (!TextUtils.isEmpty(simplesItem.getMeta().getQuantity()) && Integer.parseInt(originalSimpleList.get(position).getMeta().getQuantity()) > 0) {
                holder.tvSizeGuide.setTextColor(context.getResources().getColor(R.color.dark_gray));
                holder.sizeName.setTextColor(context.getResources().getColor(R.color.dark_gray));

                holder.tvSizeGuide.setBackgroundResource(R.drawable.round_corner);
            } else {
                holder.sizeName.setTextColor(context.getResources().getColor(R.color.light_gray));
                holder.tvSizeGuide.setBackground(context.getResources().getDrawable(R.drawable.background_round_corner_filled));
                holder.tvSizeGuide.setTextColor(context.getResources().getColor(R.color.dark_gray));

            }
        }
    }

    @Override
    public SizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the layout_ attributes on the row's root in the XML are not
        // applied.
        View v = View.inflate(context, R.layout.layout_rv_size_guide_items, null);
        return new SizeViewHolder(v);
    }

    class SizeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_size_guide)
        SizeTextView tvSizeGuide;

        @BindView(R.id.tv_size_name)
        TextView sizeName;

        public SizeViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);

        }
    }

    public void setCallbacks(AdapterSizeGuideCallbacks adapterSizeGuideCallbacks) {
        this.adapterSizeGuideCallbacks = adapterSizeGuideCallbacks;
    }

    /**
     * Host hooks: selectedSize receives the chosen index within the displayed rows, showMore
     * receives the toggle label or null.
     */
    public interface AdapterSizeGuideCallbacks {
        void selectedSize(int selectedposition);

        void showMore(String str);
    }

    /**
     * Selects a size from code, redraws every row and reports the index to the host just as a tap
     * does. Setting previousPosition too lets the next tap clear this highlight.
     */
    public void setSizeDialog(int selectedpostion) {
        row_index = selectedpostion;
        previousPosition = selectedpostion;
        notifyDataSetChanged();
        if (adapterSizeGuideCallbacks != null) {
            adapterSizeGuideCallbacks.selectedSize(selectedpostion);

        }
    }

    /**
     * Switches between collapsed and expanded and rebuilds from the full list, keeping the current
     * selection index.
     */
    public void setShowMore() {
        isShowMore = !isShowMore;
        addData(originalSimpleList, row_index);
    }
}

/*
 * Shows a product's sizes in a footer list where a tap hands the chosen size text to the host.
 * addData takes the caller's list and redraws, and selectSize marks a row from code.
 * onBindViewHolder styles each row by stock and by whether it is selected. The click listener and
 * selectSize share row_index and previousPosition so only the newest choice stays highlighted.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.pdp.SimplesItem;
import com.talnerio.all.fashionapp.utils.SizeTextView;

import java.util.List;

public class AdapterSizeGuideFooter extends RecyclerView.Adapter<AdapterSizeGuideFooter.ViewHolder> {
    private Context context;
    /**
     * The caller's list is kept by reference, not copied.
     */
    private List<SimplesItem> listSizeGuide;
    private int row_index = -1;
    private int tag;
    /**
     * Overwritten with the bound position on every bind, so the value set by selectSize lasts only
     * until the next row binds.
     */
    private int selected_position = -1;
    private int previousPosition = -1;
    private AdapterSizeGuideFooterCallbacks adapterSizeGuideFooterCallbacks;

    public AdapterSizeGuideFooter(Context context) {
        this.context = context;
    }

    public void setCallbacks(AdapterSizeGuideFooterCallbacks adapterSizeGuideFooterCallbacks) {
        this.adapterSizeGuideFooterCallbacks = adapterSizeGuideFooterCallbacks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_rv_size_guide_items, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final SimplesItem simplesItem = listSizeGuide.get(position);

        if (simplesItem.getMeta() != null) {
            // From here selected_position equals position, so the highlight test below compares
            // row_index with this very row.
            selected_position = position;

            holder.tvSizeGuide.setText(simplesItem.getMeta().getSize());
            holder.sizeName.setText(simplesItem.getAttributes().getStandardSize());
            // The quantity is parsed as a whole number and above zero means in stock. In-stock
            // rows get the plain rounded background, while out-of-stock rows get a filled
            // background and a light-gray name.
            if (Integer.valueOf(simplesItem.getMeta().getQuantity()) > 0) {

                holder.tvSizeGuide.setSize(false);
                holder.tvSizeGuide.setBackground(context.getResources().getDrawable(R.drawable.round_corner));

            } else {

                holder.sizeName.setTextColor(context.getResources().getColor(R.color.light_gray));
                holder.tvSizeGuide.setBackground(context.getResources().getDrawable(R.drawable.background_round_corner_filled));
                holder.tvSizeGuide.setSize(true);
            }

            holder.itemView.setOnClickListener(view -> {
                // getAdapterPosition gives the row's current index even if rows have moved since
                // this bind.
                row_index = holder.getAdapterPosition();

                if (adapterSizeGuideFooterCallbacks != null) {
                    // The size text is sent only when the clicked view, the row root, is a
                    // LinearLayout.
                    if (view instanceof LinearLayout) {
                        adapterSizeGuideFooterCallbacks.setSizePdpSizeList(simplesItem.getMeta().getSize());
                    }
                }

                // Redrawing just the previous and new rows moves the highlight without rebinding
                // the whole list.
                if (previousPosition != -1)
                    notifyItemChanged(previousPosition);
                notifyItemChanged(row_index);
                previousPosition = row_index;


            });


            // Selection styling applies only to in-stock rows: the selected one turns
            // accent-colored with a green background, and the others turn dark gray. Out-of-stock
            // rows keep the styling set above.
            if (Integer.parseInt(listSizeGuide.get(selected_position).getMeta().getQuantity()) > 0) {

                if (row_index == selected_position) {
                    holder.tvSizeGuide.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    holder.sizeName.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    holder.tvSizeGuide.setBackgroundResource(R.drawable.round_corner_green);

                } else {
                    holder.tvSizeGuide.setTextColor(context.getResources().getColor(R.color.dark_gray));
                    holder.sizeName.setTextColor(context.getResources().getColor(R.color.dark_gray));

                    holder.tvSizeGuide.setBackgroundResource(R.drawable.round_corner);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return (listSizeGuide != null) ? listSizeGuide.size() : 0;
    }

    /**
     * Replaces the list and redraws every row; the selection indices are left unchanged.
     */
    public void addData(List<SimplesItem> listChild) {
        listSizeGuide = listChild;

        notifyDataSetChanged();
    }

    /**
     * Selects selectpos without calling back to the host. Setting previousPosition lets the next
     * tap clear this row's highlight.
     */
    public void selectSize(int selectpos) {
        tag = 0;
        selected_position = selectpos;
        row_index = selectpos;
        previousPosition = selectpos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_size_guide)
        LinearLayout llSizeGuide;

        @BindView(R.id.tv_size_guide)
        SizeTextView tvSizeGuide;

        @BindView(R.id.tv_size_name)
        TextView sizeName;
        boolean itemSelected = false;

        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);

        }
    }

    /**
     * Receives the size text of the tapped row.
     */
    public interface AdapterSizeGuideFooterCallbacks {
        void setSizePdpSizeList(String size);
    }
}

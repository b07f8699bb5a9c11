/*
 * Shows stores in a RecyclerView, either as plain rows or as radio-button rows from which the user
 * picks one store. addData appends to a lazily created list and clear empties it. setShowSelection
 * decides both the layout inflated in onCreateViewHolder and which name widget onBindViewHolder
 * shows, so it has to be set before rows are created. A tap on a radio button records its
 * position, passes the store to the registered callback and rebinds every row, so only that row
 * stays checked.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.StoreCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists stores. In selection mode each row shows a radio button, and at most one row is checked:
 * the row whose position equals selectedPosition.
 */
public class AdapterStore extends RecyclerView.Adapter<AdapterStore.ViewHolder> {
    private Context context;
    private List<StoreCollection> items;
    private boolean isShowSelection;
    /**
     * Starts at -2, and clear sets it to -1; neither is a real position, so no row is checked
     * until the user taps one.
     */
    private int selectedPosition = -2;
    private AdapterStoreCallbacks mAdapterStoreCallbacks;

    public AdapterStore(Context context) {
        this.context = context;
    }

    /**
     * Appends instead of replacing, so passing the same list twice shows each store twice.
     */
    public void addData(List<StoreCollection> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public boolean isShowSelection() {
        return isShowSelection;
    }

    /**
     * Does not notify the adapter, so rows already created keep their layout until they are
     * recreated.
     */
    public void setShowSelection(boolean showSelection) {
        isShowSelection = showSelection;
    }

    /**
     * Does nothing when the list is null or empty, so selectedPosition is left unchanged in that
     * case.
     */
    public void clear() {
        if (items != null && !items.isEmpty()) {
            items.clear();
            notifyDataSetChanged();
            selectedPosition = -1;
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Each text is shown only when non-empty and hidden otherwise, so a recycled row never
        // shows text from an earlier store.
        StoreCollection item = items.get(position);
        if (item != null) {
            if (item.getStoreName() != null && !TextUtils.isEmpty(item.getStoreName())) {
                if (isShowSelection()) {
                    holder.tvName.setVisibility(View.GONE);
                    holder.rbName.setVisibility(View.VISIBLE);
                    holder.rbName.setText(item.getStoreName());
                } else {
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.rbName.setVisibility(View.GONE);
                    holder.tvName.setText(item.getStoreName());
                }
            } else {
                // With no name, neither the radio button nor the label is visible, so the row
                // cannot be selected.
                holder.rbName.setVisibility(View.GONE);
                holder.tvName.setVisibility(View.GONE);
            }

            if (item.getStoreAddress1() != null && !TextUtils.isEmpty(item.getStoreAddress1())) {
                holder.tvStoreAddress.setVisibility(View.VISIBLE);
                holder.tvStoreAddress.setText(item.getStoreAddress1());
            } else {
                holder.tvStoreAddress.setVisibility(View.GONE);
            }

            if (item.getStoreCityName() != null && !TextUtils.isEmpty(item.getStoreCityName())) {
                holder.tvStoreCity.setVisibility(View.VISIBLE);
                holder.tvStoreCity.setText(item.getStoreCityName());
            } else {
                holder.tvStoreCity.setVisibility(View.GONE);
            }

            // The checked state comes from selectedPosition, not from the button itself, which
            // clears a check left over on a reused row.
            holder.rbName.setChecked(selectedPosition == position);
            holder.rbName.setOnClickListener(view -> {
                // The position is read when the tap happens, not the one captured at bind time. A
                // holder that is being removed reports NO_POSITION, and its tap is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                selectedPosition = holder.getAdapterPosition();
                if (mAdapterStoreCallbacks != null) {
                    mAdapterStoreCallbacks.selectedStore(items.get(selectedPosition));
                }
                // The full refresh unchecks the old choice: tapping row 3 after row 1 rebinds
                // both, leaving only row 3 checked.
                notifyDataSetChanged();
            });
        }
    }

    @NonNull
    @Override
    public AdapterStore.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts must contain all four ids that ViewHolder binds, because binding fails on
        // any missing one.
        View view = null;
        if (isShowSelection) {
            view = LayoutInflater.from(context).inflate(R.layout.rv_store_item, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.rv_store_item_x, parent, false);
        }
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_name)
        RadioButton rbName;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address_line_1)
        TextView tvStoreAddress;
        @BindView(R.id.tv_city_name)
        TextView tvStoreCity;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setAdapterStoreCallbacks(AdapterStoreCallbacks mAdapterStoreCallbacks) {
        this.mAdapterStoreCallbacks = mAdapterStoreCallbacks;
    }

    public interface AdapterStoreCallbacks {
        void selectedStore(StoreCollection store);
    }
}

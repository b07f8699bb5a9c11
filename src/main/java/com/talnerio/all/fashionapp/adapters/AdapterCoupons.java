/*
 * Lists the available coupons as radio-style rows and moves one selection between them. The
 * selected flag lives on each coupon object, and selectedPostion and previousPosition mirror it as
 * indexes: addData and clear reset them, the first full bind pass may adopt a pre-flagged item,
 * and selectItem moves the flag from the previous row to the tapped one. On a tap the coupon name
 * goes to CouponCallbacks when the selection changes and to AdapterCouponsCallbacks on every tap.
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
import com.talnerio.all.fashionapp.interfaces.CouponCallbacks;
import com.talnerio.all.fashionapp.rest.response.coupons.Coupons;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class AdapterCoupons extends RecyclerView.Adapter<AdapterCoupons.ViewHolder> {

    Context context;
    List<Coupons.ResponseData.Data> couponItems;
    AdapterCouponsCallbacks adapterCouponsCallbacks;
    private CouponCallbacks couponCallbacks;
    /**
     * Index of the selected coupon, -2 when none; previousPosition uses -1 for none, and that -1
     * is the value checked before an old row is cleared.
     */
    private int selectedPostion = -2;
    private int previousPosition = -1;
    /**
     * Becomes true once the last row has been bound; after that, pre-flagged items no longer
     * overwrite the selection indexes, and neither addData nor clear sets it back.
     */
    private boolean initialBindDone;

    public AdapterCoupons(Context context) {
        this.context = context;
    }

    /**
     * Unflags every coupon and resets both indexes; with a null or empty list it returns early
     * without a redraw, after the indexes have already been reset.
     */
    public void clear() {
        selectedPostion = -2;
        previousPosition = -1;
        if (couponItems != null && !couponItems.isEmpty()) {
            for (Coupons.ResponseData.Data coupons : couponItems) {
                coupons.setSetSelected(false);
            }
        } else {
            return;
        }
        notifyDataSetChanged();
    }

    public void setCallbacks(AdapterCouponsCallbacks adapterCouponsCallbacks) {
        this.adapterCouponsCallbacks = adapterCouponsCallbacks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_rv_coupons, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCoupons.ViewHolder holder, final int position) {
        final Coupons.ResponseData.Data couponItem = couponItems.get(position);
        if (couponItem != null) {

            // A coupon already flagged selected in the data is adopted only until the last row has
            // been bound once. After that, selection is driven by selectItem and addData.
            if (couponItem.getSetSelected() && !initialBindDone) {
                selectedPostion = position;
                previousPosition = selectedPostion;
            }
            // The radio state comes from the item's own flag, not from selectedPostion.
            holder.rbCoupons.setChecked(couponItem.getSetSelected());

            // Only the first row shows the active-coupons heading.
            if (position == 0) {
                holder.tvActiveCoupons.setVisibility(View.VISIBLE);
            } else {
                holder.tvActiveCoupons.setVisibility(View.GONE);
            }
            holder.tvCouponCode.setText(couponItem.getCouponName() != null ? couponItem.getCouponName() : "");

            if (!TextUtils.isEmpty(couponItem.getCouponDescription())) {
                holder.tvUseCode.setText(couponItem.getCouponDescription());
            } else {
                holder.tvUseCode.setText("");
            }

            // Input uses hh, the 12-hour field, in English. Output is "dd MMMM yyyy" in the
            // default locale, so the month name follows the device language. If the date is
            // missing or parsing fails, tvUseTill is left empty.
            DateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
            DateFormat outputDate = new SimpleDateFormat("dd MMMM yyyy");
            String convertedOutputDate = null;
            holder.tvUseTill.setText("");
            try {
                if (couponItem.getExpiryDate() != null) {
                    convertedOutputDate = outputDate.format(inputDate.parse(couponItem.getExpiryDate()));
                    holder.tvUseTill.setText(String.format(context.getString(R.string.valid_till), convertedOutputDate));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Both listeners read getAdapterPosition when tapped instead of capturing the bound
        // position, so they follow the row if items shift.
        holder.rbCoupons.setOnClickListener(v -> selectItem(holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(v -> selectItem(holder.getAdapterPosition()));

        // Binding the last index ends the initial pass; with 5 coupons that happens when position
        // 4 is bound, which may only occur after scrolling.
        if (isPositionFooter(position)) {
            initialBindDone = true;
        }
    }

    @Override
    public int getItemCount() {
        return couponItems != null ? couponItems.size() : 0;
    }

    /**
     * Stores the list by reference and takes the selection indexes from the items flagged selected.
     */
    public void addData( List<Coupons.ResponseData.Data> couponItems) {
        this.couponItems = couponItems;
        selectedPostion = -2;
        previousPosition = -1;
        if (couponItems != null) {
            // If several items are flagged the loop keeps the last: flags at 1 and 3 leave both
            // indexes at 3. Null entries are skipped.
            for (int i = 0; i < couponItems.size(); i++) {
                if (couponItems.get(i) != null && couponItems.get(i).getSetSelected()) {
                    selectedPostion = i;
                    previousPosition = i;
                }
            }
        }

        notifyDataSetChanged();

    }

    /**
     * Moves the flag the same way selectItem does but notifies neither callback; any
     * RuntimeException, such as an index out of range, is caught and ignored.
     */
    public void selectItemOnCouponCheck(int position) {
        try {
            selectedPostion = position;
            if (selectedPostion != previousPosition) {
                couponItems.get(selectedPostion).setSetSelected(true);
                notifyItemChanged(position);
                /** Need to check if any item is selected before or not in previousPosition*/
                if (previousPosition != -1) {
                    couponItems.get(previousPosition).setSetSelected(false);
                    notifyItemChanged(previousPosition);
                }
                previousPosition = selectedPostion;
            }
        } catch (RuntimeException ignore) {
        }
    }

    /**
     * True only for the last index; with an empty list getItemCount is 0, so only -1 would match.
     */
    public boolean isPositionFooter(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Example: with row 2 selected, a tap on row 4 flags 4, unflags 2, redraws both rows and sets
     * previousPosition to 4. Tapping the selected row again changes nothing but still sends its
     * name to adapterCouponsCallbacks. A tap reported as NO_POSITION (-1) fails at get(-1) inside
     * the try and is ignored.
     */
    void selectItem(int position) {
        try {
            selectedPostion = position;
            if (previousPosition != selectedPostion) {
                couponItems.get(selectedPostion).setSetSelected(true);
                notifyItemChanged(selectedPostion);
                /** Need to check if any item is selected before or not in previousPosition*/
                if (previousPosition != -1) {
                    couponItems.get(previousPosition).setSetSelected(false);
                    notifyItemChanged(previousPosition);
                }
                previousPosition = selectedPostion;
                if (couponCallbacks != null) {
                    couponCallbacks.saveCouponCode(couponItems.get(selectedPostion).getCouponName());
                }
            }

            if (adapterCouponsCallbacks != null) {
                adapterCouponsCallbacks.setCouponCode(couponItems.get(selectedPostion).getCouponName());
            }

        } catch (Exception ignore) {

        }
    }

    public interface AdapterCouponsCallbacks {
        void setCouponCode(String couponCode);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_coupons)
        RadioButton rbCoupons;

        @BindView(R.id.tv_coupon_code)
        TextView tvCouponCode;

        @BindView(R.id.tv_use_till)
        TextView tvUseTill;

        @BindView(R.id.tv_active_coupons)
        TextView tvActiveCoupons;

        @BindView(R.id.tv_use_code)
        TextView tvUseCode;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists checkout addresses with one row type, keeping its own list that addData appends to.
 * onBindViewHolder fills a row and wires its radio, edit link and set-default box to
 * AdapterShippingCallbacks. A radio tap stores the row's position in selectedPosition, reports
 * that address and redraws every row. Redrawing lets each bind recompute which radio is checked.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.get_address.AddressCollection;
import com.talnerio.all.fashionapp.utils.Helpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkout address picker with single selection: selectedPosition holds the chosen row and each
 * bind checks only that row's radio.
 */
public class AdapterAddress extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AddressCollection> itemsList;
    private Context context;
    private AdapterShippingCallbacks adapterShippingCallbacks;
    /**
     * -2 means nothing is selected. It matches no adapter position, since those start at 0, and it
     * differs from RecyclerView.NO_POSITION, which is -1.
     */
    private int selectedPosition = -2;

    public AdapterAddress(Context context) {
        this.context = context;
    }

    /**
     * Appends the given entries to the internal list, so calls add up. For example, adding 3 and
     * then 2 addresses gives 5 rows. val must be non-null, because addAll rejects null.
     */
    public void addData(List<AddressCollection> val) {
        if (itemsList == null) itemsList = new ArrayList<>();
        itemsList.addAll(val);
        notifyDataSetChanged();
    }

    /**
     * The selection is reset together with the rows, so an old index cannot check a row of newly
     * added data.
     */
    public void clear() {
        if (itemsList != null) {
            itemsList.clear();
            selectedPosition = -2;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return itemsList != null ? itemsList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolderOne viewHolderOne = (ViewHolderOne) holder;
        AddressCollection addressItems = itemsList.get(position);

        // getIsDefaultShipping must be non-null here, since equals is called on it directly. The
        // default address hides its set-default box.
        if (addressItems.getIsDefaultShipping().equals(context.getString(R.string.char_one))) {
            viewHolderOne.cbSetAsDefault.setVisibility(View.GONE);
        } else {
            viewHolderOne.cbSetAsDefault.setVisibility(View.VISIBLE);
        }

        // The prefix is shown only for mr, ms or mrs, ignoring case. For example, "Mrs" and "Ann
        // Lee" give "Mrs Ann Lee", while "Dr" gives "Ann Lee". A null name gives empty text
        // whatever the prefix.
        if (!TextUtils.isEmpty(addressItems.getPrefix())) {
            if (addressItems.getPrefix().equalsIgnoreCase("mr") || addressItems.getPrefix().equalsIgnoreCase("ms") || addressItems.getPrefix().equalsIgnoreCase("mrs")) {
                viewHolderOne.rbName.setText(addressItems.getName() != null ? addressItems.getPrefix() + " " + addressItems.getName() : "");
            } else {
                viewHolderOne.rbName.setText(addressItems.getName() != null ? addressItems.getName() : "");
            }
        } else {
            viewHolderOne.rbName.setText(addressItems.getName() != null ? addressItems.getName() : "");
        }

        viewHolderOne.tvAddressLineOne.setText(addressItems.getAddress1() != null ? addressItems.getAddress1() : "");

        if (addressItems.getAddress2() != null && !addressItems.getAddress2().equals("")) {
            viewHolderOne.tvAddressLineTwo.setVisibility(View.VISIBLE);
            viewHolderOne.tvAddressLineTwo.setText(Helpers.checkNotNull(addressItems.getAddress2()));
        } else {
            viewHolderOne.tvAddressLineTwo.setVisibility(View.GONE);
        }

        // A non-null postcode already carries a leading space, so city and postcode are two spaces
        // apart. A null postcode leaves only the format's trailing space after the city.
        viewHolderOne.tvAddressLineThree.setText(String.format("%s %s", Helpers.checkNotNull(addressItems.getCity())
                , addressItems.getPostcode() != null ? " " + addressItems.getPostcode() : ""));
        viewHolderOne.tvAddressLineFour.setText(Helpers.checkNotNull(addressItems.getRegion()));

        viewHolderOne.rbName.setOnClickListener(v -> {
            // The position is read at click time because the bind-time position can be stale after
            // items change. NO_POSITION, returned while the row is being removed or laid out, is
            // ignored.
            int tappedPosition = viewHolderOne.getAdapterPosition();
            if (tappedPosition == RecyclerView.NO_POSITION) return;
            selectedPosition = tappedPosition;
            if (adapterShippingCallbacks != null)
                adapterShippingCallbacks.selectedAddress(itemsList.get(selectedPosition));
            // A full redraw rebinds the previously selected row so that its radio turns off.
            notifyDataSetChanged();
        });

        viewHolderOne.tvEdit.setOnClickListener(v -> {
            if (adapterShippingCallbacks != null)
                adapterShippingCallbacks.editAddress(addressItems, true);
        });

        // Works as a one-shot trigger. The box is unchecked at once and the address is passed on
        // to become the default. The nested unchecked event is ignored by the isChecked guard.
        viewHolderOne.cbSetAsDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && adapterShippingCallbacks != null) {
                viewHolderOne.cbSetAsDefault.setChecked(false);
                adapterShippingCallbacks.setAsDefault(addressItems);
            }
        });

        // Recycled rows are reset on each bind. Only the row at selectedPosition ends up checked.
        // rbName has a click listener but no check-change listener, so this call does not start a
        // selection.
        viewHolderOne.rbName.setChecked(selectedPosition == position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, since there is one layout. onBindViewHolder relies on that when it
        // casts to ViewHolderOne.
        return new ViewHolderOne(LayoutInflater.from(context).inflate(R.layout.layout_rv_shipping_checkout_address, parent, false));
    }

    class ViewHolderOne extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_set_as_default)
        CheckBox cbSetAsDefault;
        @BindView(R.id.rb_name)
        RadioButton rbName;
        @BindView(R.id.tv_address_line_4)
        TextView tvAddressLineFour;
        @BindView(R.id.tv_address_line_1)
        TextView tvAddressLineOne;
        @BindView(R.id.tv_address_line_3)
        TextView tvAddressLineThree;
        @BindView(R.id.tv_address_line_2)
        TextView tvAddressLineTwo;
        @BindView(R.id.tv_edit)
        TextView tvEdit;

        public ViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public void setCallbacks(AdapterShippingCallbacks adapterShippingCallbacks) {
        this.adapterShippingCallbacks = adapterShippingCallbacks;
    }

    /**
     * This adapter always passes true as the second argument of editAddress.
     */
    public interface AdapterShippingCallbacks {
        void setAsDefault(AddressCollection addressCollection);

        void editAddress(AddressCollection addressCollection, boolean value);

        void selectedAddress(AddressCollection addressCollection);
    }
}

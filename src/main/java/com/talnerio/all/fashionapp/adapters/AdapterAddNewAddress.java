/*
 * Shows a customer's saved addresses in a RecyclerView, with an extra row type that holds an
 * add-address button. Each entry with item type 1 becomes a button row, and every other entry
 * becomes an address row. getItemViewType makes that choice, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the row and wires its clicks. Clicks go to the
 * AddNewAddressCallbacks given through setCallbacks. While no callbacks are set, every click is
 * ignored.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.get_address.AddressCollection;
import com.talnerio.all.fashionapp.utils.Helpers;

import java.util.List;

public class AdapterAddNewAddress extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so clear() also empties the list the caller
     * passed in.
     */
    private List<AddressCollection> itemsList;
    private Context context;
    private AddNewAddressCallbacks addNewAddressCallbacks;

    public AdapterAddNewAddress(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list rather than appending to it, then redraws every row.
     */
    public void addData(List<AddressCollection> val) {
        this.itemsList = val;
        notifyDataSetChanged();
    }

    /**
     * A null or already empty list is left alone, and no redraw is requested.
     */
    public void clear() {
        if (itemsList != null && !itemsList.isEmpty()) {
            itemsList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return itemsList != null ? itemsList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item type other than 1 maps to 0. For example, type 2 gives an address row and type
        // 1 gives a button row.
        if (itemsList != null && itemsList.get(position).getItemType() == 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ViewHolderOne holderOne = (ViewHolderOne) holder;
                // The entry may be null. In that case all text and visibility updates below are
                // skipped, but the listeners are still attached.
                AddressCollection addressItems = itemsList.get(position);

                if (addressItems != null) {

                    // Both branches set the same four views because holders are recycled. A row
                    // reused from the default address must get its delete link, divider and
                    // checkbox back.
                    if (addressItems.getIsDefaultShipping() != null && addressItems.getIsDefaultShipping().equals("1")) {
                        holderOne.tvDefaultShippingAddress.setText(R.string.default_shipping_address);
                        holderOne.tvDefaultShippingAddress.setVisibility(View.VISIBLE);
                        holderOne.tvDelete.setVisibility(View.GONE);
                        holderOne.divider.setVisibility(View.GONE);
                        holderOne.cbSetAsDefault.setVisibility(View.GONE);
                    } else {
                        holderOne.tvDefaultShippingAddress.setText("");
                        holderOne.tvDefaultShippingAddress.setVisibility(View.GONE);
                        holderOne.tvDelete.setVisibility(View.VISIBLE);
                        holderOne.divider.setVisibility(View.VISIBLE);
                        holderOne.cbSetAsDefault.setVisibility(View.VISIBLE);
                    }

                    // The prefix is shown only when it equals mr, ms or mrs ignoring case, so for
                    // example "Dr" is dropped. trim removes the spaces the format leaves around
                    // any empty part.
                    holderOne.tvAddressUsername.setText(String.format("%s %s %s", Helpers.checkNotNull("mr".equalsIgnoreCase(addressItems.getPrefix())
                                    || "ms".equalsIgnoreCase(addressItems.getPrefix()) || "mrs".equalsIgnoreCase(addressItems.getPrefix())
                                    ? addressItems.getPrefix() : ""),
                            Helpers.checkNotNull(addressItems.getFirstName())
                            , Helpers.checkNotNull(addressItems.getLastName())).trim());

                    holderOne.tvAddressLineOne.setText(Helpers.checkNotNull(addressItems.getAddress1()));

                    // Line two is hidden when the second address line is null or empty, so the row
                    // does not show a blank line.
                    if (addressItems.getAddress2() != null && !addressItems.getAddress2().equals("")) {
                        holderOne.tvAddressLineTwo.setVisibility(View.VISIBLE);
                        holderOne.tvAddressLineTwo.setText(Helpers.checkNotNull(addressItems.getAddress2()));
                    } else {
                        holderOne.tvAddressLineTwo.setVisibility(View.GONE);
                    }

                    // The second argument already starts with a space, and the format adds
                    // another, so city and postcode end up two spaces apart.
                    holderOne.tvAddressLineThree.setText(String.format("%s %s", Helpers.checkNotNull(addressItems.getCity())
                            , " " + Helpers.checkNotNull(addressItems.getPostcode())));
                    holderOne.tvAddressLineFour.setText(Helpers.checkNotNull(addressItems.getRegion()));

                }

                holderOne.tvDelete.setOnClickListener(v -> {
                    // Deletion is requested only when the entry has a non-empty customer address
                    // id.
                    if (addNewAddressCallbacks != null && addressItems != null && addressItems.getIdCustomerAddress() != null && !addressItems.getIdCustomerAddress().isEmpty())
                        addNewAddressCallbacks.deleteAddress(addressItems.getIdCustomerAddress());
                });

                // The row's entry is passed as is, so a null entry reaches replaceFragment as
                // null.
                holderOne.tvEdit.setOnClickListener(v -> {
                    if (addNewAddressCallbacks != null) addNewAddressCallbacks.replaceFragment(addressItems);
                });

                // The box acts as a one-shot trigger. Checking it unchecks it at once and asks for
                // the address to become the default. The nested setChecked(false) fires this
                // listener again with isChecked false, and the guard ignores that call. With no
                // callbacks set, the box stays checked.
                holderOne.cbSetAsDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked && addNewAddressCallbacks != null) {
                        holderOne.cbSetAsDefault.setChecked(false);
                        addNewAddressCallbacks.setAsDefault(addressItems);
                    }
                });

                break;
            case 1:
                ViewHolderTwo holderTwo = (ViewHolderTwo) holder;
                // Button rows bind no data. Their only job is to call the no-argument
                // replaceFragment.
                holderTwo.tvAddNewAddress.setOnClickListener(v -> {
                    if (addNewAddressCallbacks != null) addNewAddressCallbacks.replaceFragment();
                });
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 gets the address layout, and every other value gets the button layout, which
        // matches the two values getItemViewType returns.
        switch (viewType) {
            case 0:
                viewHolder = new ViewHolderOne(LayoutInflater.from(context).inflate(R.layout.layout_rv_add_new_address, parent, false));
                break;
            case 1:
            default:
                viewHolder = new ViewHolderTwo(LayoutInflater.from(context).inflate(R.layout.layout_rv_add_new_address_button, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * Its field is filled by ButterKnife.bind, which uses the matching _ViewBinding class.
     */
    class ViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_add_new_address)
        Button tvAddNewAddress;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * All ten fields are filled by ButterKnife.bind at construction, before any bind call uses
     * them.
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_set_as_default)
        CheckBox cbSetAsDefault;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.tv_address_line_4)
        TextView tvAddressLineFour;
        @BindView(R.id.tv_address_line_1)
        TextView tvAddressLineOne;
        @BindView( R.id.tv_address_line_3)
        TextView tvAddressLineThree;
        @BindView(R.id.tv_address_line_2)
        TextView tvAddressLineTwo;
        @BindView(R.id.tv_address_username)
        TextView tvAddressUsername;
        @BindView(R.id.tv_default_shipping_address)
        TextView tvDefaultShippingAddress;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_edit)
        TextView tvEdit;

        public ViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * The listeners read this field when a click happens, not when the row is bound. Replacing or
     * nulling the callbacks therefore takes effect without a redraw.
     */
    public void setCallbacks(AddNewAddressCallbacks addNewAddressCallbacks) {
        this.addNewAddressCallbacks = addNewAddressCallbacks;
    }

    /**
     * This adapter calls replaceFragment with an address from the edit link, and with no arguments
     * from the add-address button.
     */
    public interface AddNewAddressCallbacks {
        void replaceFragment(AddressCollection addressCollection);

        void deleteAddress(final String id_address);

        void setAsDefault(AddressCollection addressCollection);

        void replaceFragment();
    }
}

/*
 * Shows a list of saved payment cards in which at most one row is selected and expanded with a CVV
 * field, then checks that CVV and hands the chosen card's details to a callback. Tapping a row or
 * its radio button stores the row's adapter position in selectedPosition, calls savedCardClicked
 * and rebinds every row. Binding the selected row records its CVV field in etCvvSelected, which
 * completePaymentClick reads later. addData must supply the list before rows are bound or payment
 * is attempted, because both paths index into it directly.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.savecards.Datum;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.widget.CustomEditText;

import java.util.List;

public class AdapterSavedCards extends RecyclerView.Adapter<AdapterSavedCards.ViewHolder> {

    private Context context;
    private List<Datum> list;
    /**
     * -1 means no card is selected; any other value is an index into list.
     */
    private int selectedPosition = -1;
    private AdapterSavedCardsCallbacks adapterSavedCardCallbacks;
    /**
     * Set only while the selected row is being bound, so the selected row must have been bound
     * before completePaymentClick reads its length and text.
     */
    private EditText etCvvSelected;

    public AdapterSavedCards(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rv_saved_cards, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Datum datum = list.get(position);
        // The selected row shows its number in tab_text_color, reveals the details area and the
        // CVV field, and gets a red asterisk on its hint.
        if (position == selectedPosition) {
            etCvvSelected = holder.etCvv;
            holder.tvCardNumber.setTextColor(ContextCompat.getColor(context, R.color.tab_text_color));
            holder.tvCardNumber.setText(Helpers.checkNotNull(datum.getCard_no()));
            // Checking the hint first stops each rebind from appending another asterisk.
            if (!holder.etCvv.getHint().toString().contains("*"))
                Helpers.addRedAsterisk(holder.etCvv);
            holder.llSavedCard.setVisibility(View.VISIBLE);
            holder.rbSavedCards.setChecked(true);
            // 15-digit cards take a 4-digit CVV
            if (datum.getCard_no().length() == 15) {
                holder.etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            } else {
                holder.etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }

            holder.etCvv.setVisibility(View.VISIBLE);
        } else {
            holder.tvCardNumber.setTextColor(ContextCompat.getColor(context, R.color.second_color));
            holder.tvCardNumber.setText(Helpers.checkNotNull(datum.getCard_no()));
            holder.llSavedCard.setVisibility(View.GONE);
            holder.rbSavedCards.setChecked(false);
            // Unselected rows get the same length filter, so a recycled holder carries the right
            // CVV limit even while its field is hidden.
            if (datum.getCard_no().length() == 15) {
                holder.etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            } else {
                holder.etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }

            holder.etCvv.setVisibility(View.GONE);
        }
        // The position is read at click time rather than taken from the bind-time argument,
        // because rows can move after binding. notifyDataSetChanged then rebinds all rows, which
        // collapses the previously selected one.
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = holder.getAdapterPosition();
            if (adapterSavedCardCallbacks != null)
                adapterSavedCardCallbacks.savedCardClicked();
            notifyDataSetChanged();
        });
        // The radio button gets the same handler, so tapping it selects the card exactly as
        // tapping the row does.
        holder.rbSavedCards.setOnClickListener(v -> {
            selectedPosition = holder.getAdapterPosition();
            if (adapterSavedCardCallbacks != null)
                adapterSavedCardCallbacks.savedCardClicked();
            notifyDataSetChanged();
        });


    }

    @Override
    public int getItemCount() {
        // Returns 0 until addData supplies a list, so no row is bound before then.
        return list != null ? list.size() : 0;
    }

    /**
     * Replaces the list reference and rebinds. selectedPosition is kept while it is within the
     * new list, so it now indexes into the new list; otherwise it is cleared.
     */
    public void addData(List<Datum> list) {
        this.list = list;
        if (selectedPosition >= getItemCount())
            selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void setCallbacks(AdapterSavedCardsCallbacks adapterSavedCardCallbacks) {
        this.adapterSavedCardCallbacks = adapterSavedCardCallbacks;
    }

    /**
     * Needs a selection, a non-empty expiry month and year, and a CVV whose length matches the
     * card: 4 digits for a 15-digit number, otherwise 3. Example: a 16-digit card with "12" typed
     * tints the field red, shows a toast and returns. With "123" typed it clears the tint and
     * passes the CVV, expiry, token and name on card to startTransactionWithCard.
     */
    public void completePaymentClick() {
        if (selectedPosition != -1) {
            Datum datum = list.get(selectedPosition);
            if (!TextUtils.isEmpty(datum.getExpiry_month()) && !TextUtils.isEmpty(datum.getExpiry_year())) {
                if (datum.getCard_no().length() == 15) {
                    if (etCvvSelected.length() != 4) {
                        // mutate gives this field its own drawable state, so the red tint is not
                        // applied to a drawable shared with other fields.
                        etCvvSelected.getBackground().mutate().setColorFilter(ContextCompat.getColor(context, com.payu.payuui.R.color.cb_errorRed), PorterDuff.Mode.SRC_IN);
                        Toast.makeText(context, "Enter cvv details", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        etCvvSelected.getBackground().mutate().setColorFilter(null);
                    }
                } else {
                    if (etCvvSelected.length() != 3) {
                        etCvvSelected.getBackground().mutate().setColorFilter(ContextCompat.getColor(context, com.payu.payuui.R.color.cb_errorRed), PorterDuff.Mode.SRC_IN);
                        Toast.makeText(context, "Enter cvv details", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        etCvvSelected.getBackground().mutate().setColorFilter(null);
                    }
                }

                // If no callbacks are set, a valid CVV only clears the tint and nothing else
                // happens.
                if (adapterSavedCardCallbacks != null) {
                    if (selectedPosition != -1) {
                        adapterSavedCardCallbacks.startTransactionWithCard(etCvvSelected.getText().toString(), datum.getExpiry_month(), datum.getExpiry_year(), datum.getCard_token(), datum.getName_on_card());
                    } else {
                        if (context != null) {
                            Toast.makeText(context, "please select a card first", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                Toast.makeText(context, "Invalid card details", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (context != null) {
                Toast.makeText(context, "please select a card first", Toast.LENGTH_SHORT).show();
            }
        }


    }

    public void unSelectAllCards() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public boolean isSelect() {
        return selectedPosition != -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_saved_cards)
        RadioButton rbSavedCards;
        @BindView(R.id.tv_card_number)
        TextView tvCardNumber;
        @BindView(R.id.ll_saved_card)
        RelativeLayout llSavedCard;
        @BindView(R.id.et_cvv)
        CustomEditText etCvv;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the hosting screen. savedCardClicked fires on every selection tap, and
     * startTransactionWithCard fires once the checks above pass.
     */
    public interface AdapterSavedCardsCallbacks {
        void savedCardClicked();

        void startTransactionWithCard(String cvv, String expMonth, String expYear, String cardToken, String cardHolderName);
    }
}

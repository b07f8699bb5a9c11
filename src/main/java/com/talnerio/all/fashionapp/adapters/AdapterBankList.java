/*
 * Shows a list of PaymentConfigBank entries as radio buttons in a RecyclerView and tracks one
 * selected position. addData replaces the list and the selection, then redraws every row. A tap on
 * a row stores that row's adapter position and rebinds all rows so only the chosen one stays
 * checked. It then passes the chosen bank to the registered callback. Until addData runs, the list
 * is null and the adapter reports zero rows.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.PaymentConfigBank;

import java.util.ArrayList;

public class AdapterBankList extends RecyclerView.Adapter<AdapterBankList.ViewHolder> {

    Context context;
    /**
     * Index of the checked row. -1 matches no position in onBindViewHolder, so no row is checked.
     */
    private int selectedpos = -1;
    private AdapterBankCallbacks adapterBankCallbacks;

    ArrayList<PaymentConfigBank> items;

    Typeface latto;

    public AdapterBankList(Context context) {
        this.context = context;
    }

    public void setCallbacks(AdapterBankCallbacks adapterBankCallbacks) {
        this.adapterBankCallbacks = adapterBankCallbacks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.spinner_bank_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.rbBankDetail.setText(items.get(position).getBankName());
        // Checked state is set on every bind because a recycled holder still carries the state of
        // the row it showed before.
        holder.rbBankDetail.setChecked(position == selectedpos);

        holder.rbBankDetail.setOnClickListener(v -> {
            // NO_POSITION means the holder is no longer tied to a data row, so the tap is ignored
            // rather than indexing the list with -1.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            selectedpos = holder.getAdapterPosition();
            // A full refresh is needed so the previously checked row is rebound as unchecked, not
            // only the new row as checked.
            notifyDataSetChanged();
            // The callback is optional: selection still updates when none has been set.
            if (adapterBankCallbacks != null) {
                adapterBankCallbacks.onBankSelected(items.get(selectedpos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_bank_detail)
        RadioButton rbBankDetail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rbBankDetail.setTypeface(latto);
        }
    }

    public void addData(ArrayList<PaymentConfigBank> items, int pos) {
        this.items = items;
        // pos is used as given; -1 leaves every row unchecked, and a value past the list's end
        // matches no row either.
        this.selectedpos = pos;
        notifyDataSetChanged();
    }

    /**
     * Receives the bank whose row was tapped, after the adapter has already moved its selection to
     * that row.
     */
    public interface AdapterBankCallbacks {
        void onBankSelected(PaymentConfigBank paymentConfigBank);
    }
}

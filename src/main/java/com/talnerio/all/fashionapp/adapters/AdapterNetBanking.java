/*
 * Shows banks as logo rows with radio buttons and keeps at most one selected through
 * selectedPosition, where -1 means none. A tap on a row or on its radio button reports that bank's
 * code to the optional NetBankingCallbacks listener, then redraws so only the tapped row is
 * checked. selectItemAsPerDropDown goes the other way, checking the row whose code matches a
 * dropdown choice without calling the listener. resetAdapter clears the selection.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.NetBanking;

import java.util.ArrayList;

public class AdapterNetBanking extends RecyclerView.Adapter<AdapterNetBanking.ViewHolder> {
   private Context context;
   private NetBankingCallbacks netBankingCallbacks;
   private ArrayList<NetBanking> items;
   /**
    * Negative one matches no row, so every radio button binds unchecked.
    */
   private int selectedPosition =-1;
    public AdapterNetBanking(Context context, ArrayList<NetBanking> items) {
        this.context = context;
        this.items = items;
    }

    public void setCallbacks(NetBankingCallbacks netBankingCallbacks){
        this.netBankingCallbacks =netBankingCallbacks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.layout_rv_net_banking,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ivNetBanking.setImageResource(items.get(position).getBankImage());
        // Checked state is set on every bind because recycled holders keep the previous row's
        // state.
        if (position == selectedPosition) {
            holder.rbNetBanking.setChecked(true);
        } else {
            holder.rbNetBanking.setChecked(false);
        }
        holder.rbNetBanking.setOnClickListener( v->{
            // Taps on a row that is being removed or has not been laid out yet report no position
            // and are ignored.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if(netBankingCallbacks !=null){
                netBankingCallbacks.setItemInDropDown(items.get(holder.getAdapterPosition()).getBankCode());
            }
            selectedPosition = position;
            // A full refresh rebinds every row, which unchecks the row that was selected before.
            notifyDataSetChanged();
        });
        // Tapping anywhere on the row, including the logo, selects it in the same way as the radio
        // button.
        holder.itemView.setOnClickListener( v->{
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if(netBankingCallbacks !=null){
                netBankingCallbacks.setItemInDropDown(items.get(holder.getAdapterPosition()).getBankCode());
            }
            selectedPosition = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items !=null ? items.size():0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_net_banking)
        RadioButton rbNetBanking;
        @BindView(R.id.iv_net_banking)
        ImageView ivNetBanking;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public void resetAdapter(){
        selectedPosition =-1;
        notifyDataSetChanged();
    }
    public int getSelectedPosition(){
        return selectedPosition;
    }
    /**
     * With codes "HDFC" and "SBI", the code "sbi" selects position 1; the first match wins, and no
     * match or a null code leaves -1, clearing the selection.
     */
    public void selectItemAsPerDropDown(String bankcode){
        selectedPosition = -1;
        if(items!=null && !items.isEmpty()){
            for(int i=0;i<items.size();i++){
                if(items.get(i).getBankCode().equalsIgnoreCase(bankcode)){
                    selectedPosition = i;
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }

    public interface NetBankingCallbacks{
        void setItemInDropDown(String bankCode);
    }
}

/*
 * Lists navigation menu labels and turns a tap on a row into one of five callbacks on the hosting
 * context. The context given to the constructor must implement AdapterNavCallbacks, or the cast
 * throws ClassCastException. Position 0 always maps to the profile callback. Other rows are
 * matched by their displayed text against fixed labels, so strings passed to addData must spell
 * those labels exactly.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;

import java.util.ArrayList;

public class AdapterNavView extends RecyclerView.Adapter<AdapterNavView.ViewHolder> {
    /**
     * The first row triggers the profile callback whatever its label says.
     */
    int MY_PROFILE_POSITION = 0;
    private String MY_ORDERS = "my orders";
    private String PAST_ORDERS = "past orders";
    private String ADDRESSES = "my saved addresses";
    private String WISHLIST = "wishList";

    private Context context;
    ArrayList<String> navItemsModel;
    AdapterNavCallbacks adapterNavCallbacks;


    public AdapterNavView(Context context) {
        this.context = context;
        adapterNavCallbacks = (AdapterNavCallbacks) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.layout_rv_sigin_menu, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvSignInMenu.setText(navItemsModel.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (adapterNavCallbacks != null && !(position == navItemsModel.size())) {
                if(position == MY_PROFILE_POSITION){
                    adapterNavCallbacks.myProfileClick();
                }else if (holder.tvSignInMenu.getText().toString().trim().equals(MY_ORDERS.trim())) {
                    adapterNavCallbacks.myOrders();
                } else if (holder.tvSignInMenu.getText().toString().trim().equals(PAST_ORDERS.trim())) {
                    adapterNavCallbacks.pastOrders();
                } else if (holder.tvSignInMenu.getText().toString().trim().equals(ADDRESSES.trim())) {
                    adapterNavCallbacks.address();
                } else if (holder.tvSignInMenu.getText().toString().equalsIgnoreCase(WISHLIST.trim())) {
                    adapterNavCallbacks.wishList();
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        // With no data set yet, the menu shows no rows.
        return navItemsModel != null ? navItemsModel.size() : 0;
    }

    public void addData(ArrayList<String> navItemsModel) {
        this.navItemsModel = navItemsModel;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sign_in_menu)
        TextView tvSignInMenu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface AdapterNavCallbacks {
        void myProfileClick();

        void myOrders();

        void pastOrders();

        void address();

        void wishList();
    }
}

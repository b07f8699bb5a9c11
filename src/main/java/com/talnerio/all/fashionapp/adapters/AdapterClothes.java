/*
 * Fills a product grid from a list of Data items. add, addAll and clear change that list and
 * notify the RecyclerView. onBindViewHolder turns each item into its picture, brand, name, prices,
 * discount, stock label and offer badge. Taps go through the AdapterClothesFragmentCallbacks set
 * by setCallbacks: a row tap opens the product, and a heart tap either asks for sign-in when the
 * stored USER_LOGIN flag is false or reports an add or remove. The heart icon changes only after
 * setHeartValue or removeHeartValue updates the item's selected flag and rebinds that row.
 */
package com.talnerio.all.fashionapp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.product_list.Data;
import com.talnerio.all.fashionapp.utils.AnalyticsTrackingUtils;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class AdapterClothes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for all rows. It starts empty and is only ever cleared or appended to, so
     * getResultsItemArrayList hands out the live list.
     */
    private ArrayList<Data> resultsItemArrayList = new ArrayList<>();

    private Context context;
    private AdapterClothesFragmentCallbacks adapterClothesFragmentCallbacks;
    /**
     * Reads the LOGIN_PREF preferences. Each heart tap checks it to choose between the sign-in
     * dialog and wish-list handling.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Implemented by the hosting screen. Every call from the adapter checks for null first, so
     * without callbacks taps do nothing.
     */
    public interface AdapterClothesFragmentCallbacks {
        void openPdp(int position, String sku);
        void addItem(String sku, String name, String price, int position);
        void removeItem(String sku, int position);
        void showSignInDialog(String sku);
    }

    public AdapterClothes(Context context) {
        this.context = context;
        this.sharedPreferencesHelper = SharedPreferencesHelper.getInstance(context, "LOGIN_PREF");
    }


    /*
     * Helpers
     * _________________________________________________________________________________________________
     */

    public void add(Data result) {
        // Null items are skipped, so add and addAll never put a null entry into the list.
        if (result != null) {
            resultsItemArrayList.add(result);

            // The new item is last, so its index is size minus one: adding to a list of 3 notifies
            // position 3.
            notifyItemInserted(resultsItemArrayList.size() - 1);
        }
    }


    public void addAll(List<Data> results) {
        for (Data result : results) {
            add(result);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        if (resultsItemArrayList != null) {
            resultsItemArrayList.clear();
            notifyDataSetChanged();
        }
    }

    /*
     * Lifecycle
     * _________________________________________________________________________________________________
     */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, LayoutInflater.from(parent.getContext()));
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_rv_clothes, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return resultsItemArrayList.isEmpty() ? 0 : resultsItemArrayList.size();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getViewHolder only ever creates this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final Data resultsItem = resultsItemArrayList.get(position);
        if (resultsItem != null) {
            if (resultsItem.getImagesItems() != null && !resultsItem.getImagesItems().isEmpty()) {
                boolean firstImageLoaded = false;
                for (int i = 0; i < resultsItem.getImagesItems().size(); i++) {
                    // Only the first image flagged "1" is loaded, and the loop stops there. If no
                    // image carries the flag, the row shows the no-image placeholder.
                    if(resultsItem.getImagesItems().get(i).getFirstImage().equals("1")){
                        Glide.with(context).
                                load("https://www.store.example/" + resultsItem.getImagesItems().get(i).getPath()).
                                asBitmap().skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE).
                                format(DecodeFormat.PREFER_ARGB_8888).
                                placeholder(R.drawable.background_gray).
                                error(R.drawable.no_image_placeholder).
                                into(viewHolder.ivItemPicture);
                        firstImageLoaded = true;
                        break ;

                    }
                }
                if (!firstImageLoaded) {
                    // Clearing first cancels a load left from the recycled row's earlier item
                    // before the placeholder is set.
                    Glide.clear(viewHolder.ivItemPicture);
                    viewHolder.ivItemPicture.setImageResource(R.drawable.no_image_placeholder);
                }


            } else {
                // Items with no image list still load the placeholder through Glide, which
                // replaces any earlier request on this view.
                Glide.with(context).
                        load(R.drawable.no_image_placeholder).
                        asBitmap().skipMemoryCache(false).
                        diskCacheStrategy(DiskCacheStrategy.SOURCE).
                        format(DecodeFormat.PREFER_ARGB_8888).
                        placeholder(R.drawable.background_gray).
                        into(viewHolder.ivItemPicture);
            }

            // The heart icon mirrors the item's selected flag. The heart's click handler later
            // reads this icon back to choose between add and remove.
            if(resultsItem.isSetSelected()) {
                viewHolder.wishList.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fav));
            } else {
                viewHolder.wishList.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fav_border_plp));
            }

            viewHolder.tvItemDescription.setText(resultsItem.getName());
            // For one specific SKU and brand pair, the SKU on the model itself is replaced. The
            // click handlers and any later bind then use the replacement.
            if(resultsItem.getSku().equals("DJ049TO67IIQINBFO") && resultsItem.getBrand().equals("DJ & C")) {
                resultsItem.setSku("SA012TO06FMBINALL");
            } else if (resultsItem.getBrand().equals("Santa Barbara Polo & Racquet Club") && resultsItem.getName().equals("Printed T-Shirt")) {
                viewHolder.tvItemDescription.setText(resultsItem.getName());
            }
            viewHolder.tvItemBrand.setText(resultsItem.getBrand());
            // A missing price field counts as 0. Example: special 0, price 999 and original 1499
            // give a shown price of ₹999 after the fallback below.
            float specPrice = resultsItem.getProductAttributes().getSpecialPrice() != null ? Float.valueOf(resultsItem.getProductAttributes().getSpecialPrice()) : 0;
            float price = resultsItem.getProductAttributes().getPrice() != null ? Float.valueOf(resultsItem.getProductAttributes().getPrice()) : 0;
            float actPrice = resultsItem.getProductAttributes().getOriginalPrice() != null ? Float.valueOf(resultsItem.getProductAttributes().getOriginalPrice()) : 0;
            // The special price is used only when it is positive; otherwise the regular price is
            // shown.
            specPrice = specPrice > 0 ? specPrice : price;
            viewHolder.tvPrice.setText("₹" + Math.round(specPrice));
            // The struck-through original price is shown only when it is above the shown price,
            // and hidden otherwise so a recycled row keeps no old value.
            if (actPrice > specPrice) {
                viewHolder.tvDiscountLessPrice.setVisibility(View.VISIBLE);
                viewHolder.tvDiscountLessPrice.setText("₹" + Math.round(actPrice));
            } else {
                viewHolder.tvDiscountLessPrice.setVisibility(View.GONE);
            }
            if (actPrice > specPrice) {
                viewHolder.tvPercentageDiscount.setVisibility(View.VISIBLE);
                // The discount is the gap over the original, rounded. With the example above,
                // (1499 − 999) / 1499 × 100 ≈ 33.4, shown as "33% off". actPrice is above
                // specPrice here, so it is never 0.
                viewHolder.tvPercentageDiscount.setText(Math.round((actPrice - specPrice) / actPrice * 100f) + "% off");
            } else
                viewHolder.tvPercentageDiscount.setVisibility(View.GONE);

            if (resultsItem.isSoldout()) {
                viewHolder.tvOutOfStock.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvOutOfStock.setVisibility(View.GONE);
            }

            // The offer tag string is loaded directly as an image source. Without one, the badge
            // is hidden so a recycled row shows none.
            if (resultsItem.getProductAttributes().getProduct_content_offer_tag() != null && !resultsItem.getProductAttributes().getProduct_content_offer_tag().isEmpty()) {
                viewHolder.img_offer.setVisibility(View.VISIBLE);
                Glide.with(context).load(resultsItem.getProductAttributes().getProduct_content_offer_tag())
                        .asBitmap()
                        .placeholder(R.drawable.no_image_placeholder)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(viewHolder.img_offer);
            } else {
                viewHolder.img_offer.setVisibility(View.GONE);
            }


            // The listener captures the position and item of this bind, which a later bind of the
            // same holder replaces.
            viewHolder.itemView.setOnClickListener(v -> {
                if (adapterClothesFragmentCallbacks != null) {
                    adapterClothesFragmentCallbacks.openPdp(position, resultsItem.getSku());
                }
            });


            viewHolder.wishList.setOnClickListener(v -> {
                // Users who are not signed in get the sign-in dialog with the SKU, and the wish
                // list is left unchanged.
                if (!sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
                    if (adapterClothesFragmentCallbacks != null) {
                        adapterClothesFragmentCallbacks.showSignInDialog(resultsItem.getSku());
                    }
                } else {
                    // An empty heart means the item is not yet in the wish list
                    if(viewHolder.wishList.getDrawable().getConstantState().equals(ContextCompat.getDrawable(context, R.drawable.fav_border_plp).getConstantState())) {
                        // The icon, not the item's flag, decides the branch. Comparing constant
                        // states matches drawables loaded from the same resource.
                        if (adapterClothesFragmentCallbacks != null) {
                            double price1 = 0;
                            double specialPrice = 0;
                            // If the price fails to parse, the special price is never parsed, and
                            // both stay 0 for the analytics event. The callback still runs.
                            try {
                                price1 = (resultsItem.getPrice() != null && !TextUtils.isEmpty(resultsItem.getPrice())) ? Double.parseDouble(resultsItem.getPrice()) : 0;
                                specialPrice = (resultsItem.getSpecialPrice() != null && !TextUtils.isEmpty(resultsItem.getSpecialPrice())) ? Double.parseDouble(resultsItem.getSpecialPrice()) : 0;
                            } catch (NumberFormatException w) {
                                w.printStackTrace();
                            }
                            // The first comma-separated entry of the additional images is sent as
                            // the image, or an empty string when there is none.
                            AnalyticsTrackingUtils.addToWishList(resultsItem.getSku(), resultsItem.getName(), "", resultsItem.getBrand(), price1, specialPrice, "", resultsItem.getAdditionalImage() != null ? resultsItem.getAdditionalImage().split(",")[0] : "", 1, resultsItem.getUrl());
                            // This tap only reports the item; the heart turns filled only once
                            // setHeartValue is called for this position.
                            adapterClothesFragmentCallbacks.addItem(resultsItem.getSku(), resultsItem.getName(), resultsItem.getPrice(), position);
                        }
                    } else {
                        if (adapterClothesFragmentCallbacks != null) {
                            double price1 = 0;
                            double specialPrice = 0;
                            try {
                                price1 = (resultsItem.getPrice() != null && !TextUtils.isEmpty(resultsItem.getPrice())) ? Double.parseDouble(resultsItem.getPrice()) : 0;
                                specialPrice = (resultsItem.getSpecialPrice() != null && !TextUtils.isEmpty(resultsItem.getSpecialPrice())) ? Double.parseDouble(resultsItem.getSpecialPrice()) : 0;
                            } catch (NumberFormatException w) {
                                w.printStackTrace();
                            }
                            AnalyticsTrackingUtils.removeFromCart(resultsItem.getSku(), resultsItem.getName(), "", resultsItem.getBrand(), price1, specialPrice, "", resultsItem.getAdditionalImage() != null ? resultsItem.getAdditionalImage().split(",")[0] : "", "", 1, resultsItem.getUrl());
                            // As with adding, the heart empties only after removeHeartValue is
                            // called for this position.
                            adapterClothesFragmentCallbacks.removeItem(resultsItem.getSku(), position);
                        }
                    }

                }
            });
        }
        // The description block is made visible on every bind, even when the item at this position
        // is null.
        viewHolder.content.setVisibility(View.VISIBLE);
    }

    /**
     * On an empty list only the notify runs. A position outside a non-empty list makes get throw.
     */
    public void removeHeartValue(int position) {
        if(!resultsItemArrayList.isEmpty()) {
            this.resultsItemArrayList.get(position).setSetSelected(false);
        }
        notifyItemChanged(position);

    }

    /**
     * Sets the selected flag and rebinds the row, so the heart redraws filled and the next tap
     * takes the remove branch.
     */
    public void setHeartValue(int position) {
        if(!resultsItemArrayList.isEmpty()) {
            this.resultsItemArrayList.get(position).setSetSelected(true);
        }
        notifyItemChanged(position);

    }

    /**
     * The adapter's own list, so changes made through this reference need a notify to appear.
     */
    public ArrayList<Data> getResultsItemArrayList() {
        return resultsItemArrayList;
    }

    public void setCallbacks(AdapterClothesFragmentCallbacks clothesFragmentCallbacks) {
        this.adapterClothesFragmentCallbacks = clothesFragmentCallbacks;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_offer)
        ImageView img_offer;
        @BindView(R.id.iv_item_clothes)
        ImageView ivItemPicture;
        @BindView(R.id.tv_item_description)
        TextView tvItemDescription;
        @BindView(R.id.tv_item_brand)
        TextView tvItemBrand;
        @BindView(R.id.iv_wish_list)
        ImageView wishList;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_discount_less)
        TextView tvDiscountLessPrice;
        @BindView(R.id.tv_discount)
        TextView tvPercentageDiscount;
        @BindView(R.id.tv_out_of_stock)
        TextView tvOutOfStock;
        @BindView(R.id.rl_pd_desc)
        RelativeLayout content;


        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            // Strike-through is set once per holder, because this view only ever shows the
            // original price.
            tvDiscountLessPrice.setPaintFlags(tvDiscountLessPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}

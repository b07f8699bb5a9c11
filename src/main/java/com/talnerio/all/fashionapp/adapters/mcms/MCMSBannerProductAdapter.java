/*
 * Renders a list of Product records as cards in a RecyclerView, each with a picture, name, price,
 * struck-through original price, percentage discount, sold-out label and optional offer-tag image.
 * addData() appends products and redraws, clearAll() empties the list, and onBindViewHolder()
 * fills the card views from one product on each bind. The displayed price is the special price
 * when that is above zero and otherwise the regular price. The discount views appear only when the
 * original price is higher than the displayed price, and taps on the picture go to the listener
 * from setMCMSListener().
 */
package com.talnerio.all.fashionapp.adapters.mcms;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.MCMSAdapter;
import com.talnerio.all.fashionapp.rest.response.home.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MCMSBannerProductAdapter extends RecyclerView.Adapter<MCMSBannerProductAdapter.ViewHolder> {

    /**
     * Null until the first addData(); getItemCount() reports 0 until then.
     */
    private List<Product> mProductList;

    private Context mContext;

    private MCMSAdapter.MCMSListener mMCMSListener;

    public MCMSBannerProductAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends to any earlier data, so the same products passed twice appear twice, and the whole
     * list is redrawn.
     */
    public void addData(List<Product> products) {
        if (mProductList == null)
            mProductList = new ArrayList<>();
        mProductList.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mProductList != null ? mProductList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Product product = mProductList.get(position);
        // A null entry leaves the recycled holder's views, including its click listener, as they
        // were last bound.
        if (product != null) {
            if (product.getImagesItems() != null && !product.getImagesItems().isEmpty()) {
                // Loads the first entry flagged "1". If none is flagged, the view is cleared to the
                // gray background. getFirstImage() must be non-null for every entry checked.
                Glide.clear(holder.ivItemPicture);
                holder.ivItemPicture.setImageResource(R.drawable.background_gray);
                for (int index = 0; index < product.getImagesItems().size(); index++) {
                    // The stored path is appended to a fixed site prefix to build the image URL,
                    // and the loop stops at the first match.
                    if (product.getImagesItems().get(index).getFirstImage().equals("1")) {
                        String pictureUrl = "https://www.shop.example/" + product.getImagesItems().get(index).getPath();
                        Glide.with(mContext.getApplicationContext()).load(pictureUrl)
                                .placeholder(R.drawable.background_gray)
                                .into(holder.ivItemPicture);
                        break;
                    }
                }
            } else {
                // With no image entries, the bundled no-image drawable is loaded through Glide,
                // which also replaces any request still pending on this recycled view.
                Glide.with(mContext.getApplicationContext()).load(R.drawable.no_image_placeholder)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.background_gray)
                        .into(holder.ivItemPicture);
            }
            if (product.getName() != null && !TextUtils.isEmpty(product.getName())) {
                holder.tvItemDescription.setVisibility(View.VISIBLE);
                holder.tvItemDescription.setText(product.getName());
            } else {
                holder.tvItemDescription.setVisibility(View.GONE);
            }

            // All three default to 0, so a missing or unparsable original price never exceeds the
            // displayed price, and no discount is shown.
            float price = 0;
            float spec_price = 0;
            float original_price = 0;
            // Each price is parsed in its own try, so a failure leaves only that price at 0.
            // getProductAttributes() must be non-null, since that exception is not caught.
            try {
                spec_price = product.getProductAttributes().getSpecialPrice() != null ? Float.valueOf(product.getProductAttributes().getSpecialPrice()) : 0;
            } catch (NumberFormatException e) {
                // prices that fail to parse stay at 0
            }
            try {
                price = product.getProductAttributes().getPrice() != null ? Float.valueOf(product.getProductAttributes().getPrice()) : 0;
            } catch (NumberFormatException e) {
                // prices that fail to parse stay at 0
            }
            try {
                original_price = product.getProductAttributes().getOriginalPrice() != null ? Float.valueOf(product.getProductAttributes().getOriginalPrice()) : 0;
            } catch (NumberFormatException e) {
                // prices that fail to parse stay at 0
            }

            // Example: price "1000" and special "799" give a displayed price of 799; a special of
            // "0", or one that fails to parse, keeps 1000.
            if (spec_price > 0)
                price = spec_price;

            // Math.round yields a whole number, so 799.5 shows as 800, and Locale.US keeps the
            // formatted digits independent of the device locale.
            holder.tvPrice.setText(String.format(Locale.US, "%s%d", "\u20B9", Math.round(price)));


            // Shown with strike-through, which the ViewHolder sets, only when the product sells
            // below its original price.
            if (original_price > price) {
                holder.tvDiscountLessPrice.setVisibility(View.VISIBLE);
                holder.tvDiscountLessPrice.setText(String.format(Locale.US, "%s%d", "\u20B9", Math.round(original_price)));
            } else {
                holder.tvDiscountLessPrice.setVisibility(View.GONE);
            }

            if (original_price > price) {
                holder.tvPercentageDiscount.setVisibility(View.VISIBLE);
                // Example: original 1000 and price 799 give (1000 - 799) / 1000 = 0.201, which is
                // rounded and shown as "20% off".
                float divide = (original_price - price) / original_price;
                holder.tvPercentageDiscount.setText(String.format(Locale.US, "%d%% off", Math.round(divide * 100)));
            } else {
                holder.tvPercentageDiscount.setVisibility(View.GONE);
            }

            // Each visibility is set in both branches on every bind, so a recycled card never
            // keeps the previous product's state.
            if (product.isSoldout()) {
                holder.tvOutOfStock.setVisibility(View.VISIBLE);
            } else {
                holder.tvOutOfStock.setVisibility(View.GONE);
            }
            // show product offer tag
            if (product.getProductAttributes().getProduct_content_offer_tag() != null && !product.getProductAttributes().getProduct_content_offer_tag().isEmpty()) {
                holder.img_offer.setVisibility(View.VISIBLE);
                Glide.with(mContext.getApplicationContext()).load(product.getProductAttributes().getProduct_content_offer_tag())
                        .fitCenter()
                        .placeholder(R.drawable.no_image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.img_offer);
            } else {
                holder.img_offer.setVisibility(View.GONE);
            }
            // call MCMS adapter click listener
            holder.ivItemPicture.setOnClickListener(v -> {
                // The listener gets the Product and the bind-time position; the field is read at
                // tap time, so taps do nothing while it is null.
                if (mMCMSListener != null)
                    mMCMSListener.onClick(product, position);
            });
        }


    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the list itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mcms_banner_product_auto_manual_button, viewGroup, false));
    }

    /**
     * Empties the list but does not notify observers; a following addData() both refills the list
     * and notifies.
     */
    public void clearAll() {
        if (mProductList != null && !mProductList.isEmpty())
            mProductList.clear();
    }

    public void setMCMSListener(MCMSAdapter.MCMSListener mMCMSListener) {
        this.mMCMSListener = mMCMSListener;
    }

    /**
     * ButterKnife.bind in the constructor fills all seven fields, and it must run before any of
     * them is read.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_clothes)
        ImageView ivItemPicture;
        @BindView(R.id.tv_item_description)
        TextView tvItemDescription;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_discount_less)
        TextView tvDiscountLessPrice;
        @BindView(R.id.tv_discount)
        TextView tvPercentageDiscount;
        @BindView(R.id.tv_out_of_stock)
        TextView tvOutOfStock;
        @BindView(R.id.img_offer)
        ImageView img_offer;

        ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Strike-through is added once, at creation; OR-ing it into the existing flags keeps
            // the TextView's other paint flags.
            tvDiscountLessPrice.setPaintFlags(tvDiscountLessPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}

/*
 * Lists saved items as cards showing an image, brand, name, price, discount and an add-to-bag
 * button, and routes taps to callbacks or to the product screen. addData swaps in the list and
 * rebinds. onBindViewHolder fills each row from a DataItem, loading the main image through Glide
 * or showing a placeholder through showPlaceholder. Each ViewHolder constructor recomputes the
 * shared width and height from the screen width, and showPlaceholder uses them to size the
 * placeholder. The host receives remove and add-to-bag taps through the Callbacks set with
 * setCallback.
 */
package com.talnerio.all.fashionapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.ProductDetailsMainActivity;
import com.talnerio.all.fashionapp.rest.response.saved_item.DataItem;
import com.talnerio.all.fashionapp.rest.response.saved_item.ImageListItem;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.widget.AspectRatioImageView;

import java.util.ArrayList;

public class AdapterSavedItem extends RecyclerView.Adapter<AdapterSavedItem.ViewHolder> {


    private Context context;
    private ArrayList<DataItem> categoryItems;
    /**
     * Set by every ViewHolder constructor (half the screen width, and 1.2 times that for height),
     * so both stay 0 until the first holder exists and are then shared by all rows.
     */
    private int width;
    private int height;
    private Callbacks mCallbacks;

    public AdapterSavedItem(Context context) {
        this.context = context;
    }

    public void setCallback(Callbacks listener) {
        mCallbacks = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rv_save_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A null entry skips all binding, so the row keeps whatever its holder showed before.
        final DataItem item = categoryItems.get(position);

        if (item != null) {
            // Items without a brand show blank texts, the placeholder image and no add-to-bag
            // listener. The strike-through, remove and open-details steps below still apply.
            if (item.getBrand() != null) {
                String name = "";
                if (item.getName() != null)
                    name = item.getName();
                // Html.fromHtml with a mode flag exists only from API 24; older versions use the
                // one-argument form, so markup in the name renders either way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // for 24 api and more
                    holder.tvItemDescription.setText(Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    // or for older api
                    holder.tvItemDescription.setText(Html.fromHtml(name));
                }

                holder.tvItemBrand.setText(item.getBrand());
                // An empty image list, or one with no main image, shows the placeholder, and the
                // loop below then has nothing to load.
                boolean hasMainImage = false;
                // A main image is one whose main value equals "1", ignoring case; getImageList and
                // each getMain must be non-null here.
                for (ImageListItem imageItem : item.getImageList()) {
                    if (imageItem.getMain().equalsIgnoreCase("1")) hasMainImage = true;
                }
                if (!hasMainImage) {
                    showPlaceholder(holder);

                }
                // Each main image starts a load into the same view, and a main image without a
                // zoom URL shows the placeholder instead.
                for (ImageListItem imageItem : item.getImageList()) {
                    if (imageItem.getMain().equalsIgnoreCase("1")) {
                        if (imageItem.getZoomUrl() != null) {
                            // The zoom URL is relative and is appended to a fixed base; the bitmap
                            // is decoded as ARGB_8888 and the source is cached on disk.
                            Glide.with(context.getApplicationContext()).load("https://www.shop.example/" + imageItem.getZoomUrl()) // image url
                                    .asBitmap()

                                    .fitCenter()
                                    .dontAnimate()
                                    .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100))
                                    .placeholder(R.drawable.background_gray) // any placeholder to load at start
                                    .format(DecodeFormat.PREFER_ARGB_8888)
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)  // caching
                                    .into(holder.ivItemPicture);
                        } else {
                            showPlaceholder(holder);
                        }
                    }

                }

                // Prices arrive as strings, and a missing one counts as 0; Float.valueOf throws
                // NumberFormatException on text that is not numeric.
                float specialprice = (float) 0.0;
                float price = (float) 0.0;
                float originalPrice = (float) 0.0;

                if (item.getAttributes().getSpecialPrice() != null) {
                    specialprice = Float.valueOf(item.getAttributes().getSpecialPrice());
                }
                if (item.getAttributes().getPrice() != null) {
                    price = Float.valueOf(item.getAttributes().getPrice());
                }
                if (item.getAttributes().getOriginalPrice() != null) {
                    originalPrice = Float.valueOf(item.getAttributes().getOriginalPrice());
                }

                // A positive special price replaces the regular price. Example: price "1999",
                // special "1499" and original "2499" show ₹1499, a struck ₹2499, and round(1000 /
                // 2499 * 100) = 40% off.
                if (specialprice > 0) {
                    price = specialprice;
                }
                holder.tvPrice.setText("\u20B9" + Math.round(price));
                // The struck original price and the percentage appear only when the original
                // exceeds the price shown; an original of 0 with a non-negative price hides both.
                if (originalPrice > price) {
                    holder.tvDiscountLessPrice.setVisibility(View.VISIBLE);
                    holder.tvDiscountLessPrice.setText("\u20B9" + Math.round(originalPrice));
                } else {
                    holder.tvDiscountLessPrice.setVisibility(View.GONE);
                }

                if (originalPrice > price) {
                    holder.tvPercentageDiscount.setVisibility(View.VISIBLE);
                    holder.tvPercentageDiscount.setText(Math.round(((originalPrice - price) / originalPrice) * 100) + "% off");
                } else {
                    holder.tvPercentageDiscount.setVisibility(View.GONE);
                }
                // Sold-out items keep the add-to-cart label but get a gray button and the
                // out-of-stock label; the click handler below then shows a toast instead of
                // calling back.
                if (!item.isSoldout()) {
                    holder.btProceed.setText(R.string.add_to_cart);
                    holder.tvOutOfStock.setVisibility(View.GONE);
                    holder.btProceed.setBackground(context.getResources().getDrawable(R.drawable.background_buttons));
                    holder.btProceed.setTextColor(context.getResources().getColor(com.payu.payuui.R.color.colorPrimary));
                } else {

                    holder.btProceed.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
                    holder.btProceed.setTextColor(context.getResources().getColor(R.color.white));
                    holder.btProceed.setText(R.string.add_to_cart);
                    holder.tvOutOfStock.setVisibility(View.VISIBLE);

                }
                // position is the bind-time index captured by the lambda, so the SKU and size
                // chart come from whatever item sits at that index at the moment of the click.
                holder.btProceed.setOnClickListener(view -> {
                    if (!item.isSoldout()) {
                        if (mCallbacks != null && categoryItems.get(position) != null && categoryItems.get(position) != null && categoryItems.get(position).getSku() != null)
                            mCallbacks.addtoBagClick(categoryItems.get(position).getSku(), categoryItems.get(position).getAttributes().getSizeChart());


                    } else {
                        Toast.makeText(context, R.string.item_not_available, Toast.LENGTH_SHORT).show();
                    }


                });
            } else {
                holder.tvItemDescription.setText("");
                holder.tvItemBrand.setText("");
                holder.tvPrice.setText("");
                holder.tvDiscountLessPrice.setVisibility(View.GONE);
                holder.tvPercentageDiscount.setVisibility(View.GONE);
                showPlaceholder(holder);
                holder.btProceed.setOnClickListener(null);
            }
            // The strike-through flag is OR-ed in on every bind, and setting a bit that is already
            // set changes nothing.
            holder.tvDiscountLessPrice.setPaintFlags(holder.tvDiscountLessPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //strike through


            // Removal only goes through the callback by SKU; this adapter leaves its own list
            // unchanged, so the row changes only when the host supplies new data through addData.
            holder.wishList.setOnClickListener(view -> {
                if (mCallbacks != null && item.getSku() != null)
                    mCallbacks.removeItem(item.getSku());
            });
            // Only click-enabled items open the product screen, with the SKU and an out-of-stock
            // flag as extras. A RuntimeException while starting the activity is swallowed, so a
            // failed launch shows nothing.
            holder.itemView.setOnClickListener(view -> {
                if (item.isClickEnabled()) {
                    try {
                        Intent intent = new Intent(context, ProductDetailsMainActivity.class);
                        intent.putExtra("outofstockcheck", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("SKU", categoryItems.get(position).getSku());
                        context.startActivity(intent);
                    } catch (RuntimeException exception) {
                    }

                }
            });
        }


    }

    /**
     * Loads the no-image drawable at the size computed by the holders, with the same drawable as
     * placeholder, so rows without a usable image keep the card's dimensions.
     */
    private void showPlaceholder(ViewHolder holder) {
        Glide.with(context.getApplicationContext()).load(R.drawable.no_image_placeholder)
                .override(width, height)
                .placeholder(R.drawable.no_image_placeholder)
                .fitCenter()
                .dontAnimate()
                .into(holder.ivItemPicture);
    }

    @Override
    public int getItemCount() {
        return categoryItems != null ? categoryItems.size() : 0;
    }

    /**
     * Stores the caller's list reference without copying it, so changes the caller later makes to
     * it appear at the next bind.
     */
    public void addData(ArrayList<DataItem> categoryItems) {
        this.categoryItems = categoryItems;
        notifyDataSetChanged();
    }

    /**
     * removeItem receives the SKU when the wishlist icon is tapped; addtoBagClick receives the SKU
     * and size chart of an item that is in stock.
     */
    public interface Callbacks {
        void removeItem(String SKU);

        void addtoBagClick(String sku, String sizeChart);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_clothes)
        AspectRatioImageView ivItemPicture;

        @BindView(R.id.tv_item_description)
        TextView tvItemDescription;

        @BindView(R.id.tv_item_brand)
        TextView tvItemBrand;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_price_discount_less)
        TextView tvDiscountLessPrice;

        @BindView(R.id.tv_discount)
        TextView tvPercentageDiscount;

        @BindView(R.id.iv_wish_list)
        ImageView wishList;

        @BindView(R.id.bt_proceed)
        TextView btProceed;

        @BindView(R.id.tv_out_of_stock)
        TextView tvOutOfStock;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cast requires the adapter to have been built with an Activity context. Every
            // holder recomputes the same values; for example, a 1080-pixel-wide screen gives 540
            // by 648.
            width = Helpers.getScreenWidth((Activity) context) / 2;
            double ratio = 1.2d;
            height = (int) (width * ratio);

            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(width, height);

            ivItemPicture.setLayoutParams(imageLayoutParams);
            ivItemPicture.setWidthAsPerRatio(width);


        }

    }


}

/*
 * Feeds a RecyclerView that lists cart items followed by one trailing footer row. addData swaps in
 * the item list and redraws. getItemCount, getItemViewType and onCreateViewHolder then split
 * positions into item rows (type 0, ViewHolderOne) and the last position (type 1, ViewHolderTwo).
 * onBindViewHolder fills an item row with title, price and discount, size and colour, stock notes,
 * image, promotion labels and delivery text. It also attaches listeners that log analytics events
 * and forward quantity changes, removals, save-for-later and add-more taps to the
 * AdapterBagCallbacks given through setCallbacks. Title and image taps open a product details
 * screen for the product sku.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.ProductDetailsMainActivity;
import com.talnerio.all.fashionapp.interfaces.CouponCallbacks;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartItem;
import com.talnerio.all.fashionapp.utils.AnalyticsTrackingUtils;
import com.talnerio.all.fashionapp.widget.QuantityPicker;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AdapterBag extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Current cart rows; null until addData is called, in which case only the footer row exists.
     */
    private ArrayList<CartItem> orderitems;
    private Context context;
    /**
     * Set through setCallbacks. Each call to it is guarded by a null check, so those actions are
     * skipped until it is set.
     */
    private AdapterBagCallbacks adapterBagCallbacks;
    private boolean offer;
    /**
     * Taken from the context in the constructor; read only by ViewHolderOne when deciding
     * couponApplied.
     */
    private CouponCallbacks callbacks;
    /**
     * Set to true by any ViewHolderOne built while a coupon code is present; nothing in this class
     * sets it back to false.
     */
    private boolean couponApplied;
    /**
     * Stands for the single footer row, the footer view type and the single unit sent to
     * analytics.
     */
    private final int ONE = 1;
    /**
     * Separator placed between size and colour in the type label.
     */
    private String slash = "/";



    public AdapterBag(Context context) {
        this.context = context;
        // The context must implement CouponCallbacks, otherwise this cast throws
        // ClassCastException at construction.
        callbacks = (CouponCallbacks) context;
    }

    /**
     * Empties the list held before, then stores the new list by reference and redraws every row.
     */
    public void addData(ArrayList<CartItem> items, boolean offer) {
        if (orderitems != null && !orderitems.isEmpty()) {
            orderitems.clear();
        }
        this.orderitems = items;
        this.offer = offer;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One more than the item count, for the footer: three items give 4 rows, and a null list
        // gives 1 row (footer only).
        return orderitems != null ? orderitems.size() + ONE : ONE;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is type 1 (footer); every other position is an item row of type
        // 0.
        return isPositionFooter(position) ? ONE : 0;
    }

    private boolean isPositionFooter(int position) {
        return position == getItemCount() - ONE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // Type 0 positions run from 0 to size - 1, because the footer takes the last index, so
            // this index is within the list.
            CartItem item = orderitems.get(position);
            ViewHolderOne viewHolderOne = (ViewHolderOne) holder;

            if (item != null) {
                viewHolderOne.tvProductTitle.setText(item.getName());
                viewHolderOne.tvProductBrand.setText(item.getBrand());
                viewHolderOne.tvQty.setText("Qty");
                // Max quantity is the stock capped at 6: stock "3" gives max 3 and stock "10"
                // gives 6. An empty stock string skips this, so no max is set here. A non-numeric
                // string makes parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(item.getAvailableInventory())) {
                    if (Integer.parseInt(item.getAvailableInventory()) < 6) {
                        viewHolderOne.qnty.setMaxQuantity(Integer.parseInt(item.getAvailableInventory()));
                    } else {
                        viewHolderOne.qnty.setMaxQuantity(6);
                    }
                }

                viewHolderOne.qnty.setQuantitySelected(item.getQuantity());
                double taxPrice = item.getTaxAmount();
                double paidPrice = item.getPaidPrice();
                // Shown price is the paid price minus the tax for every unit: paid 1200, tax 50
                // per unit and quantity 2 give 1100.
                double totalPrice = paidPrice - (taxPrice * item.getQuantity());
                double orginalPrice = item.getTotalPrice();
                // Prints at most two decimals and drops trailing zeros: 1100.0 gives "1100" and
                // 26.666 gives "26.67".
                DecimalFormat decimalFormat = new DecimalFormat("##.##");
                // Discount is measured against the total price. With total 1500 and shown price
                // 1100, (400 / 1500) * 100 = 26.67, which is rounded to 27 and shown as "27% off"
                // beside a struck-through 1500.
                if (orginalPrice > totalPrice) {
                    double discount = ((orginalPrice - totalPrice) / orginalPrice) * 100;
                    // Discounts under 1 percent are not shown; only the computed price is
                    // displayed.
                    if (discount >= 1) {
                        viewHolderOne.tvDiscount.setVisibility(View.VISIBLE);
                        viewHolderOne.tvSpecialPrice.setVisibility(View.VISIBLE);
                        // ORs strike-through into the existing paint flags so the other flags are
                        // kept.
                        viewHolderOne.tvSpecialPrice.setPaintFlags(viewHolderOne.tvSpecialPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        viewHolderOne.tvSpecialPrice.setText(String.format("%s%s", "\u20B9", decimalFormat.format(orginalPrice)));
                        viewHolderOne.tvPrice.setText(String.format("%s%s", "\u20B9", decimalFormat.format(totalPrice)));
                        discount = Math.round(discount);
                        viewHolderOne.tvDiscount.setText(String.format("%s%% off", decimalFormat.format(discount)));
                    } else {
                        viewHolderOne.tvSpecialPrice.setVisibility(View.GONE);
                        viewHolderOne.tvDiscount.setVisibility(View.GONE);
                        viewHolderOne.tvPrice.setText(String.format("%s%s", "\u20B9", decimalFormat.format(totalPrice)));
                    }
                } else {
                    viewHolderOne.tvSpecialPrice.setVisibility(View.GONE);
                    viewHolderOne.tvDiscount.setVisibility(View.GONE);
                    viewHolderOne.tvPrice.setText(String.format("%s%s", "\u20B9", decimalFormat.format(totalPrice)));
                }
                // Joins size and colour with " / ". Size M and colour Red give "M / Red", an empty
                // colour gives "M", and a null size with Red gives " / Red".
                String size_color = (item.getSize() != null ? item.getSize() : "")
                        + ((item.getColor() != null && !item.getColor().isEmpty()) ? " " + slash + " " + item.getColor() : "");

                viewHolderOne.tvType.setText(size_color);
                // The low-stock note appears only for stock 1 to 5 (for example "only 3 left");
                // stock 0, stock above 5 or a null stock hides it. Both parseInt calls throw
                // NumberFormatException on an empty or non-numeric string.
                if (item.getAvailableInventory() != null && Integer.parseInt(item.getAvailableInventory()) <= 5 &&
                        Integer.parseInt(item.getAvailableInventory()) != 0) {
                    viewHolderOne.tvLeftItem.setVisibility(View.VISIBLE);
                    viewHolderOne.tvLeftItem.setText(String.format("only %s left", item.getAvailableInventory()));
                } else {
                    viewHolderOne.tvLeftItem.setVisibility(View.GONE);
                }

                // Visibility is set in both branches because holders are recycled and would
                // otherwise keep the previous row's state.
                if (item.getmSoldout()) {
                    viewHolderOne.comingSoon.setVisibility(View.VISIBLE);

                } else {
                    viewHolderOne.comingSoon.setVisibility(View.GONE);

                }

                // A null image skips the load, clears any earlier request and shows the placeholder.
                if (item.getImage() != null) {
                    // Keeps the source data in Glide's disk cache and decodes it as ARGB_8888 with
                    // no fade-in.
                    Glide.with(context).load(item.getImage())
                            .asBitmap()
                            .placeholder(R.drawable.no_image_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .dontAnimate()
                            .into(viewHolderOne.ivProduct);
                } else {
                    Glide.clear(viewHolderOne.ivProduct);
                    viewHolderOne.ivProduct.setImageResource(R.drawable.no_image_placeholder);
                }
            }

            // Listeners are replaced on every bind. They capture the position given to this bind
            // and read orderitems at that index when they fire.
            viewHolderOne.qnty.setOnQuantityChangeListener(new QuantityPicker.OnQuantityChangeListener() {
                @Override
                public void onValueChanged(int i) {
                    if (adapterBagCallbacks != null) {
                        try {
                            // A committed change is logged as addToCart with quantity ONE, then
                            // the new quantity i is sent for the sku. Any RuntimeException from
                            // either call is swallowed.
                            AnalyticsTrackingUtils.addToCart(orderitems.get(position).getProductSku(), orderitems.get(position).getName(), "", orderitems.get(position).getBrand(), orderitems.get(position).getOrginalPrice(), orderitems.get(position).getPaidPrice(), orderitems.get(position).getColor(), orderitems.get(position).getImage(), orderitems.get(position).getSize(),ONE, orderitems.get(position).getUrl());
                            adapterBagCallbacks.updateCart(orderitems.get(position).getSku(), i);
                        } catch (RuntimeException e) {
                        }
                    }
                }

                @Override
                public void incrementClicked() {
                    // Increment and decrement taps log one unit each, whether or not
                    // adapterBagCallbacks is set.
                    AnalyticsTrackingUtils.addToCart(orderitems.get(position).getProductSku(), orderitems.get(position).getName(), "", orderitems.get(position).getBrand(), orderitems.get(position).getOrginalPrice(), orderitems.get(position).getPaidPrice(), orderitems.get(position).getColor(), orderitems.get(position).getImage(), orderitems.get(position).getSize(),ONE, orderitems.get(position).getUrl());
                }

                @Override
                public void decrementClicked() {
                    AnalyticsTrackingUtils.removeFromCart(orderitems.get(position).getProductSku(), orderitems.get(position).getName(), "", orderitems.get(position).getBrand(), orderitems.get(position).getOrginalPrice(), orderitems.get(position).getPaidPrice(), orderitems.get(position).getColor(), orderitems.get(position).getImage(), orderitems.get(position).getSize(),ONE, orderitems.get(position).getUrl());
                }

                @Override
                public void maxQuantityReached() {
                    // The toast shows the stock when it is below 6, otherwise the cap of 6,
                    // matching the max set during bind.
                    if (item != null && item.getAvailableInventory() != null && !TextUtils.isEmpty(item.getAvailableInventory())) {
                        if (Integer.parseInt(item.getAvailableInventory()) < 6) {
                            Toast.makeText(context, "Max allowed quantity is " + item.getAvailableInventory(), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, "Max allowed quantity is 6", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void minQuantityReached() {

                }
            });

            // Remove logs the row's whole quantity as removed, then asks the callback to delete by
            // sku; a null sku does nothing.
            viewHolderOne.tvRemove.setOnClickListener(v -> {
                if (adapterBagCallbacks != null) {
                    try {
                        if (orderitems.get(position).getSku() != null) {
                            AnalyticsTrackingUtils.removeFromCart(orderitems.get(position).getProductSku(), orderitems.get(position).getName(), "", orderitems.get(position).getBrand(),orderitems.get(position).getOrginalPrice(),
                                    orderitems.get(position).getPaidPrice(), orderitems.get(position).getColor(),orderitems.get(position).getImage(),
                                    orderitems.get(position).getSize(), orderitems.get(position).getQuantity(), orderitems.get(position).getUrl());

                            adapterBagCallbacks.removeItem(orderitems.get(position).getSku());
                        }
                    } catch (RuntimeException ex) {
                    }
                }
            });

            // Needs a row, sku and name. It logs a one-unit wishlist add with an empty colour,
            // then passes the total price as text and the sku again as the last argument.
            viewHolderOne.tvMoveToSave.setOnClickListener(v -> {
                if (adapterBagCallbacks != null) {
                    if (orderitems.get(position) != null && orderitems.get(position).getSku() != null && orderitems.get(position).getName() != null) {
                        AnalyticsTrackingUtils.addToWishList(orderitems.get(position).getSku(), orderitems.get(position).getName(), "", orderitems.get(position).getBrand(), orderitems.get(position).getOrginalPrice(),
                                orderitems.get(position).getPaidPrice(), "", orderitems.get(position).getImage(), ONE, orderitems.get(position).getUrl());
                        adapterBagCallbacks.saveForLater(orderitems.get(position).getSku(), orderitems.get(position).getName(), String.valueOf(orderitems.get(position).getTotalPrice()), orderitems.get(position).getSku());
                    }
                }
            });
            // The guard tests getSku, while the extra carries getProductSku under the key "SKU".
            viewHolderOne.tvProductTitle.setOnClickListener(v -> {
                if (orderitems.get(position).getSku() != null && orderitems.get(position) != null) {
                    Intent intent = new Intent(context, ProductDetailsMainActivity.class);
                    intent.putExtra("SKU", orderitems.get(position).getProductSku());
                    context.startActivity(intent);
                }
            });

            viewHolderOne.ivProduct.setOnClickListener(v -> {
                if (orderitems.get(position).getSku() != null && orderitems.get(position) != null) {
                    Intent intent = new Intent(context, ProductDetailsMainActivity.class);
                    intent.putExtra("SKU", orderitems.get(position).getProductSku());
                    context.startActivity(intent);
                }
            });


            // Only the first promotion entry is read, split on commas into labels. One label is
            // shown as it is. Several labels, such as "A,B,C", show "3 " plus the offer_applied
            // string, underlined and coloured. A string of only commas splits into zero labels and
            // hides the strip.
            if (item != null && item.getPromotionDiscount() != null && !item.getPromotionDiscount().isEmpty()) {
                if (!TextUtils.isEmpty(item.getPromotionDiscount().get(0))) {
                    String labeldesc = item.getPromotionDiscount().get(0);
                    String[] arrlabel = labeldesc.split(",");
                    if (arrlabel.length > 0) {
                        if (arrlabel.length == ONE) {
                            viewHolderOne.lnPromo.setVisibility(View.VISIBLE);
                            viewHolderOne.tvPromoDesc.setText(arrlabel[0]);
                        } else {
                            viewHolderOne.lnPromo.setVisibility(View.VISIBLE);
                            String offerdesc = arrlabel.length + " " + context.getResources().getString(R.string.offer_applied);
                            SpannableString spannableString = new SpannableString(offerdesc);
                            UnderlineSpan underlineSpan = new UnderlineSpan();
                            spannableString.setSpan(underlineSpan, 0, offerdesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.payu.payuui.R.color.colorPrimary)), 0, offerdesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            viewHolderOne.tvPromoDesc.setText(spannableString);
                        }
                        // The tap opens a dialog listing every label on its own line. Each
                        // backslash-newline pair in that text is replaced by the platform line
                        // separator.
                        viewHolderOne.lnPromo.setOnClickListener(v -> {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                            final View dialogView = infalInflater.inflate(R.layout.offers_desc, null);

                            TextView offerdes = dialogView.findViewById(R.id.offer_desc);
                            ImageView imageclose = dialogView.findViewById(R.id.iv_close);
                            StringBuilder builder = new StringBuilder();
                            for (String str : arrlabel) {
                                builder.append(str + "\n");
                            }
                            offerdes.setText(builder.toString().replace("\\\n", System.getProperty("line.separator")));

                            dialogBuilder.setView(dialogView);
                            dialogBuilder.setCancelable(true);

                            AlertDialog alertDialog= dialogBuilder.create();
                            alertDialog.show();

                            // The close icon dismisses the dialog; setCancelable(true) also lets a
                            // back press close it.
                            imageclose.setOnClickListener(v1 -> {
                                if(alertDialog.isShowing()){
                                    alertDialog.dismiss();
                                }
                            });

                        });
                    } else {
                        viewHolderOne.lnPromo.setVisibility(View.GONE);
                    }
                } else {
                    viewHolderOne.lnPromo.setVisibility(View.GONE);
                }
            }

            if (item.getDeliveryDate() != null && !TextUtils.isEmpty(item.getDeliveryDate())) {
                viewHolderOne.tvDelivery.setVisibility(View.VISIBLE);
                // Delivery text containing "not" is shown unchanged in red.
                if (item.getDeliveryDate().contains("not")) {
                    viewHolderOne.tvDelivery.setTextColor(context.getResources().getColor(com.payu.payuui.R.color.cb_errorRed));
                    viewHolderOne.tvDelivery.setText(item.getDeliveryDate());
                } else {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.getDeliveryDate());
                    // Text up to and including the character after "between" is gray, and the rest
                    // is bold italic black. In "Delivery between 3 and 5 days", "between" starts
                    // at 9, so last is 16: gray covers 0 to 16, and "3 and 5 days" is styled from
                    // 17. Without "between", lastIndexOf gives -1, so the first seven characters
                    // are gray.
                    int last = (item.getDeliveryDate().lastIndexOf("between") + 7);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.GRAY), 0, last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD_ITALIC), last + 1, (item.getDeliveryDate().length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), last + 1, (item.getDeliveryDate().length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolderOne.tvDelivery.setText(spannableStringBuilder);
                }
            } else {
                viewHolderOne.tvDelivery.setVisibility(View.GONE);
            }
        } else {
            ViewHolderTwo footer = (ViewHolderTwo) holder;
            // The footer's whole row triggers addMoreOnClick; its save-for-later view gets no
            // listener of its own here.
            footer.itemView.setOnClickListener(v -> {
                if (adapterBagCallbacks != null) {
                    adapterBagCallbacks.addMoreOnClick();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any non-zero type builds the footer and type 0 builds an item row. Both inflate with
        // attachToRoot false, leaving attachment to RecyclerView.
        if (viewType != 0) {
            View footer = LayoutInflater.from(context).inflate(R.layout.layout_rv_bag_middle_row, parent, false);
            return new ViewHolderTwo(footer);
        } else {
            View item = LayoutInflater.from(context).inflate(R.layout.layout_rv_bag_top_row, parent, false);
            return new ViewHolderOne(item);
        }
    }

    public void setCallbacks(AdapterBagCallbacks callbacks) {
        this.adapterBagCallbacks = callbacks;
    }

    /**
     * Actions the adapter forwards to its host, which is registered through setCallbacks.
     */
    public interface AdapterBagCallbacks {
        void removeItem(String sku);

        void saveForLater(String sku, String productName, String price, String url);

        void updateCart(String sku, int qty);

        void addMoreOnClick();
    }


    /**
     * Item row holder; ButterKnife fills the BindView fields from the row layout in the
     * constructor.
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comming_soon)
        TextView comingSoon;
        @BindView(R.id.tv_remove)
        TextView tvRemove;
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.tv_product_brand)
        TextView tvProductBrand;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_move_to_save)
        TextView tvMoveToSave;
        @BindView(R.id.tv_left_item)
        TextView tvLeftItem;
        @BindView(R.id.qp_qty)
        QuantityPicker qnty;
        @BindView(R.id.tv_special_price)
        TextView tvSpecialPrice;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.ln_promo)
        LinearLayout lnPromo;
        @BindView(R.id.tvPromoDesc)
        TextView tvPromoDesc;
        @BindView(R.id.tv_delivery)
        TextView tvDelivery;
        @BindView(R.id.tv_qty)
        TextView tvQty;


        public ViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Building any item holder while a coupon code exists marks couponApplied on the
            // adapter.
            if (callbacks != null && callbacks.getCouponCode() != null) {
                couponApplied = true;
            }

        }
    }

    /**
     * Footer holder; onBindViewHolder uses only its itemView.
     */
    class ViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_save_for_later)
        TextView tvSaveForLater;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}

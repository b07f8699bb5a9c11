/*
 * Supplies an order-review list of cart items to a RecyclerView, with a product-row layout and a
 * subtotal layout that holds the charge totals. getItemViewType returns 0 for every position, so
 * onCreateViewHolder inflates the product layout and onBindViewHolder fills it from the CartItem
 * at that position. The subtotal branch reads cartResponse and the deliveryCharges and
 * couponDiscount fields instead. addData replaces the item list, and the first row's go-to-cart
 * link reports taps through the optional OrderReviewAdapterListener.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.CartNewResponse.CartOrderCharge;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartItem;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.talnerio.all.fashionapp.widget.RoundedImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterOrderReview extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference from addData. It becomes null only if addData is given null, and then
     * getItemCount reports zero.
     */
    private ArrayList<CartItem> orderitems;
    private final int ONE = 1;
    private CartResponse cartResponse = new CartResponse();
    private ArrayList<String> cartItemsSkus = new ArrayList<>();
    /**
     * Written during subtotal binding and kept between binds, because they are fields rather than
     * locals.
     */
    private float deliveryCharges = 0, couponDiscount = 0;
    /**
     * Optional; while it is unset, taps on the go-to-cart link do nothing.
     */
    private OrderReviewAdapterListener orderReviewAdapterListener;

    public AdapterOrderReview(Context context) {
        this.orderitems = new ArrayList<>();
        this.context = context;
    }

    /**
     * Invoked when the go-to-cart link in the first row is tapped.
     */
    public interface OrderReviewAdapterListener {
        void openCart();
    }

    public void setOrderReviewAdapterListener(OrderReviewAdapterListener orderReviewAdapterListener) {
        this.orderReviewAdapterListener = orderReviewAdapterListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any non-zero type gets the subtotal layout. Type 0, the only value getItemViewType
        // returns, gets the product row.
        if (viewType != 0) {
            View layout1 = LayoutInflater.from(context).inflate(R.layout.layout_rv_subttotal_orders, parent, false);
            return new ViewHolderTwo(layout1);
        }

        View layout = LayoutInflater.from(context).inflate(R.layout.layout_rv_order_review, parent, false);
        return new ViewHolderOne(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) != 0) {

            ViewHolderTwo holderTwo = (ViewHolderTwo) holder;

            // The subtotal is shown after a space and a rupee sign, concatenated as returned with
            // no number formatting.
            holderTwo.tvSubtotalAmt.setText(" ₹" + cartResponse.getResponseData().getData().getCartChanrges().getCartSubtotal());

            List<CartOrderCharge> listcharges = cartResponse.getResponseData().getData().getCartChanrges().getCartOrderCharges();
            // deliveryCharges is overwritten on each pass, so it ends as the value of the last
            // charge in the list. couponDiscount takes the value of any charge whose trimmed title
            // equals "coupon discount" ignoring case, and the last such charge wins.
            for (int j = 0; j < listcharges.size(); j++) {

                CartOrderCharge cartOrderCharge = listcharges.get(j);
                deliveryCharges = cartOrderCharge.getValue();
                if (cartOrderCharge.getTitle().trim().toLowerCase().equals("Coupon Discount".trim().toLowerCase())) {
                    couponDiscount = cartOrderCharge.getValue();
                }
            }

            try {
                double amount;
                // A non-empty stored coupon code adds couponDiscount as stored. With a subtotal of
                // 1000, a last charge of 50 and a discount value of -100, the payable amount is
                // 950.0; without a code it is 1050.0.
                if (!SharedPreferencesHelper.getInstance(context, "LOGIN_PREF").getString("keyCouponCode").equals("")) {
                    amount = deliveryCharges + cartResponse.getResponseData().getData().getCartChanrges().getCartSubtotal() + couponDiscount;
                } else {
                    amount = deliveryCharges + cartResponse.getResponseData().getData().getCartChanrges().getCartSubtotal();
                }
                // String.valueOf on a double always prints a decimal part, for example 1050.0.
                holderTwo.tvAmtPayableAmt.setText(String.format("%s%s", " ₹", String.valueOf(amount)));
            } catch (RuntimeException e) {
                holderTwo.tvAmtPayableAmt.setText(String.format("%s%s", " ₹", cartResponse.getResponseData().getData().getCartChanrges().getCartSubtotal()));
            }

            // A charge of zero or less leaves the amount view untouched, so it keeps whatever text
            // it already had.
            if (deliveryCharges > 0) {
                if (String.valueOf(deliveryCharges).equals("FREE Shipping")) {
                    holderTwo.tvDeliveryChargesAmt.setText("" + deliveryCharges);
                } else {
                    holderTwo.tvDeliveryChargesAmt.setText(String.format("%s%s", " ₹", deliveryCharges));
                }
            }

            holderTwo.rlOrderReviewBottom.setBackground(ContextCompat.getDrawable(context, R.drawable.background_order_review_bottom_row));
        } else {

            CartItem cartItem = orderitems.get(position);
            final ViewHolderOne holderOne = (ViewHolderOne) holder;
            // A null item leaves the row's texts and image as they were; only the divider and
            // header below are updated.
            if (cartItem != null) {
                // Set Delivery Dates
                if (!TextUtils.isEmpty(cartItem.getDeliveryDate())) {

                    holderOne.tvDeliverDetails.setVisibility(View.VISIBLE);
                    // Any date text that contains "not" is shown whole in red.
                    if (cartItem.getDeliveryDate().contains("not")) {
                        holderOne.tvDeliverDetails.setTextColor(context.getResources().getColor(com.payu.payuui.R.color.cb_errorRed));
                        holderOne.tvDeliverDetails.setText(cartItem.getDeliveryDate());
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(cartItem.getDeliveryDate());
                        // Everything up to and including the character after the last "between"
                        // turns gray, and the rest turns bold italic black. For "Delivery between
                        // 5 and 7", "between" starts at 9, so toLength is 16, gray covers indexes
                        // 0 to 16, and "5 and 7" is emphasised. Without "between", lastIndexOf
                        // gives -1, so the first 7 characters turn gray.
                        int toLength = cartItem.getDeliveryDate().lastIndexOf("between") + 7;
                        // The clamp keeps the span ends within the text. When it applies, gray
                        // reaches the end and the bold spans are empty.
                        toLength = Math.min(toLength, cartItem.getDeliveryDate().length() - 1);
                        ForegroundColorSpan grayColor = new ForegroundColorSpan(Color.GRAY);
                        builder.setSpan(grayColor, 0, toLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        StyleSpan boldItalic = new StyleSpan(Typeface.BOLD_ITALIC);
                        builder.setSpan(boldItalic, toLength + 1, cartItem.getDeliveryDate().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan blackColor = new ForegroundColorSpan(Color.BLACK);
                        builder.setSpan(blackColor, toLength + 1, cartItem.getDeliveryDate().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holderOne.tvDeliverDetails.setText(builder);
                    }
                } else {
                    holderOne.tvDeliverDetails.setVisibility(View.GONE);
                }
                holderOne.tvProductTitle.setText(cartItem.getName());
                holderOne.tvProductBrand.setText(cartItem.getBrand());
                //Set Size and Colour
                StringBuilder builder = new StringBuilder();
                // Size and colour join as "M / Red". A missing size leaves " / Red", and a missing
                // or empty colour adds nothing.
                builder.append(cartItem.getSize() != null ? cartItem.getSize() : "");
                builder.append(cartItem.getColor() != null && !cartItem.getColor().isEmpty() ? " / " + cartItem.getColor() : "");

                holderOne.tvQtyValue.setTextColor(context.getResources().getColor(R.color.tab_text_color));
                holderOne.tvQtyValue.setText(String.valueOf(cartItem.getQuantity()));
                holderOne.tvType.setText(builder.toString());

                // The pattern "##.##" prints at most two decimals and drops trailing zeros, so
                // 1100.00 prints as 1100.
                NumberFormat formatter = new DecimalFormat("##.##");
                if (cartItem.getPaidPrice() != 0) {
                    // A non-zero paid price has the per-unit tax times the quantity taken off it:
                    // paid 1200, tax 50 and quantity 2 show ₹1100. Otherwise the total price is
                    // shown.
                    holderOne.tvPrice.setText(String.format("%s%s", "₹", formatter.format(cartItem.getPaidPrice() - cartItem.getTaxAmount() * cartItem.getQuantity())));
                } else {
                    holderOne.tvPrice.setText(String.format("%s%s", "₹", formatter.format(cartItem.getTotalPrice())));
                }

                if (cartItem.getImage() != null) {
                    Glide.with(context.getApplicationContext()).load(cartItem.getImage()).placeholder(R.drawable.no_image_placeholder).dontAnimate().into(holderOne.ivProduct);
                } else {
                    // Clearing the Glide request and the drawable stops a recycled holder from
                    // showing the previous item's image.
                    Glide.clear(holderOne.ivProduct);
                    holderOne.ivProduct.setImageDrawable(null);
                }
            }

            // Set Header Item
            if (isPositionFooter(position)) {
                // The last row hides the vOne view, and every other row shows it.
                holderOne.vOne.setVisibility(View.GONE);
            } else {
                holderOne.vOne.setVisibility(View.VISIBLE);
            }
            // Only position 0 shows the header block with the underlined go-to-cart link. The
            // click listener set here stays on the view if it is recycled to another position,
            // where the header is hidden.
            if (position == 0) {
                holderOne.lnProductHeader.setVisibility(View.VISIBLE);
                holderOne.tvGotoCart.setPaintFlags(holderOne.tvGotoCart.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                holderOne.tvGotoCart.setOnClickListener(v -> {
                    // The listener is read at click time, so one set after binding still receives
                    // the tap.
                    if (orderReviewAdapterListener != null) {
                        orderReviewAdapterListener.openCart();
                    }
                });
            } else {
                holderOne.lnProductHeader.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return (orderitems != null) ? orderitems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses type 0, so every row is built as a product row.
        return 0;
    }

    /**
     * A different held list is cleared in place before the new one is stored, so a caller still
     * holding the old list sees it emptied. Passing the same instance again keeps its items. The
     * new list is kept by reference, not copied.
     */
    public void addData(ArrayList<CartItem> items) {
        if (orderitems != null && orderitems != items && !orderitems.isEmpty()) {
            orderitems.clear();
        }
        this.orderitems = items;
        // Refreshes every row, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    boolean isPositionFooter(int position) {
        // True only for the last index; with an empty list, no position matches.
        return position == orderitems.size() - 1;
    }

    /**
     * ButterKnife.bind fills these fields in the constructor through the matching ViewBinding
     * class, so they can be read only after construction.
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;

        @BindView(R.id.tv_product_brand)
        TextView tvProductBrand;

        @BindView(R.id.tv_qty_value)
        TextView tvQtyValue;

        @BindView(R.id.tv_type)
        TextView tvType;

        @BindView(R.id.tv_delivery_details)
        TextView tvDeliverDetails;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_qty)
        TextView tvQuantity;

        @BindView(R.id.rl_order_review)
        RelativeLayout rlOrderReviewTop;

        @BindView(R.id.iv_product)
        RoundedImageView ivProduct;

        @BindView(R.id.tv_special_price)
        TextView tvSpecialPrice;

        @BindView(R.id.v_one)
        View vOne;

        @BindView(R.id.tv_goto_cart)
        TextView tvGotoCart;

        @BindView(R.id.tv_item_header)
        TextView tvItemHeader;

        @BindView(R.id.ln_product_details)
        LinearLayout lnProductHeader;

        public ViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Bound the same way as the product holder, for the subtotal layout's charge and total views.
     */
    class ViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount_payable_amt)
        TextView tvAmtPayableAmt;

        @BindView(R.id.tv_amount_payable)
        TextView tvAmtPayable;

        @BindView(R.id.tv_delivery_charges_amt)
        TextView tvDeliveryChargesAmt;

        @BindView(R.id.tv_delivery_charges)
        TextView tvDeliveryCharges;

        @BindView(R.id.tv_sub_total)
        TextView tvSubTotal;

        @BindView(R.id.tv_subtotal_amount)
        TextView tvSubtotalAmt;

        @BindView(R.id.bg_order_review_subtotal)
        RelativeLayout rlOrderReviewBottom;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

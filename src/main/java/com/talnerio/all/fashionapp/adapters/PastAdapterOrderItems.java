/*
 * Shows the items of one past order as rows in a RecyclerView and lets the user open a product or
 * request a cancellation or return for an item. addData supplies the item list together with the
 * order number and customer id; rows bind from that list, and their click handlers read those ids
 * at click time. Each row uses one layout and one holder type whose fields ButterKnife fills. A
 * row's single action button switches between cancel and return by its label, and the chosen
 * action sends an asynchronous Retrofit request whose outcome is reported by a toast.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.ProductDetailsMainActivity;
import com.talnerio.all.fashionapp.dialogs.CancellationDialog;
import com.talnerio.all.fashionapp.dialogs.ReturnDialog;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.response.cancelOrder.PastCancelOrderResponse;
import com.talnerio.all.fashionapp.rest.response.pastOrders.PastOrderItems;
import com.talnerio.all.fashionapp.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PastAdapterOrderItems extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CancellationDialog.MyDialogCloseListener, ReturnDialog.MyDialogCloseListener {

    /**
     * Serves as the inflater and Glide context, starts the product screen and shows the toasts.
     */
    private FragmentActivity context;
    /**
     * The list passed to addData is kept by reference, not copied; it is null until addData runs,
     * which getItemCount treats as zero rows.
     */
    private List<PastOrderItems.ResponseData.OrderItems> orderItemArrayList;
    private ArrayList<PastOrderItems.ResponseData.OrderItems> cancellationData;
    /**
     * Shared by every row and parsed with Integer.parseInt when a cancel or return request is
     * built, so it must be a decimal integer string.
     */
    private String orderNumber;
    private String sapId;
    /**
     * Parsed the same way as orderNumber for every request.
     */
    private String custId;
    /**
     * Compiled once and reused by the click handlers; for a SKU "ABC-12-XL" split yields "ABC",
     * "12", "XL" and only "ABC" is sent.
     */
    private Pattern splitPattern = Pattern.compile("-");

    public PastAdapterOrderItems(FragmentActivity context) {
        this.context = context;
    }

    /**
     * Replaces the whole data set and redraws every row; because the handlers read orderNumber and
     * custId from the fields when clicked, already bound rows also use the new values.
     */
    public void addData(List<PastOrderItems.ResponseData.OrderItems> arrayList, String orderNumber, String sapId, String custId) {
        this.orderItemArrayList = arrayList;
        this.orderNumber = orderNumber;
        this.sapId = sapId;
        this.custId = custId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero rows until addData supplies a list, so onBindViewHolder never reads a null list.
        if (orderItemArrayList != null)
            return orderItemArrayList.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final PastOrderItems.ResponseData.OrderItems orderItems = orderItemArrayList.get(position);

        // The cast always holds because onCreateViewHolder only creates ViewHolderOne.
        ViewHolderOne viewHolderOne = (ViewHolderOne) holder;

        if (orderItems != null) {
            // Product names may contain HTML; API 24 and later take the explicit legacy mode flag,
            // older releases the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                viewHolderOne.tvProductTitle.setText(Html.fromHtml(orderItems.product.productName, Html.FROM_HTML_MODE_LEGACY));
            else viewHolderOne.tvProductTitle.setText(Html.fromHtml(orderItems.product.productName));

            // mainColor must be non-null. Only its first entry is shown, for example "M / Black".
            // When either part is missing, tvType is cleared.
            if (orderItems.product.sizeCode != null && !orderItems.product.mainColor.isEmpty())
                viewHolderOne.tvType.setText(String.format("%s / %s", orderItems.product.sizeCode, orderItems.product.mainColor.get(0)));
            else viewHolderOne.tvType.setText("");

            // A price of 0 shows nothing; 499 becomes " ₹499", a space, the rupee sign, then the
            // number.
            String rupee = orderItems.product.price == 0 ? "" : String.format("%s%s", " " + "\u20B9", orderItems.product.price);
            viewHolderOne.tvPrice.setText(rupee);
            // Status is set on both branches so a recycled row never keeps the previous item's
            // status.
            if (orderItems.status != null) viewHolderOne.tvStatus.setText(orderItems.status);
            else viewHolderOne.tvStatus.setText("");
            // qty gets a leading space, so a quantity of 2 shows as " 2".
            viewHolderOne.tvQtyValue.setText(String.format(" %s", orderItems.qty));

            if (orderItems.product.imageSmallUrl != null) {
                Glide.with(context).load(orderItems.product.imageSmallUrl).placeholder(R.drawable.no_image_placeholder)
                        .dontAnimate().into(viewHolderOne.ivProduct);
            } else {
                // Loading a null model still replaces any image left in a recycled row with the
                // placeholder.
                Glide.with(context).load((String) null).placeholder(R.drawable.no_image_placeholder)
                        .dontAnimate().into(viewHolderOne.ivProduct);
            }

            // deliveryPromisedBy goes in unparsed on the second line; a null value prints as the
            // text null.
            viewHolderOne.tvForthOfFour.setText(String.format("estimated delivery \n%s", orderItems.deliveryPromisedBy));
            // Tapping the image or the title builds the same intent: outofstockcheck false and the
            // SKU part before the first hyphen.
            viewHolderOne.ivProduct.setOnClickListener(v -> {
                Intent intent = new Intent(context, ProductDetailsMainActivity.class);
                intent.putExtra("outofstockcheck", false);
                String[] resultSku = splitPattern.split(orderItems.product.sku);
                if (resultSku[0] != null)
                    intent.putExtra("SKU", resultSku[0]);
                context.startActivity(intent);
            });
            viewHolderOne.tvProductTitle.setOnClickListener(v -> {
                Intent intent = new Intent(context, ProductDetailsMainActivity.class);
                intent.putExtra("outofstockcheck", false);
                String[] resultSku = splitPattern.split(orderItems.product.sku);
                if (resultSku[0] != null)
                    intent.putExtra("SKU", resultSku[0]);
                context.startActivity(intent);
            });
            // The label set below decides the action at click time: the exact text "return item"
            // sends a return request, any other label a cancellation, both for this row's item id.
            viewHolderOne.buttonCancelItem.setOnClickListener(v -> {
                if (viewHolderOne.buttonCancelItem.getText().equals("return item")) {
                    cancellationData = new ArrayList<>();
                    cancellationData.add(orderItems);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNumber", orderNumber);
                    bundle.putString("itemId", orderItems.id);
                    bundle.putString("cust_id", custId);
                    createReturn(custId, orderNumber, orderItems.id);
                } else {
                    cancellationData = new ArrayList<>();
                    cancellationData.add(orderItems);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNumber", orderNumber);
                    bundle.putString("itemIds", orderItems.product.id);
                    createCancellation(custId, orderNumber, orderItems.id);
                }
            });

            // Order matters: cancellable is applied first and returnable second, so returnable
            // wins. Both true shows "return item"; cancellable false and returnable true hides,
            // then shows the button as "return item"; both false leaves it hidden.
            if (orderItems.cancellable) {
                viewHolderOne.buttonCancelItem.setVisibility(View.VISIBLE);
                viewHolderOne.buttonCancelItem.setText("cancel item");
            } else viewHolderOne.buttonCancelItem.setVisibility(View.GONE);
            // The tracking layout here and the track-package text below are hidden on every bind.
            viewHolderOne.llShipwayTracking.setVisibility(View.GONE);
            if (orderItems.returnable) {
                viewHolderOne.buttonCancelItem.setVisibility(View.VISIBLE);
                viewHolderOne.buttonCancelItem.setText("return item");
            }
            viewHolderOne.tvTrackPackage.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching to parent because RecyclerView attaches rows itself; every
        // row uses this one layout.
        View view = inflater.inflate(R.layout.layout_order_items, parent, false);
        return new ViewHolderOne(view);
    }

    @Override
    public void handleDialogClose() {

    }

    private void createCancellation(String custId, String orderNumber, String itemId) {
        // Integer.parseInt throws NumberFormatException before any request is sent when an id is
        // not a decimal integer.
        Call<PastCancelOrderResponse> call = ApiClient.getClient(context).create(ApiInterface.class)
                .postKoovsCancellation(Integer.parseInt(custId), Integer.parseInt(orderNumber), Integer.parseInt(itemId));
        // The cloned call is the one enqueued; Retrofit runs it off the main thread and on Android
        // delivers the callback on the main thread, so the toasts can be shown directly.
        Call<PastCancelOrderResponse> request = call.clone();
        request.enqueue(new Callback<PastCancelOrderResponse>() {
            @Override
            public void onFailure(Call<PastCancelOrderResponse> call, Throwable t) {

                // Network or conversion failures end here; neither outcome changes the item list
                // or the rows.
                Toast.makeText(context, "Can not process cancellation at this time", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<PastCancelOrderResponse> call, Response<PastCancelOrderResponse> response) {
                // isSuccessful is true for HTTP 2xx codes; the response body is not read.
                if (response.isSuccessful()) {
                    Toast.makeText(context, "Successfully placed a cancel request", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void createReturn(String custId, String orderNumber, String itemId) {
        // Same flow as createCancellation against the return call, with its own toast texts and
        // the same parse rules for the ids.
        Call<PastCancelOrderResponse> call = ApiClient.getClient(context).create(ApiInterface.class)
                .postKoovsReturn(Integer.parseInt(custId), Integer.parseInt(orderNumber), Integer.parseInt(itemId));
        Call<PastCancelOrderResponse> request = call.clone();
        request.enqueue(new Callback<PastCancelOrderResponse>() {
            @Override
            public void onFailure(Call<PastCancelOrderResponse> call, Throwable t) {
                Toast.makeText(context, "Cannot process return at this time", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<PastCancelOrderResponse> call, Response<PastCancelOrderResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(context, "Successfully placed a return request", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Holds the views of one row; the fields are package-visible so the binding class can assign
     * them from outside.
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {

        @BindView(R.id.button_cancel_item)
        Button buttonCancelItem;
        @BindView(R.id.iv_first_of_three)
        View ivFirstOfThree;
        @BindView(R.id.iv_four_of_three)
        View ivForthOfThree;
        @BindView(R.id.iv_packing)
        ImageView ivPacking;
        @BindView(R.id.iv_packing2)
        ImageView ivPacking2;
        @BindView(R.id.iv_packing3)
        ImageView ivPacking3;
        @BindView(R.id.iv_packing4)
        ImageView ivPacking4;
        @BindView(R.id.iv_product)
        RoundedImageView ivProduct;
        @BindView(R.id.iv_second_of_three)
        View ivSecondOfThree;
        @BindView(R.id.iv_third_of_three)
        View ivThirdOfThree;
        @BindView(R.id.layout_shipway_tracking)
        LinearLayout llShipwayTracking;
        @BindView(R.id.rl_first_of_three)
        RelativeLayout rlFirstOfThree;
        @BindView(R.id.rl_second_of_three)
        RelativeLayout rlSecondOfThree;
        @BindView(R.id.rl_third_of_three)
        RelativeLayout rlThirdOfThree;
        @BindView(R.id.tv_first_of_four)
        TextView tvFirstOfFour;
        @BindView(R.id.tv_forth_of_four)
        TextView tvForthOfFour;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.tv_qty)
        TextView tvQty;
        @BindView(R.id.tv_qty_value)
        TextView tvQtyValue;
        @BindView(R.id.tv_second_of_four)
        TextView tvSecondOfFour;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_third_of_four)
        TextView tvThirdOfFour;
        @BindView(R.id.tv_track_package)
        TextView tvTrackPackage;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.v_first_of_three)
        View vFirstOfThree;
        @BindView(R.id.v_second_of_three)
        View vSecondOfThree;
        @BindView(R.id.v_third_of_three)
        View vThirdOfThree;

        public ViewHolderOne(View itemView) {
            super(itemView);
            // Fills every @BindView field before onBindViewHolder can use the holder; an id
            // missing from layout_order_items fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows the items of one order in a RecyclerView, one row per Items entry, with title, size and
 * colour, paid price in rupees, quantity, status and product image. Rows only exist after addData,
 * which sets both the list and the fromNumber flag that binding reads. Tapping a row opens the
 * product details screen for the SKU prefix. The underlined track-package link is shown only for
 * items whose status id is 5, and opens shipment tracking for the item's invoice number when one
 * is present.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.ProductDetailsMainActivity;
import com.talnerio.all.fashionapp.activities.ShipwayTrackingActivity;
import com.talnerio.all.fashionapp.rest.response.orders.Items;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.talnerio.all.fashionapp.widget.RoundedImageView;

import java.util.List;
import java.util.regex.Pattern;

public class AdapterMyOrderItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Items> orderItemArrayList;
    private FragmentActivity context;
    private final int ONE = 1;
    private String fromNumber;
    SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Compiled once and shared by every row's click listener instead of being rebuilt per tap.
     */
    Pattern SPLIT_ON_HYPHEN = Pattern.compile("-");
    private String slash ="/";
    public AdapterMyOrderItem(FragmentActivity context) {
        this.context = context;
        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(context, "LOGIN_PREF");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // There is a single view type, so every holder is a ViewHolderOne; that is what makes the
        // cast in onBindViewHolder hold.
        return new AdapterMyOrderItem.ViewHolderOne(LayoutInflater.from(context).inflate(R.layout.layout_rv_my_order_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Items orderItem = orderItemArrayList.get(position);
        AdapterMyOrderItem.ViewHolderOne holderOne =(AdapterMyOrderItem.ViewHolderOne) holder;
        if(orderItem !=null){
            // The name may carry HTML markup or entities, so it is rendered as styled text; the
            // flags overload needs API 24, and older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holderOne.tvProductTitle.setText(Html.fromHtml(orderItem.getName(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holderOne.tvProductTitle.setText(Html.fromHtml(orderItem.getName()));
            }
            // Size "M" with colour "Red" gives "M / Red"; a null colour, or a null or empty size,
            // clears the text so a recycled row does not keep the previous item's variant.
            if(orderItem.getSize()!=null && orderItem.getColor()!=null && !orderItem.getSize().isEmpty()){
                holderOne.tvType.setText(orderItem.getSize()+" / "+orderItem.getColor());
            } else {
                holderOne.tvType.setText("");
            }
            // A paid price of "499" is shown as " ₹499", with a leading space before the rupee
            // sign.
            if(orderItem.getPaidPrice() !=null && !orderItem.getPaidPrice().isEmpty()){
                    holderOne.tvPrice.setText(orderItem.getPaidPrice()!=null ?  String.format("%s%s",
                        " \u20B9",orderItem.getPaidPrice() ):"");

            } else {
                holderOne.tvPrice.setText("");
            }
            // A list added with flag "1" has its status view hidden.
            if(fromNumber.equals("1")){
                holderOne.tvStatus.setVisibility(View.GONE);
            }
            if(orderItem.getStatus()!=null && !orderItem.getStatus().isEmpty()){
                holderOne.tvStatus.setText(orderItem.getStatus());
            }
            holderOne.tvQtyValue.setText(orderItem.getQuantity());
            // Glide loads the image asynchronously, showing the placeholder until it arrives;
            // dontAnimate skips the fade-in.
            if(orderItem.getImageUrl()!=null){
                Glide.with(context).load(orderItem.getImageUrl()).placeholder
                        (R.drawable.no_image_placeholder)
                        .dontAnimate()
                        .into(holderOne.ivProduct);
            }
            holderOne.itemView.setOnClickListener(v -> {
                Intent pdpIntent =new Intent(context,
                        ProductDetailsMainActivity.class);
                pdpIntent.putExtra("outofstockcheck",false);
                // the product SKU is the part before the first hyphen
               String arr[] = SPLIT_ON_HYPHEN.split(orderItem.getSku());
                // For example, "TS1001-XL" yields "TS1001", and a SKU with no hyphen is passed
                // whole.
                if(arr[0] !=null){
                    pdpIntent.putExtra("SKU",arr[0]);
                }
                context.startActivity(pdpIntent);
            });

                // Status id must be a numeric string; parseInt throws NumberFormatException
                // otherwise.
                if(Integer.parseInt(orderItem.getStatus_id()) == 5){
                    holderOne.tvTrackPackage.setVisibility(View.VISIBLE);
                }

                // OR-ing in the underline flag keeps whatever paint flags the view already had.
                holderOne.tvTrackPackage.setPaintFlags(holderOne.tvTrackPackage.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
            // The else branch resets the link to GONE, so a recycled row that showed it for a
            // status-5 item does not keep it for another item.
            if(Integer.parseInt(orderItem.getStatus_id()) == 5){
                holderOne.tvTrackPackage.setVisibility(View.VISIBLE);
            } else {
                holderOne.tvTrackPackage.setVisibility(View.GONE);
            }
            holderOne.tvTrackPackage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a non-empty invoice number the tap does nothing.
                    if(orderItem.getSap_invoice_no() !=null &&
                    !TextUtils.isEmpty(orderItem.getSap_invoice_no()))
                    {
                        Intent intent = new Intent(context, ShipwayTrackingActivity.class);
                        intent.putExtra("invoice_no", orderItem.getSap_invoice_no());
                        context.startActivity(intent);
                    }

                }
            });

        }


    }




    @Override
    public int getItemCount() {
        // Before addData the list is null, so the adapter reports zero rows and nothing binds.
        return orderItemArrayList !=null ? orderItemArrayList.size():0;

    }

    /**
     * Keeps the caller's list reference and flag, then redraws every row.
     */
    public void addData(List<Items> orderItemArrayList,String fromNumber){
        this.orderItemArrayList = orderItemArrayList;
        this.fromNumber = fromNumber;
        notifyDataSetChanged();
    }

    class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.tv_qty_value)
        TextView tvQtyValue;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_qty)
        TextView tvQty;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_track_package)
        TextView tvTrackPackage;

        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_product)
        RoundedImageView ivProduct;

        public ViewHolderOne(@NonNull View itemView) {
            super(itemView);
           ButterKnife.bind(this,itemView);
        }
    }




}

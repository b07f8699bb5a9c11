/*
 * Shows the items of one order as RecyclerView rows, each with title, size and color, price,
 * quantity, image, estimated delivery and a four-step progress timeline built from the item's
 * status history. addData must be called first; until then getItemCount reports zero and nothing
 * is bound. onCreateViewHolder always inflates the same row layout into a ViewHolderOne.
 * onBindViewHolder fills that row, resets the timeline, replays the status history in list order,
 * and wires clicks that open the product page, package tracking, or a cancellation or return
 * dialog. checkIfIdExists, getDate and getEstimatedDeliveryDate are helpers used only during
 * binding.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.ProductDetailsMainActivity;
import com.talnerio.all.fashionapp.activities.ShipwayTrackingActivity;
import com.talnerio.all.fashionapp.dialogs.CancellationDialog;
import com.talnerio.all.fashionapp.dialogs.ReturnDialog;
import com.talnerio.all.fashionapp.rest.response.orders.Items;
import com.talnerio.all.fashionapp.widget.RoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class AdapterOrderItems extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements CancellationDialog.MyDialogCloseListener, ReturnDialog.MyDialogCloseListener {
    /**
     * Used for inflation, Glide, resources, starting activities and the support fragment manager
     * for the dialogs, so it must be a FragmentActivity rather than any Context.
     */
    private final FragmentActivity context;
    /**
     * Rebuilt as a one-item list on each cancel or return click and handed to the dialog in its
     * arguments, so it only ever holds the most recently clicked item.
     */
    private ArrayList<Items> cancellationData;
    /**
     * Holds the very list passed to addData, not a copy, so changing the caller's list without
     * calling addData again leaves the shown rows out of step.
     */
    private List<Items> orderItemArrayList;
    private String orderNumber;
    /**
     * Shared by both product click handlers. Splitting an SKU on "-" puts its base part at index
     * 0; for example "ABC-RED-M" gives "ABC".
     */
    private Pattern splitPattern = Pattern.compile("-");

    public AdapterOrderItems(FragmentActivity context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and the order number, then redraws every row; the order number is
     * later passed to any dialog opened from a row.
     */
    public void addData(List<Items> mOrderItemArrayList, String mOrderNumber) {
        orderItemArrayList = mOrderItemArrayList;
        orderNumber = mOrderNumber;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orderItemArrayList != null ? orderItemArrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder is cast without a check because onCreateViewHolder only creates
        // ViewHolderOne. A null list entry skips all binding, so the recycled row keeps what it
        // last showed.
        final Items items = orderItemArrayList.get(position);
        ViewHolderOne viewHolderOne = ((ViewHolderOne) holder);
        if (items != null) {
            // Item names may hold HTML markup. The flag-taking Html.fromHtml exists only from API
            // 24 (N), so older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolderOne.tvProductTitle.setText(Html.fromHtml(items.getName(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                viewHolderOne.tvProductTitle.setText(Html.fromHtml(items.getName()));
            }
            // Size and color are shown as "size / color" only when both are non-null and the size
            // is non-empty; an empty color still prints, giving for example "M / ".
            if (items.getSize() != null && items.getColor() != null && !items.getSize().isEmpty()) {
                viewHolderOne.tvType.setText(String.format("%s / %s", items.getSize(), items.getColor()));
            } else {
                viewHolderOne.tvType.setText("");
            }
            // The price gets a leading space and the rupee sign. When it is null or empty the view
            // is not touched, which also holds for the status below, so the text from the row's
            // previous binding stays.
            if (items.getPaidPrice() != null && !items.getPaidPrice().isEmpty()) {
                viewHolderOne.tvPrice.setText(items.getPaidPrice() != null ? String.format("%s%s", " ₹", items.getPaidPrice()) : "");
            }
            if (items.getStatus() != null && !items.getStatus().isEmpty()) {
                viewHolderOne.tvStatus.setText(items.getStatus());
            }
            // Quantity is formatted through %s after a leading space, so whatever getQuantity
            // returns is shown by its string form.
            viewHolderOne.tvQtyValue.setText(String.format(" %s", items.getQuantity()));
            // With no image URL Glide is not called, and the image view keeps whatever the
            // recycled row last showed.
            if (items.getImageUrl() != null) {
                Glide.with(context)
                        .load(items.getImageUrl())
                        .placeholder(R.drawable.no_image_placeholder)
                        .dontAnimate()
                        .into(viewHolderOne.ivProduct);
            }
            // tvForthOfFour is also the fourth timeline step, so statuses 25, 41, 12 and 8 in the
            // loop below overwrite this estimated-delivery text.
            viewHolderOne.tvForthOfFour.setText(items.getExpectedDelivery() != null ? String.format("estimated delivery \n%s", getEstimatedDeliveryDate(items.getExpectedDelivery().getMin(), items.getExpectedDelivery().getMax())) : "");

            // The product page is opened with the base SKU (the part before the first '-')
            viewHolderOne.ivProduct.setOnClickListener(v -> {
                Intent intent = new Intent(context, ProductDetailsMainActivity.class);
                intent.putExtra("outofstockcheck", false);
                // An SKU with no "-" gives the whole SKU at index 0.
                String[] split = splitPattern.split(items.getSku());
                if (split[0] != null)
                    intent.putExtra("SKU", split[0]);
                context.startActivity(intent);
            });
            viewHolderOne.tvProductTitle.setOnClickListener(v -> {
                Intent intent = new Intent(context, ProductDetailsMainActivity.class);
                intent.putExtra("outofstockcheck", false);
                String[] split = splitPattern.split(items.getSku());
                if (split[0] != null)
                    intent.putExtra("SKU", split[0]);
                context.startActivity(intent);
            });

            viewHolderOne.buttonCancelItem.setOnClickListener(v -> {
                // The dialog is chosen by the button's current label, which bind sets to "cancel
                // item" in the loop or "return item" after it. These label strings must stay in
                // step with those assignments.
                if (viewHolderOne.buttonCancelItem.getText().equals("return item")) {
                    cancellationData = new ArrayList<>();
                    cancellationData.add(items);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("items", cancellationData);
                    bundle.putString("orderNumber", orderNumber);
                    bundle.putString("itemId", items.getItemLineId());
                    FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
                    // Both dialogs take this adapter as their close listener and are added by tag
                    // with no container view. commitAllowingStateLoss avoids an exception when the
                    // activity has already saved its state, but the transaction may then be lost
                    // on restore.
                    ReturnDialog newFragment = new ReturnDialog(this);
                    newFragment.setArguments(bundle);
                    ft.add(newFragment, "returnDialog");
                    ft.commitAllowingStateLoss();
                } else {
                    cancellationData = new ArrayList<>();
                    cancellationData.add(items);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("items", cancellationData);
                    bundle.putString("orderNumber", orderNumber);
                    // The two branches pass the line id under different keys, "itemId" for the
                    // return dialog and "itemIds" here, so a change must match what each dialog
                    // expects.
                    bundle.putString("itemIds", items.getItemLineId());
                    FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
                    CancellationDialog newFragment = new CancellationDialog(this);
                    newFragment.setArguments(bundle);
                    ft.add(newFragment, "cancellationDialog");
                    ft.commitAllowingStateLoss();
                }
            });

            // The history must be non-null and every status_id a numeric string; the loop and
            // checkIfIdExists both parse it with Integer.parseInt.
            ArrayList<Items.StatusHistory> statusHistoryList = items.getStatusHistoryList();
            // Made visible again on every bind, because an earlier item on this recycled row may
            // have hidden it in the loop below.
            viewHolderOne.llShipwayTracking.setVisibility(View.VISIBLE);
            // A recycled row may still show another item's steps, so the timeline starts from the
            // layout's state before this item's history is applied.
            for (TextView step : new TextView[]{viewHolderOne.tvFirstOfFour, viewHolderOne.tvSecondOfFour, viewHolderOne.tvThirdOfFour}) {
                step.setText("");
            }
            // Step colors, bullets, connector lines and packing icons go back to their defaults.
            // Step four's text is not cleared here because it already holds the estimated delivery
            // set above.
            for (TextView step : new TextView[]{viewHolderOne.tvFirstOfFour, viewHolderOne.tvSecondOfFour, viewHolderOne.tvThirdOfFour, viewHolderOne.tvForthOfFour}) {
                step.setTextColor(context.getResources().getColor(R.color.black_333333));
            }
            for (View bullet : new View[]{viewHolderOne.ivFirstOfThree, viewHolderOne.ivSecondOfThree, viewHolderOne.ivThirdOfThree, viewHolderOne.ivForthOfThree}) {
                bullet.setBackgroundColor(context.getResources().getColor(R.color.gray_cccccc));
            }
            for (View line : new View[]{viewHolderOne.vFirstOfThree, viewHolderOne.vSecondOfThree, viewHolderOne.vThirdOfThree}) {
                line.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
            }
            for (View icon : new View[]{viewHolderOne.ivPacking, viewHolderOne.ivPacking2, viewHolderOne.ivPacking3, viewHolderOne.ivPacking4}) {
                icon.setVisibility(View.VISIBLE);
            }
            // Entries are applied in list order, and later ones overwrite the same views, so the
            // final look depends on that order. Example: history 3 then 36 with no 38 first fills
            // step one with name and date. It then hides the first packing icon and marks step two
            // blue, with a green bullet and a blue first connector.
            for (Items.StatusHistory statusHistory : statusHistoryList) {
                int statusId = Integer.parseInt(statusHistory.status_id);
                // Visibility is recomputed for every entry, so only the last entry decides it:
                // "cancel item" is shown for 33, 3 or 4 when the item is cancellable, and the
                // button is hidden otherwise. With an empty history the button keeps its recycled
                // state.
                if (items.isIs_cancellable()) {
                    if (statusId == 33 || statusId == 3 || statusId == 4) {
                        viewHolderOne.buttonCancelItem.setVisibility(View.VISIBLE);
                        viewHolderOne.buttonCancelItem.setText("cancel item");
                    } else {
                        viewHolderOne.buttonCancelItem.setVisibility(View.GONE);
                    }
                } else {
                    viewHolderOne.buttonCancelItem.setVisibility(View.GONE);
                }

                // With status 2 or 28 but no status 3 yet, tracking is hidden and the timeline is left as is
                if (!(!checkIfIdExists(items.getStatusHistoryList(), 2) || checkIfIdExists(items.getStatusHistoryList(), 3)) ||
                        !(!checkIfIdExists(items.getStatusHistoryList(), 28) || checkIfIdExists(items.getStatusHistoryList(), 3))) {
                    // The condition does not depend on the current entry, so for such an item
                    // every entry takes this continue. None of the status checks below run, though
                    // the cancel button above is still updated.
                    viewHolderOne.llShipwayTracking.setVisibility(View.GONE);
                    continue;
                } else if (statusId == 3) {
                    viewHolderOne.ivPacking.setVisibility(View.VISIBLE);
                    viewHolderOne.tvFirstOfFour.setText(String.format("%s %s", statusHistory.status_name, getDate(statusHistory.getDate())));
                    viewHolderOne.tvFirstOfFour.setTextColor(context.getResources().getColor(R.color.blue_Accent));
                    viewHolderOne.ivFirstOfThree.setBackground(context.getResources().getDrawable(R.drawable.bullet_green));
                }

                // Status 36 goes to step two unless 38 appears anywhere in the history. In that
                // case it moves to step three and both first connectors turn blue, while 38 itself
                // marks step two in red below.
                if (statusId == 36 && !checkIfIdExists(items.getStatusHistoryList(), 38)) {
                    viewHolderOne.ivPacking.setVisibility(View.INVISIBLE);
                    viewHolderOne.ivPacking2.setVisibility(View.VISIBLE);
                    viewHolderOne.tvSecondOfFour.setText(statusHistory.status_name);
                    viewHolderOne.tvSecondOfFour.setTextColor(context.getResources().getColor(R.color.blue_Accent));
                    viewHolderOne.ivSecondOfThree.setBackground(context.getResources().getDrawable(R.drawable.bullet_green));
                    viewHolderOne.vFirstOfThree.setBackgroundColor(context.getResources().getColor(R.color.blue_Accent));
                } else if (statusId == 36 && checkIfIdExists(items.getStatusHistoryList(), 38)) {
                    viewHolderOne.ivPacking.setVisibility(View.INVISIBLE);
                    viewHolderOne.ivPacking3.setVisibility(View.VISIBLE);
                    viewHolderOne.tvThirdOfFour.setText(statusHistory.status_name);
                    viewHolderOne.tvThirdOfFour.setTextColor(context.getResources().getColor(R.color.blue_Accent));
                    viewHolderOne.vSecondOfThree.setBackgroundColor(context.getResources().getColor(R.color.blue_Accent));
                    viewHolderOne.ivThirdOfThree.setBackground(context.getResources().getDrawable(R.drawable.bullet_green));
                    viewHolderOne.vFirstOfThree.setBackgroundColor(context.getResources().getColor(R.color.blue_Accent));
                }

                if (statusId == 38) {
                    viewHolderOne.tvSecondOfFour.setText(statusHistory.status_name);
                    viewHolderOne.tvSecondOfFour.setTextColor(context.getResources().getColor(com.payu.payuui.R.color.cb_errorRed));
                    viewHolderOne.ivSecondOfThree.setBackground(context.getResources().getDrawable(R.drawable.bullet_red));
                    viewHolderOne.vFirstOfThree.setBackgroundColor(context.getResources().getColor(R.color.blue_Accent));
                }
                // Status 5 marks step three and the second connector; unlike the 36-with-38 case,
                // it leaves the first connector as it is.
                if (statusId == 5) {
                    viewHolderOne.ivPacking.setVisibility(View.INVISIBLE);
                    viewHolderOne.ivPacking2.setVisibility(View.INVISIBLE);
                    viewHolderOne.ivPacking3.setVisibility(View.VISIBLE);
                    viewHolderOne.tvThirdOfFour.setText(statusHistory.status_name);
                    viewHolderOne.tvThirdOfFour.setTextColor(context.getResources().getColor(R.color.blue_Accent));
                    viewHolderOne.ivThirdOfThree.setBackground(context.getResources().getDrawable(R.drawable.bullet_green));
                    viewHolderOne.vSecondOfThree.setBackgroundColor(context.getResources().getColor(R.color.blue_Accent));
                }

                // Status 25 fills step four with name and date unless 8 is in the history. With 8
                // it fills step three instead, leaving step four to the 8 entry in the shared
                // block below.
                if (statusId == 25 && !checkIfIdExists(items.getStatusHistoryList(), 8)) {
                    viewHolderOne.ivPacking.setVisibility(View.INVISIBLE);
                    viewHolderOne.ivPacking2.setVisibility(View.INVISIBLE);
                    viewHolderOne.ivPacking3.setVisibility(View.INVISIBLE);
                    viewHolderOne.ivPacking4.setVisibility(View.VISIBLE);
                    viewHolderOne.tvForthOfFour.setText(statusHistory.status_name + " \n" + getDate(statusHistory.getDate()));
                    viewHolderOne.tvForthOfFour.setTextColor(context.getResources().getColor(R.color.blue_Accent));
                    viewHolderOne.ivForthOfThree.setBackground(context.getResources().getDrawable(R.drawable.bullet_green));
                    viewHolderOne.vThirdOfThree.setBackgroundColor(context.getResources().getColor(R.color.blue_Accent));
                } else if (statusId == 25 && checkIfIdExists(items.getStatusHistoryList(), 8)) {
                    viewHolderOne.tvThirdOfFour.setText(statusHistory.status_name);
                    viewHolderOne.tvThirdOfFour.setTextColor(context.getResources().getColor(R.color.blue_Accent));
                    // This draws the bullet on ivThirdOfThree.
                    viewHolderOne.ivThirdOfThree.setBackground(context.getResources().getDrawable(R.drawable.bullet_green));
                    viewHolderOne.vSecondOfThree.setBackgroundColor(context.getResources().getColor(R.color.blue_Accent));
                }

                // Status 41 colors all three connectors and the bullets of steps two and four; the
                // shared block below writes its step-four text again, identically.
                if (statusId == 41) {
                    viewHolderOne.vFirstOfThree.setBackgroundColor(context.getResources().getColor(R.color.blue_Accent));
                    viewHolderOne.vSecondOfThree.setBackgroundColor(context.getResources().getColor(R.color.blue_Accent));
                    viewHolderOne.vThirdOfThree.setBackgroundColor(context.getResources().getColor(R.color.blue_Accent));
                    viewHolderOne.ivSecondOfThree.setBackground(context.getResources().getDrawable(R.drawable.bullet_green));
                    viewHolderOne.tvForthOfFour.setText(String.format("%s \n%s", statusHistory.status_name, getDate(statusHistory.getDate())));
                    viewHolderOne.tvForthOfFour.setTextColor(context.getResources().getColor(R.color.blue_Accent));
                    viewHolderOne.ivForthOfThree.setBackground(context.getResources().getDrawable(R.drawable.bullet_green));
                }

                if (statusId == 12) {
                    viewHolderOne.tvForthOfFour.setText(String.format("%s \n%s", statusHistory.status_name, getDate(statusHistory.getDate())));
                    viewHolderOne.tvForthOfFour.setTextColor(context.getResources().getColor(R.color.blue_Accent));
                    viewHolderOne.ivForthOfThree.setBackground(context.getResources().getDrawable(R.drawable.bullet_green));
                }

                // Shared tail for 8, 41 and 12: step four gets the name and date on two lines, and
                // the second packing icon is hidden. For 12 and 41 this repeats text already set
                // above.
                if (statusId == 8 || statusId == 41 || statusId == 12) {
                    viewHolderOne.ivPacking2.setVisibility(View.INVISIBLE);
                    viewHolderOne.tvForthOfFour.setText(String.format("%s \n%s", statusHistory.status_name, getDate(statusHistory.getDate())));
                    viewHolderOne.tvForthOfFour.setTextColor(context.getResources().getColor(R.color.blue_Accent));
                    viewHolderOne.ivForthOfThree.setBackground(context.getResources().getDrawable(R.drawable.bullet_green));
                }

                // Status 9 marks step three red and hides the third packing icon. If it comes
                // later in the history, it overrides a green step three set earlier by 36, 5 or
                // 25.
                if (statusId == 9) {
                    viewHolderOne.ivPacking3.setVisibility(View.INVISIBLE);
                    viewHolderOne.tvThirdOfFour.setText(statusHistory.status_name);
                    viewHolderOne.tvThirdOfFour.setTextColor(context.getResources().getColor(com.payu.payuui.R.color.cb_errorRed));
                    viewHolderOne.ivThirdOfThree.setBackground(context.getResources().getDrawable(R.drawable.bullet_red));
                }
            }

            // Runs after the loop, so a returnable item always shows the button labeled "return
            // item", overriding whatever the last history entry set; a non-returnable item keeps
            // that state.
            if (items.isIs_returnable()) {
                viewHolderOne.buttonCancelItem.setVisibility(View.VISIBLE);
                viewHolderOne.buttonCancelItem.setText("return item");
            }

            // OR-ing in the underline flag keeps the existing paint flags, so repeating it on
            // every rebind changes nothing further.
            viewHolderOne.tvTrackPackage.setPaintFlags(viewHolderOne.tvTrackPackage.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // The track link follows the item's current status_id, not its history. It is shown
            // only for 5, and the field is parsed as an integer, so it must be numeric too.
            if (Integer.parseInt(items.getStatus_id()) == 5) {
                viewHolderOne.tvTrackPackage.setVisibility(View.VISIBLE);
            } else
                viewHolderOne.tvTrackPackage.setVisibility(View.GONE);


            viewHolderOne.tvTrackPackage.setOnClickListener(view -> {
                // Tapping does nothing without an invoice number; otherwise
                // ShipwayTrackingActivity receives it under "invoice_no".
                if (items.getSap_invoice_no() != null && !TextUtils.isEmpty(items.getSap_invoice_no())) {
                    Intent intent = new Intent(context, ShipwayTrackingActivity.class);
                    intent.putExtra("invoice_no", items.getSap_invoice_no());
                    context.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView attaches it itself.
        return new ViewHolderOne(LayoutInflater.from(context).inflate(R.layout.layout_order_items, parent, false));
    }


    /**
     * Fields are package-private so the binding class in the same package can assign them;
     * ButterKnife.bind in the constructor fills all of them before the holder is used.
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product)
        RoundedImageView ivProduct;
        @BindView(R.id.rl_first_of_three)
        RelativeLayout rlFirstOfThree;
        @BindView(R.id.rl_second_of_three)
        RelativeLayout rlSecondOfThree;
        @BindView(R.id.rl_third_of_three)
        RelativeLayout rlThirdOfThree;
        @BindView(R.id.v_first_of_three)
        View vFirstOfThree;
        @BindView(R.id.iv_first_of_three)
        View ivFirstOfThree;
        @BindView(R.id.tv_first_of_four)
        TextView tvFirstOfFour;
        @BindView(R.id.v_second_of_three)
        View vSecondOfThree;
        @BindView(R.id.iv_second_of_three)
        View ivSecondOfThree;
        @BindView(R.id.tv_second_of_four)
        TextView tvSecondOfFour;
        @BindView(R.id.v_third_of_three)
        View vThirdOfThree;
        @BindView(R.id.iv_third_of_three)
        View ivThirdOfThree;
        @BindView(R.id.tv_third_of_four)
        TextView tvThirdOfFour;
        @BindView(R.id.iv_four_of_three)
        View ivForthOfThree;
        @BindView(R.id.tv_forth_of_four)
        TextView tvForthOfFour;
        @BindView(R.id.button_cancel_item)
        Button buttonCancelItem;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_qty)
        TextView tvQty;
        @BindView(R.id.tv_qty_value)
        TextView tvQtyValue;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_track_package)
        TextView tvTrackPackage;
        @BindView(R.id.layout_shipway_tracking)
        LinearLayout llShipwayTracking;
        @BindView(R.id.iv_packing)
        ImageView ivPacking;
        @BindView(R.id.iv_packing2)
        ImageView ivPacking2;
        @BindView(R.id.iv_packing3)
        ImageView ivPacking3;
        @BindView(R.id.iv_packing4)
        ImageView ivPacking4;

        public ViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A linear scan that stops at the first match; an empty list returns false. It parses each
     * status_id as it goes, so each call costs up to one parse per history entry.
     */
    private boolean checkIfIdExists(ArrayList<Items.StatusHistory> statusHistoryList, int idToCheck) {
        for (Items.StatusHistory item : statusHistoryList) {
            if (Integer.parseInt(item.status_id) == idToCheck) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a US-English three-letter month followed by a
     * two-digit day. Text that does not parse yields "", so a step then shows only its status name
     * and a trailing space.
     */
    private String getDate(String inputDate) {
        String convertedDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date date = sdf.parse(inputDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat("MMM dd", Locale.US);
            convertedDate = sdf1.format(date);
        } catch (ParseException e) {
            // unparseable dates are shown as empty text
        }
        return convertedDate;
    }

    /**
     * Parses both bounds as "yyyy-MM-dd" and returns "dd MMM - dd MMM". If either bound fails to
     * parse the whole result is "", so the row shows only the "estimated delivery" label.
     */
    private String getEstimatedDeliveryDate(String min, String max) {
        String startDate = "";
        String endDate = "";
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM",
                Locale.US);
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd",
                Locale.US);
        Date parsedStart;
        Date parsedEnd;
        try {
            parsedStart = inputFormat.parse(min);
            startDate = outputFormat.format(parsedStart);
            parsedEnd = inputFormat.parse(max);
            endDate = outputFormat.format(parsedEnd);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return startDate + " - " + endDate;
    }

    /**
     * One method covers both dialogs' close-listener interfaces, since the adapter passes itself
     * to each dialog's constructor; closing a dialog changes nothing in the list here.
     */
    @Override
    public void handleDialogClose() {

    }

}

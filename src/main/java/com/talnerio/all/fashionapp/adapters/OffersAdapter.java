/*
 * Shows offer lines in one of two states. Collapsed, it lists the first two with a show-more
 * footer; expanded, it lists all of them with a show-less footer. addData builds the visible rows
 * from a saved copy of the first list it receives, and the footer's click flips isShowMore and
 * calls addData again with that copy. getItemViewType marks footer rows by their name and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder styles offer text with a
 * bullet and a highlighted "tnc" that opens a web page. clear() empties both lists, so the next
 * addData saves a new original.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.WebViewActivity;
import com.talnerio.all.fashionapp.models.ChildItem;
import com.talnerio.all.fashionapp.models.ChildParent;

import java.util.ArrayList;

public class OffersAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Rows currently shown, including any footer row.
     */
    private ArrayList<ChildParent> childParentArrayList = new ArrayList<>();
    private ArrayList<ChildParent> originalChildParentArrayList = new ArrayList<>();
    private boolean isShowMore = false;
    /**
     * Number of offers kept while collapsed.
     */
    private int totalVisibleOffersCount = 2;

    public OffersAdapter(Context context) {
        this.mContext = context;
    }

    public void addData(ArrayList<ChildParent> childParentList) {
        if (!childParentArrayList.isEmpty()) {
            childParentArrayList.clear();
        }
        // The list is saved only when the copy is empty. A later call with another list shows that
        // list now, but toggling rebuilds from the saved one.
        if (originalChildParentArrayList.isEmpty()){
         originalChildParentArrayList.addAll(childParentList);
        }
        // Example with 5 offers: collapsed gives offers 0 and 1 plus a show-more row (3 rows).
        // Expanded gives all 5 plus a show-less row (6 rows). With 2 or fewer offers, every offer
        // shows and no footer is added in either state.
        if (isShowMore) {
            childParentArrayList.addAll(childParentList);
            if (childParentArrayList.size() > 2) {
                childParentArrayList.add(new ChildParent(new ChildItem(mContext.getResources().getString(R.string.show_less), null, null, null)));
            }
        } else if (childParentList.size() > 2) {
            for (int i = 0; i < totalVisibleOffersCount; i++) {
                childParentArrayList.add(childParentList.get(i));
            }
            childParentArrayList.add(new ChildParent(new ChildItem(mContext.getResources().getString(R.string.show_more), null, null, null)));
        }else {
            childParentArrayList.addAll(childParentList);
        }
        notifyDataSetChanged();
    }


    public void clear() {
        if (null != originalChildParentArrayList && !originalChildParentArrayList.isEmpty()) {
            originalChildParentArrayList.clear();
        }
        if (null != childParentArrayList && !childParentArrayList.isEmpty()) {
            childParentArrayList.clear();
        }
    }


    @Override
    public int getItemCount() {
        return childParentArrayList != null ? childParentArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        ChildParent childParent = childParentArrayList.get(position);
        // Rows whose name contains "show" in any case get the footer type 1. All others, including
        // null items, get type 0.
        if (childParent != null && childParent.getChildItem() != null && !TextUtils.isEmpty(childParent.getChildItem().getCompoName())
                && childParent.getChildItem().getCompoName().toLowerCase().contains("show")) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ChildParent childParent = childParentArrayList.get(position);
        switch (holder.getItemViewType()) {
            case 0:
                OffersViewHolder offersViewHolder = (OffersViewHolder) holder;
                if (childParent != null && childParent.getChildItem() != null
                        && !TextUtils.isEmpty(childParent.getChildItem().getText())) {
                    SpannableString spannableString = new SpannableString(childParent.getChildItem().getText());
                    // The bullet spans the first character with a 15 px gap. The text is known to
                    // be non-empty here, so the range 0..1 is valid.
                    spannableString.setSpan(new BulletSpan(15), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (childParent.getChildItem().getText().toLowerCase().contains("tnc")) {
                        // Only the first "tnc", found case-insensitively, is underlined and
                        // colored with the primary color from the com.payu.payuui resources.
                        int startIndex = childParent.getChildItem().getText().toLowerCase().indexOf("tnc");
                        //for underline
                        spannableString.setSpan(new UnderlineSpan(), startIndex, startIndex + "tnc".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //for color
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.payu.payuui.R.color.colorPrimary)),
                                startIndex, startIndex + "tnc".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    offersViewHolder.tvOffersDesc.setText(spannableString);
                }
                offersViewHolder.tvOffersDesc.setOnClickListener(v -> {
                    if (childParent != null && childParent.getChildItem() != null && !TextUtils.isEmpty(childParent.getChildItem().getApiText())) {
                        String apiLink = childParent.getChildItem().getApiText();
                        // Drops the first and last characters of the stored link, so "(abc)"
                        // becomes "abc". A link shorter than two characters makes substring throw.
                        final String webUrl = apiLink.substring(1, apiLink.length() - 1);
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("page", "static");
                        intent.putExtra("url", webUrl);
                        mContext.startActivity(intent);
                    }
                });
                break;

            case 1:
                OffersFooterViewHolder offersFooterViewHolder = (OffersFooterViewHolder) holder;
                if (childParent != null && childParent.getChildItem() != null && !TextUtils.isEmpty(childParent.getChildItem().getCompoName())) {
                    // OR-ing keeps the view's existing paint flags and adds underline.
                    offersFooterViewHolder.tvOffersFooter.setPaintFlags(offersFooterViewHolder.tvOffersFooter.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    // A name containing "more" shows the show-more text; any other name shows the
                    // show-less text.
                    if (childParent.getChildItem().getCompoName().toLowerCase().contains("more")) {
                        offersFooterViewHolder.tvOffersFooter.setText(mContext.getResources().getString(R.string.show_more));
                    } else {
                        offersFooterViewHolder.tvOffersFooter.setText(mContext.getResources().getString(R.string.show_less));
                    }
                }
                offersFooterViewHolder.tvOffersFooter.setOnClickListener(v -> {
                    if (isShowMore) {
                        setShowMore(false);
                    } else {
                        setShowMore(true);
                    }
                });
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View view = View.inflate(mContext, R.layout.layout_rv_offers_item, null);
                return new OffersViewHolder(view);

            // Type 1, and any other type, gets the footer layout.
            default:
                View footerView = View.inflate(mContext, R.layout.layout_rv_offer_footer, null);
                return new OffersFooterViewHolder(footerView);

        }
    }

    class OffersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_offers_desc)
        TextView tvOffersDesc;

        public OffersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class OffersFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_offer_footer)
        TextView tvOffersFooter;

        public OffersFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * addData clears the visible list first and is given the saved list. It does not append that
     * list to itself, because the saved copy is already non-empty.
     */
    private void setShowMore(boolean showMore) {
        isShowMore = showMore;
        addData(originalChildParentArrayList);
    }
}

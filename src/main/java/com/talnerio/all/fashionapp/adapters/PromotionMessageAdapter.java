/*
 * Shows promotion messages in a list that collapses to its first three entries, with a toggle row
 * at the end. addData keeps the first non-empty list it receives as the master list and rebuilds
 * the visible rows from the list passed in. A click on the toggle row flips isShowMore and feeds
 * the master list back through addData. getItemViewType marks the last row as the footer (type 1)
 * when more than three rows show, and the create and bind methods pick the matching layout and
 * holder by that type. Descriptions with a CMS key get a tappable TnC suffix that reports the key
 * to the registered listener.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.PromotionMessage;

import java.util.ArrayList;

public class PromotionMessageAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Rows actually shown, including the toggle row when present; every addData call rebuilds this
     * list from scratch.
     */
    private ArrayList<PromotionMessage> displayedMessages = new ArrayList<>();
    private boolean isShowMore = false;
    /**
     * Master list, filled only while it is empty, so later addData calls do not replace it; the
     * toggle always restores from it.
     */
    private ArrayList<PromotionMessage> allMessages = new ArrayList<>();
    /**
     * Collapse limit: a list longer than this gets a toggle row.
     */
    private int totalVisibleOffersCount = 3;
    private PromotionListener mPromotionListener;

    public PromotionMessageAdapter(Context context) {
        this.mContext = context;
    }


    public void addData(ArrayList<PromotionMessage> messageArrayList) {

        // Starting from empty keeps rows from piling up across toggles.
        if (!displayedMessages.isEmpty())
            displayedMessages.clear();
        if (allMessages.isEmpty()) {
            allMessages.addAll(messageArrayList);
        }
        if (isShowMore) {
            displayedMessages.addAll(messageArrayList);
            if (displayedMessages.size() > totalVisibleOffersCount) {
                // The footer is a PromotionMessage carrying only a name, and getItemViewType
                // recognises it as the last row of a list longer than totalVisibleOffersCount.
                displayedMessages.add(new PromotionMessage(null, null, mContext.getResources().getString(R.string.show_less), null, null));
            }
        } else {
            // Example: 5 messages collapsed give rows 0-2 plus the show-more row at position 3, 4
            // rows in all; exactly 3 messages give 3 rows and no toggle.
            if (messageArrayList.size() > totalVisibleOffersCount) {
                for (int position = 0; position < totalVisibleOffersCount; position++) {
                    displayedMessages.add(messageArrayList.get(position));
                }
                displayedMessages.add(new PromotionMessage(null, null, mContext.getResources().getString(R.string.show_more), null, null));
            } else {
                displayedMessages.addAll(messageArrayList);
            }
        }

        // A full refresh is needed because both the row count and the position of the toggle row
        // change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null != displayedMessages ? displayedMessages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Example: with 4 rows shown and a limit of 3, position 3 is type 1 and positions 0-2 are
        // type 0; a row with a null or empty name is always type 0.
        PromotionMessage promotionMessage = displayedMessages.get(position);
        if (promotionMessage != null && promotionMessage.getName() != null && !TextUtils.isEmpty(promotionMessage.getName())) {
            // A footer row is present only when the list is longer than totalVisibleOffersCount,
            // and it is always the last row.
            if (displayedMessages.size() > totalVisibleOffersCount && position == displayedMessages.size() - 1) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromotionMessage promotionMessage = displayedMessages.get(position);

        switch (holder.getItemViewType()) {
            case 0:
                PromotionMessageViewHolder messageViewHolder = (PromotionMessageViewHolder) holder;
                if (promotionMessage != null && promotionMessage.getName() != null && !TextUtils.isEmpty(promotionMessage.getName())) {
                    String desc = promotionMessage.getName();
                    // Example: the name "Flat 10% off" becomes "Flat 10% off TnC", and the span
                    // covers indexes 13 to 16, underlined and tinted with the primary color; the
                    // span starts at the first "tnc" in the lower-cased text.
                    if (promotionMessage.getCmsKey() != null && !TextUtils.isEmpty(promotionMessage.getCmsKey())) {
                        String descWithTnC = String.format("%s %s", promotionMessage.getName(), "TnC");
                        SpannableString spannableString = new SpannableString(descWithTnC);
                        String tncToken = "tnc";
                        int start = descWithTnC.toLowerCase().indexOf(tncToken);
                        int end = start + tncToken.length();
                        spannableString.setSpan(new UnderlineSpan(), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, com.payu.payuui.R.color.colorPrimary)), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        messageViewHolder.tvPromotionMessageDesc.setText(spannableString);
                        // The lambda uses the message captured at bind time, so a recycled holder
                        // reports the key of its latest binding.
                        messageViewHolder.tvPromotionMessageDesc.setOnClickListener(view -> {
                            if (mPromotionListener != null) {
                                mPromotionListener.openPromotion(promotionMessage.getCmsKey());
                            }
                        });
                    } else {
                        messageViewHolder.tvPromotionMessageDesc.setText(desc);
                        // Clearing the listener matters because holders are reused; a row that
                        // once showed a TnC message would otherwise stay clickable.
                        messageViewHolder.tvPromotionMessageDesc.setOnClickListener(null);
                    }
                }
                break;
            case 1:
                PromotionFooterViewHolder footerViewHolder = (PromotionFooterViewHolder) holder;
                if (promotionMessage != null && promotionMessage.getName() != null && !TextUtils.isEmpty(promotionMessage.getName())) {
                    footerViewHolder.tvPromotionMessageFooter.setPaintFlags(footerViewHolder.tvPromotionMessageFooter.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    // Which label shows depends on whether the footer's stored name contains
                    // "more", ignoring case; otherwise the show-less text is used.
                    if (promotionMessage.getName().toLowerCase().contains("more")) {
                        footerViewHolder.tvPromotionMessageFooter.setText(mContext.getResources().getString(R.string.show_more));
                    } else {
                        footerViewHolder.tvPromotionMessageFooter.setText(mContext.getResources().getString(R.string.show_less));
                    }
                }
                // Toggles the expanded state; setShowMore rebuilds the rows from allMessages, so
                // the footer switches between show-more and show-less.
                footerViewHolder.tvPromotionMessageFooter.setOnClickListener(view -> {
                    if (isShowMore) {
                        setShowMore(false);
                    } else {
                        setShowMore(true);
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 0 gets the footer layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_rv_promotion_message_item, parent, false);
            return new PromotionMessageViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_rv_promotion_message_footer, parent, false);
            return new PromotionFooterViewHolder(view);
        }
    }

    class PromotionMessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_promotion_message_desc)
        public TextView tvPromotionMessageDesc;

        public PromotionMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    class PromotionFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_promotion_message_footer)
        public TextView tvPromotionMessageFooter;

        public PromotionFooterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Flips the state and replays the master list through addData, which is why allMessages must
     * hold the full list.
     */
    private void setShowMore(boolean showMore) {
        isShowMore = showMore;
        addData(allMessages);
    }

    public void setPromotionListener(PromotionListener promotionListener) {
        this.mPromotionListener = promotionListener;
    }

    public interface PromotionListener {
        /**
         * Called with the CMS key of a tapped TnC message; nothing happens when no listener is
         * set.
         */
        void openPromotion(String cmsKey);
    }


}

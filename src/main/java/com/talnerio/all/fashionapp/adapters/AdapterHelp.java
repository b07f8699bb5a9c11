/*
 * Shows question-and-answer rows as an accordion: tapping a collapsed row expands its answer and
 * collapses the row that was open before. onBindViewHolder draws each row only from
 * selectedPosition. The row click listener just updates selectedPosition and previousPosition and
 * asks RecyclerView to rebind the affected rows. Two titles are handled specially: the one
 * matching the rate_us string opens the app's store page through onClick, and the one matching
 * app_version shows the installed version code and cannot be expanded. When fromInfo is true, taps
 * do not expand rows and the toggle icon is hidden.
 */
package com.talnerio.all.fashionapp.adapters;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.QAndAModel;

import java.util.ArrayList;

public class AdapterHelp extends RecyclerView.Adapter<AdapterHelp.ViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<QAndAModel> items;
    /**
     * Adapter position of the expanded row, or -1 when every row is collapsed.
     */
    private int selectedPosition = -1;
    /**
     * Row expanded before the latest tap, kept so it can be rebound in its collapsed form; -2
     * means no row has been expanded yet.
     */
    private int previousPosition = -2;
    private Typeface latto;
    private Typeface lattoBold;
    /**
     * When true, answers are parsed as HTML and shown as plain lowercase text.
     */
    private boolean htmlText;
    private boolean fromInfo;
    /**
     * Tag values put on the version and rate rows; onClick compares a row's tag with tagAboutUs to
     * decide whether to open the store.
     */
    private int tagCurrentVersion;
    private int tagAboutUs;

    public AdapterHelp(Context context, ArrayList<QAndAModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rv_faqs, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        QAndAModel item = items.get(position);

        holder.tvItem.setText(item.getTitle());
        holder.adapterQuestionAnswers = new AdapterQuestionAnswers(context);

        // Every branch sets all four views, because a recycled holder still shows whatever state
        // its previous row had.
        if (position != RecyclerView.NO_POSITION && position == selectedPosition) {
            holder.tvQAndA.setVisibility(View.VISIBLE);
            holder.ivOpen.setImageResource(R.drawable.remove);
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.tvItem.setTextColor(ContextCompat.getColor(context, R.color.fifth_color));
        } else {
            holder.tvQAndA.setVisibility(View.GONE);
            holder.ivOpen.setImageResource(R.drawable.add);
            holder.viewLine.setVisibility(View.GONE);
            holder.tvItem.setTextColor(ContextCompat.getColor(context, R.color.second_color));
        }

        // The listener reads holder.getAdapterPosition() at tap time rather than the bound
        // position, which can be out of date after the list changes.
        holder.itemView.setOnClickListener(v -> {
            if (!fromInfo) {
                // A collapsed item shows the "add" icon; expand it, otherwise collapse
                if (holder.ivOpen.getDrawable().getConstantState().equals(ContextCompat.getDrawable(context, R.drawable.add).getConstantState())) {
                    // Example: with row 2 open, tapping row 5 sets selectedPosition to 5 and
                    // rebinds row 2 (now collapsed) and row 5 (now expanded). It then stores 5 as
                    // previousPosition.
                    selectedPosition = holder.getAdapterPosition();
                    if (previousPosition != -2)
                        notifyItemChanged(previousPosition);
                    notifyItemChanged(selectedPosition);
                    previousPosition = selectedPosition;
                } else {
                    // The rebind runs on the next layout pass, after selectedPosition has been
                    // reset to -1 below, so the open row is drawn collapsed.
                    notifyItemChanged(previousPosition);
                    selectedPosition = -1;
                    previousPosition = -2;
                }
            }
        });


        // The title is trimmed and lowercased before the comparison, so the string resource has to
        // be lowercase to match. On a match, this listener replaces the expand listener set above.
        if (item.getTitle().trim().toLowerCase().equals(context.getResources().getString(R.string.rate_us))) {
            holder.itemView.setTag(tagAboutUs);
            holder.itemView.setOnClickListener(this);
        }

        // The version row shows the version code in tvItemDesc, hides the toggle icon and drops
        // its click listener, so it never expands. The else branch restores both views for
        // ordinary rows that reuse this holder.
        if (item.getTitle().trim().toLowerCase().equals(context.getResources().getString(R.string.app_version))) {
            holder.itemView.setTag(tagCurrentVersion);
            holder.tvItemDesc.setVisibility(View.VISIBLE);
            try {
                holder.tvItemDesc.setText(String.valueOf(getCurrentVersion()));
            } catch (RuntimeException e) {

            }
            holder.ivOpen.setVisibility(View.GONE);
            holder.tvItemDesc.setTypeface(latto);
            holder.itemView.setOnClickListener(null);
        } else {
            holder.tvItemDesc.setVisibility(View.GONE);
            holder.ivOpen.setVisibility(View.VISIBLE);
        }
        // Html.fromHtml removes the markup and toString drops the styling spans. API 24 and later
        // use the overload that takes a flags argument.
        if (htmlText) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvQAndA.setText(Html.fromHtml(item.getAnswer(), Html.FROM_HTML_MODE_LEGACY).toString().toLowerCase());
            } else {
                holder.tvQAndA.setText(Html.fromHtml(item.getAnswer()).toString().toLowerCase());
            }
        } else {
            holder.tvQAndA.setText(item.getAnswer().toLowerCase());
        }


        holder.tvItem.setTypeface(lattoBold);
        holder.tvQAndA.setTypeface(latto);
        // This runs last so it also hides the icon on rows where the branches above made it
        // visible.
        if (fromInfo) {
            holder.ivOpen.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Only rows given this listener in onBindViewHolder reach here, and each of them has a tag
        // set just before.
        if (v.getTag().equals(tagAboutUs)) {
            OnClickRateThisApp();
        }
    }

    /**
     * Tries the store app through the market scheme first. If no activity handles that intent, it
     * opens the store's web page instead.
     */
    void OnClickRateThisApp() {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.storeapp")));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.storeapp")));
        }
    }

    /**
     * Reads the versionCode of this app's own package; returns 0 if the package info cannot be
     * found.
     */
    int getCurrentVersion() {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinding class. A fresh AdapterQuestionAnswers is assigned on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_one)
        View viewLine;
        @BindView(R.id.iv_open)
        ImageView ivOpen;
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.tv_q_n_a)
        TextView tvQAndA;
        @BindView(R.id.tv_item_desc)
        TextView tvItemDesc;

        AdapterQuestionAnswers adapterQuestionAnswers;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

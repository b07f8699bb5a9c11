/*
 * Shows a vertical list of banner entries, where each entry of type "lookbook" becomes a row
 * holding its own nested vertical RecyclerView. The fragment passes in the banner list and itself.
 * getItemViewType maps each entry's type string to a view type, and onCreateViewHolder inflates
 * the look-book row for that type or a blank placeholder for any other. onBindViewHolder then
 * hands the entry's LookBook to that row's LookBookItemAdapter. The fragment reference is passed
 * down with the data, so taps on nested items reach it.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.LookBookContentFragment;
import com.talnerio.all.fashionapp.models.AllBanners;
import com.talnerio.all.fashionapp.models.BannerItem;
import com.talnerio.all.fashionapp.models.LookBook;
import com.talnerio.all.fashionapp.widget.MarginItemDecoration;

import java.util.ArrayList;

public class LookBookAdapter extends RecyclerView.Adapter
{
    private ArrayList<AllBanners> allBannersArrayList = new ArrayList<>();
    private LookBookContentFragment fragment;
    private Context mContext;

    public LookBookAdapter(ArrayList<AllBanners> allBannersArrayList, LookBookContentFragment fragment, Context context)
    {
        // A null list is replaced by an empty one, so getItemCount returns 0 instead of throwing.
        this.allBannersArrayList = allBannersArrayList == null ? new ArrayList<>() : allBannersArrayList;
        this.fragment = fragment;
        this.mContext = context;
    }

    @Override
    public int getItemCount()
    {
        return allBannersArrayList.size();
    }


    @Override
    public int getItemViewType(int position) {

        if (allBannersArrayList != null)
        {
            // getType() must not be null, because switching on a null String throws
            // NullPointerException. "lookbook" maps to view type BannerItem.look_book, the only type
            // onCreateViewHolder inflates.
            String type = allBannersArrayList.get(position).getType();
            switch (type) {
                case "lookbook":
                    return BannerItem.look_book;
            }
        }
        // Any other type yields -1, and onCreateViewHolder answers that with a blank holder.
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        LookBook lookBook;
        // getType() has the same non-null rule as in getItemViewType. Other types fall through
        // with no binding, which leaves the blank holder empty.
        String type = allBannersArrayList.get(position).getType();
        switch (type)
        {
            case "lookbook":
                if (holder instanceof LookBookAdapter.LookBookItemViewHolder)
                {
                    // The entry's object is cast to LookBook, so a "lookbook" entry holding any
                    // other type throws ClassCastException.
                    lookBook = (LookBook) allBannersArrayList.get(position).getObject();
                    // If the LookBook is missing or has no child parents, the nested list is set
                    // to GONE instead of being bound. Otherwise it is made visible again, because
                    // a recycled row may have been hidden earlier.
                    if (lookBook != null && lookBook.getChildParents() != null && !lookBook.getChildParents().isEmpty())
                    {
                        ((LookBookAdapter.LookBookItemViewHolder) holder).rvLookBook.setVisibility(View.VISIBLE);
                        ((LookBookAdapter.LookBookItemViewHolder) holder).bindView(lookBook);
                    }
                    else
                        ((LookBookAdapter.LookBookItemViewHolder) holder).rvLookBook.setVisibility(View.GONE);
                }
                break;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {

            case BannerItem.look_book:
                view = View.inflate(mContext, R.layout.look_book, null);
                return new LookBookItemViewHolder(view);
        }
        // Fallback holder wrapping an empty View, so every view type, including -1, gets a
        // non-null holder.
        return new RecyclerView.ViewHolder(new View(mContext)) {};
    }

    /**
     * Non-static inner class, so it can use the adapter's mContext and fragment.
     */
    class LookBookItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_look_book)
        RecyclerView rvLookBook;
        LookBookItemAdapter mLookBookItemAdapter;
        LinearLayoutManager mLinearLayoutManager;

        public LookBookItemViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each row creates its own nested adapter and layout manager once, in the constructor,
            // and reuses them whenever the holder is rebound to another entry.
            mLookBookItemAdapter = new LookBookItemAdapter(mContext);
            mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mLinearLayoutManager.setStackFromEnd(false);
            rvLookBook.setLayoutManager(mLinearLayoutManager);
            rvLookBook.setNestedScrollingEnabled(false);
            rvLookBook.addItemDecoration(new MarginItemDecoration(35));
            rvLookBook.setHasFixedSize(true);

            rvLookBook.setAdapter(mLookBookItemAdapter);
        }

        public void bindView(LookBook lookBook)
        {
            // Swaps the nested adapter's LookBook and fragment and triggers a full refresh of the
            // inner list.
            mLookBookItemAdapter.addData(lookBook,fragment);
        }
    }


}

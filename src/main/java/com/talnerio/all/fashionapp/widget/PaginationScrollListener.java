package com.talnerio.all.fashionapp.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports the first visible item on every scroll, and asks for the next page once the last
 * visible item is within THRESHOLD items of the end, unless a page is loading or the last page
 * is shown.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public static final int THRESHOLD = 4;

    private final LinearLayoutManager mLayoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisible = mLayoutManager.findFirstVisibleItemPosition();
        firstVisibleItem(firstVisible);
        int lastVisible = mLayoutManager.findLastVisibleItemPosition();
        int total = mLayoutManager.getItemCount();
        if (!isLoading() && !isLastPage() && firstVisible >= 0 && lastVisible >= total - 1 - THRESHOLD) {
            loadMoreItems();
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void firstVisibleItem(int position);
}

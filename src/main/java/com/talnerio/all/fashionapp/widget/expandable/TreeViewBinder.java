package com.talnerio.all.fashionapp.widget.expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates and fills the rows of one layout of a tree list.
 */
public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> implements LayoutItemType {

    public abstract RecyclerView.ViewHolder provideViewHolder(View itemView);

    public abstract void bindView(VH holder, int position, TreeNode node);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

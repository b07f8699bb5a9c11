/*
 * Draws one row of an expandable category tree for TreeViewBinder. provideViewHolder wraps the row
 * view it is given, and bindView fills it from a TreeNode whose content must be a ChildrenItem.
 * The icon shows minus for an expanded node and plus otherwise, and it is hidden for leaves.
 * Top-level items get a bold name.
 */
package com.talnerio.all.fashionapp.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.category.ChildrenItem;
import com.talnerio.all.fashionapp.widget.expandable.TreeNode;
import com.talnerio.all.fashionapp.widget.expandable.TreeViewBinder;

public class CategoryNodeBinderAdapter extends TreeViewBinder<CategoryNodeBinderAdapter.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        if (node.isExpand()) {
            holder.getIvIcon().setImageResource(R.drawable.minus);
        } else {
            holder.getIvIcon().setImageResource(R.drawable.plus_icon);
        }

        // Throws ClassCastException if a node holds any other kind of content.
        ChildrenItem item = (ChildrenItem) node.getContent();
        if (item.isTop()) {
            holder.getTvName().setText(item.getName());
            holder.getTvName().setTypeface(holder.getTvName().getTypeface(), Typeface.BOLD);
        } else {
            holder.getTvName().setText(item.getName());
            // Building a normal-style typeface from the current one removes bold left by a
            // top-level item on a reused row. Passing NORMAL to setTypeface alone would keep the
            // bold face.
            holder.getTvName().setTypeface(
                    Typeface.create(holder.getTvName().getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        }

        if (node.isLeaf()) {
            // INVISIBLE, unlike GONE, keeps the space the icon takes in the layout.
            holder.getIvIcon().setVisibility(View.INVISIBLE);
        } else {
            holder.getIvIcon().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_el_parent_nav;
    }

    public static class ViewHolder extends TreeViewBinder.ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;

        public ViewHolder(View rootView) {
            super(rootView);
            this.ivIcon = rootView.findViewById(R.id.iv_open);
            this.tvName = rootView.findViewById(R.id.tv_el);
        }

        public ImageView getIvIcon() {
            return ivIcon;
        }

        public TextView getTvName() {
            return tvName;
        }
    }
}

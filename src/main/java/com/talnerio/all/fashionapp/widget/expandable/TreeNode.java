package com.talnerio.all.fashionapp.widget.expandable;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of an expandable tree: its content, its children and whether they are shown.
 */
public class TreeNode<T extends LayoutItemType> {

    private final T mContent;
    private final List<TreeNode<T>> mChildren = new ArrayList<>();
    private boolean mExpand;

    public TreeNode(T content) {
        mContent = content;
    }

    public T getContent() {
        return mContent;
    }

    public boolean isLeaf() {
        return mChildren.isEmpty();
    }

    public boolean isExpand() {
        return mExpand;
    }
}

package com.talnerio.all.fashionapp.widget.expandable;

/**
 * Content of a tree node: names the layout of its row.
 */
public interface LayoutItemType {
    int getLayoutId();
}

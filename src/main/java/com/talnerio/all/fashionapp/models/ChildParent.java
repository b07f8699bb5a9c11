/*
 * Wraps a single ChildItem; the no-argument constructor leaves it null until setChildItem is
 * called.
 */
package com.talnerio.all.fashionapp.models;

public class ChildParent {

   private ChildItem childItem;

    public ChildParent(ChildItem childItem) {
        this.childItem = childItem;
    }

    public ChildParent() {
    }

    public ChildItem getChildItem() {
        return childItem;
    }

    public void setChildItem(ChildItem childItem) {
        this.childItem = childItem;
    }
}

package com.talnerio.all.fashionapp.utils;

import com.talnerio.all.fashionapp.models.ChildItem;

/**
 * Orders CMS child items by their component name, e.g. "b1_2" before "b1_10".
 */
public class AlphaNumericComparatorForChild extends AlphaNumericComparator<ChildItem> {

    @Override
    String key(ChildItem item) {
        return item.getCompoName();
    }
}

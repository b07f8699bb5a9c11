package com.talnerio.all.fashionapp.utils;

import com.talnerio.all.fashionapp.models.ChildParent;

/**
 * Orders carousel entries by the component name of their child item.
 */
public class AlphaNumericComparatorForMainScroll extends AlphaNumericComparator<ChildParent> {

    @Override
    String key(ChildParent item) {
        return item.getChildItem() == null ? null : item.getChildItem().getCompoName();
    }
}

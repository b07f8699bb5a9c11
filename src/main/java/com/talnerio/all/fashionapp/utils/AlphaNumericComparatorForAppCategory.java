package com.talnerio.all.fashionapp.utils;

import com.talnerio.all.fashionapp.models.AppCategoryData;
import com.talnerio.all.fashionapp.models.ChildItem;

/**
 * Orders app-category groups by the component name of the big banner, or of the first child
 * when the group has no big banner.
 */
public class AlphaNumericComparatorForAppCategory extends AlphaNumericComparator<AppCategoryData> {

    @Override
    String key(AppCategoryData item) {
        ChildItem first = item.getBigBanner();
        if (first == null && item.getChildList() != null && !item.getChildList().isEmpty()) {
            first = item.getChildList().get(0);
        }
        return first == null ? null : first.getCompoName();
    }
}

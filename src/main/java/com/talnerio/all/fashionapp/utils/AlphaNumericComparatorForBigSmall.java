package com.talnerio.all.fashionapp.utils;

import com.talnerio.all.fashionapp.models.BigSmallDataV2;
import com.talnerio.all.fashionapp.models.ChildItem;

/**
 * Orders big/small banner groups by the component name of the big banner, or of the first child
 * when the group has no big banner ("b2_big" before "b10_big").
 */
public class AlphaNumericComparatorForBigSmall extends AlphaNumericComparator<BigSmallDataV2> {

    @Override
    String key(BigSmallDataV2 item) {
        ChildItem first = item.getBigBanner();
        if (first == null && item.getBigSmallChildList() != null && !item.getBigSmallChildList().isEmpty()) {
            first = item.getBigSmallChildList().get(0);
        }
        return first == null ? null : first.getCompoName();
    }
}

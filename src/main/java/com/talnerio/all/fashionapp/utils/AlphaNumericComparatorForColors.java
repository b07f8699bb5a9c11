package com.talnerio.all.fashionapp.utils;

import com.talnerio.all.fashionapp.rest.response.pdp.ColorGroup;

/**
 * Orders a product's colour variants by name.
 */
public class AlphaNumericComparatorForColors extends AlphaNumericComparator<ColorGroup> {

    @Override
    String key(ColorGroup item) {
        return item.getName();
    }
}

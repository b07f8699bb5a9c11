/*
 * Holds one map from string keys to OrderSummary values in a package-private field.
 */
package com.talnerio.all.fashionapp.rest.response.my_order;

import java.util.Map;

public class MetadataItem {

    Map<String,OrderSummary> value;
}

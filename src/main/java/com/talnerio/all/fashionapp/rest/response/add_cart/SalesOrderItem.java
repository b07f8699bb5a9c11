/*
 * Declares an empty class with no fields, methods or JSON mapping.
 */
package com.talnerio.all.fashionapp.rest.response.add_cart;

public class SalesOrderItem {
}

/*
 * An empty class with no fields, constructors or methods of its own.
 */
package com.talnerio.all.fashionapp.rest.response.my_order;

public class OrderSummary {
}

package com.talnerio.all.fashionapp.rest.response.product_list;

/**
 * Declares no fields or methods, so an instance carries no data.
 */
public class Simple {
}

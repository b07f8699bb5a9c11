package com.talnerio.all.fashionapp.rest.response.product_list;

import com.talnerio.all.fashionapp.models.Wishlist;

/**
 * The saved SKUs, comma-separated in "items".
 */
public class WishList extends Wishlist {
}

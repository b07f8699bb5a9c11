/*
 * Adds no members, so it behaves exactly like Wishlist from the models package.
 */
package com.talnerio.all.fashionapp.rest.response.home;

import com.talnerio.all.fashionapp.models.Wishlist;

public class WishList extends Wishlist {
}

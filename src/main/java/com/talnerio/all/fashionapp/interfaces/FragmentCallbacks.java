/*
 * Calls a fragment makes on its host activity to set the cart and wishlist badge counts, show or
 * hide toolbar parts, set the title, shadow and elevation, and switch the displayed fragment.
 */
package com.talnerio.all.fashionapp.interfaces;

import com.talnerio.all.fashionapp.fragments.BaseFragment;

/**
 * basic interface from activity to fragments
 */

public interface FragmentCallbacks
{
    void setCartCount(int cartItemCount);

    void setWishListCount(int wishListItemCount);

    void hideSearchView(boolean hide);

    void hideWishListIcon(boolean hide);

    void hideTvWishListCount(boolean hide);

    void hideLogo(boolean hide);

    void setToolBarShadow(boolean shadow);

    void showBackButton(boolean back);

    void showHomeMenu(boolean homeMenu);

    void setTitle(String title);

    void switchFragment(BaseFragment fragment, boolean isBackRequired, String tag);

    void saveForLaterFromBag(boolean isOpen);

    void setElevation(boolean isElevation);

}

package com.talnerio.all.fashionapp.interfaces;

import com.talnerio.all.fashionapp.models.StoreCollection;
import com.talnerio.all.fashionapp.rest.response.get_address.AddressCollection;

/**
 * Listener from the Host Activity of the Fragment
 */
public interface OrderReviewFragmentListCallbacks
{
    /**
     * The host activity supplies the address and store collection that the review fragment reads.
     */
    AddressCollection getAddress();

    StoreCollection getStoreCollection();
}

/*
 * Lets a host pass the sign-up fragment an address collection together with the delivery stores in
 * one call.
 */
package com.talnerio.all.fashionapp.interfaces;

import com.talnerio.all.fashionapp.models.StoreCollection;
import com.talnerio.all.fashionapp.rest.response.get_address.AddressCollection;

/**
 * basic interface to OnBoardingSignUPFragment
 */
public interface OnBoardingSignUPFragmentCallbacks
{
    void setAddress(AddressCollection addressCollection, StoreCollection deliverystores);
}

/*
 * Empty marker interface: implementers gain a type but no methods.
 */
package com.talnerio.all.fashionapp.interfaces;

public interface CheckOutCallbacks
{
}

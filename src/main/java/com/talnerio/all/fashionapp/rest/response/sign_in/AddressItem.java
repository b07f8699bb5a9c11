/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.talnerio.all.fashionapp.rest.response.sign_in;

public class AddressItem {
}

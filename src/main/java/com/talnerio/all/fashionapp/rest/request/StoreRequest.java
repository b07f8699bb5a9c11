package com.talnerio.all.fashionapp.rest.request;

/**
 * The same body as ItemCheckRequest: "pincode" and "sku".
 */
public class StoreRequest extends ItemCheckRequest {
}

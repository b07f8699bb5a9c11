package com.talnerio.all.fashionapp.rest.request;

/**
 * The same body as ItemCheckRequest: "pincode" and comma-joined "sku".
 */
public class CheckPinCodeDeliveryRequest extends ItemCheckRequest {
}

/*
 * Declares no fields, so parsing into it keeps nothing.
 */
package com.talnerio.all.fashionapp.rest.response.delivery_details;

public class DataItem {
}

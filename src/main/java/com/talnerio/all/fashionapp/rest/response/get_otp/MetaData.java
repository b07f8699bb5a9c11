/*
 * An empty type that declares no fields or methods of its own.
 */
package com.talnerio.all.fashionapp.rest.response.get_otp;

public class MetaData {
}

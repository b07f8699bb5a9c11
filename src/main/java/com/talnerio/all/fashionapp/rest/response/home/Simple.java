/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.talnerio.all.fashionapp.rest.response.home;

public class Simple {
}

/*
 * Adds nothing to Padding, so a margin reads the same four edge strings.
 */
package com.talnerio.all.fashionapp.rest.response.home;

public class Margin extends Padding {
}

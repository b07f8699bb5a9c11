/*
 * Has no fields, so Gson fills nothing when parsing into it.
 */
package com.talnerio.all.fashionapp.rest.response.cms_response_size_chart;

public class MetaData {
}

/*
 * Declares no fields, so Gson writes it as an empty JSON object {}.
 */
package com.talnerio.all.fashionapp.rest.request;

public class CmsRequest {
}

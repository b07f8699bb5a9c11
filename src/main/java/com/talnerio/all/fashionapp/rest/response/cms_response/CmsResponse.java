/*
 * An empty type: any JSON mapped onto it is discarded.
 */
package com.talnerio.all.fashionapp.rest.response.cms_response;

public class CmsResponse {
}

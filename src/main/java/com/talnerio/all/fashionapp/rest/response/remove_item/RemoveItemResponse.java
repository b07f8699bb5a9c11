/*
 * Response type adding no members, so it carries only what BaseResponse defines.
 */
package com.talnerio.all.fashionapp.rest.response.remove_item;

import com.talnerio.all.fashionapp.rest.response.BaseResponse;

public class RemoveItemResponse extends BaseResponse {
}

/*
 * Has no fields, so a reply parsed into it carries no data.
 */
package com.talnerio.all.fashionapp.rest.response;

public class SessionResponse {
}

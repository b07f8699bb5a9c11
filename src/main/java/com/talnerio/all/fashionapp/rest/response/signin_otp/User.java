/*
 * Declares no members and is a separate class from sign_up's User of the same name.
 */
package com.talnerio.all.fashionapp.rest.response.signin_otp;

public class User {
}

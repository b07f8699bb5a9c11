package com.talnerio.all.fashionapp.utils;

public class Constants {

    /** Intent extra: the filters screen cleared every filter. */
    public static final String CLEAR_ALL = "CLEAR_ALL";

    /** Category id of the product list shown last; PLPFragment sets it from its "catId" argument. */
    public static String cat_id;
}

package com.talnerio.all.fashionapp.rest;

import android.content.Context;

import com.talnerio.all.fashionapp.models.BaseResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {

    /**
     * Reads the error body of a failed call as a BaseResponse; null when there is none or it does
     * not parse.
     */
    public static BaseResponse parseError(Response<?> response, Context context) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return null;
        }
        Converter<ResponseBody, BaseResponse> converter =
                ApiClient.getClient(context).responseBodyConverter(BaseResponse.class, new Annotation[0]);
        try {
            return converter.convert(errorBody);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}

/*
 * Maps a content page reply, reached through getResponseData, getData and getContent. Content
 * holds the page text as a string and the "api_text" key as an ApiText object, with the field
 * renamed to apiText by its annotation.
 */
package com.talnerio.all.fashionapp.rest.response.content;

import com.google.gson.annotations.SerializedName;

/**
 * A content page: responseData -> data -> content {text, api_text}.
 */
public class ContentData {
    @SerializedName("responseData")
    private ResponseData responseData;

    public ResponseData getResponseData() { return responseData; }

    public static class ResponseData {
        @SerializedName("status")
        private String status;

        @SerializedName("message")
        private String message;

        @SerializedName("data")
        private Data data;

        public String getStatus() { return status; }
        public String getMessage() { return message; }
        public Data getData() { return data; }

        public static class Data {
            @SerializedName("content")
            private Content content;

            public Content getContent() { return content; }
        }

        public static class Content {
            @SerializedName("text")
            private String text;

            /**
             * Only the Java field name differs from the snake_case JSON key, so renaming the field
             * leaves the JSON unchanged.
             */
            @SerializedName("api_text")
            private ApiText apiText;

            public String getText() { return text; }
            public ApiText getApiText() { return apiText; }
        }
    }
}

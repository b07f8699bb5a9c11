package com.talnerio.all.fashionapp.rest.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    private String messages;

    /**
     * Gson reads this from the JSON key "session". The other two fields have no annotation, so
     * renaming them changes which keys they are read from.
     */
    @SerializedName("session")
    private SessionResponse sessionResponse;

    /**
     * Stays false when the key is absent.
     */
    private boolean success;

    /**
     * @return The messages
     */
    public String getMessages() {
        return messages;
    }

    /**
     * @param messages The messages
     */
    public void setMessages(String messages) {
        this.messages = messages;
    }

    /**
     * @return The response
     */
    public SessionResponse getSessionResponse() {
        return sessionResponse;
    }

    /**
     * @param response The response
     */
    public void setSessionResponse(SessionResponse response) {
        this.sessionResponse = response;
    }

    /**
     * @return The success
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * @param success The success
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

}

/*
 * Adds a suggestion list to the fields inherited from BaseResponse. Gson fills it from the
 * metadata key, and it is null rather than empty when that key is missing.
 */
package com.talnerio.all.fashionapp.rest.response.search_autosuggestion;

import com.talnerio.all.fashionapp.rest.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchAutoSuggestionResponse extends BaseResponse{

    public List<MetaData> getSuggestionList() {
        return suggestionList;
    }

    public void setSuggestionList(List<MetaData> suggestionList) {
        this.suggestionList = suggestionList;
    }

    @SerializedName("metadata")
    private List<MetaData> suggestionList;
}

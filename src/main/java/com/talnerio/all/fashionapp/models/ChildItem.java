/*
 * Holds one parsed entry: compoName is its name, url and text are its values, and apiText is the
 * fourth constructor argument, which BigSmallV2 fills with the deep link. Every field has a setter
 * and any may be null.
 */
package com.talnerio.all.fashionapp.models;

public class ChildItem {
    private String compoName;
    private String url;
    private String text;
    private String apiText;

    public ChildItem(String compoName, String url, String text,String apiText) {
        this.compoName = compoName;
        this.url = url;
        this.text = text;
        this.apiText = apiText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getApiText() {
        return apiText;
    }

    public void setApiText(String apiText) {
        this.apiText = apiText;
    }

    public String getCompoName() {
        return compoName;
    }

    public void setCompoName(String compoName) {
        this.compoName = compoName;
    }

    @Override
    public String toString() {
        // The label says ChildItem= before the compoName value.
        return "ChildItem [ChildItem=" + compoName + ", url=" + url + ", text=" + text + ", apiText=" + apiText + "]";
    }
}

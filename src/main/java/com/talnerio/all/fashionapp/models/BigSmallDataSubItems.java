/*
 * Holds the two small banners of one big/small item: an image URL, a title text and an API text
 * for each. BigSmall fills URLs, texts and API texts in separate passes, each into separate
 * instances, and its getData copies them into one merged instance.
 */
package com.talnerio.all.fashionapp.models;

/**
 * Data holder filled by {@link BigSmall}.
 */

public class BigSmallDataSubItems {
    /**
     * URL fields hold src values with their first 17 characters removed, or "".
     */
    String smallBannerOneUrl;
    String smallBannerOneText;
    String smallBannerTwoUrl;
    String smallBannerTwoText;
    /**
     * These stay null when BigSmall got no apiTexts or parsed no groups from them.
     */
    String smallBAnnerOneApiText;
    String smallBAnnerTwoApiText;

    public String getSmallBAnnerOneApiText() {
        return smallBAnnerOneApiText;
    }

    public void setSmallBAnnerOneApiText(String smallBAnnerOneApiText) {
        this.smallBAnnerOneApiText = smallBAnnerOneApiText;
    }

    public String getSmallBAnnerTwoApiText() {
        return smallBAnnerTwoApiText;
    }

    public void setSmallBAnnerTwoApiText(String smallBAnnerTwoApiText) {
        this.smallBAnnerTwoApiText = smallBAnnerTwoApiText;
    }

    public String getSmallBannerOneUrl() {
        return smallBannerOneUrl;
    }

    public void setSmallBannerOneUrl(String smallBannerOneUrl) {
        this.smallBannerOneUrl = smallBannerOneUrl;
    }

    public String getSmallBannerOneText() {
        return smallBannerOneText;
    }

    public void setSmallBannerOneText(String smallBannerOneText) {
        this.smallBannerOneText = smallBannerOneText;
    }

    public String getSmallBannerTwoUrl() {
        return smallBannerTwoUrl;
    }

    public void setSmallBannerTwoUrl(String smallBannerTwoUrl) {
        this.smallBannerTwoUrl = smallBannerTwoUrl;
    }

    public String getSmallBannerTwoText() {
        return smallBannerTwoText;
    }

    public void setSmallBannerTwoText(String smallBannerTwoText) {
        this.smallBannerTwoText = smallBannerTwoText;
    }
}

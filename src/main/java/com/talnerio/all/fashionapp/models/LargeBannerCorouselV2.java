/*
 * Builds a banner carousel from three CMS strings (title, image, link), each holding ";"-separated
 * "key$value" entries. The constructor parses each string into a key-to-value map and makes one
 * ChildItem per title key, with the matching image and link. It then groups the items by the key
 * prefix before the first "_", and getData turns each group into one ChildParent. getChildParents
 * sorts that list in place before returning it, while endDate is only stored and handed back.
 */
package com.talnerio.all.fashionapp.models;

import android.text.TextUtils;
import android.util.Log;

import com.talnerio.all.fashionapp.utils.AlphaNumericComparatorForMainScroll;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LargeBannerCorouselV2 extends CmsBase {
    private static final Pattern IMAGE_SRC = Pattern.compile("src=\"(.*?)\"");
    /**
     * Maps a group prefix to the items whose key starts with it; filled once by the constructor
     * and read only by getData.
     */
    private HashMap<String, ArrayList<ChildItem>> allgroupedData = new HashMap<>();
    /**
     * Built in HashMap key order, which is unspecified, so a stable order comes only from the sort
     * in getChildParents.
     */
    private ArrayList<ChildParent> mChildParents = new ArrayList<>();
    private String endDate;

    public LargeBannerCorouselV2(String position, String type, String type_name, String revision, String title, String image, String link, String endDate) {
        this.position = position;
        this.type = type;
        this.type_name = type_name;
        this.revision = revision;
        this.endDate = endDate;
        // If any of the three strings is null or empty, nothing is parsed and mChildParents stays
        // empty, though the base fields and endDate are already set.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(image) || TextUtils.isEmpty(link)) {
            return;
        }
        // Newlines, returns and tabs are removed before splitting so wrapped text still gives
        // clean keys; String.split drops trailing empty pieces, so a trailing ";" adds no entry.
        String[] titleData = title.replaceAll("[\\n\\r\\t]+", "").split("\\;");
        String[] imageData = image.replaceAll("[\\n\\r\\t]+", "").split("\\;");
        String[] linkData = link.replaceAll("[\\n\\r\\t]+", "").split("\\;");

        HashMap<String, String> titleValues = new HashMap<>();
        HashMap<String, String> imageValues = new HashMap<>();
        HashMap<String, String> linkValues = new HashMap<>();

        // entries have the form key$value; an entry without a value maps to ""
        for (int i = 0; i < titleData.length; i++) {
            if (titleData[i].contains("$")) {
                String[] tempValues = titleData[i].split("\\$");
                // "k$" splits into one part because the trailing empty piece is dropped, so it
                // maps to ""; "k$a$b" gives three parts and also maps to "". Entries with no "$"
                // are skipped by the check above.
                if (tempValues.length == 2) {
                    titleValues.put(tempValues[0], tempValues[1]);
                } else {
                    titleValues.put(tempValues[0], "");
                }
            }
        }

        for (int i = 0; i < imageData.length; i++) {
            if (imageData[i].contains("$")) {
                String[] tempValues = imageData[i].split("\\$");
                if (tempValues.length == 2) {
                    String src = extractURL(tempValues[1]);
                    // Drops the first 17 characters of the matched src. If there is no match, or
                    // the src is shorter than 17, the entry maps to "".
                    src = src.length() >= 17 ? src.substring(17, src.length()) : "";
                    imageValues.put(tempValues[0], src);
                } else {
                    imageValues.put(tempValues[0], "");
                }
            }
        }
        for (int i = 0; i < linkData.length; i++) {
            if (linkData[i].contains("$")) {
                String[] tempValues = linkData[i].split("\\$");
                if (tempValues.length == 2) {
                    linkValues.put(tempValues[0], tempValues[1]);
                } else {
                    linkValues.put(tempValues[0], "");
                }
            }
        }

        ArrayList<ChildItem> data = new ArrayList<>();
        // Only title keys produce items; image or link keys with no matching title are ignored,
        // and a title key with no image or link keeps null there.
        for (String key : titleValues.keySet()) {
            String itemTitle = null, itemImage = null, itemLink = null;
            if (titleValues.containsKey(key)) {
                itemTitle = titleValues.get(key);
            }
            if (imageValues.containsKey(key)) {
                itemImage = imageValues.get(key);
            }
            if (linkValues.containsKey(key)) {
                itemLink = linkValues.get(key);
            }
            data.add(new ChildItem(key, itemImage, itemTitle, itemLink));
        }

        // group items by the part of the key before the first underscore
        for (ChildItem childItem : data) {
            String compoName = childItem.getCompoName();
            String[] splitKey = compoName.split("\\_");
            // For example "a_1" and "a_2" both land in group "a"; a key with no underscore forms
            // its own group.
            String key = splitKey[0];
            if (allgroupedData.containsKey(key)) {
                ArrayList<ChildItem> items = allgroupedData.get(key);
                items.add(childItem);
            } else {
                ArrayList<ChildItem> items = new ArrayList<>();
                items.add(childItem);
                allgroupedData.put(key, items);
            }
        }
        getData();
    }

    /**
     * Returns the text inside the first src="..." found (the lazy group stops at the first closing
     * quote), or "" when there is none.
     */
    private String extractURL(String imgString) {
        String imgSrc = "";
        Matcher m = IMAGE_SRC.matcher(imgString);
        if (m.find()) {
            imgSrc = m.group(1);
        }
        return imgSrc;
    }

    private void getData() {
        for (String s : allgroupedData.keySet()) {
            ChildParent c = new ChildParent();
            for (ChildItem childItem : allgroupedData.get(s)) {
                c.setChildItem(childItem);
            }
            mChildParents.add(c);
        }
    }

    public ArrayList<ChildParent> getChildParents() {
        try {
            // Sorts the stored list itself, so each call reorders whatever list setChildParents
            // last set; a null list is returned unchanged.
            if (mChildParents != null && !mChildParents.isEmpty()) {
                Collections.sort(mChildParents, new AlphaNumericComparatorForMainScroll());
            }
        } catch (Exception e) {
            Log.d("LargerBanner->", e.getMessage());
        }

        return mChildParents;
    }

    public void setChildParents(ArrayList<ChildParent> mChildParents) {
        this.mChildParents = mChildParents;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}

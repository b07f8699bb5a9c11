/*
 * Builds a look book from CMS strings of ";"-separated "key$value" entries for titles, images and
 * optional links. The constructor parses each present string into a key map and makes one
 * ChildItem per title key, with its image and link. It then groups the items by the key prefix
 * before the first "_". getData wraps each item, not each group, in its own ChildParent, and
 * getChildParents sorts that list in place before returning it.
 */
package com.talnerio.all.fashionapp.models;

import android.text.TextUtils;

import com.talnerio.all.fashionapp.utils.AlphaNumericComparatorForMainScroll;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LookBook extends CmsBase {

    private static final Pattern IMAGE_SRC = Pattern.compile("src=\"(.*?)\"");
    /**
     * Filled once by the constructor and read only by getData.
     */
    private HashMap<String, ArrayList<ChildItem>> allgroupedData;
    private ArrayList<ChildParent> mChildParents;

    public LookBook(String position, String type, String type_name, String revision, String title, String image, String link) {
        allgroupedData = new HashMap<>();
        mChildParents = new ArrayList<>();
        this.position = position;
        this.type = type;
        this.type_name = type_name;
        this.revision = revision;
        // Parsing stops only when both title and image are empty, and link may be missing; with no
        // title nothing is built either, because items come from title keys.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(image)) {
            return;
        }
        // An array stays null when its string is null or empty, and the null checks below then
        // leave that map empty.
        String[] titleData = null, imageData = null, linkData = null;
        if (!TextUtils.isEmpty(title)) {
            titleData = title.replaceAll("[\\n\\r\\t]+", "").split("\\;");
        }

        if (!TextUtils.isEmpty(image)) {
            imageData = image.replaceAll("[\\n\\r\\t]+", "").split("\\;");
        }

        if (!TextUtils.isEmpty(link)) {
            linkData = link.replaceAll("[\\n\\r\\t]+", "").split("\\;");
        }
        //carousel values
        HashMap<String, String> titleValues = new HashMap<>();
        //carousel image values
        HashMap<String, String> imageValues = new HashMap<>();
        //carousel link values
        HashMap<String, String> linkValues = new HashMap<>();

        // entries have the form key$value; an entry without a value maps to ""
        if (titleData != null && titleData.length > 0) {
            for (int i = 0; i < titleData.length; i++) {
                if (titleData[i].contains("$")) {
                    String[] tempValues = titleData[i].split("\\$");
                    // "k$" splits into one part because String.split drops the trailing empty
                    // piece, so it maps to ""; entries with no "$" are skipped.
                    if (tempValues.length == 2) {
                        titleValues.put(tempValues[0], tempValues[1]);
                    } else {
                        titleValues.put(tempValues[0], "");
                    }
                }
            }
        }

        if (imageData != null && imageData.length > 0) {
            for (int i = 0; i < imageData.length; i++) {
                if (imageData[i].contains("$")) {
                    String[] tempValues = imageData[i].split("\\$");
                    if (tempValues.length == 2) {
                        String src = extractURL(tempValues[1]);
                        // A missing src, or one shorter than 17 characters, maps to "".
                        src = src.length() >= 17 ? src.substring(17, src.length()) : "";
                        imageValues.put(tempValues[0], src);
                    } else {
                        imageValues.put(tempValues[0], "");
                    }
                }
            }
        }
        if (linkData != null && linkData.length > 0) {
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
        }

        ArrayList<ChildItem> data = new ArrayList<>();
        // Image or link keys without a matching title key are ignored; a missing image or link
        // stays null on the item.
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
            // For example "a_1" and "a_2" both go to group "a".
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

    private String extractURL(String imgString) {
        String imgSrc = "";
        Matcher m = IMAGE_SRC.matcher(imgString);
        if (m.find()) {
            imgSrc = m.group(1);
        }
        return imgSrc;
    }

    /**
     * Walks groups and their items in HashMap order, which is unspecified; the order is only fixed
     * by the sort in getChildParents.
     */
    private void getData() {
        for (String s : allgroupedData.keySet()) {
            for (ChildItem childItem : allgroupedData.get(s)) {
                ChildParent c = new ChildParent();
                c.setChildItem(childItem);
                mChildParents.add(c);
            }
        }
    }

    public ArrayList<ChildParent> getChildParents() {
        try {
            // Sorts the stored list itself, so each call reorders it again; a null list set
            // through setChildParents is returned unchanged.
            if (mChildParents != null && !mChildParents.isEmpty()) {
                Collections.sort(mChildParents, new AlphaNumericComparatorForMainScroll());
            }
        } catch (Exception e) {
            // On a comparator failure the stack trace is printed and the list is returned in its
            // current order.
            e.printStackTrace();
        }

        return mChildParents;
    }

    public void setChildParents(ArrayList<ChildParent> mChildParents) {
        this.mChildParents = mChildParents;
    }
}

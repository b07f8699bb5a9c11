package com.talnerio.all.fashionapp.models;

import android.text.TextUtils;

import com.talnerio.all.fashionapp.utils.AlphaNumericComparatorForMainScroll;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Joins two ';'-separated "key$value" strings by key and groups the resulting ChildItems by name
 * prefix.
 */
public class Offers extends CmsBase {
    private HashMap<String, ArrayList<ChildItem>> allgroupedData = new HashMap<>();
    private ArrayList<ChildParent> mChildParents = new ArrayList<>();

    public Offers(String position, String type, String type_name, String revision, String firstString, String secondString) {
        this.position = position;
        this.type = type;
        this.type_name = type_name;
        this.revision = revision;
        // If either string is empty, nothing is parsed and getChildParents() returns an empty
        // list.
        if (!TextUtils.isEmpty(firstString)&&!TextUtils.isEmpty(secondString)) {
            String[] firstMap = firstString.replaceAll("[\\n\\r\\t]+", "").split("\\;");
            String[] secondMap = secondString.replaceAll("[\\n\\r\\t]+", "").split("\\;");
            HashMap<String, String> mapData1 = new HashMap<>();
            HashMap<String, String> mapData2 = new HashMap<>();
            HashMap<String, String> mapData3 = new HashMap<>();
            for (int i = 0; i < firstMap.length; i++) {
                // Entries without '$' are ignored.
                if (firstMap[i].contains("$")) {
                    String[] key_value = firstMap[i].split("\\$");
                    // "k$" splits to one element and "k$a$b" to three, so both store an empty
                    // value; with a repeated key, the last entry wins.
                    if (key_value.length == 2) {
                        mapData1.put(key_value[0], key_value[1]);
                    } else {
                        mapData1.put(key_value[0], "");
                    }
                }
            }

            for (int i = 0; i < secondMap.length; i++) {
                if (secondMap[i].contains("$")) {
                    String[] key_value = secondMap[i].split("\\$");
                    if (key_value.length == 2) {
                        mapData3.put(key_value[0], key_value[1]);
                    } else {
                        mapData3.put(key_value[0], "");
                    }
                }
            }

            ArrayList<ChildItem> childItems = new ArrayList<>();
            for (String key : mapData1.keySet()) {
                String value1 = mapData1.containsKey(key) ? mapData1.get(key) : null;
                String value2 = mapData2.containsKey(key) ? mapData2.get(key) : null;
                String value3 = mapData3.containsKey(key) ? mapData3.get(key) : null;
                ChildItem childItem = new ChildItem(key, value2, value1, value3);
                childItems.add(childItem);
            }
            for (ChildItem childItem : childItems) {
                // Groups by the text before the first '_': "shirt_1" and "shirt_2" share the group
                // "shirt", and a name without '_' forms its own group.
                String key = childItem.getCompoName().split("\\_")[0];
                if (allgroupedData.containsKey(key)) {
                    allgroupedData.get(key).add(childItem);
                } else {
                    ArrayList<ChildItem> chilItemList = new ArrayList<>();
                    chilItemList.add(childItem);
                    allgroupedData.put(key, chilItemList);
                }
            }
            getData();
        }
    }


    /**
     * Creates one ChildParent for each child in each group.
     */
    private void getData() {
        for (String parentString : allgroupedData.keySet()) {
            for (ChildItem childItem : allgroupedData.get(parentString)) {
                ChildParent childParent = new ChildParent();
                childParent.setChildItem(childItem);
                mChildParents.add(childParent);
            }
        }
    }

    /**
     * Sorts the stored list in place on every call, because HashMap iteration gives no fixed
     * order. If the sort fails, the list is returned as it is.
     */
    public ArrayList<ChildParent> getChildParents() {
        try {
            if (!(mChildParents == null || mChildParents.isEmpty())) {
                Collections.sort(mChildParents, new AlphaNumericComparatorForMainScroll());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mChildParents;
    }

    public void setChildParents(ArrayList<ChildParent> childParents) {
        mChildParents = childParents;
    }
}

/*
 * Builds a list of ChildParent entries from two semicolon-separated "key$value" strings, one for
 * text and one for API text, matched by key. The constructor parses both strings into maps and
 * creates one ChildItem per text key. It then groups the items by the part of their component name
 * before the first underscore and flattens the groups into mChildParents through getData.
 * getChildParents sorts that list in place on every call.
 */
package com.talnerio.all.fashionapp.models;

import android.text.TextUtils;

import com.talnerio.all.fashionapp.utils.AlphaNumericComparatorForMainScroll;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class Offers extends CmsBase {
    /**
     * Holds the groups keyed by component-name prefix; as a HashMap it keeps no order until
     * getChildParents sorts the flattened list.
     */
    private HashMap<String, ArrayList<ChildItem>> allgroupedData = new HashMap<>();
    private ArrayList<ChildParent> mChildParents = new ArrayList<>();

    public Offers(String position, String type, String type_name, String revision, String text, String apiText) {
        this.position = position;
        this.type = type;
        this.type_name = type_name;
        this.revision = revision;
        // Both strings must be non-empty; otherwise no items are built and getChildParents returns
        // an empty list.
        if (!TextUtils.isEmpty(text)&&!TextUtils.isEmpty(apiText)) {
            // Newlines, carriage returns and tabs are removed before splitting, so line breaks
            // inside entries never end up in keys or values.
            String[] textEntries = text.replaceAll("[\\n\\r\\t]+", "").split("\\;");
            String[] apiTextEntries = apiText.replaceAll("[\\n\\r\\t]+", "").split("\\;");
            HashMap<String, String> textByKey = new HashMap<>();
            HashMap<String, String> urlByKey = new HashMap<>();
            HashMap<String, String> apiTextByKey = new HashMap<>();
            for (int i = 0; i < textEntries.length; i++) {
                // Entries without '$' are skipped. "k$v" maps k to v, while "k$" (split drops the
                // trailing empty piece) or "k$a$b" map k to "". A repeated key keeps its last
                // value.
                if (textEntries[i].contains("$")) {
                    String[] key_value = textEntries[i].split("\\$");
                    if (key_value.length == 2) {
                        textByKey.put(key_value[0], key_value[1]);
                    } else {
                        textByKey.put(key_value[0], "");
                    }
                }
            }

            for (int i = 0; i < apiTextEntries.length; i++) {
                if (apiTextEntries[i].contains("$")) {
                    String[] key_value = apiTextEntries[i].split("\\$");
                    if (key_value.length == 2) {
                        apiTextByKey.put(key_value[0], key_value[1]);
                    } else {
                        apiTextByKey.put(key_value[0], "");
                    }
                }
            }

            ArrayList<ChildItem> childItems = new ArrayList<>();
            // Only keys present in text produce items; an API text whose key is absent from text
            // is dropped.
            for (String key : textByKey.keySet()) {
                String itemText = textByKey.containsKey(key) ? textByKey.get(key) : null;
                String itemUrl = urlByKey.containsKey(key) ? urlByKey.get(key) : null;
                String itemApiText = apiTextByKey.containsKey(key) ? apiTextByKey.get(key) : null;
                ChildItem childItem = new ChildItem(key, itemUrl, itemText, itemApiText);
                childItems.add(childItem);
            }
            for (ChildItem childItem : childItems) {
                // Groups by getCompoName() up to the first underscore: a name "top_1" goes into
                // group "top".
                String key = childItem.getCompoName().split("\\_")[0];
                if (allgroupedData.containsKey(key)) {
                    allgroupedData.get(key).add(childItem);
                } else {
                    ArrayList<ChildItem> childItemList = new ArrayList<>();
                    childItemList.add(childItem);
                    allgroupedData.put(key, childItemList);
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

    public ArrayList<ChildParent> getChildParents() {
        try {
            // Skips the sort for a null or empty list; any comparator exception is printed and the
            // list is returned unsorted.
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

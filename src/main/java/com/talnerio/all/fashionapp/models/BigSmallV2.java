/*
 * Turns three semicolon-separated strings of name$value pairs into grouped banner data. The
 * constructor parses each string into a name-to-value map and builds a ChildItem for every name in
 * the title string. It buckets those items by the part of the name before the first underscore,
 * then calls getData to turn each bucket into one BigSmallDataV2. A bucket holding a head item
 * supplies headerTitle and yields no entry. All parsing runs in the constructor, and
 * getBigSmallDataV2List re-sorts the result on each call.
 */
package com.talnerio.all.fashionapp.models;

import android.text.TextUtils;
import android.util.Log;

import com.talnerio.all.fashionapp.utils.AlphaNumericComparatorForBigSmall;
import com.talnerio.all.fashionapp.utils.AlphaNumericComparatorForChild;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BigSmallV2 extends CmsBase {
    /**
     * Lazy group: for src="a" alt="b" only a is captured.
     */
    private static final Pattern IMAGE_SRC=Pattern.compile("src=\"(.*?)\"");
    private String headerTitle;
    private HashMap<String,ArrayList<ChildItem>> allgroupedData=new HashMap<>();
    private ArrayList<BigSmallDataV2> bigSmallDataV2List=new ArrayList<>();

    public BigSmallV2(String compositeId, String view_type, String component_plugin, String revision, String title, String url, String deep_link) {
        this.position=compositeId;
        this.type=view_type;
        this.type_name=component_plugin;
        this.revision=revision;
        // If any of the three strings is null or empty, only the base fields are set, the list
        // stays empty and headerTitle stays null.
        if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(deep_link)) {
            // Newlines, carriage returns and tabs are stripped before splitting, so they never end
            // up inside names or values.
            title = title.replaceAll("[\\n\\r\\t]+", "");
            String[] children = title.split("\\;");
            url = url.replaceAll("[\\n\\r\\t]+", "");
            String[] urls = url.split("\\;");
            deep_link = deep_link.replaceAll("[\\n\\r\\t]+", "");
            String[] deepLinks = deep_link.split("\\;");
            HashMap<String, String> hashText = new HashMap<>();
            HashMap<String, String> hashUrl = new HashMap<>();
            HashMap<String, String> hashDeepLink = new HashMap<>();
            for (int i = 0; i < children.length; i++) {
                // Segments without $ are skipped. a$b gives key a and value b, while a$ or a$b$c
                // give key a with an empty value, and a repeated key keeps its last value.
                if (children[i].contains("$")) {
                    String[] tempValues = children[i].split("\\$");
                    if (tempValues.length == 2) {
                        hashText.put(tempValues[0], tempValues[1]);
                    } else {
                        hashText.put(tempValues[0], "");
                    }
                }
            }
            for (int i = 0; i < urls.length; i++) {
                if (urls[i].contains("$")) {
                    String[] tempValues = urls[i].split("\\$");
                    if (tempValues.length == 2) {
                        String extractedUrl=extractURL(tempValues[1]);
                        // The first 17 characters of the src value are dropped; a shorter src, or
                        // none, gives "".
                        hashUrl.put(tempValues[0], extractedUrl.length()>=17?extractedUrl.substring(17,extractedUrl.length()):"");
                    } else {
                        hashUrl.put(tempValues[0], "");
                    }
                }
            }
            for (int i = 0; i < deepLinks.length; i++) {
                if (deepLinks[i].contains("$")) {
                    String[] tempValues = deepLinks[i].split("\\$");
                    if (tempValues.length == 2) {
                        hashDeepLink.put(tempValues[0], tempValues[1]);
                    } else {
                        hashDeepLink.put(tempValues[0], "");
                    }
                }
            }

            ArrayList<ChildItem> childItems = new ArrayList<>();
            // Only names from the title string become items: a URL or deep link with no matching
            // title name is dropped, and a title name missing from those maps gets null there.
            for (String key : hashText.keySet()) {
                String url_ = null, text_ = null, deepLink_ = null;
                if (hashText.containsKey(key)) {
                    text_ = hashText.get(key);
                }
                if (hashUrl.containsKey(key)) {
                    url_ = hashUrl.get(key);
                }
                if (hashDeepLink.containsKey(key)) {
                    deepLink_ = hashDeepLink.get(key);
                }
                childItems.add(new ChildItem(key, url_, text_, deepLink_));
            }
            for (ChildItem childItem : childItems) {
                // Example: g1_big and g1_s2 share bucket g1, and a name with no underscore is its
                // own bucket key.
                String[] key_=childItem.getCompoName().split("\\_");
                if(allgroupedData.containsKey(key_[0])){
                    allgroupedData.get(key_[0]).add(childItem);
                } else {
                    ArrayList<ChildItem> items=new ArrayList<>();
                    items.add(childItem);
                    allgroupedData.put(key_[0],items);
                }
            }
            getData();
        }
    }

    // Returns the first src attribute value in the markup, or an empty string.
    private String extractURL(String text){
        Matcher m=IMAGE_SRC.matcher(text);
        return m.find() ? m.group(1) : "";
    }
    /**
     * In each bucket, a head item (second name part equal to head, any case) sets headerTitle if
     * its text is non-empty, stops the scan and drops the bucket. A big item goes to setBigBanner,
     * and other items join the child list. Example: title top_head$New In;g1_big$Shoes;g1_s2$Bags
     * gives headerTitle New In and one entry with banner g1_big and children [g1_s2]. Buckets are
     * visited in HashMap order, so with several head buckets the last one visited wins.
     */
    private void getData(){
        for (String key:allgroupedData.keySet()){
            boolean group_flag=false;
            BigSmallDataV2 bigSmallDataV2=new BigSmallDataV2();
            ArrayList<ChildItem> bigSmallChildItems=allgroupedData.get(key);
            for(ChildItem bigSmallChild:bigSmallChildItems){
                if(bigSmallChild.getCompoName().split("_")[1].equalsIgnoreCase("head")){
                    if(!TextUtils.isEmpty((bigSmallChild.getText()))) {
                        headerTitle = bigSmallChild.getText();
                    }
                    group_flag=true;
                    break;
                }
                else if(bigSmallChild.getCompoName().split("_")[1].equalsIgnoreCase("big")){
                    bigSmallDataV2.setBigBanner(bigSmallChild);
                }
                else {
                    // Case-sensitive: a second part such as subhead makes the item neither banner
                    // nor child, so it is left out.
                    if(!bigSmallChild.getCompoName().split("_")[1].contains("head")){
                        bigSmallDataV2.getBigSmallChildList().add(bigSmallChild);
                    }
                }
            }

            if(!group_flag) {
                try {
                    // A failed sort is only logged, and the entry is still added.
                    if (bigSmallDataV2.getBigSmallChildList() != null && !bigSmallDataV2.getBigSmallChildList().isEmpty()) {
                        Collections.sort(bigSmallDataV2.getBigSmallChildList(), new AlphaNumericComparatorForChild());
                    }
                } catch (Exception e){
                    Log.d("BigSmall->", e.getMessage());
                }
                bigSmallDataV2List.add(bigSmallDataV2);
            }
        }
    }
    /**
     * Sorts the stored list in place on every call and logs it as JSON. Failures are only logged,
     * and the list is returned as is.
     */
    public ArrayList<BigSmallDataV2> getBigSmallDataV2List() {
        try {
            if (bigSmallDataV2List != null && !bigSmallDataV2List.isEmpty()) {
                Collections.sort(bigSmallDataV2List, new AlphaNumericComparatorForBigSmall());
            }
            Log.d("APPPP","bigSmallDataV2:"+new Gson().toJson(bigSmallDataV2List));
        } catch (Exception e){
            Log.d("APPP",e.getMessage());
        }

        return bigSmallDataV2List;
    }

    public void setBigSmallDataV2List(ArrayList<BigSmallDataV2> bigSmallDataV2List) {
        this.bigSmallDataV2List = bigSmallDataV2List;
    }

    /**
     * Null until a head item with non-empty text is parsed or the setter is called.
     */
    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

}

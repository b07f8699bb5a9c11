/*
 * Parses three semicolon-separated CMS strings of key$value entries (titles, image HTML and links)
 * into ChildItem objects, then groups them into AppCategoryData entries. The constructor does all
 * the work. It builds one key-to-value map per string and makes one ChildItem per title key. It
 * then buckets the items by the part of their compo name before the first underscore and calls
 * getData, which splits each bucket into a big banner and a sorted child list.
 * getAppCategoryDataArrayList sorts the finished groups on every call and returns the same list it
 * holds.
 */
package com.talnerio.all.fashionapp.models;

import android.text.TextUtils;
import android.util.Log;

import com.talnerio.all.fashionapp.utils.AlphaNumericComparatorForAppCategory;
import com.talnerio.all.fashionapp.utils.AlphaNumericComparatorForChild;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * CMS App Category.
 */
public class AppCategory extends CmsBase
{

    /**
     * Buckets keyed by the text before the first underscore of each ChildItem's compo name; filled
     * once in the constructor and read only by getData.
     */
    private HashMap<String, ArrayList<ChildItem>> allgroupedData = new HashMap<>();

    private ArrayList<AppCategoryData> appCategoryDataArrayList = new ArrayList<AppCategoryData>();

    private static final Pattern IMAGE_SRC = Pattern.compile("src=\"(.*?)\"");

    public AppCategory(String position, String type, String type_name, String revision,String titles,String image,String urltext){
        this.position = position;
        this.type = type;
        this.type_name = type_name;
        this.revision = revision;

        // If any of the three strings is null or empty, nothing is parsed and the category list
        // stays empty.
        if(TextUtils.isEmpty(titles) || TextUtils.isEmpty(image) || TextUtils.isEmpty(urltext)){
            return;
        }

        // Tabs and line breaks are stripped before splitting on ';', so an entry may span several
        // lines in the CMS text.
        String[] titleEntries = titles.replaceAll("[\\n\\r\\t]+", "").split("\\;");

        String[] imageEntries = image.replaceAll("[\\n\\r\\t]+", "").split("\\;");

        String[] urlEntries = urltext.replaceAll("[\\n\\r\\t]+", "").split("\\;");

        HashMap<String, String> titleByKey = new HashMap<>();
        HashMap<String, String> imageByKey = new HashMap<>();
        HashMap<String, String> urlByKey = new HashMap<>();

        // An entry without '$' is ignored. 'k$v' maps k to v; 'k$' and 'k$a$b' both map k to "",
        // because split drops the trailing empty part and three parts fail the length check. A
        // repeated key keeps the last value read.
        for (int i = 0; i < titleEntries.length; i++){
            if(titleEntries[i].contains("$")){
                String[] childrenData = titleEntries[i].split("\\$");

               if(childrenData.length == 2)
               titleByKey.put(childrenData[0],childrenData[1]);
               else
                   titleByKey.put(childrenData[0],"");
            }
        }

        for (int i = 0; i < imageEntries.length; i++){
            if(imageEntries[i].contains("$")){
                String[] childrenData = imageEntries[i].split("\\$");

                // The value is HTML: the first src attribute is taken and its first 17 characters
                // are dropped. A src of 20 characters keeps its last 3; a shorter src, or no src
                // at all, gives "".
                if(childrenData.length == 2) {
                    String src = extractURL(childrenData[1]);
                    imageByKey.put(childrenData[0],  src.length() >= 17 ? src.substring(17,src.length()) : "");
                }else
                    imageByKey.put(childrenData[0],"");
            }
        }


        for (int i = 0; i < urlEntries.length; i++){
            if(urlEntries[i].contains("$")){
                String[] childrenData = urlEntries[i].split("\\$");

                if(childrenData.length == 2)
                    urlByKey.put(childrenData[0],childrenData[1]);
                else
                    urlByKey.put(childrenData[0],"");
            }

        }

        ArrayList<ChildItem> result = new ArrayList<>();
        // Only title keys produce items. A key found only in the image or link string is dropped,
        // and a title key missing from those maps gets null there. HashMap iteration order is
        // unspecified, which is why the groups and children are sorted later.
        for (String key:titleByKey.keySet()) {
            String header = null;
            String imgData = null;
            String urls = null;
            if(titleByKey.containsKey(key))
                header = titleByKey.get(key);
            if(imageByKey.containsKey(key))
                imgData = imageByKey.get(key);
            if(urlByKey.containsKey(key))
                urls = urlByKey.get(key);

            ChildItem childItem = new ChildItem(key,imgData,header,urls);
            result.add(childItem);
        }


        // Example: names 'men_big', 'men_2' and 'men_1' all land in bucket 'men'. A name with no
        // underscore forms a bucket under its full name.
        for (ChildItem childItem: result) {

            String[] sp = childItem.getCompoName().split("\\_");

            if(allgroupedData.containsKey(sp[0])){
                ArrayList<ChildItem> childItems = allgroupedData.get(sp[0]);

                childItems.add(childItem);

                allgroupedData.put(sp[0],childItems);
            }else{

                ArrayList<ChildItem> childItems = new ArrayList<>();
                childItems.add(childItem);
                allgroupedData.put(sp[0],childItems);

            }

        }

        getData();

    }

    /**
     * Returns the value of the first src="..." attribute, stopping at the first closing quote, or
     * "" when there is none.
     */
    private String extractURL(String htmlCode) {
        String url = "";
        Matcher matcher = IMAGE_SRC.matcher(htmlCode);
        if (matcher.find()) {
            url = matcher.group(1);
        }
        return url;
    }

    /**
     * Called once, from the constructor; a second call would append every group again.
     */
    private void getData(){
        for (String key:allgroupedData.keySet()){

            AppCategoryData appCategoryData = new AppCategoryData();
            ArrayList<ChildItem> childItems = allgroupedData.get(key);

            for (ChildItem childItem: childItems){
                String[] nameParts = childItem.getCompoName().split("_");
                System.out.println(nameParts.length > 1 ? nameParts[1] : "");
                // An item whose second underscore part contains 'big' becomes the banner, and if
                // several do, the last one read wins. Every other item, including one with no
                // underscore, goes to the child list.
                if(nameParts.length > 1 && nameParts[1].contains("big")){
                    appCategoryData.setBigBanner(childItem);
                }else{
                    appCategoryData.getChildList().add(childItem);
                }
            }

            // An exception from the sort is only logged, and the group is still added.
            try{
                if(appCategoryData.getChildList()!= null && !appCategoryData.getChildList().isEmpty())
                    Collections.sort(appCategoryData.getChildList(), new AlphaNumericComparatorForChild());
            }catch (Exception e){
                Log.d("APP->",e.getMessage());
            }
            appCategoryDataArrayList.add(appCategoryData);

        }
    }

    /**
     * Sorts the held list in place on each call, so callers get, and can change, the very list
     * this object keeps. If the setter stored null, null is returned.
     */
    public ArrayList<AppCategoryData> getAppCategoryDataArrayList() {
        try{
            if(appCategoryDataArrayList!= null && !appCategoryDataArrayList.isEmpty())
                Collections.sort(appCategoryDataArrayList, new AlphaNumericComparatorForAppCategory());
        }catch (Exception e){
            Log.d("APP->",e.getMessage());
        }
        return appCategoryDataArrayList;
    }

    public void setAppCategoryDataArrayList(ArrayList<AppCategoryData> appCategoryDataArrayList) {
        this.appCategoryDataArrayList = appCategoryDataArrayList;
    }
}

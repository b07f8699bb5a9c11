/*
 * Parses two ';'-separated CMS strings of key$value segments into a header title, a list of titles
 * and a list of image src paths. It then pairs path i with title i into LargeImageCorouselData
 * objects. The title string is read first: its first value becomes headerTitle and the remaining
 * values become titles. The image string is then read into imagePath, and getData builds the list
 * stored in data. position, type, type_name and revision are inherited from CmsBase.
 */
package com.talnerio.all.fashionapp.models;

import android.util.Log;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * title supplies the titles, and its first value is the header. image supplies the image
 * src values. Both must be non-null, or StringTokenizer throws.
 */
public class Testimonials extends CmsBase {
    public Testimonials(String position, String type, String type_name, String revision, String title, String image) {
        this.position = position;
        this.type = type;
        this.type_name = type_name;
        this.revision = revision;
        StringTokenizer stringTokenizer = new StringTokenizer(title, ";");
        ArrayList<String> tokens = new ArrayList<>();
        int i = 0;
        while (stringTokenizer.hasMoreTokens()) {

            String str = stringTokenizer.nextToken();
            if (str != null) {
                Log.d("Tokens", str);
                // A '$'-terminated segment has no value. It is kept as an empty key and value,
                // so the later titles keep their positions.
                if (str.charAt(str.length() - 1) != '$')
                    tokens.add(str);
                else
                    tokens.add("");
            }
        }
        Log.d("Sub_tokens", tokens.toString());
        ArrayList<String> sub_tokens = new ArrayList<>();
        for (String token : tokens) {
            if (token.isEmpty()) {
                sub_tokens.add("");
                sub_tokens.add("");
            }
            StringTokenizer stringTokenizer2 = new StringTokenizer(token, "$");
            while (stringTokenizer2.hasMoreTokens()) {
                String str = stringTokenizer2.nextToken();
                sub_tokens.add(str);
                Log.d("Tokens", str);
            }
        }
        // This is the value of the first segment. The title string needs at least two pieces, or
        // get(1) throws IndexOutOfBoundsException.
        headerTitle = sub_tokens.get(1);
        i = 1;
        // For h$Our customers;t1$Great;t2$Nice the pieces are [h, Our customers, t1, Great, t2,
        // Nice]. titles becomes [Our customers, Great, Nice] here, and [Great, Nice] once the
        // first value is removed below.
        while (2 * i <= sub_tokens.size()) {
            titles.add(sub_tokens.get(2 * i - 1));
            i++;
        }
        // Removes the header value so that titles holds only the entries that pair with images.
        // The get(1) above guarantees this list is not empty.
        titles.remove(0);
        Log.w("LOGS", titles.toString());
        StringTokenizer imageTokenizer = new StringTokenizer(image, ";");
        ArrayList<String> imageEntries = new ArrayList<>();
        int j = 0;
        // Empties the title pieces so that only image pieces reach the image loop below, even
        // when the image string has none.
        sub_tokens.clear();
        while (imageTokenizer.hasMoreTokens()) {
            String str = imageTokenizer.nextToken();
            if (str != null) {
                Log.d("Tokens", str);
                // A '$'-terminated image segment is dropped here, rather than kept blank as in the
                // title loop, so it adds no image path.
                if (str.charAt(str.length() - 1) != '$')
                    imageEntries.add(str);
            }
        }
        for (String token : imageEntries) {
            StringTokenizer stringTokenizer2 = new StringTokenizer(token, "$");
            while (stringTokenizer2.hasMoreTokens()) {
                String str = stringTokenizer2.nextToken();
                sub_tokens.add(str);
                Log.d("Tokens", str);
            }
        }
        j = 1;
        while (2 * j <= sub_tokens.size()) {

            String url =extractURL(sub_tokens.get(2*j-1));
            // A src shorter than 17 characters, including an empty no-match result, gives "".
            String s =url.length()>=17?url.substring(17,url.length()):"";
            imagePath.add(s);
            j++;
        }
        getData();
    }
    /**
     * Field initializers run before the constructor body, so these lists exist when the
     * constructor fills them, even though they are declared after it.
     */
    ArrayList<LargeImageCorouselData> data = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<String> details = new ArrayList<>();
    ArrayList<String> imagePath =new ArrayList<>();
    ArrayList<String>apiTextList= new ArrayList<>();
    String headerTitle;
    static final Pattern IMAGE_SRC = Pattern.compile("src=\"(.*?)\"");

    /**
     * Rebuilds the list from imagePath on each call and replaces data with it. titles must hold at
     * least as many entries as imagePath, or titles.get(i) throws IndexOutOfBoundsException. Any
     * extra titles are ignored.
     */
    public ArrayList<LargeImageCorouselData> getData() {
        ArrayList<LargeImageCorouselData> corouselData =new ArrayList<>();

        for(int i=0; i<imagePath.size();i++ ){

            LargeImageCorouselData  data = new LargeImageCorouselData();
            data.setBanners(imagePath.get(i));
            data.setTitles(titles.get(i));

            corouselData.add(data);

        }


        setData(corouselData);
        return corouselData;
    }
    /**
     * Returns the first quoted src value, matched non-greedily up to the next quote, or an empty
     * string when none is found.
     */
    String extractURL(String str)
    {
        Matcher matcher =IMAGE_SRC.matcher(str);
        if(matcher.find())
            return matcher.group(1);
        return "";
    }



    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setData(ArrayList<LargeImageCorouselData> data) {
        this.data = data;
    }
}

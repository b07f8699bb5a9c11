/*
 * Builds carousel entries from two ';'-separated CMS strings whose segments are key$value pairs:
 * the image values yield img src paths and the apiText values yield texts. The constructor splits
 * each string into segments, then into '$' pieces, and keeps every second piece as a value.
 * getData then pairs image path i with text i into MediumImageCorouselData objects and stores them
 * in data. position, type, type_name and revision are inherited from CmsBase. The no-arg
 * constructor parses nothing, so data stays empty until setData is called.
 */
package com.talnerio.all.fashionapp.models;

import android.util.Log;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmallCorousel extends CmsBase {
    ArrayList<MediumImageCorouselData> data = new ArrayList<>();
    ArrayList<String> imagePath =new ArrayList<>();
    ArrayList<String>apiTextList= new ArrayList<>();
    static final Pattern IMAGE_SRC = Pattern.compile("src=\"(.*?)\"");

    public SmallCorousel() {
    }

    public SmallCorousel(String position, String type, String type_name, String revision, String image,String apiText) {
        this.position = position;
        this.type = type;
        this.type_name = type_name;
        this.revision = revision;
        ArrayList<String> sub_tokens = new ArrayList<>();
        StringTokenizer stringTokenizer = new StringTokenizer(image, ";");
        ArrayList<String> tokens = new ArrayList<>();
        int i = 0;
        while (stringTokenizer.hasMoreTokens()) {
            sub_tokens.clear();
            String str = stringTokenizer.nextToken();
            if (str != null) {
                Log.d("Tokens", str);
                // StringTokenizer skips empty segments, so str has at least one character. A
                // segment ending in '$' has a key but no value, and it is dropped here, so it adds
                // no image path.
                if (str.charAt(str.length() - 1) != '$')
                    tokens.add(str);
            }
        }
        for (String token : tokens) {
            StringTokenizer stringTokenizer2 = new StringTokenizer(token, "$");
            while (stringTokenizer2.hasMoreTokens()) {
                String str = stringTokenizer2.nextToken();
                sub_tokens.add(str);
                Log.d("Tokens", str);
            }
        }
        i = 1;
        // Reads pieces 1, 3, 5 and so on. For a$<img src="X">;b$<img src="Y"> the pieces are [a,
        // <img src="X">, b, <img src="Y">], and indexes 1 and 3 are taken. This pairing assumes
        // each segment splits into exactly one key and one value.
        while (2 * i <= sub_tokens.size()) {

            String url =extractURL(sub_tokens.get(2*i-1));
            // The first 17 characters of the src are dropped. A src shorter than that, including
            // the empty string returned when no src matches, gives "".
            String s =url.length()>=17?url.substring(17,url.length()):"";
            imagePath.add(s);
            i++;
        }
        if(apiText!=null) {
            StringTokenizer apiStringTokenzier = new StringTokenizer(apiText, ";");
            ArrayList<String> apiStringList = new ArrayList<>();
            int j = 0;
            while (apiStringTokenzier.hasMoreTokens()) {
                // On the first segment this drops the image pieces left over from above, so the
                // pair loop sees only text pieces. Later passes clear a list that is already
                // empty.
                sub_tokens.clear();
                String str = apiStringTokenzier.nextToken();
                if (str != null) {
                    Log.d("Tokens", str);
                    if (str.charAt(str.length() - 1) != '$')
                        apiStringList.add(str);
                    else{
                        // An empty entry keeps this segment's place, and it becomes a blank text
                        // in the pair loop.
                        apiStringList.add("");
                    }
                }
            }
            for (String token : apiStringList) {
                // Two blanks form a whole key and value pair, so the odd-index reads below stay
                // aligned with the segments that follow.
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
            j = 1;
            while (2 * j <= sub_tokens.size()) {

                apiTextList.add(sub_tokens.get(2 * j - 1));
                j++;
            }
        }
            getData();
        }




    /**
     * Returns the first quoted src value, matched non-greedily up to the next quote, or an empty
     * string when there is none.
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

    public void setData(ArrayList<MediumImageCorouselData> data) {
        this.data = data;
    }


    /**
     * Rebuilds the list from imagePath on each call and replaces data with it, so repeated calls
     * give equal lists. When any texts were parsed, apiTextList must hold at least as many entries
     * as imagePath, or get(i) throws IndexOutOfBoundsException. When no texts were parsed,
     * setApitext is skipped for every entry.
     */
    public ArrayList<MediumImageCorouselData> getData() {
        ArrayList<MediumImageCorouselData> corouselData = new ArrayList<>();
        for(int i=0; i<imagePath.size();i++ ){

            MediumImageCorouselData  data = new MediumImageCorouselData();

            if(apiTextList.size()!=0)
                data.setApitext(apiTextList.get(i));

            data.setBanners(imagePath.get(i));

               corouselData.add(data);
        }
        setData(corouselData);
        return corouselData;
    }




}

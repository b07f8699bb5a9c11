/*
 * Parses CMS strings for a large image carousel into parallel lists of titles, details, image
 * paths and, with the seven-argument constructor, api texts. Both constructors flatten
 * ";"-separated "key$value" entries into one list where keys sit at even indexes and values at odd
 * ones, then pick values by position. The first header value is the carousel title, and the header
 * entries after it alternate title, detail. Image values go through extractURL and are trimmed.
 * getData and getDataForText then zip the lists by index into LargeImageCorouselData objects and
 * store the result in data.
 */
package com.talnerio.all.fashionapp.models;

import android.util.Log;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LargeImageCorousel extends CmsBase{


    /**
     * Value of the first header entry.
     */
    String headerTitle;
    /**
     * Rebuilt and replaced whenever getData or getDataForText runs.
     */
    ArrayList<LargeImageCorouselData> data;

    /**
     * Titles, details, image paths and api texts are matched by index; the builders walk imagePath
     * and read the same index from the others.
     */
    ArrayList<String> titles=new ArrayList<>();
    ArrayList<String> details=new ArrayList<>();
    ArrayList<String> imagePath=new ArrayList<>();
    /**
     * Stays empty unless the seven-argument constructor gets a non-null apiText.
     */
    ArrayList<String> apiTextList=new ArrayList<>();

    /**
     * Leaves every list empty, so a later getData call yields an empty list.
     */
    public LargeImageCorousel() {
        data=new ArrayList<>();
    }

    public LargeImageCorousel(String position, String type, String type_name, String revision, String header, String image) {
        this.position = position;
        this.type = type;
        this.type_name = type_name;
        this.revision = revision;


        // StringTokenizer skips empty pieces between consecutive ";". Tokens ending in "$" (a key
        // with no value) are kept as an empty entry, so later positional indexes stay in place.
        StringTokenizer st=new StringTokenizer(header,";");
        ArrayList<String> headerTokens=new ArrayList<>();
        headerTokens.clear();
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if(token!=null){
                Log.d("Tokens",token);

                // The tokenizer never returns an empty token, so reading the last character cannot
                // go out of range.
                if(token.charAt(token.length()-1)=='$')
                {
                    headerTokens.add("");
                }else {
                    headerTokens.add(token);
                }
            }

        }
        Log.d("Sub_tokens",headerTokens.toString());

        ArrayList<String> headerValues=new ArrayList<>();
        for(String s:headerTokens)
        {
            // Flattens keys and values into one list. An entry with no value counts as an empty
            // key and value, so keys sit at even indexes and values at odd ones.
            if (s.isEmpty()) {
                headerValues.add("");
                headerValues.add("");
            }
            // The "$" tokenizer also skips empty pieces, so "$v" adds only "v" and "k$$v" adds "k"
            // and "v"; such entries shift the even/odd positions.
            StringTokenizer sub_st=new StringTokenizer(s,"$");
            while (sub_st.hasMoreTokens()) {
                String token = sub_st.nextToken();
                headerValues.add(token);
                Log.d("Tokens",token);
            }

        }

        // Needs at least two values; with fewer, get throws IndexOutOfBoundsException.
        headerTitle=headerValues.get(1);

        // Indexes 0 and 1 hold the header, then each title entry fills 4i-2 and 4i-1 and each
        // detail entry 4i and 4i+1. For "h$H;t1$T1;d1$D1;t2$T2;d2$D2" the list has 10 values: i=1
        // reads 3 and 5 (T1, D1), i=2 reads 7 and 9 (T2, D2), and i=3 stops since 12 is not below
        // 10.
        for(int i=1;(4*i)<headerValues.size();i++)
        {
            titles.add(headerValues.get((4*i)-1));
            details.add(headerValues.get((4*i)+1));
        }

        Log.w("LOGS",titles.toString());

        StringTokenizer stImage=new StringTokenizer(image,";");
        ArrayList<String> imageTokens=new ArrayList<>();
        // The list is reused for the image values, so the header values are cleared first.
        headerValues.clear();
        while (stImage.hasMoreTokens()) {
            String token1 = stImage.nextToken();
            if(token1!=null){
                Log.d("Tokens",token1);

                // Unlike header entries, an image entry with no value is dropped rather than kept
                // as a blank, so only images with content take an index.
                if(token1.charAt(token1.length()-1)=='$')
                {

                }else {
                    imageTokens.add(token1);
                }
            }

        }

        for(String s:imageTokens)
        {
            StringTokenizer sub_st=new StringTokenizer(s,"$");
            while (sub_st.hasMoreTokens()) {
                String token = sub_st.nextToken();
                headerValues.add(token);
                Log.d("Tokens",token);
            }

        }

        // Takes each odd-index value, the part after "$", as image HTML; for 6 values i runs 1 to
        // 3 and reads indexes 1, 3 and 5.
        for(int i=1;(2*i)<=headerValues.size();i++)
        {

            String src= extractURL(headerValues.get((2*i)-1));
            // A src shorter than 17 characters, or none, gives "".
            src=src.length()>=17?src.substring(17, src.length()):"";
            imagePath.add(src);
        }

        // Builds data without api text, since this constructor leaves apiTextList empty.
        getDataForText();
    }

    /**
     * Parses header and image exactly like the six-argument constructor, then also reads api text
     * entries and builds data through getData.
     */
    public LargeImageCorousel(String position, String type, String type_name, String revision, String header, String image,String apiText) {
        this.position = position;
        this.type = type;
        this.type_name = type_name;
        this.revision = revision;


        StringTokenizer st=new StringTokenizer(header,";");
        ArrayList<String> headerTokens=new ArrayList<>();
        headerTokens.clear();
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if(token!=null){
                Log.d("Tokens",token);

                if(token.charAt(token.length()-1)=='$')
                {
                    headerTokens.add("");
                }else {
                    headerTokens.add(token);
                }
            }

        }
        Log.d("Sub_tokens",headerTokens.toString());

        ArrayList<String> headerValues=new ArrayList<>();
        for(String s:headerTokens)
        {
            if (s.isEmpty()) {
                headerValues.add("");
                headerValues.add("");
            }
            StringTokenizer sub_st=new StringTokenizer(s,"$");
            while (sub_st.hasMoreTokens()) {
                String token = sub_st.nextToken();
                headerValues.add(token);
                Log.d("Tokens",token);
            }

        }

        headerTitle=headerValues.get(1);

        for(int i=1;(4*i)<headerValues.size();i++)
        {
            titles.add(headerValues.get((4*i)-1));
            details.add(headerValues.get((4*i)+1));
        }

        Log.w("LOGS",titles.toString());

        StringTokenizer stImage=new StringTokenizer(image,";");
        ArrayList<String> imageTokens=new ArrayList<>();
        headerValues.clear();
        while (stImage.hasMoreTokens()) {
            String token1 = stImage.nextToken();
            if(token1!=null){
                Log.d("Tokens",token1);

                if(token1.charAt(token1.length()-1)=='$')
                {

                }else {
                    imageTokens.add(token1);
                }
            }

        }

        for(String s:imageTokens)
        {
            StringTokenizer sub_st=new StringTokenizer(s,"$");
            while (sub_st.hasMoreTokens()) {
                String token = sub_st.nextToken();
                headerValues.add(token);
                Log.d("Tokens",token);
            }

        }

        for(int i=1;(2*i)<=headerValues.size();i++)
        {

            String src= extractURL(headerValues.get((2*i)-1));
            src=src.length()>=17?src.substring(17, src.length()):"";
            imagePath.add(src);
        }



        //get api tokens
        if(apiText!=null) {
            StringTokenizer api_st = new StringTokenizer(apiText, ";");
            ArrayList<String> apiTokens = new ArrayList<>();
            headerValues.clear();
                        while (api_st.hasMoreTokens()) {
                String token = api_st.nextToken();
                if (token != null) {
                    Log.d("Tokens", token);
                    // An entry ending in "$" is kept as a blank, which below becomes an empty key
                    // and value, so api texts stay aligned with image positions.
                    if (token.charAt(token.length() - 1) == '$') {
                        apiTokens.add("");
                    } else {
                        apiTokens.add(token);
                    }
                }
            }
            for (String string : apiTokens) {
                if (string.isEmpty()) {
                    headerValues.add("");
                    headerValues.add("");
                }
                StringTokenizer sub_st = new StringTokenizer(string, "$");
                while (sub_st.hasMoreTokens()) {
                    String token = sub_st.nextToken();
                    headerValues.add(token);
                    Log.d("Tokens", token);
                }
            }
            // Collects the odd-index values, one api text per entry.
            for (int i = 1; ((2 * i) <= headerValues.size()); i++) {
                apiTextList.add(headerValues.get((2 * i) - 1));
            }
        }
        getData();

    }

    /**
     * Returns the content of the first src="..." found, or "" when there is none.
     */
    String extractURL(String imgString){
        String imgSrc="";
        Matcher m = IMAGE_SRC.matcher(imgString);
        if(m.find()){
            imgSrc=m.group(1);
        }
        return imgSrc;
    }
    static final Pattern IMAGE_SRC =
            Pattern.compile("src=\"(.*?)\"");

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getType_name() {
        return type_name;
    }

    @Override
    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    @Override
    public String getRevision() {
        return revision;
    }

    @Override
    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headers) {
        this.headerTitle = headers;
    }

    public void setData(ArrayList<LargeImageCorouselData> data) {
        this.data = data;
    }

    /**
     * Walks imagePath; titles, details and, when it is not empty, apiTextList must each hold at
     * least as many entries, or get throws IndexOutOfBoundsException. Each call builds new objects
     * and replaces data.
     */
    public ArrayList<LargeImageCorouselData> getData() {

        ArrayList<LargeImageCorouselData> values=new ArrayList<>();

        for(int i=0;i<imagePath.size();i++)
        {
            LargeImageCorouselData obj=new LargeImageCorouselData();
            if(apiTextList!=null && apiTextList.size()!=0)
            {
                obj.setApitext(apiTextList.get(i));
            }
            obj.setBanners(imagePath.get(i));
            obj.setTitles(titles.get(i));
            obj.setDetails(details.get(i));
            values.add(obj);
        }
        setData(values);
        return  values;
    }

    /**
     * Same zip as getData but never sets api text, whatever apiTextList holds.
     */
    public ArrayList<LargeImageCorouselData> getDataForText() {

        ArrayList<LargeImageCorouselData> values=new ArrayList<>();


        for(int i=0;i<imagePath.size();i++)
        {
            LargeImageCorouselData obj=new LargeImageCorouselData();
            obj.setBanners(imagePath.get(i));
            obj.setTitles(titles.get(i));
            obj.setDetails(details.get(i));
            values.add(obj);
        }
        setData(values);
        return  values;
    }
}

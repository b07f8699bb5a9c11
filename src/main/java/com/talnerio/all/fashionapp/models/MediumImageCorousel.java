/*
 * Parses CMS strings for a medium image carousel into a header title, a list of image paths and an
 * optional list of api texts. Each string holds ";"-separated "key$value" entries, flattened so
 * values sit at odd indexes; images go through extractURL and are trimmed. The constructor ends by
 * calling getData, which pairs image paths with api texts by index into MediumImageCorouselData
 * objects and stores them in data. endDate is only set through its setter.
 */
package com.talnerio.all.fashionapp.models;

import android.util.Log;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediumImageCorousel extends CmsBase {


    String headerTitle;
    /**
     * Replaced each time getData runs.
     */
    ArrayList<MediumImageCorouselData> data;
    ArrayList<String> imagePath=new ArrayList<>();
    ArrayList<String> apiTextList=new ArrayList<>();
    /**
     * Not set by the constructor; stays null until setEndDate.
     */
    private String endDate;

    /**
     * Leaves imagePath empty, so a later getData call returns an empty list.
     */
    public MediumImageCorousel() {
        data=new ArrayList<>();
    }

    public MediumImageCorousel(String position, String type, String type_name, String revision, String header, String image,String apiText) {
        this.position = position;
        this.type = type;
        this.type_name = type_name;
        this.revision = revision;


        // A null header is treated as empty, which leaves headerTitle "".
        StringTokenizer st=new StringTokenizer(header==null?"":header,";");
        ArrayList<String> headerTokens=new ArrayList<>();
        headerTokens.clear();
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if(token!=null){
                Log.d("Tokens",token);

                // Header entries with no value are dropped, so an empty first entry makes the
                // title come from the next entry; the tokenizer never returns an empty token, so
                // the last-character check stays in range.
                if(token.charAt(token.length()-1)=='$')
                {

                }else {
                    headerTokens.add(token);
                }
            }

        }
        Log.d("Sub_tokens",headerTokens.toString());

        ArrayList<String> headerValues=new ArrayList<>();
        for(String s:headerTokens)
        {
            StringTokenizer sub_st=new StringTokenizer(s,"$");
            while (sub_st.hasMoreTokens()) {
                String token = sub_st.nextToken();
                headerValues.add(token);
                Log.d("Tokens",token);
            }

        }

        // The title is the value of the first entry. Fewer than two tokens gives an empty title.
        headerTitle=headerValues.size()>1?headerValues.get(1):"";


        StringTokenizer stImage=new StringTokenizer(image,";");
        ArrayList<String> imageTokens=new ArrayList<>();
        while (stImage.hasMoreTokens()) {
            // Clears the header values so the same list can collect image values.
            headerValues.clear();
            String token1 = stImage.nextToken();
            if(token1!=null){
                Log.d("Tokens",token1);

                if(token1.charAt(token1.length()-1)=='$')
                {

                }else {
                    // Only image entries with a value are kept, so empty images produce no blank
                    // paths.
                    imageTokens.add(token1);
                }
            }

        }

        for(String s:imageTokens)
        {
            // The "$" tokenizer skips empty pieces, so "$v" adds just "v" and shifts the pairs
            // after it.
            StringTokenizer sub_st=new StringTokenizer(s,"$");
            while (sub_st.hasMoreTokens()) {
                String token = sub_st.nextToken();
                headerValues.add(token);
                Log.d("Tokens",token);
            }

        }

        // Reads each odd-index value as image HTML; for 4 values i runs 1 and 2, reading indexes 1
        // and 3.
        for(int i=1;(2*i)<=headerValues.size();i++)
        {

            String src= extractURL(headerValues.get((2*i)-1));
            // A src shorter than 17 characters, or none, gives "".
            src=src.length()>=17?src.substring(17, src.length()):"";
            imagePath.add(src);
        }



        //get api tokens
        if(apiText!=null) {
            StringTokenizer api_st = new StringTokenizer(apiText, ";");
            ArrayList<String> apiTokens = new ArrayList<>();
            while (api_st.hasMoreTokens()) {
                headerValues.clear();
                String token = api_st.nextToken();
                if (token != null) {
                    Log.d("Tokens", token);
                    // Empty api entries keep their place with an empty value.
                    if (token.charAt(token.length() - 1) == '$') {
                        apiTokens.add("");
                    } else {
                        apiTokens.add(token);
                    }
                }
            }
            for (String string : apiTokens) {
                if (string.isEmpty()) {
                    // Adds both an empty key and an empty value, keeping the later pairs on
                    // even/odd positions.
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
            // For "a$X;b$;c$Z" the values are a, X, "", "", c, Z, so indexes 1, 3 and 5 give X, ""
            // and Z.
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

    public void setData(ArrayList<MediumImageCorouselData> data) {
        this.data = data;
    }

    /**
     * Walks imagePath; when apiTextList has entries it must hold at least as many as imagePath, or
     * get throws IndexOutOfBoundsException. Each call builds new objects and replaces data.
     */
    public ArrayList<MediumImageCorouselData> getData() {

        ArrayList<MediumImageCorouselData> values=new ArrayList<>();

        for(int i=0;i<imagePath.size();i++)
        {
            MediumImageCorouselData obj=new MediumImageCorouselData();
            if(apiTextList.size()!=0)
            {
                obj.setApitext(apiTextList.get(i));
            }

            obj.setBanners(imagePath.get(i));
            values.add(obj);
        }
        setData(values);
        return  values;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}

/*
 * Turns the semicolon-separated "key$value" strings passed to its constructors into lists of
 * titles, image URLs and API texts, then joins them by index into LargeImageCorouselData items
 * held in data. The five-argument constructor parses titles only and builds items with
 * getDataForQuotes. The seven-argument one also parses image and apitext and builds items with
 * getData. Only the value half of each pair is kept, in input order, and the lists are matched
 * purely by position.
 */
package com.talnerio.all.fashionapp.models;

import android.util.Log;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Menu extends CmsBase {
    /**
     * Captures the text between the quotes of a src="..." attribute; the lazy .*? stops at the
     * first closing quote.
     */
    static final Pattern IMAGE_SRC = Pattern.compile("src=\"(.*?)\"");

    /**
     * Holds the last list built by getData or getDataForQuotes; each of those replaces it through
     * setData.
     */
    ArrayList<LargeImageCorouselData> data = new ArrayList<LargeImageCorouselData>();
    /**
     * titles, imagePath and apiTextList are filled in input order and read together by index in
     * getData.
     */
    ArrayList<String> titles = new ArrayList<String>();
    ArrayList<String> imagePath = new ArrayList<String>();
    ArrayList<String> apiTextList = new ArrayList<String>();
    /**
     * Leaves every list empty; data stays empty until setData or one of the build methods runs.
     */
    public Menu(){

    }


    /**
     * Fills only titles, so the items built here carry a title and nothing else.
     */
    public Menu(String position,String type,String type_name,String revision,String title){
        // position, type, type_name and revision are fields inherited from CmsBase and are stored
        // as passed.
        this.position = position;
        this.type = type;
        this.type_name = type_name;
        this.revision = revision;

         /*For title*/

        StringTokenizer stringTokenizer = new StringTokenizer(title,";");
        // StringTokenizer skips empty pieces, so ";;" yields no token and every token has at least
        // one character, which keeps charAt(length-1) in range.
        ArrayList<String> sub_tokens = new ArrayList<String>();

        while(stringTokenizer.hasMoreTokens()){
            String token = stringTokenizer.nextToken();

            if(token != null ) {
                Log.d("Tokens", token);

                // A token ending in '$' is a key with no value, such as "b$", and is dropped.
                if(token.charAt(token.length()-1) !='$')
                    sub_tokens.add(token);
            }
        }

        Log.d("Sub_tokens",sub_tokens.toString());

        ArrayList<String> titleTokens = new ArrayList<>();

        for(String sub_token : sub_tokens){
            StringTokenizer stringTokenizer1 = new StringTokenizer(sub_token,"$");
            while(stringTokenizer1.hasMoreTokens()){
                String title_token = stringTokenizer1.nextToken();
                titleTokens.add(title_token);
                Log.d("Tokens",title_token);
            }
        }
        // Takes the pieces at odd indices 1, 3, 5 and so on, the value of each key$value pair:
        // "a$Shoes;b$;c$Bags" gives pieces a, Shoes, c, Bags and titles Shoes, Bags. A kept token
        // with no '$' or with two adds one or three pieces and shifts every later pick.
        for(int i=1;i*2<=titleTokens.size();i++){
            titles.add(titleTokens.get(i*2-1));
        }

//        * * * * For category title only * * * *

        getDataForQuotes();
    }

    /**
     * Parses title as the five-argument constructor does, then image and apitext the same way, and
     * builds items with getData, which needs titles, and apiTextList when it is not empty, to have
     * at least as many entries as imagePath.
     */
    public Menu(String position,String type,String type_name,String revision,String title,String image,String apitext){
        this.position = position;
        this.type = type;
        this.type_name = type_name;
        this.revision = revision;

         /*For title*/

        StringTokenizer stringTokenizer = new StringTokenizer(title,";");
        ArrayList<String> sub_tokens = new ArrayList<String>();

        while(stringTokenizer.hasMoreTokens()){
            String token = stringTokenizer.nextToken();

            if(token != null ) {
                Log.d("Tokens", token);

                if(token.charAt(token.length()-1) !='$')
                    sub_tokens.add(token);
            }
        }

        Log.d("Sub_tokens",sub_tokens.toString());

        ArrayList<String> titleTokens = new ArrayList<>();

        for(String sub_token : sub_tokens){
            StringTokenizer stringTokenizer1 = new StringTokenizer(sub_token,"$");
            while(stringTokenizer1.hasMoreTokens()){
                String title_token = stringTokenizer1.nextToken();
                titleTokens.add(title_token);
                Log.d("Tokens",title_token);
            }
        }
        for(int i=1;i*2<=titleTokens.size();i++){
            titles.add(titleTokens.get(i*2-1));
        }

        Log.w("LOGS",titles.toString());
               /* For title*/


               /* For url */
        StringTokenizer stringTokenizer2 = new StringTokenizer(image,";");
        ArrayList<String> sub_tokens2 = new ArrayList<String>();

        while(stringTokenizer2.hasMoreTokens()){
            // Empties the title pieces so that image pieces can be collected into the same list;
            // this happens once image yields a token.
            titleTokens.clear();
            String token = stringTokenizer2.nextToken();

            if(token != null ) {
                Log.d("Tokens", token);

                if(token.charAt(token.length()-1) !='$')
                    sub_tokens2.add(token);
            }
        }
        for(String sub_token : sub_tokens2){
            StringTokenizer stringTokenizer1 = new StringTokenizer(sub_token,"$");
            while(stringTokenizer1.hasMoreTokens()){
                String token = stringTokenizer1.nextToken();
                titleTokens.add(token);
                Log.d("Tokens",token);
            }
        }
        String url;
        for(int i=1;i*2<=titleTokens.size();i++){
            // Each image value is an HTML fragment whose src attribute is pulled out; with no src
            // the value becomes "".
            url=extractURL(titleTokens.get(i*2-1));
            // Drops the first 17 characters of the src value; a shorter src, or none, gives "".
            url = url.length()>=17?url.substring(17,url.length()):"";
            imagePath.add(url);
        }

               /* For url */

                /* For apitext */

        if(apitext !=null) {
            StringTokenizer stringTokenizer3 = new StringTokenizer(apitext, ";");
            ArrayList<String> sub_tokens3 = new ArrayList<String>();

            while (stringTokenizer3.hasMoreTokens()) {
                titleTokens.clear();
                String token = stringTokenizer3.nextToken();

                if (token != null) {
                    Log.d("Tokens", token);

                    // Unlike title and image, a key with no value keeps its slot as an empty
                    // string, so apiTextList stays aligned with the entries.
                    if (token.charAt(token.length() - 1) != '$')
                        sub_tokens3.add(token);
                    else {
                        sub_tokens3.add("");
                    }

                }
            }
            for (String sub_token : sub_tokens3) {
                // An empty placeholder yields no tokens, so two "" pieces are added by hand for
                // the key and its blank value: "a$x;b$;c$y" gives pieces a, x, "", "", c, y and
                // apiTextList x, "", y.
                if (sub_token.isEmpty()) {
                    titleTokens.add("");
                    titleTokens.add("");
                }
                StringTokenizer stringTokenizer1 = new StringTokenizer(sub_token, "$");
                while (stringTokenizer1.hasMoreTokens()) {
                    String token = stringTokenizer1.nextToken();
                    titleTokens.add(token);
                    Log.d("Tokens", token);
                }
            }

            for (int i = 1; i * 2 <= titleTokens.size(); i++) {
                apiTextList.add(titleTokens.get(i * 2 - 1));
            }

        }

                /* For apitext */

        getData();
    }

    /**
     * Returns the value of the first src attribute found in input, or "" when there is none.
     */
    String extractURL(String input){
        String url="";
        Matcher matcher = IMAGE_SRC.matcher(input);
        if(matcher.find()){
            url = matcher.group(1);
        }
        return url;
    }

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

    public void setData(ArrayList<LargeImageCorouselData> data){
        this.data = data;
    }
    /**
     * Builds one item per image path, pairing it with the title at the same index and, when
     * apiTextList is not empty, the API text at that index. Either list being shorter than
     * imagePath throws IndexOutOfBoundsException. The result also replaces data.
     */
    public ArrayList<LargeImageCorouselData> getData(){
        ArrayList<LargeImageCorouselData> data = new ArrayList<LargeImageCorouselData>();
        for (int i=0;i<imagePath.size();i++){
            LargeImageCorouselData datum = new LargeImageCorouselData();
            if (apiTextList.size() !=0){
                datum.setApitext(apiTextList.get(i));
            }
            datum.setBanners(imagePath.get(i));
            datum.setTitles(titles.get(i));
            data.add(datum);
        }
        setData(data);
        return data;
    }
    /**
     * Builds one title-only item per entry of titles and stores the result in data.
     */
    public ArrayList<LargeImageCorouselData> getDataForQuotes(){
        ArrayList<LargeImageCorouselData> data = new ArrayList<LargeImageCorouselData>();
        for (int i=0;i<titles.size();i++){
            LargeImageCorouselData datum = new LargeImageCorouselData();
            datum.setTitles(titles.get(i));
            data.add(datum);
        }
        setData(data);
        return data;
    }

}

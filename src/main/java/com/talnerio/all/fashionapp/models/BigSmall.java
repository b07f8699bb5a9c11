/*
 * Parses three semicolon-separated CMS strings of key$value entries into big/small banner items.
 * Title texts, image HTML and optional API texts are each flattened into a token list and read in
 * fixed-size groups. These groups fill three index-aligned lists: titles, imagePath and
 * apiTextList. getData then merges item i of each list into one BigSmallData and runs once at the
 * end of the constructor, so the merged list is ready after construction. The first title pair is
 * taken as the section header and is not part of any item.
 */
package com.talnerio.all.fashionapp.models;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * CMS Big Small Class.
 */

public class BigSmall extends CmsBase {
    /**
     * Holds the merged result of the last getData call. setData replaces it, but getData rebuilds
     * from the three parsed lists and never reads it.
     */
    ArrayList<BigSmallData> bigSmallData = new ArrayList<>();
    /**
     * Intermediate lists aligned by index: titles and apiTextList carry only sub-item texts,
     * imagePath only URLs.
     */
    ArrayList<BigSmallData> titles = new ArrayList<>();
    ArrayList<BigSmallData> imagePath = new ArrayList<>();
    ArrayList<BigSmallData> apiTextList = new ArrayList<>();
    /**
     * Value of the first title pair, which is removed before the text groups are read.
     */
    String headerTitle;
    // simple pattern to match <img> with src attribute
    static final Pattern IMAGE_SRC = Pattern.compile("src=\"(.*?)\"");

    /**
     * titleText and image are used without a null check, unlike apiTexts, which may be null to
     * skip the API text step.
     */
    public BigSmall(String position, String type, String type_name, String revision,
                    String titleText, String image, String apiTexts) {
        this.position = position;
        this.type = type;
        this.type_name = type_name;
        this.revision = revision;

        ArrayList temp_array;
        StringTokenizer st;
        StringTokenizer sub_tok;
        String token;
        temp_array = new ArrayList();
        ArrayList sub_temp_array;
        st = new StringTokenizer(titleText, ";");

        String entry;

        //Getting titles into a list

        while (st.hasMoreTokens()) {
            entry = st.nextToken();

            // Tokens ending in '$' have no value; an empty value is added for them when flattened.
            if (entry != null) {
                Log.d("Tokens", entry);

                temp_array.add(entry);
            }
        }

        /* To parse big_text, small_text1, small_text2 from output titles list*/
        Log.d("Sub_tokens", temp_array.toString());

        sub_temp_array = new ArrayList();

        for (Iterator iterator = temp_array.iterator(); iterator.hasNext(); ) {
            Object object = iterator.next();
            sub_tok = new StringTokenizer(object.toString(), "$");
            while (sub_tok.hasMoreTokens()) {
                token = sub_tok.nextToken();
                sub_temp_array.add(token);
                Log.d("Tokens", token);
            }
            // Keeps the flat list strictly alternating key, value. StringTokenizer yields only 'k'
            // for 'k$', so without the "" every later pair would shift by one.
            if (object.toString().endsWith("$"))
                sub_temp_array.add("");

        }

        // The first pair is the header; both of its tokens are removed. At least two tokens are
        // required here, otherwise get(1) throws.
        headerTitle = sub_temp_array.get(1).toString();
        sub_temp_array.remove(0);
        sub_temp_array.remove(0);

        BigSmallDataSubItems subItems = new BigSmallDataSubItems();
        int size = 1;

        do {
            // Each item uses four tokens, key1, text1, key2, text2, and keeps only offsets 4n-3
            // and 4n-1. Example: eight tokens give items (v1, v2) and (v3, v4). Six tokens give
            // one item, because 8 > 6 stops the loop and the last pair is dropped.
            if (size * 4 > sub_temp_array.size()) break;

            subItems = new BigSmallDataSubItems();
            BigSmallData bigSmallData = new BigSmallData();

            subItems.setSmallBannerOneText(sub_temp_array.get(size * 4 - 3).toString());
            subItems.setSmallBannerTwoText(sub_temp_array.get(size * 4 - 1).toString());

            bigSmallData.setSubItems(subItems);
            titles.add(bigSmallData);

            size++;
        } while (true);

        //Getting image urls into a list

        st = new StringTokenizer(image, ";");
        temp_array = new ArrayList();
        sub_temp_array = new ArrayList();

        while (st.hasMoreTokens()) {
            sub_temp_array = new ArrayList();
            entry = st.nextToken();

            if (entry != null) {
                Log.d("Tokens", entry);

                char title1 = entry.charAt(entry.length() - 1);
                // Unlike titles, an image entry with nothing after '$' is skipped whole, so it
                // shifts the six-token grouping instead of leaving an empty slot.
                if (title1 != '$')
                    temp_array.add(entry);
            }
        }

        /* To parse big_banner_url, small_banner_url1, small_banner_url2 from output image list*/

        for (Iterator iterator = temp_array.iterator(); iterator.hasNext(); ) {
            Object object = iterator.next();
            sub_tok = new StringTokenizer(object.toString(), "$");
            while (sub_tok.hasMoreTokens()) {
                token = sub_tok.nextToken();
                sub_temp_array.add(token);
                Log.d("Tokens", token);
            }

        }

        subItems = new BigSmallDataSubItems();
        size = 1;

        do {
            // Six tokens per item: values at 6n-5, 6n-3 and 6n-1 are the big banner image and the
            // two small banner images. No header pair is removed here.
            if (size * 6 > sub_temp_array.size()) break;

            subItems = new BigSmallDataSubItems();
            BigSmallData bigSmallData = new BigSmallData();

            // Each value is HTML; the src URL is pulled out and then cut by trimUrl.
            String extractedUrl = extractURL(sub_temp_array.get(size * 6 - 5).toString());
            bigSmallData.setBigBanner(trimUrl(extractedUrl));

            extractedUrl = extractURL(sub_temp_array.get(size * 6 - 3).toString());
            subItems.setSmallBannerOneUrl(trimUrl(extractedUrl));

            extractedUrl = extractURL(sub_temp_array.get(size * 6 - 1).toString());
            subItems.setSmallBannerTwoUrl(trimUrl(extractedUrl));

            bigSmallData.setSubItems(subItems);
            imagePath.add(bigSmallData);

            size++;
        } while (true);

        // When apiTexts is null, apiTextList stays empty and getData leaves the API text fields
        // null.
        if (apiTexts != null) {
            st = new StringTokenizer(apiTexts, ";");
            temp_array = new ArrayList();
            // The image token list is reused. Clearing it does not affect imagePath, which already
            // holds the extracted strings.
            sub_temp_array.clear();

            while (st.hasMoreTokens()) {
                sub_temp_array.clear();
                entry = st.nextToken();

                if (entry != null) {
                    Log.d("Tokens", entry);

                    char title1 = entry.charAt(entry.length() - 1);
                    if (title1 != '$')
                        temp_array.add(entry);
                }
            }

            for (Iterator iterator = temp_array.iterator(); iterator.hasNext(); ) {
                Object object = iterator.next();
                sub_tok = new StringTokenizer(object.toString(), "$");
                while (sub_tok.hasMoreTokens()) {
                    token = sub_tok.nextToken();
                    sub_temp_array.add(token);
                    Log.d("Tokens", token);
                }

            }

            size = 1;

            do {
                // Same four-token grouping as the titles, but the first pair is data here, not a
                // header.
                if (size * 4 > sub_temp_array.size()) break;

                subItems = new BigSmallDataSubItems();
                BigSmallData bigSmallData = new BigSmallData();

                subItems.setSmallBAnnerOneApiText(sub_temp_array.get(size * 4 - 3).toString());
                subItems.setSmallBAnnerTwoApiText(sub_temp_array.get(size * 4 - 1).toString());

                bigSmallData.setSubItems(subItems);
                apiTextList.add(bigSmallData);

                size++;
            } while (true);
        }

        getData();
    }

    private String trimUrl(String url) {
        // Example: a 20-character URL keeps its last 3 characters. A URL shorter than 17,
        // including the "" from a failed extractURL, becomes "".
        return url.length() >= 17 ? url.substring(17) : "";
    }

    /**
     * Returns the first src attribute's value, stopping at the first closing quote, or "" if the
     * HTML has none.
     */
    String extractURL(String htmlCode) {
        String url = "";
        Matcher matcher = IMAGE_SRC.matcher(htmlCode);
        if (matcher.find()) {
            url = matcher.group(1);
        }
        return url;
    }

    /**
     * These overrides only read and write the inherited fields set in the constructor.
     */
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

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    /**
     * The next getData call overwrites whatever is stored here.
     */
    public void setData(ArrayList<BigSmallData> bigSmallData) {
        this.bigSmallData = bigSmallData;
    }

    /**
     * Pairs imagePath item i with titles item i and, when any API texts were parsed, apiTextList
     * item i. Those lists must be at least as long as imagePath, or get(i) throws. Each call
     * builds new objects and stores them through setData.
     */
    public ArrayList<BigSmallData> getData() {
        ArrayList<BigSmallData> temp = new ArrayList<>();

        for (int i = 0; i < imagePath.size(); i++) {

            BigSmallData bigSmallData = new BigSmallData();
            BigSmallDataSubItems subItems = new BigSmallDataSubItems();

            // setting big banner image url
            bigSmallData.setBigBanner(imagePath.get(i).getBigBanner());
            // setting small banner text
            subItems.setSmallBannerOneText(titles.get(i).getSubItems().getSmallBannerOneText());
            subItems.setSmallBannerTwoText(titles.get(i).getSubItems().getSmallBannerTwoText());

            // setting api text
            if(apiTextList.size() != 0) {
                subItems.setSmallBAnnerOneApiText(apiTextList.get(i).getSubItems().getSmallBAnnerOneApiText());
                subItems.setSmallBAnnerTwoApiText(apiTextList.get(i).getSubItems().getSmallBAnnerTwoApiText());
            }
            //setting small banner image url
            subItems.setSmallBannerOneUrl(imagePath.get(i).getSubItems().getSmallBannerOneUrl());
            subItems.setSmallBannerTwoUrl(imagePath.get(i).getSubItems().getSmallBannerTwoUrl());

            bigSmallData.setSubItems(subItems);
            temp.add(bigSmallData);
        }
        setData(temp);
        return temp;
    }
}

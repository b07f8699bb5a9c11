/*
 * Parses the same ';' and '$' delimited images and apitext strings as LargeBanner into a list of
 * LargeImageCorouselData, using the same odd-token pairing, extractURL and 17-character cut. The
 * constructor takes apitext before images, the reverse of LargeBanner's six-argument constructor,
 * so callers must pass them in this order. apitext entries ending in '$' are kept as empty values
 * so they stay aligned with the images, and getData pairs the two lists by index.
 */
package com.talnerio.all.fashionapp.models;

import android.util.Log;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LargeBannerCorousel extends CmsBase {

	ArrayList<LargeImageCorouselData> data = new ArrayList<LargeImageCorouselData>();
	ArrayList<String> imagePath = new ArrayList<String>();

	private String endDate;

	ArrayList<String> apiTextList = new ArrayList<String>();

	/**
	 * images must not be null; a null apitext leaves apiTextList empty, so no image gets apitext.
	 */
	public LargeBannerCorousel(String position, String type, String type_name, String revision, String apitext, String images) {
		this.position = position;
		this.type = type;
		this.type_name = type_name;
		this.revision = revision;

		ArrayList<String> imageTokens = new ArrayList<String>();
		StringTokenizer stringTokenizer = new StringTokenizer(images, ";");
		ArrayList<String> listOfTokens = new ArrayList<String>();
		while (stringTokenizer.hasMoreTokens()) {
			imageTokens.clear();
			String token = stringTokenizer.nextToken();
			if (token != null) {
				Log.d("Tokens", token);
				// An images entry ending in '$' has no value and is dropped, so it adds no path.
				if (token.charAt(token.length() - 1) != '$') {
					listOfTokens.add(token);
				}
			}
		}
		for (String string : listOfTokens) {
			stringTokenizer = new StringTokenizer(string, "$");
			while (stringTokenizer.hasMoreTokens()) {
				String token = stringTokenizer.nextToken();
				imageTokens.add(token);
				Log.d("Tokens", token);
			}
		}

		// values sit at every second "$"-separated token
		for (int i = 1; (i * 2) <= imageTokens.size(); i++) {
			String img_Url = (extractURL(imageTokens.get((i * 2) - 1)));
			// Same 17-character cut as LargeBanner. A src shorter than 17, or no src at all,
			// gives "".
			String path = img_Url.length() >= 17 ? img_Url.substring(17, (img_Url.length())) : "";
			imagePath.add(path);

		}

		if (apitext != null) {
			stringTokenizer = new StringTokenizer(apitext, ";");
			listOfTokens = new ArrayList<String>();

			while (stringTokenizer.hasMoreTokens()) {
				imageTokens.clear();
				String token = stringTokenizer.nextToken();
				if (token != null) {
					Log.d("Tokens", token);
					if (token.charAt(token.length() - 1) != '$') {
						listOfTokens.add(token);

					} else {

						listOfTokens.add("");
						// "" stands for an empty value and keeps its place among the values parsed below.
					}

				}
			}

			for (String string : listOfTokens) {
				stringTokenizer = new StringTokenizer(string, "$");
				// The tokenizer yields nothing for an empty placeholder, so two empty tokens are
				// added by hand to keep the key/value pairing; the second one lands at an odd
				// index and becomes the value.
				if (string.length() == 0) {
					imageTokens.add("");
					imageTokens.add("");
				}
				while (stringTokenizer.hasMoreTokens()) {
					String token = stringTokenizer.nextToken();

					imageTokens.add(token);
					Log.d("Tokens", token);
				}
			}

			// Example: apitext 'a$x;b$' gives entries ['a$x', ''], then tokens [a, x, '', ''], so
			// apiTextList is [x, ''].
			for (int i = 1; (i * 2) <= imageTokens.size(); i++) {
				apiTextList.add(imageTokens.get((i * 2) - 1));

			}
		}

		// Fills data before the constructor returns.
		getData();

	}

	/**
	 * Rebuilds and replaces data on each call. Images beyond the end of apiTextList get no
	 * apitext.
	 */
	public ArrayList<LargeImageCorouselData> getData() {
		ArrayList<LargeImageCorouselData> tempList = new ArrayList<LargeImageCorouselData>();

		for (int i = 0; i < imagePath.size(); i++) {
			LargeImageCorouselData image = new LargeImageCorouselData();
			image.setBanners(imagePath.get(i));
			if (i < apiTextList.size()) {
				image.setApitext(apiTextList.get(i));
			}
			tempList.add(image);
		}
		setData(tempList);
		return tempList;
	}

	/**
	 * Same lookup as LargeBanner.extractURL: the first src="..." value, or "" when there is none.
	 */
	String extractURL(String input) {
		String IMAGE_SRC_PATTERN = "src=\"(.*?)\"";
		final Pattern IMAGE_SRC = Pattern.compile(IMAGE_SRC_PATTERN);
		Matcher matchSrc = IMAGE_SRC.matcher(input);
		if (matchSrc.find()) {
			return matchSrc.group(1);
		} else {
			return "";
		}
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

	/**
	 * getData overwrites this field on every call, so a list set here is replaced the next time
	 * getData runs.
	 */
	public void setData(ArrayList<LargeImageCorouselData> data) {
		this.data = data;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

}

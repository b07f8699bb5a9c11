/*
 * Turns the delimited strings for a banner block into a list of LargeImageCorouselData, one per
 * image. Each field is split on ';' into entries and each entry on '$' into alternating tokens,
 * and the tokens at odd positions are taken as values. For images, each value is an HTML fragment
 * whose src attribute extractURL pulls out before a fixed-length prefix is cut off. Image paths
 * and apitext values fill two lists kept in step by index, and each constructor ends by calling
 * getData, which pairs them into the data list.
 */
package com.talnerio.all.fashionapp.models;

import android.util.Log;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LargeBanner extends CmsBase {
	String headerTitle;
	ArrayList<LargeImageCorouselData> data = new ArrayList<LargeImageCorouselData>();
	/**
	 * imagePath and apiTextList share an index: entry i of each goes into the same
	 * LargeImageCorouselData in getData.
	 */
	ArrayList<String> imagePath = new ArrayList<String>();
	ArrayList<String> apiTextList = new ArrayList<String>();

	private String endDate;

	public LargeBanner() {
		super();
	}

	/**
	 * Parses images and, when not null, apitext. images must not be null, since StringTokenizer
	 * would throw NullPointerException. Entries are ';'-separated, each of the form key$value.
	 */
	public LargeBanner(String position, String type, String type_name, String revision, String images, String apitext) {
		this.position = position;
		this.type = type;
		this.type_name = type_name;
		this.revision = revision;

		ArrayList<String> imageTokens = new ArrayList<String>();
		StringTokenizer stringTokenizer = new StringTokenizer(images, ";");
		ArrayList<String> listOfTokens = new ArrayList<String>();
		while (stringTokenizer.hasMoreTokens()) {
			// Empties the token list once per ';' entry, so it is empty when the '$' split below
			// begins.
			imageTokens.clear();
			String token = stringTokenizer.nextToken();
			if (token != null) {
				Log.d("Tokens", token);
				// StringTokenizer never returns an empty token, so charAt(length - 1) always has a
				// character to read. Example: 'a$b' is kept, while 'a$' has no value and is
				// dropped.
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
			// Example: images 'k1$<img src="X">;k2$<img src="Y">' gives tokens [k1, <img src="X">,
			// k2, <img src="Y">]; i=1 reads index 1 and i=2 reads index 3, one path per entry. An
			// entry with a '$' inside its value splits into more than two tokens and shifts the
			// pairing of later entries.
			String img_Url = (extractURL(imageTokens.get((i * 2) - 1)));
			// Drops the first 17 characters of the src. A src shorter than that, or an entry with
			// no src attribute (extractURL returns ""), gives "".
			String path = img_Url.length() >= 17 ? img_Url.substring(17, (img_Url.length())) : "";
			imagePath.add(path);
		}

		// A null apitext leaves apiTextList empty, and getData then sets no apitext on any image.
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

						// The "" added to listOfTokens marks an entry with an empty value. It
						// becomes an empty key/value pair below, so it keeps the entry's position.
						listOfTokens.add("");
					}
				}
			}
			for (String string : listOfTokens) {
				if (string.isEmpty()) {
					imageTokens.add("");
					imageTokens.add("");
				}
				stringTokenizer = new StringTokenizer(string, "$");
				while (stringTokenizer.hasMoreTokens()) {
					String token = stringTokenizer.nextToken();
					imageTokens.add(token);
					Log.d("Tokens", token);
				}
			}

			// Example: apitext 'a$one;b$;c$three' gives entries ['a$one', '', 'c$three'], then
			// tokens [a, one, '', '', c, three], so the values are one, '' and three and stay
			// aligned with the images by index.
			for (int i = 1; (i * 2) <= imageTokens.size(); i++) {
				apiTextList.add(imageTokens.get((i * 2) - 1));

			}
		}
		getData();

	}

	/**
	 * Parses the same way as the seven-argument constructor and also stores endDate. header,
	 * images and apitext must not be null.
	 */
	public LargeBanner(String position, String type, String type_name, String revision, String header, String images, String apitext, String endDate) {
		this.position = position;
		this.type = type;
		this.type_name = type_name;
		this.revision = revision;
		this.endDate = endDate;

		ArrayList<String> imageTokens = new ArrayList<String>();
		StringTokenizer stringTokenizer = new StringTokenizer(header, ";");
		ArrayList<String> listOfTokens = new ArrayList<String>();
		while (stringTokenizer.hasMoreTokens()) {
			imageTokens.clear();
			String token = stringTokenizer.nextToken();
			if (token != null) {
				Log.d("Tokens", token);
				if (token.charAt(token.length() - 1) != '$') {
					listOfTokens.add(token);
				}
			}
		}
		Log.d("Sub_tokens", listOfTokens.toString());
		for (String string : listOfTokens) {
			stringTokenizer = new StringTokenizer(string, "$");
			while (stringTokenizer.hasMoreTokens()) {
				String token = stringTokenizer.nextToken();
				imageTokens.add(token);
				Log.d("Tokens", token);
			}
		}

		// headerTitle is the second '$' token of the header, the value of its first kept entry.
		// Example: 'title$Summer' gives 'Summer'. A header yielding fewer than two tokens makes
		// get(1) throw IndexOutOfBoundsException.
		this.headerTitle = imageTokens.get(1);

		stringTokenizer = new StringTokenizer(images, ";");
		listOfTokens = new ArrayList<String>();
		while (stringTokenizer.hasMoreTokens()) {
			imageTokens.clear();
			String token = stringTokenizer.nextToken();
			if (token != null) {
				Log.d("Tokens", token);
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

		for (int i = 1; (i * 2) <= imageTokens.size(); i++) {
			String img_Url = (extractURL(imageTokens.get((i * 2) - 1)));
			String path = img_Url.length() >= 17 ? img_Url.substring(17, (img_Url.length())) : "";
			imagePath.add(path);
		}

		stringTokenizer = new StringTokenizer(apitext, ";");
		listOfTokens = new ArrayList<String>();

		while (stringTokenizer.hasMoreTokens()) {
			imageTokens.clear();
			String token = stringTokenizer.nextToken();
			if (token != null) {
				Log.d("Tokens", token);
				// Unlike the six-argument constructor, an apitext entry ending in '$' is dropped
				// rather than kept as an empty value, so later values move up one place relative
				// to the images.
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

		for (int i = 1; (i * 2) <= imageTokens.size(); i++) {
			apiTextList.add(imageTokens.get((i * 2) - 1));

		}
		getData();

	}

	/**
	 * Same parsing as the eight-argument constructor, without endDate, which stays null.
	 */
	public LargeBanner(String position, String type, String type_name, String revision, String header, String images, String apitext) {
		this.position = position;
		this.type = type;
		this.type_name = type_name;
		this.revision = revision;

		ArrayList<String> imageTokens = new ArrayList<String>();
		StringTokenizer stringTokenizer = new StringTokenizer(header, ";");
		ArrayList<String> listOfTokens = new ArrayList<String>();
		while (stringTokenizer.hasMoreTokens()) {

			String token = stringTokenizer.nextToken();
			if (token != null) {
				Log.d("Tokens", token);
				if (token.charAt(token.length() - 1) != '$') {
					listOfTokens.add(token);
				}
			}
		}
		Log.d("Sub_tokens", listOfTokens.toString());
		for (String string : listOfTokens) {
			stringTokenizer = new StringTokenizer(string, "$");
			while (stringTokenizer.hasMoreTokens()) {
				String token = stringTokenizer.nextToken();
				imageTokens.add(token);
				Log.d("Tokens", token);
			}
		}

		this.headerTitle = imageTokens.get(1);

		stringTokenizer = new StringTokenizer(images, ";");
		listOfTokens = new ArrayList<String>();
		while (stringTokenizer.hasMoreTokens()) {
			imageTokens.clear();
			String token = stringTokenizer.nextToken();
			if (token != null) {
				Log.d("Tokens", token);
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

		for (int i = 1; (i * 2) <= imageTokens.size(); i++) {
			String img_Url = extractURL(imageTokens.get((i * 2) - 1));
			String path = img_Url.length() >= 17 ? img_Url.substring(17, img_Url.length()) : "";
			imagePath.add(path);
		}

		stringTokenizer = new StringTokenizer(apitext, ";");
		listOfTokens = new ArrayList<String>();
		while (stringTokenizer.hasMoreTokens()) {
			imageTokens.clear();
			String token = stringTokenizer.nextToken();
			if (token != null) {
				Log.d("Tokens", token);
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

		for (int i = 1; (i * 2) <= imageTokens.size(); i++) {
			apiTextList.add(imageTokens.get((i * 2) - 1));

		}
		getData();

	}

	/**
	 * Returns the text inside the first src="..." in input; the lazy .*? stops at the nearest
	 * closing quote. Returns "" when input has no src attribute. The pattern is compiled on every
	 * call.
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

	public void setData(ArrayList<LargeImageCorouselData> data) {
		this.data = data;
	}

	public String getHeaderTitle() {
		return headerTitle;
	}

	public void setHeaderTitle(String headerTitle) {
		this.headerTitle = headerTitle;
	}

	/**
	 * Builds a fresh list on each call and replaces data with it. When apiTextList is non-empty it
	 * must be at least as long as imagePath, or get(i) throws IndexOutOfBoundsException; when it
	 * is empty, no image gets apitext.
	 */
	public ArrayList<LargeImageCorouselData> getData() {
		ArrayList<LargeImageCorouselData> tempList = new ArrayList<LargeImageCorouselData>();

		for (int i = 0; i < imagePath.size(); i++) {
			LargeImageCorouselData image = new LargeImageCorouselData();
			if (apiTextList.size() != 0) {
				image.setApitext(apiTextList.get(i));
			}
			image.setBanners(imagePath.get(i));
			tempList.add(image);
		}
		setData(tempList);
		return tempList;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

}

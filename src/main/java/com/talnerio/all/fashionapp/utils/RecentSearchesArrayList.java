package com.talnerio.all.fashionapp.utils;

import java.util.ArrayList;

/**
 * Recent search terms, newest first, holding at most MAX_SIZE entries.
 */
public class RecentSearchesArrayList extends ArrayList<String> {

    private static final long serialVersionUID = 1L;
    public static final int MAX_SIZE = 10;

    /** Puts the term on top and drops the oldest ones beyond MAX_SIZE. */
    public void addLikeStack(String term) {
        add(0, term);
        while (size() > MAX_SIZE) {
            remove(size() - 1);
        }
    }
}

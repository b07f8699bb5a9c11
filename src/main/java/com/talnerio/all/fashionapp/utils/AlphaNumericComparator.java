package com.talnerio.all.fashionapp.utils;

import java.util.Comparator;

/**
 * Natural order of a text key: runs of digits compare by value, so "x2" comes before "x10".
 * Subclasses name the key; a null key comes first.
 */
abstract class AlphaNumericComparator<T> implements Comparator<T> {

    abstract String key(T item);

    @Override
    public int compare(T first, T second) {
        return compareAlphaNumeric(first == null ? null : key(first), second == null ? null : key(second));
    }

    static int compareAlphaNumeric(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        int i = 0;
        int j = 0;
        while (i < a.length() && j < b.length()) {
            int endA = chunkEnd(a, i);
            int endB = chunkEnd(b, j);
            String chunkA = a.substring(i, endA);
            String chunkB = b.substring(j, endB);
            int result;
            if (Character.isDigit(chunkA.charAt(0)) && Character.isDigit(chunkB.charAt(0))) {
                String numberA = stripZeros(chunkA);
                String numberB = stripZeros(chunkB);
                result = numberA.length() != numberB.length()
                        ? numberA.length() - numberB.length() : numberA.compareTo(numberB);
            } else {
                result = chunkA.compareTo(chunkB);
            }
            if (result != 0) {
                return result;
            }
            i = endA;
            j = endB;
        }
        return (a.length() - i) - (b.length() - j);
    }

    /** End of the run of digits or of other characters that starts at start. */
    private static int chunkEnd(String s, int start) {
        boolean digit = Character.isDigit(s.charAt(start));
        int end = start + 1;
        while (end < s.length() && Character.isDigit(s.charAt(end)) == digit) {
            end++;
        }
        return end;
    }

    private static String stripZeros(String number) {
        int k = 0;
        while (k < number.length() - 1 && number.charAt(k) == '0') {
            k++;
        }
        return number.substring(k);
    }
}

/*
 * Pins three rules of the utils package: numeric ordering of CMS child names, the min-max input
 * filter, and the email and mobile checks.
 */
package com.talnerio.all.fashionapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;

import com.talnerio.all.fashionapp.models.ChildItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void cmsChildrenSortByNumberInTheirNames() {
        List<ChildItem> items = new ArrayList<>();
        for (String name : new String[]{"banner_10", "banner_2", "banner_1", "banner_02b"}) {
            items.add(new ChildItem(name, "", "", ""));
        }
        Collections.sort(items, new AlphaNumericComparatorForChild());
        List<String> order = new ArrayList<>();
        for (ChildItem item : items) {
            order.add(item.getCompoName());
        }
        // Sorted by number, banner_10 comes last, though as plain text it sorts before banner_2.
        // banner_02b falls after banner_2 and before banner_10.
        assertEquals(Arrays.asList("banner_1", "banner_2", "banner_02b", "banner_10"), order);
    }

    /** The card expiry month field takes 0..12 (CCFragment). */
    @Test
    public void inputFilterKeepsTheWholeTextWithinBounds() {
        InputFilterMinMax month = new InputFilterMinMax(0, 12);
        SpannableStringBuilder one = new SpannableStringBuilder("1");
        // filter returns null to keep an edit and an empty string to drop it. Inserting 2 after 1
        // gives 12, which is within 0..12.
        assertNull(month.filter("2", 0, 1, one, 1, 1));
        // 13 is above 12, so the edit is dropped.
        assertEquals("", month.filter("3", 0, 1, one, 1, 1).toString());
        // A letter makes no number, so it is dropped.
        assertEquals("", month.filter("a", 0, 1, new SpannableStringBuilder(""), 0, 0).toString());
        // Deleting the 1 leaves empty text, and the edit is kept.
        assertNull(month.filter("", 0, 0, one, 0, 1));
    }

    @Test
    public void emailAndMobileChecks() {
        assertTrue(Helpers.isValidEmail("asha@example.com"));
        assertFalse(Helpers.isValidEmail("asha@"));
        assertFalse(Helpers.isValidEmail(""));
        assertTrue(Helpers.isValidMobileNumber("9876543210"));
        // Nine digits, or a letter among ten, fail; ten digits pass.
        assertFalse(Helpers.isValidMobileNumber("987654321"));
        assertFalse(Helpers.isValidMobileNumber("98765432a0"));
    }
}

/*
 * Builds LargeImageCorousel and Testimonials from inline text and image strings and reads back
 * their slides. The tests pin how the nth title, detail and image line up, and what an empty part
 * leaves in the slide list.
 */
package com.talnerio.all.fashionapp.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The CMS carousels read their slides from ";"-separated key$value entries. */
@RunWith(RobolectricTestRunner.class)
public class CmsCarouselParsingTest {

    /**
     * Two image entries; each slide's banner comes back as only the file name, a.jpg or b.jpg.
     */
    private static final String IMAGES = "image1$<img src=\"https://cdn.shop/a.jpg\">;image2$<img src=\"https://cdn.shop/b.jpg\">";

    @Test
    public void anEntryWithNoValueKeepsTheLaterSlidesInPlace() {
        ArrayList<LargeImageCorouselData> slides = new LargeImageCorousel("1", "carousel", "large", "1",
                "header$Looks;title1$;detail1$Linen;title2$Denim;detail2$Indigo", IMAGES).getData();
        // title1 has no value, yet slide 0 keeps an empty title with Linen and a.jpg, and slide 1
        // still pairs Denim, Indigo and b.jpg.
        assertEquals("|Linen|a.jpg", slides.get(0).getTitles() + "|" + slides.get(0).getDetails() + "|" + slides.get(0).getBanners());
        assertEquals("Denim|Indigo|b.jpg", slides.get(1).getTitles() + "|" + slides.get(1).getDetails() + "|" + slides.get(1).getBanners());

        ArrayList<LargeImageCorouselData> quotes = new Testimonials("2", "testimonials", "quotes", "1",
                "header$Happy customers;title1$;title2$Loved it", IMAGES).getData();
        assertEquals("", quotes.get(0).getTitles());
        assertEquals("Loved it|b.jpg", quotes.get(1).getTitles() + "|" + quotes.get(1).getBanners());
    }

    @Test
    public void aPartWithNoEntriesGivesNothingOfTheOtherParts() {
        // An empty image string gives no slides, though titles and details are present.
        assertEquals(0, new LargeImageCorousel("1", "carousel", "large", "1",
                "header$Looks;title1$Linen;detail1$Cool", "").getData().size());
        // With one image and an empty last part, the slide exists but its api text stays null.
        assertNull(new LargeImageCorousel("1", "carousel", "large", "1",
                "header$Looks;title1$Linen;detail1$Cool", IMAGES.split(";")[0], "").getData().get(0).getApitext());
        assertEquals(0, new Testimonials("2", "testimonials", "quotes", "1", "header$Happy customers;title1$Great", "").getData().size());
    }
}

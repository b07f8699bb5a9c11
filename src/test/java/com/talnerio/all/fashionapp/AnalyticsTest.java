/*
 * Checks the analytics events recorded in the MoEngage helper's tracked-event list: the attributes
 * of a product view and of a bag view, and the install status after an app start. event returns
 * the attributes of the first recorded event with the given name, or null when there is none.
 */
package com.talnerio.all.fashionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.MoEngage;
import com.moengage.core.model.AppStatus;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Events reach MoEngage (its stand-in records them) with the values the screens give. */
public class AnalyticsTest extends CartTestBase {

    private static JSONObject event(MoEHelper moe, String name) {
        for (MoEHelper.TrackedEvent event : moe.getTrackedEvents()) {
            if (event.getName().equals(name)) {
                return event.getAttributes();
            }
        }
        return null;
    }

    @Test
    public void viewingAProductAndTheBagAreTracked() throws Exception {
        MoEHelper moe = MoEHelper.getInstance(RuntimeEnvironment.getApplication());
        // Clearing first keeps events recorded earlier in this process out of the lookups below.
        moe.getTrackedEvents().clear();
        String cid = signedInCustomer();
        ProductDetailsTest.open("MSH101");
        JSONObject viewed = event(moe, "Product Viewed");
        assertNotNull(viewed);
        assertEquals("MSH101", viewed.getString("Product Id"));

        inBag(cid, "MSH101-S", 2);
        openBag();
        waitUntil("cart viewed", () -> event(moe, "Cart Viewed") != null);
        JSONObject cart = event(moe, "Cart Viewed");
        assertEquals(viewed.getString("Product Name"), cart.getString("Product Name"));
        // Quantity is read as the string "2" while Number of Products is read as an int; one bag
        // line of quantity 2 gives 2, so the count follows units, not lines.
        assertEquals("2", cart.getString("Quantity"));
        assertEquals(2, cart.getInt("Number of Products"));
    }

    @Test
    public void appStartReportsTheInstall() {
        // Runs the whole start-up test to launch the app before the status is read.
        new AppStartTest().currentVersionOpensHomeWithHomePage();
        assertEquals(AppStatus.INSTALL, MoEHelper.getInstance(RuntimeEnvironment.getApplication()).getAppStatus());
        assertEquals("YOUR_MOENGAGE_APP_ID", MoEngage.getInitialised().getAppId());
    }
}

/*
 * Checks that the app's two Retrofit clients build request URLs from the base_url string, and that
 * ErrorUtils turns an error body into BaseResponse.
 */
package com.talnerio.all.fashionapp.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.rest.request.CheckPinCodeDeliveryRequest;
import com.talnerio.all.fashionapp.rest.request.PdpRequest;
import com.talnerio.all.fashionapp.services.RestService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RestClientTest {
    /**
     * The Robolectric application, which supplies the string resources and builds the clients.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pathsResolveAgainstTheBaseUrlSetting() {
        String base = context.getString(R.string.base_url);
        NetworkRequestManager service = new RestService().getService(context);
        // Retrofit appends relative paths after a base URL ending in '/', so each expected URL is
        // plain concatenation. The product-details call goes to the bare api/ path.
        assertEquals(base + "api/", service.getProductDetails(new PdpRequest()).request().url().toString());
        assertEquals(base + "api/v1/pincode/delivery",
                service.checkPincodeDelivery(new CheckPinCodeDeliveryRequest()).request().url().toString());
        // The search term becomes the last path segment.
        assertEquals(base + "api/v1/product/search/autosuggest/shirt",
                ApiClient.getClient(context).create(ApiInterface.class).getSearch("shirt").request().url().toString());
    }

    @Test
    public void errorBodyBecomesBaseResponse() {
        MediaType json = MediaType.get("application/json");
        Response<?> failed = Response.error(400, ResponseBody.create(json,
                "{\"responseCode\":400,\"responseMessage\":\"Pincode is not serviceable\"}"));
        // A JSON error body with responseCode and responseMessage fills those two fields.
        BaseResponse parsed = ErrorUtils.parseError(failed, context);
        assertEquals(400, parsed.getResponseCode());
        assertEquals("Pincode is not serviceable", parsed.getResponseMessage());

        // An HTML body that is not JSON gives null rather than an exception.
        assertNull(ErrorUtils.parseError(Response.error(502, ResponseBody.create(json, "<html>Bad gateway</html>")), context));
    }
}

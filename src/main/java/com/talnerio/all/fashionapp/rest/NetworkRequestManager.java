/*
 * Declares the app's REST endpoints as a Retrofit service interface. Retrofit builds the
 * implementation at runtime, turning each method's HTTP annotation, @Path values and @Body or form
 * fields into a request. Calling a method only creates a Call: nothing is sent until execute or
 * enqueue, and a Call runs once, so a retry needs clone(). Paths with a leading slash resolve from
 * the host root and replace any path in the base URL, while the api/ paths are appended to it.
 * Most replies are parsed as BaseResponse, and a few into endpoint-specific types.
 */
package com.talnerio.all.fashionapp.rest;

import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.rest.request.AddressRequest;
import com.talnerio.all.fashionapp.rest.request.CheckPinCodeDeliveryRequest;
import com.talnerio.all.fashionapp.rest.request.CmsRequest;
import com.talnerio.all.fashionapp.rest.request.DeleteAddressRequest;
import com.talnerio.all.fashionapp.rest.request.FetchCartRequest;
import com.talnerio.all.fashionapp.rest.request.ForgetPasswordRequest;
import com.talnerio.all.fashionapp.rest.request.GetOtpRequest;
import com.talnerio.all.fashionapp.rest.request.NotifyRequest;
import com.talnerio.all.fashionapp.rest.request.PdpRequest;
import com.talnerio.all.fashionapp.rest.request.PreferenceRequest;
import com.talnerio.all.fashionapp.rest.request.RemoveItemRequest;
import com.talnerio.all.fashionapp.rest.request.SaveItemRequest;
import com.talnerio.all.fashionapp.rest.request.SearchRequest;
import com.talnerio.all.fashionapp.rest.request.SendDeviceHistoryRequest;
import com.talnerio.all.fashionapp.rest.request.SendOrderRequest;
import com.talnerio.all.fashionapp.rest.request.SetPasswordRequest;
import com.talnerio.all.fashionapp.rest.request.SetProfileRequest;
import com.talnerio.all.fashionapp.rest.request.SignInOtpRequest;
import com.talnerio.all.fashionapp.rest.request.SignInRequest;
import com.talnerio.all.fashionapp.rest.request.SignUpRequest;
import com.talnerio.all.fashionapp.rest.request.SocialLoginRequest;
import com.talnerio.all.fashionapp.rest.request.UpdateMobileRequest;
import com.talnerio.all.fashionapp.rest.response.add_address.AddAddressresponse;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.rest.response.cms_response_size_chart.CmsResponseSizeChart;
import com.talnerio.all.fashionapp.rest.response.notify.NotifyResponse;
import com.talnerio.all.fashionapp.rest.response.orders.OrderResponse;
import com.talnerio.all.fashionapp.rest.response.product_detail.ProductDetailResponse;
import com.talnerio.all.fashionapp.rest.response.product_list.ProductListResponse;
import com.talnerio.all.fashionapp.rest.response.savecards.SavedCardsResponse;
import com.talnerio.all.fashionapp.rest.response.sign_in.SignInResponse;
import com.talnerio.all.fashionapp.rest.response.validate_vpa.ValidateVpaResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * An interface containing all API service related requests.
 */


public interface NetworkRequestManager {

    /**
     * Both pincode checks take the same CheckPinCodeDeliveryRequest body, so the caller picks the
     * plain or per-SKU check by which method it calls, not by what the body holds.
     */
    @POST("/api/v1/pincode/delivery")
    Call<BaseResponse> checkPincodeDelivery(@Body CheckPinCodeDeliveryRequest checkPinCodeDeliveryRequest);

    @POST("/api/v1/pincode/deliverybysku")
    Call<BaseResponse> checkPincodeDeliveryBySKU(@Body CheckPinCodeDeliveryRequest checkPinCodeDeliveryBySkuRequest);

    /**
     * encoded = false is also Retrofit's default, so the value is percent-encoded: a '/' inside
     * intermediate becomes %2F and stays one segment. For the same string, this builds the same
     * URL as the one-argument cmsRequest.
     */
    @GET("/api/v1/content/homepage/{intermediate}")
    Call<BaseResponse> cmsIntermediateRequest(@Path(value = "intermediate", encoded = false) String intermediate);
    @GET("/api/v1/content/homepage/{pageTypeId}")
    Call<BaseResponse> cmsRequest(@Path("pageTypeId") String pageType);
    /**
     * Java picks the overload by argument count. For example, pageType home with customerId 42
     * gives /api/v1/content/homepage/home/42.
     */
    @GET("/api/v1/content/homepage/{pageTypeId}/{customerId}")
    Call<BaseResponse> cmsRequest(@Path("pageTypeId") String pageType, @Path("customerId") String customerId);

    @POST("/api/v1/customer/deleteAddress")
    Call<BaseResponse> deleteAddress(@Body DeleteAddressRequest request);

    @POST("/api/v1/cart/fetchcart")
    Call<CartResponse> fetchCart(@Body FetchCartRequest request);

    @GET("/api/v1/customer/{cid}/profile")
    Call<BaseResponse> fetchProfile(@Path("cid") String cid);

    /**
     * Four methods post to this same relative api/ address: this one, getProductDetails, signIn
     * and sizeChart. They differ only in body type and in the reply type Retrofit parses into.
     */
    @POST("api/")
    Call<BaseResponse> forgetPassword(@Body ForgetPasswordRequest request);

    @POST("/api/v1/customer/sendPasswordResetLink")
    Call<BaseResponse> forgetPasswordByEmail(@Body ForgetPasswordRequest request);

    @GET("/api/v1/customer/{cid}/addresses")
    Call<BaseResponse> getAddress(@Path("cid") String cid);

    /**
     * page and total go into the path as plain strings with no numeric check, so page 2 and total
     * 10 give .../orders/2/10.
     */
    @GET("/api/v1/customer/{cid}/orders/{page}/{total}")
    Call<OrderResponse> getOrders(@Path("cid") String cid,@Path("page") String page,@Path("total") String total);

    @POST("/api/v1/customer/loginOtpInitiate")
    Call<BaseResponse> getOtp(@Body GetOtpRequest request);

    @POST("api/")
    Call<ProductDetailResponse> getProductDetails(@Body PdpRequest request);

    @GET("/api/v1/customer/{cid}/wishlist")
    Call<ProductDetailResponse> getSavedItems(@Path("cid") String cid);

    /**
     * The search term is encoded into a single segment, so a '/' or '%' typed by the user cannot
     * change the route. A null term makes Retrofit throw IllegalArgumentException when the request
     * is built.
     */
    @GET("/api/v1/product/search/autosuggest/{searchTerm}")
    Call<ProductListResponse> getSearch(@Path("searchTerm") String searchTerm);

    @POST("/api/v1/product/search")
    Call<ProductListResponse> getSearchResult(@Body SearchRequest request);

    /**
     * Sent as form fields, not as a JSON body, with each map entry becoming one field. Retrofit
     * rejects a null key or value in the map with an IllegalArgumentException when it builds the
     * request.
     */
    @FormUrlEncoded
    @POST("/api/v1/order/getstoredcards")
    Call<SavedCardsResponse> getStoreCards(@FieldMap Map<String,String>request);

    @GET("/api/v1/category/tree/0")
    Call<BaseResponse> getcategories();

    @GET("/api/v1/order/payment/methods")
    Call<BaseResponse> paymentConfig();

    @POST("/api/v1/customer/wishlist/remove")
    Call<BaseResponse> removeItem(@Body RemoveItemRequest request);

    /**
     * resetPassword and setPassword send the same SetPasswordRequest type to different endpoints.
     */
    @POST("/api/v1/customer/forgetPasswordMobile")
    Call<BaseResponse> resetPassword(@Body SetPasswordRequest request);

    @POST("/api/v1/customer/wishlist/add")
    Call<BaseResponse> saveItem(@Body SaveItemRequest request);

    @POST("/api/v1/device/savehistory")
    Call<BaseResponse> sendDeviceHistory(@Body SendDeviceHistoryRequest request);

    /**
     * This is the only v2 endpoint here; the rest use v1 or the bare api/ path.
     */
    @POST("/api/v2/order/paymentupdate")
    Call<BaseResponse> sendOrder(@Body SendOrderRequest sendOrderRequest);

    @POST("/api/v1/customer/setAddress")
    Call<BaseResponse> setAddress(@Body AddressRequest request);

    @POST("/api/v1/customer/notifyMe")
    Call<NotifyResponse> setNotify(@Body NotifyRequest request);

    @POST("/api/v1/customer/changePassword")
    Call<BaseResponse> setPassword(@Body SetPasswordRequest request);

    @POST("/api/v1/customer/setNotificationPreference")
    Call<BaseResponse> setPreference(@Body PreferenceRequest request);

    @POST("/api/v1/customer/updateprofile")
    Call<BaseResponse> setProfile(@Body SetProfileRequest request);

    /**
     * The two signIn overloads are resolved at compile time by the argument's static type. A
     * SignInRequest goes to api/ and is read as SignInResponse, while a SocialLoginRequest goes to
     * socialLogin and is read as BaseResponse.
     */
    @POST("api/")
    Call<SignInResponse> signIn(@Body SignInRequest request);

    @POST("/api/v1/customer/socialLogin")
    Call<BaseResponse> signIn(@Body SocialLoginRequest request);

    /**
     * loginByEmail and loginByPhone take the same SignInRequest type as the api/ signIn overload.
     */
    @POST("/api/v1/customer/loginByEmail")
    Call<BaseResponse> signInByEmail(@Body SignInRequest request);

    @POST("/api/v1/customer/loginByPhone")
    Call<BaseResponse> signInByNumber(@Body SignInRequest request);

    @POST("/api/v1/customer/loginByOtp")
    Call<BaseResponse> signInOtp(@Body SignInOtpRequest request);

    @POST("/api/v1/customer/register")
    Call<BaseResponse> signUp(@Body SignUpRequest request);

    @POST("/api/v1/customer/registerByPhoneNumber")
    Call<BaseResponse> signUpByNumber(@Body SignUpRequest request);

    @POST("api/")
    Call<CmsResponseSizeChart> sizeChart(@Body CmsRequest request);

    /**
     * setAddressAsDefault posts to this same URL. Retrofit builds the two as independent calls
     * that differ only in the type the reply is parsed into.
     */
    @POST("/api/v1/customer/updateAddress")
    Call<BaseResponse> updateAddress(@Body AddressRequest request);

    /**
     * updateAddress with both default flags set, read as the add-address reply.
     */
    @POST("/api/v1/customer/updateAddress")
    Call<AddAddressresponse> setAddressAsDefault(@Body AddressRequest request);

    @POST("/api/v1/customer/updateMobileNumber")
    Call<BaseResponse> updateMobileNumber(@Body UpdateMobileRequest request);



    @GET("/api/v1/payment/validatevpa/{vpa}")
    Call<ValidateVpaResponse> validateVpa(@Path("vpa") String vpa);

}

/*
 * Declares the backend endpoints, each returning a Retrofit Call that runs only when executed or
 * enqueued. The Retrofit built by ApiClient turns this interface into working calls. Gson writes
 * @Body objects as JSON and parses each reply into its declared type, while @Field values go as
 * form text and @Query values go into the URL. Paths begin with "/", so Retrofit resolves them
 * against the host root of base_url and drops any path segment in the base URL.
 */
package com.talnerio.all.fashionapp.rest;

import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.models.ProductListModel;
import com.talnerio.all.fashionapp.rest.request.CheckPinCodeDeliveryRequest;
import com.talnerio.all.fashionapp.rest.request.CreateOrderRequest;
import com.talnerio.all.fashionapp.rest.request.FuturePayRequest;
import com.talnerio.all.fashionapp.rest.request.GetOtpRequest;
import com.talnerio.all.fashionapp.rest.request.McmsRequest;
import com.talnerio.all.fashionapp.rest.request.RefundPreferenceRequest;
import com.talnerio.all.fashionapp.rest.request.SearchRequest;
import com.talnerio.all.fashionapp.rest.request.SendDeviceHistoryRequest;
import com.talnerio.all.fashionapp.rest.request.SendOrderRequest;
import com.talnerio.all.fashionapp.rest.request.SignInOtpRequest;
import com.talnerio.all.fashionapp.rest.request.SignUpRequest;
import com.talnerio.all.fashionapp.rest.request.StoreRequest;
import com.talnerio.all.fashionapp.rest.request.UpdateOrderStatusRequest;
import com.talnerio.all.fashionapp.rest.request.VersionCheckResponse;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.rest.response.cancelOrder.CancelOrderResponse;
import com.talnerio.all.fashionapp.rest.response.cancelOrder.CancelReason;
import com.talnerio.all.fashionapp.rest.response.cancelOrder.PastCancelOrderResponse;
import com.talnerio.all.fashionapp.rest.response.cancelOrder.ReturnReason;
import com.talnerio.all.fashionapp.rest.response.content.ContentData;
import com.talnerio.all.fashionapp.rest.response.coupons.Coupons;
import com.talnerio.all.fashionapp.rest.response.coupons.ValidateCoupon;
import com.talnerio.all.fashionapp.rest.response.futurepay.FuturePayResponse;
import com.talnerio.all.fashionapp.rest.response.home.McmsResponse;
import com.talnerio.all.fashionapp.rest.response.orders.OrderItems;
import com.talnerio.all.fashionapp.rest.response.orders.OrderResponse;
import com.talnerio.all.fashionapp.rest.response.pastOrders.PastOrderItems;
import com.talnerio.all.fashionapp.rest.response.product_detail.ProductDetailResponse;
import com.talnerio.all.fashionapp.rest.response.product_list.ProductListResponse;
import com.talnerio.all.fashionapp.rest.response.validate_vpa.ValidateVpaResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The calls the screens make through ApiClient. Ids that always exist go into the path as in
 * NetworkRequestManager; several plain values of a POST go as form fields, and values that may be
 * empty as query parameters.
 */
public interface ApiInterface {

    /**
     * Takes no parameters, and the reply is parsed as VersionCheckResponse.
     */
    @GET("/api/v1/app/version")
    Call<VersionCheckResponse> getVersion();

    /**
     * McmsRequest goes as the JSON body, and its unset fields are left out of it.
     */
    @POST("/api/v1/content/mcms")
    Call<McmsResponse> mcms(@Body McmsRequest request);

    /**
     * Retrofit percent-encodes path values, so a space in contentId becomes %20.
     */
    @GET("/api/v1/content/page/{contentId}")
    Call<ContentData> content(@Path("contentId") String contentId);

    // Products

    @POST("/api/v1/product/list")
    Call<ProductListResponse> getProductList(@Body ProductListModel request);

    /**
     * Same body and reply types as getProductList, but sent to the lookup-by-sku endpoint.
     */
    @POST("/api/v1/product/bysku")
    Call<ProductListResponse> getProductBySku(@Body ProductListModel request);

    /**
     * Retrofit throws IllegalArgumentException for a null path value, so the term must be
     * non-null.
     */
    @GET("/api/v1/product/search/autosuggest/{searchTerm}")
    Call<ProductListResponse> getSearch(@Path("searchTerm") String searchTerm);

    /**
     * Full search: the terms go in a JSON body rather than the path.
     */
    @POST("/api/v1/product/search")
    Call<ProductListResponse> getSearchResult(@Body SearchRequest request);

    /**
     * Plain lookup by sku. In the next method userId comes before userType, but Retrofit fills
     * path slots by name, so the URL reads sku/userType/userId.
     */
    @GET("/api/v1/product/{sku}")
    Call<ProductDetailResponse> getProductDetail(@Path("sku") String sku);

    /**
     * userType is "customer" or "guest", naming what kind of id follows.
     */
    @GET("/api/v1/product/{sku}/{userType}/{userId}")
    Call<ProductDetailResponse> getProductDetailWithCID(@Path("sku") String sku, @Path("userId") String userId, @Path("userType") String userType);

    /**
     * The delivery answer comes back in the generic BaseResponse.
     */
    @POST("/api/v1/pincode/delivery")
    Call<BaseResponse> checkPinCode(@Body CheckPinCodeDeliveryRequest request);

    /**
     * Store list request with a generic BaseResponse reply.
     */
    @POST("/api/v1/store/list")
    Call<BaseResponse> storeList(@Body StoreRequest request);

    /**
     * The wishlist reply is parsed into the same type as a product detail.
     */
    @GET("/api/v1/customer/{cid}/wishlist")
    Call<ProductDetailResponse> fetchWishList(@Path("cid") String cid);

    // Cart: one of customerId/guestId is ""

    /**
     * Same endpoint as NetworkRequestManager.fetchCart, with the FetchCartRequest keys as form fields.
     */
    @FormUrlEncoded
    @POST("/api/v1/cart/fetchcart")
    Call<CartResponse> fetchCart(@Field("cid") String cid, @Field("userType") String userType, @Field("coupon") String coupon, @Field("deviceType") String deviceType);

    @FormUrlEncoded
    @POST("/api/v1/cart/addtocart")
    Call<CartResponse> addToCart(@Field("customerId") String customerId, @Field("quantity") String quantity, @Field("guestId") String guestId, @Field("sku") String sku);

    /**
     * Same id pair as addToCart, but without quantity.
     */
    @FormUrlEncoded
    @POST("/api/v1/cart/removefromcart")
    Call<CartResponse> removeFromCart(@Field("customerId") String customerId, @Field("guestId") String guestId, @Field("sku") String sku);

    /**
     * Both ids are Strings, so swapped arguments would compile and send each id under the other
     * key.
     */
    @FormUrlEncoded
    @POST("/api/v1/cart/mergecart")
    Call<CartResponse> mergeCart(@Field("guestId") String guestId, @Field("customerId") String customerId);

    /**
     * A null query value is left out of the URL, while "" sends "customerId=".
     */
    @GET("/api/v1/coupons")
    Call<Coupons> getCoupons(@Query("customerId") String customerId, @Query("deviceType") String deviceType);

    /**
     * The coupon code goes into the path, percent-encoded.
     */
    @GET("/api/v1/coupon/validate/{couponCode}")
    Call<ValidateCoupon> validateCoupon(@Path("couponCode") String couponCode);

    // Customer

    @POST("/api/v1/customer/loginOtpInitiate")
    Call<BaseResponse> getOtp(@Body GetOtpRequest request);

    /**
     * Second OTP step: the JSON body carries what the server needs to check the code.
     */
    @POST("/api/v1/customer/loginByOtp")
    Call<BaseResponse> signInOtp(@Body SignInOtpRequest request);

    /**
     * Registration by phone number, with a generic BaseResponse reply.
     */
    @POST("/api/v1/customer/registerByPhoneNumber")
    Call<BaseResponse> signUpByNumber(@Body SignUpRequest request);

    /**
     * Device history is sent as JSON, and only a generic BaseResponse comes back.
     */
    @POST("/api/v1/device/savehistory")
    Call<BaseResponse> sendDeviceHistory(@Body SendDeviceHistoryRequest request);

    /**
     * NetworkRequestManager.getAddress's endpoint, narrowed to the addresses of one pin code.
     */
    @GET("/api/v1/customer/{cid}/addresses")
    Call<BaseResponse> getAddress(@Path("cid") String cid, @Query("pincode") String pinCode);

    // Checkout and payment

    @POST("/api/v1/order/create")
    Call<BaseResponse> createOrder(@Body CreateOrderRequest request);

    /**
     * Takes the same CreateOrderRequest body as createOrder.
     */
    @POST("/api/v1/order/update")
    Call<BaseResponse> updateOrder(@Body CreateOrderRequest request);

    /**
     * Status change of an order, sent as UpdateOrderStatusRequest.
     */
    @POST("/api/v1/order/updatestatus")
    Call<BaseResponse> updateOrderStatus(@Body UpdateOrderStatusRequest request);

    /**
     * The only v2 path here; its body is a SendOrderRequest.
     */
    @POST("/api/v2/order/paymentupdate")
    Call<BaseResponse> updatePayment(@Body SendOrderRequest request);

    /**
     * The VPA goes into the path, so a null value fails before the request is sent.
     */
    @GET("/api/v1/payment/validatevpa/{vpa}")
    Call<ValidateVpaResponse> validateVpa(@Path("vpa") String vpa);

    /**
     * Reuses GetOtpRequest, but for the FuturePay OTP endpoint.
     */
    @POST("/api/v1/futurepay/sendotp")
    Call<BaseResponse> sendOTP(@Body GetOtpRequest request);

    /**
     * Account check; linkFuturePayAccount below sends the same body type.
     */
    @POST("/api/v1/futurepay/account")
    Call<FuturePayResponse> isFuturePayAccount(@Body FuturePayRequest request);

    /**
     * Links the account, with a FuturePayResponse reply.
     */
    @POST("/api/v1/futurepay/link")
    Call<FuturePayResponse> linkFuturePayAccount(@Body FuturePayRequest request);

    // Orders

    @GET("/api/v1/customer/{cid}/orders/{page}/{total}")
    Call<OrderResponse> getOrders(@Path("cid") String cid, @Path("page") String page, @Path("total") String total);

    /**
     * Orders of the former shop, looked up by e-mail.
     */
    @GET("/api/v1/customer/{email}/pastorders/{page}/{total}")
    Call<OrderResponse> getPastOrders(@Path("email") String email, @Path("page") String page, @Path("total") String total);

    /**
     * Detail of one order by customer id and order id.
     */
    @GET("/api/v1/customer/{cid}/order/{orderId}")
    Call<OrderItems> fetchOrderItemDetail(@Path("cid") String cid, @Path("orderId") String orderId);

    /**
     * The detail path takes cid, unlike the email-keyed past-order list above.
     */
    @GET("/api/v1/customer/{cid}/pastorder/{orderId}")
    Call<PastOrderItems> fetchPastOrderItemDetail(@Path("cid") String cid, @Path("orderId") String orderId);

    /**
     * Takes no arguments and returns the list of cancel reasons.
     */
    @GET("/api/v1/order/cancelreasons")
    Call<CancelReason> getCancellationReasons();

    /**
     * Takes no arguments and returns the list of return reasons.
     */
    @GET("/api/v1/order/returnreasons")
    Call<ReturnReason> getReturnReasons();

    /**
     * All item ids travel in the single item_ids string field.
     */
    @FormUrlEncoded
    @POST("/api/v1/order/cancel")
    Call<CancelOrderResponse> postCancellation(@Field("order_nr") String orderNr, @Field("item_ids") String itemIds, @Field("sap_cancel_id") String sapCancelId, @Field("comments") String comments);

    /**
     * returnTo and pickupType are sent as "warehouse" and "reverse".
     */
    @FormUrlEncoded
    @POST("/api/v1/order/return")
    Call<CancelOrderResponse> postReturn(@Field("order_nr") String orderNr, @Field("item_id") String itemId, @Field("sap_return_id") String sapReturnId, @Field("comments") String comments, @Field("return_to") String returnTo, @Field("pickup_type") String pickupType);

    /**
     * JSON body; the reply reuses the CancelOrderResponse type.
     */
    @POST("/api/v1/order/refundpreference")
    Call<CancelOrderResponse> createRefundPreferences(@Body RefundPreferenceRequest request);

    /**
     * Takes int fields, which form-encoding writes as decimal text, so ids beyond the int range
     * cannot be sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/pastorder/cancel")
    Call<PastCancelOrderResponse> postKoovsCancellation(@Field("customer_id") int customerId, @Field("order_nr") int orderNr, @Field("item_ids") int itemIds);

    /**
     * Same three int fields as the past-order cancel call.
     */
    @FormUrlEncoded
    @POST("/api/v1/pastorder/return")
    Call<PastCancelOrderResponse> postKoovsReturn(@Field("customer_id") int customerId, @Field("order_nr") int orderNr, @Field("item_ids") int itemIds);

    /**
     * The invoice number goes into the path; the reply reuses CancelOrderResponse.
     */
    @GET("/api/v1/order/tracking/{invoiceNo}")
    Call<CancelOrderResponse> getShipwayTracking(@Path("invoiceNo") String invoiceNo);
}

/*
 * Handles the server's reply to an add-to-bag request made from ProductDetailsMainActivity, and
 * reads and writes that activity's fields directly. A failure or a non-success reply hides the
 * activity's progress bar and shows a toast. A success shows a banner with the server message for
 * three seconds. It then reports the product to AnalyticsTrackingUtils.addToCart, using the
 * variant picked by selectedSize, and asks the activity to reload the cart through
 * fetchCartRequest. The prices and size in the analytics event come from whatever data and
 * selectedSize hold when the reply arrives.
 */
package com.talnerio.all.fashionapp.activities;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.rest.response.product_detail.ImageListItem;
import com.talnerio.all.fashionapp.utils.AnalyticsTrackingUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback bound to one activity instance; it keeps no state of its own beyond that
 * reference.
 */
class AddToCartCallback implements Callback<CartResponse> {
    /**
     * Activity whose views (pbCommon, flashNotification, tvProductBag) and product state this
     * callback updates.
     */
    final ProductDetailsMainActivity productActivity;

    AddToCartCallback(ProductDetailsMainActivity activity) {
        this.productActivity = activity;
    }

    /**
     * A network or conversion failure only hides the progress bar and shows a generic toast.
     * Unlike the wishlist callbacks, it offers no no-internet dialog and no retry.
     */
    @Override
    public void onFailure(Call<CartResponse> call, Throwable t) {
        this.productActivity.pbCommon.setVisibility(View.GONE);
        Toast.makeText(this.productActivity, R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
        // Hidden before any branch, so every response path, including the early returns below,
        // leaves the progress bar gone.
        this.productActivity.pbCommon.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                CartResponse cartResponse = response.body();
                if (cartResponse.getResponseData() != null) {
                    // Success requires a status equal to "success", ignoring case. A null, empty
                    // or other status such as "failed" leads to an error toast, which shows the
                    // server's message when it is non-empty.
                    if ((cartResponse.getResponseData().getStatus() == null) || (TextUtils.isEmpty(cartResponse.getResponseData().getStatus())) || (!cartResponse.getResponseData().getStatus().equalsIgnoreCase("success"))) {
                        if (TextUtils.isEmpty(cartResponse.getResponseData().getMessage())) {
                            Toast.makeText(this.productActivity, this.productActivity.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this.productActivity, cartResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // The lambda hides the banner after 3000 ms. A second success within those
                        // 3 s shows it again, but the hide posted by the first success still fires
                        // on its own schedule.
                        this.productActivity.flashNotification.setVisibility(View.VISIBLE);
                        this.productActivity.tvProductBag.setText(response.body().getResponseData().getMessage());
                        this.productActivity.flashNotification.postDelayed(() -> this.productActivity.flashNotification.setVisibility(View.GONE), 3000);
                        // Analytics runs only when the product detail has been loaded; the cart
                        // refresh below runs either way.
                        if (this.productActivity.data != null) {
                            try {
                                double originalPrice = 0.0d;
                                double price = 0.0d;
                                String size = null;
                                String imageUrl = null;
                                // If the variant for selectedSize or its meta is missing, both
                                // prices stay 0.0 and size stays null, but the image lookup and
                                // the analytics call still go ahead.
                                if (this.productActivity.data.getSimples() == null || this.productActivity.data.getSimples().get(this.productActivity.selectedSize) == null || this.productActivity.data.getSimples().get(this.productActivity.selectedSize).getMeta() == null) {
                                    originalPrice = 0.0d;
                                    price = 0.0d;
                                } else {
                                    // An empty size string leaves size null, so analytics receives
                                    // null rather than "".
                                    if (this.productActivity.data.getSimples().get(this.productActivity.selectedSize).getMeta().getSize() != null && !TextUtils.isEmpty(this.productActivity.data.getSimples().get(this.productActivity.selectedSize).getMeta().getSize())) {
                                        size = this.productActivity.data.getSimples().get(this.productActivity.selectedSize).getMeta().getSize();
                                    }
                                    try {
                                        // originalPrice is read from getOriginalPrice and price
                                        // from getPrice. addToCart receives originalPrice first. A
                                        // parse error resets only price: original "1999" with
                                        // price "x" gives 1999.0 and 0.0.
                                        if (this.productActivity.data.getSimples().get(this.productActivity.selectedSize).getMeta().getOriginalPrice() == null || TextUtils.isEmpty(this.productActivity.data.getSimples().get(this.productActivity.selectedSize).getMeta().getOriginalPrice())) {
                                            originalPrice = 0.0d;
                                        } else {
                                            originalPrice = Double.parseDouble(this.productActivity.data.getSimples().get(this.productActivity.selectedSize).getMeta().getOriginalPrice());
                                        }
                                        if (this.productActivity.data.getSimples().get(this.productActivity.selectedSize).getMeta().getPrice() == null || TextUtils.isEmpty(this.productActivity.data.getSimples().get(this.productActivity.selectedSize).getMeta().getPrice())) {
                                            price = 0.0d;
                                        } else {
                                            price = Double.parseDouble(this.productActivity.data.getSimples().get(this.productActivity.selectedSize).getMeta().getPrice());
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                        price = 0.0d;
                                    }
                                }
                                // Picks the second image when there are two or more, otherwise the
                                // first. For example, three images report index 1 and a single
                                // image reports index 0. A null or empty list leaves imageUrl
                                // null.
                                if (!(this.productActivity.data.getImageList() == null || this.productActivity.data.getImageList().isEmpty())) {
                                    ImageListItem imageListItem;
                                    if (this.productActivity.data.getImageList().size() > 1) {
                                        imageListItem = this.productActivity.data.getImageList().get(1);
                                    } else {
                                        imageListItem = this.productActivity.data.getImageList().get(0);
                                    }
                                    imageUrl = imageListItem.getUrl();
                                }
                                // Colour is taken from attributes when present, otherwise null;
                                // the quantity is always 1.
                                AnalyticsTrackingUtils.addToCart(this.productActivity.data.getSku(), this.productActivity.data.getName(), this.productActivity.data.getCategories(), this.productActivity.data.getBrand(), originalPrice, price, this.productActivity.data.getAttributes() != null ? this.productActivity.data.getAttributes().getColor() : null, imageUrl, size, 1, this.productActivity.data.getUrl());
                            } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                                Log.d("ProductDetailsPage", e.getMessage());
                            }
                        }
                        // Reloads the cart after every successful add, so the bag reflects the
                        // server's state.
                        this.productActivity.fetchCartRequest();
                    }
                    return;
                }
                // A 2xx body without responseData.
                Toast.makeText(this.productActivity, this.productActivity.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                return;
            }
            // A 2xx response with no body.
            Toast.makeText(this.productActivity, this.productActivity.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
            return;
        }
        // A non-2xx HTTP status.
        Toast.makeText(this.productActivity, this.productActivity.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
    }
}

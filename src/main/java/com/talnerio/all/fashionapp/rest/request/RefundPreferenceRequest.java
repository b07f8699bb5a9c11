/*
 * Carries an order number, item ids and a refund type, sent under the snake_case keys order_nr,
 * item_ids and refund_type.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class RefundPreferenceRequest {
    @SerializedName("order_nr")
    private String orderNo;
    /**
     * The item ids are held as one String rather than a list, so several ids travel together as a
     * single text value.
     */
    @SerializedName("item_ids")
    private String itemIds;
    @SerializedName("refund_type")
    private String refundType;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getItemIds() {
        return itemIds;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }
}

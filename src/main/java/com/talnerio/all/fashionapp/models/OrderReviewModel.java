/*
 * Holds the display strings for one row of an order review: item title, color and size, quantity,
 * delivery date and price figures, all kept as text without parsing.
 */
package com.talnerio.all.fashionapp.models;

public class OrderReviewModel {
    private String title;
    private String colorSize;
    private String qty;
    private String deliveryDate;
    private String price;
    private String deliverCharges;
    private String amtPayable;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDeliverCharges() {
        return deliverCharges;
    }

    public void setDeliverCharges(String deliverCharges) {
        this.deliverCharges = deliverCharges;
    }

    public String getAmtPayable() {
        return amtPayable;
    }

    public void setAmtPayable(String amtPayable) {
        this.amtPayable = amtPayable;
    }

    /**
     * These three fields are separate from deliverCharges and amtPayable above; each has its own
     * getter and setter, and setting one leaves the other unchanged.
     */
    private String subtotal;
    private String delieryCharges;
    private String amountPayable;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColorSize() {
        return colorSize;
    }

    public void setColorSize(String colorSize) {
        this.colorSize = colorSize;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getDelieryCharges() {
        return delieryCharges;
    }

    public void setDelieryCharges(String delieryCharges) {
        this.delieryCharges = delieryCharges;
    }

    public String getAmountPayable() {
        return amountPayable;
    }

    public void setAmountPayable(String amountPayable) {
        this.amountPayable = amountPayable;
    }

    /**
     * Distinct codes for a normal row and a subtotal row. No field of this object stores them, so
     * the caller tracks which kind a given model is.
     */
    public static final int NORMAL_ROW = 0;
    public static final int SUBTOTAL_ROW = 1;
}

/*
 * Carries an order's price summary, coupon state, delivery address lines, order id and prefix
 * between Android components as a Parcelable. writeToParcel writes every field in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. The two
 * lists must change together: a Parcel holds no field names, so a mismatch shifts every later
 * value. All amounts are kept as strings.
 */
package com.talnerio.all.fashionapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSummaryAndAddressData implements Parcelable {
    /**
     * Stored in the parcel as one byte, 1 for true and 0 for false.
     */
    private boolean couponApplied;
    private String bagTotal;
    private String discount;
    private String subtotal;
    private String deliveryCharges;
    private String finalOrderAmount;
    private String totalSavings;
    private String couponAmount;
    private String name;
    private String addressLineOne;
    private String addressLineTwo;
    private String addressLineThree;

    private String addressLineFour;

    /**
     * orderId and prefix are declared lower down but are written and read last in the parcel.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    private String orderId;
    private String prefix;

    /**
     * Creates an empty object for callers to fill through the setters; every string starts null
     * and couponApplied starts false.
     */
    public OrderSummaryAndAddressData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; readString restores a null string as null.
     */
    protected OrderSummaryAndAddressData(Parcel in) {
        couponApplied = in.readByte() != 0;
        bagTotal = in.readString();
        discount = in.readString();
        subtotal = in.readString();
        deliveryCharges = in.readString();
        finalOrderAmount = in.readString();
        totalSavings = in.readString();
        couponAmount = in.readString();
        name = in.readString();
        addressLineOne = in.readString();
        addressLineTwo = in.readString();
        addressLineThree = in.readString();
        addressLineFour = in.readString();
        orderId = in.readString();
        prefix = in.readString();
    }

    /**
     * Android uses this static field to rebuild the object from a Parcel and to allocate typed
     * arrays of it.
     */
    public static final Creator<OrderSummaryAndAddressData> CREATOR = new Creator<OrderSummaryAndAddressData>() {
        @Override
        public OrderSummaryAndAddressData createFromParcel(Parcel in) {
            return new OrderSummaryAndAddressData(in);
        }

        @Override
        public OrderSummaryAndAddressData[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new OrderSummaryAndAddressData[size];
        }
    };

    /**
     * Returns the same CREATOR instance as the static field.
     */
    public static Creator<OrderSummaryAndAddressData> getCREATOR() {
        return CREATOR;
    }

    public String getAddressLineFour() {
        return addressLineFour;
    }

    public void setAddressLineFour(String addressLineFour) {
        this.addressLineFour = addressLineFour;
    }



    public boolean isCouponApplied() {
        return couponApplied;
    }

    public void setCouponApplied(boolean couponApplied) {
        this.couponApplied = couponApplied;
    }

    public String getBagTotal() {
        return bagTotal;
    }

    public void setBagTotal(String bagTotal) {
        this.bagTotal = bagTotal;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getDeliveryCharges() {
        return deliveryCharges;
    }

    public void setDeliveryCharges(String deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public String getFinalOrderAmount() {
        return finalOrderAmount;
    }

    public void setFinalOrderAmount(String finalOrderAmount) {
        this.finalOrderAmount = finalOrderAmount;
    }

    public String getTotalSavings() {
        return totalSavings;
    }

    public void setTotalSavings(String totalSavings) {
        this.totalSavings = totalSavings;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddressLineOne() {
        return addressLineOne;
    }

    public void setAddressLineOne(String addressLineOne) {
        this.addressLineOne = addressLineOne;
    }

    public String getAddressLineTwo() {
        return addressLineTwo;
    }

    public void setAddressLineTwo(String addressLineTwo) {
        this.addressLineTwo = addressLineTwo;
    }

    public String getAddressLineThree() {
        return addressLineThree;
    }

    public void setAddressLineThree(String addressLineThree) {
        this.addressLineThree = addressLineThree;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; a field added here must be
     * read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (couponApplied ? 1 : 0));
        dest.writeString(bagTotal);
        dest.writeString(discount);
        dest.writeString(subtotal);
        dest.writeString(deliveryCharges);
        dest.writeString(finalOrderAmount);
        dest.writeString(totalSavings);
        dest.writeString(couponAmount);
        dest.writeString(name);
        dest.writeString(addressLineOne);
        dest.writeString(addressLineTwo);
        dest.writeString(addressLineThree);
        dest.writeString(addressLineFour);
        dest.writeString(orderId);
        dest.writeString(prefix);
    }
}

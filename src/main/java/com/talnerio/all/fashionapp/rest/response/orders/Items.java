/*
 * Models one ordered line item whose fields Gson fills from the JSON keys named in the
 * annotations, and which can also be flattened into an Android Parcel and rebuilt from it.
 * writeToParcel writes every field in a fixed sequence, and the Parcel constructor reads them back
 * in exactly that sequence, with booleans stored as single bytes. The nested ExpectedDelivery and
 * StatusHistory types are Parcelable themselves, so the outer class passes them to the Parcel as a
 * parcelable and as a list. Nothing but these two matching sequences links writer and reader, so
 * any field added or moved must change in both.
 */
package com.talnerio.all.fashionapp.rest.response.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Items implements Parcelable {

    /**
     * The JSON key "total_price" lands in paidPrice, so renaming this field changes neither the
     * JSON mapping nor the Parcel layout, which depends only on position.
     */
    @SerializedName("total_price")
    private String paidPrice;

    @SerializedName("sku")
    private String sku;

    @SerializedName("name")
    private String name;

    /**
     * Kept as a String: Gson's string handling accepts a JSON number, so "qty": 2 arrives here as
     * "2".
     */
    @SerializedName("qty")
    private String quantity;

    @SerializedName("status_name")
    private String status;

    @SerializedName("image")
    private String imageUrl;

    @SerializedName("orderItemLineId")
    private String itemLineId;

    /**
     * Filled from "return_serviceablity_flag" exactly as spelled there; if that key is absent,
     * Gson leaves the primitive at false.
     */
    @SerializedName("return_serviceablity_flag")
    private boolean returnServicable;

    @SerializedName("color")
    private String color;

    @SerializedName("size")
    private String size;

    /**
     * Has only a getter, so it is set only by Gson or by the Parcel constructor, and stays null
     * when the JSON has no "status_history" key.
     */
    @SerializedName("status_history")
    private ArrayList<StatusHistory> statusHistoryList;

    @SerializedName("expected_delivery_date")
    private ExpectedDelivery expectedDelivery;

    /**
     * mrp and every field declared after it are written to the Parcel after expectedDelivery, in
     * declaration order.
     */
    @SerializedName("mrp")
    private String mrp;

    @SerializedName("selling_price")
    private String sellingPrice;

    @SerializedName("is_returnable")
    private boolean is_returnable;

    @SerializedName("return_expiry_date")
    private String return_expiry_date;

    @SerializedName("sap_invoice_no")
    private String sap_invoice_no;

    @SerializedName("status_id")
    private String status_id;

    @SerializedName("is_cancellable")
    private boolean is_cancellable;

    /**
     * Reads values strictly in the order writeToParcel writes them; reading one field out of place
     * would shift every later value into the wrong field.
     */
    public Items(Parcel in) {
        paidPrice = in.readString();
        sku = in.readString();
        name = in.readString();
        quantity = in.readString();
        status = in.readString();
        imageUrl = in.readString();
        itemLineId = in.readString();
        // A byte of 1 written for true gives 1 != 0, which is true; 0 gives false.
        returnServicable = in.readByte() != 0;
        color = in.readString();
        size = in.readString();
        // The class loader lets the Parcel resolve the StatusHistory class named with each element
        // that writeList stored; a list written as null comes back as null.
        statusHistoryList = in.readArrayList(StatusHistory.class.getClassLoader());
        // Uses the ExpectedDelivery class loader to find that type's CREATOR; an expectedDelivery
        // written as null is read back as null.
        expectedDelivery = in.readParcelable(ExpectedDelivery.class.getClassLoader());
        mrp = in.readString();
        sellingPrice = in.readString();
        is_returnable = in.readByte() != 0;
        return_expiry_date = in.readString();
        sap_invoice_no = in.readString();
        status_id = in.readString();
        is_cancellable = in.readByte() != 0;
    }

    /**
     * Android looks up the static field named CREATOR to rebuild an Items from a Parcel, so this
     * instance decides how unparceling is done.
     */
    public static Creator<Items> CREATOR = new Creator<Items>() {
        @Override
        public Items createFromParcel(Parcel in) {
            return new Items(in);
        }

        @Override
        public Items[] newArray(int size) {
            // For example, newArray(3) returns an array of three null slots for the framework to
            // fill.
            return new Items[size];
        }
    };

    public static Creator<Items> getCREATOR() {
        return CREATOR;
    }

    public static void setCREATOR(Creator<Items> CREATOR) {
        Items.CREATOR = CREATOR;
    }

    public String getReturn_expiry_date() {
        return return_expiry_date;
    }

    public void setReturn_expiry_date(String return_expiry_date) {
        this.return_expiry_date = return_expiry_date;
    }

    public String getSap_invoice_no() {
        return sap_invoice_no;
    }

    public void setSap_invoice_no(String sap_invoice_no) {
        this.sap_invoice_no = sap_invoice_no;
    }

    public String getStatus_id() {
        return status_id;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public boolean isIs_returnable() {
        return is_returnable;
    }

    public void setIs_returnable(boolean is_returnable) {
        this.is_returnable = is_returnable;
    }

    public ArrayList<StatusHistory> getStatusHistoryList() { return statusHistoryList; }

    public ExpectedDelivery getExpectedDelivery() {
        return expectedDelivery;
    }

    public void setExpectedDelivery(ExpectedDelivery expectedDelivery) {
        this.expectedDelivery = expectedDelivery;
    }

    /**
     * Holds the expected delivery window as the two raw strings min and max, with no parsing or
     * ordering check; both the constructor and writeToParcel handle min first, then max.
     */
    public static class ExpectedDelivery implements Parcelable{
        public String min;
        public String max;

        protected ExpectedDelivery(Parcel in) {
            min = in.readString();
            max = in.readString();
        }


        public static final Creator<ExpectedDelivery> CREATOR = new Creator<ExpectedDelivery>() {
            @Override
            public ExpectedDelivery createFromParcel(Parcel in) {
                return new ExpectedDelivery(in);
            }

            @Override
            public ExpectedDelivery[] newArray(int size) {
                return new ExpectedDelivery[size];
            }
        };

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(min);
            dest.writeString(max);
        }
    }


    /**
     * One entry of an item's status trail, with three strings kept in the order date, status_id,
     * status_name in both directions; its status_id is separate from the outer item's status_id.
     */
    public static class StatusHistory implements Parcelable{

        public String date;
        public String status_id;
        public String status_name;

        protected StatusHistory(Parcel in) {
            date = in.readString();
            status_id = in.readString();
            status_name = in.readString();
        }

        public static final Creator<StatusHistory> CREATOR = new Creator<StatusHistory>() {
            @Override
            public StatusHistory createFromParcel(Parcel in) {
                return new StatusHistory(in);
            }

            @Override
            public StatusHistory[] newArray(int size) {
                return new StatusHistory[size];
            }
        };

        public String getDate() {
            return date;
        }

        public String getStatus_id() {
            return status_id;
        }

        public String getStatus_name() {
            return status_name;
        }

        /**
         * Returning 0 declares that the flattened data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeString(status_id);
            dest.writeString(status_name);
        }
    }

    public String getItemLineId() {
        return itemLineId;
    }

    public void setItemLineId(String itemLineId) {
        this.itemLineId = itemLineId;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public boolean isIs_cancellable() {
        return is_cancellable;
    }

    public void setIs_cancellable(boolean is_cancellable) {
        this.is_cancellable = is_cancellable;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paidPrice);
        dest.writeString(sku);
        dest.writeString(name);
        dest.writeString(quantity);
        dest.writeString(status);
        dest.writeString(imageUrl);
        dest.writeString(itemLineId);
        // Booleans go out as one byte each, 1 for true and 0 for false, matching the != 0 test on
        // read.
        dest.writeByte((byte) (returnServicable ? 1 : 0));
        dest.writeString(color);
        dest.writeString(size);
        // writeList writes each StatusHistory together with its class name, which readArrayList
        // needs to rebuild the elements.
        dest.writeList(statusHistoryList);
        // Flags 0 means no special write behaviour is requested. This call matches the read of
        // expectedDelivery.
        dest.writeParcelable(expectedDelivery,0);
        dest.writeString(mrp);
        dest.writeString(sellingPrice);
        // Each of these three later booleans sits after the strings around it in the same place on
        // read, so its byte position must not move.
        dest.writeByte((byte) (is_returnable ? 1 : 0));
        dest.writeString(return_expiry_date);
        dest.writeString(sap_invoice_no);
        dest.writeString(status_id);
        dest.writeByte((byte) (is_cancellable ? 1 : 0));
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isReturnServicable() {
        return returnServicable;
    }

    public void setReturnServicable(boolean returnServicable) {
        this.returnServicable = returnServicable;
    }


    public String getPaidPrice() {
        return paidPrice;
    }

    public void setPaidPrice(String paidPrice) {
        this.paidPrice = paidPrice;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

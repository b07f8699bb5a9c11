// Stand-in for the PayU SDK's com.payu.india.Model.PayuConfig: the environment and post data
// handed to PaymentsActivity in the "payuConfig" extra.
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayuConfig implements Parcelable {

    private int mEnvironment;
    private String mData;

    public PayuConfig() {
    }

    protected PayuConfig(Parcel in) {
        mEnvironment = in.readInt();
        mData = in.readString();
    }

    /**
     * The environment is only stored and parcelled. Unlike PayU's class, this stub has no getter
     * for it.
     */
    public void setEnvironment(int environment) {
        mEnvironment = environment;
    }

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mEnvironment);
        dest.writeString(mData);
    }

    public static final Creator<PayuConfig> CREATOR = new Creator<PayuConfig>() {
        @Override
        public PayuConfig createFromParcel(Parcel in) {
            return new PayuConfig(in);
        }

        @Override
        public PayuConfig[] newArray(int size) {
            return new PayuConfig[size];
        }
    };
}

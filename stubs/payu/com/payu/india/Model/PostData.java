// Stand-in for the PayU SDK's com.payu.india.Model.PostData: a code (0 when built) and the post
// string.
package com.payu.india.Model;

public class PostData {

    private final int mCode;
    private final String mResult;

    public PostData(int code, String result) {
        mCode = code;
        mResult = result;
    }

    public int getCode() {
        return mCode;
    }

    public String getResult() {
        return mResult;
    }
}

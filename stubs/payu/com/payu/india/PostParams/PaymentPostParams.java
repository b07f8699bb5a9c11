// Stand-in for the PayU SDK's com.payu.india.PostParams.PaymentPostParams: joins the set
// parameters into a URL-encoded post string; nothing is validated.
package com.payu.india.PostParams;

import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PostData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class PaymentPostParams {

    private final PaymentParams mPaymentParams;

    // The payment mode ("CC", "NB", "CASH", "upi") only picks PayU's own checks, which the
    // stand-in has none of.
    public PaymentPostParams(PaymentParams paymentParams, String paymentMode) {
        mPaymentParams = paymentParams;
    }

    public PostData getPaymentPostParams() {
        StringBuilder result = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : mPaymentParams.getParams().entrySet()) {
                if (param.getValue() == null) {
                    continue;
                }
                if (result.length() > 0) {
                    result.append('&');
                }
                result.append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return new PostData(0, result.toString());
    }
}

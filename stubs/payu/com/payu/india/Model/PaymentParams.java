// Stand-in for the PayU SDK's com.payu.india.Model.PaymentParams: the payment's fields, kept under
// their post names in the order they are set.
package com.payu.india.Model;

import java.util.LinkedHashMap;
import java.util.Map;

public class PaymentParams {

    private final Map<String, String> mParams = new LinkedHashMap<>();

    /**
     * PayU's own PaymentParams keeps each field in its own property with a getter. In this stub
     * the fields exist only as entries in this live map, keyed by their post names, and
     * PaymentPostParams reads them from it.
     */
    public Map<String, String> getParams() {
        return mParams;
    }

    public void setKey(String key) {
        mParams.put("key", key);
    }

    public void setAmount(String amount) {
        mParams.put("amount", amount);
    }

    public void setProductInfo(String productInfo) {
        mParams.put("productinfo", productInfo);
    }

    public void setFirstName(String firstName) {
        mParams.put("firstname", firstName);
    }

    public void setEmail(String email) {
        mParams.put("email", email);
    }

    public void setPhone(String phone) {
        mParams.put("phone", phone);
    }

    public void setCardName(String cardName) {
        mParams.put("card_name", cardName);
    }

    public void setCardNumber(String cardNumber) {
        mParams.put("ccnum", cardNumber);
    }

    public void setNameOnCard(String nameOnCard) {
        mParams.put("ccname", nameOnCard);
    }

    public void setExpiryMonth(String expiryMonth) {
        mParams.put("ccexpmon", expiryMonth);
    }

    public void setExpiryYear(String expiryYear) {
        mParams.put("ccexpyr", expiryYear);
    }

    public void setCvv(String cvv) {
        mParams.put("ccvv", cvv);
    }

    public void setCardToken(String cardToken) {
        mParams.put("store_card_token", cardToken);
    }

    public void setPg(String pg) {
        mParams.put("pg", pg);
    }

    public void setBankCode(String bankCode) {
        mParams.put("bankcode", bankCode);
    }

    public void setVpa(String vpa) {
        mParams.put("vpa", vpa);
    }

    public void setTxnId(String txnId) {
        mParams.put("txnid", txnId);
    }

    public void setUserCredentials(String userCredentials) {
        mParams.put("user_credentials", userCredentials);
    }

    public void setSurl(String surl) {
        mParams.put("surl", surl);
    }

    public void setFurl(String furl) {
        mParams.put("furl", furl);
    }

    public void setUdf1(String udf1) {
        mParams.put("udf1", udf1);
    }

    public void setUdf2(String udf2) {
        mParams.put("udf2", udf2);
    }

    public void setUdf3(String udf3) {
        mParams.put("udf3", udf3);
    }

    public void setUdf4(String udf4) {
        mParams.put("udf4", udf4);
    }

    public void setUdf5(String udf5) {
        mParams.put("udf5", udf5);
    }

    public void setHash(String hash) {
        mParams.put("hash", hash);
    }

    public void setStoreCard(int storeCard) {
        mParams.put("store_card", String.valueOf(storeCard));
    }
}

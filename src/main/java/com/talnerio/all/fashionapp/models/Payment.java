/*
 * Describes a payment method: its type name and a ParameterCollection that leads through Postform
 * to the form's action and fields.
 */
package com.talnerio.all.fashionapp.models;

public class Payment {
    /**
     * Both fields start null and are set only through the setters.
     */
    ParameterCollection parameter_collection;
    String payment_method_type;

    public String getPayment_method_type() {
        return payment_method_type;
    }

    public void setPayment_method_type(String payment_method_type) {
        this.payment_method_type = payment_method_type;
    }

    public ParameterCollection getParameter_collection() {
        return parameter_collection;
    }

    public void setParameter_collection(ParameterCollection parameter_collection) {
        this.parameter_collection = parameter_collection;
    }
}

/*
 * Holds a form action string and its Fields, the innermost level reached from Payment through
 * ParameterCollection and Postform.
 */
package com.talnerio.all.fashionapp.models;

public class ParameterValue {
    String action;
    Fields fields;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Fields getFields() {
        return fields;
    }

    public void setFields(Fields fields) {
        this.fields = fields;
    }
}

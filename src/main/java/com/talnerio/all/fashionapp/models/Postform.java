/*
 * Pairs a form name with its ParameterValue, which holds the action and fields.
 */
package com.talnerio.all.fashionapp.models;

public class Postform {
    String name;
    /**
     * Stays null until setParameter_value is called.
     */
    ParameterValue parameter_value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ParameterValue getParameter_value() {
        return parameter_value;
    }

    public void setParameter_value(ParameterValue parameter_value) {
        this.parameter_value = parameter_value;
    }
}

/*
 * Wraps one Postform, the level between Payment and ParameterValue.
 */
package com.talnerio.all.fashionapp.models;

public class ParameterCollection
{
    Postform postform;

    public Postform getPostform() {
        return postform;
    }

    public void setPostform(Postform postform) {
        this.postform = postform;
    }
}

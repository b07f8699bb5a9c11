/*
 * Holds the fields shared by the CMS models. The fields are package-private, so subclasses in this
 * package read and write them without the accessors. Every value, position included, is kept as a
 * String.
 */
package com.talnerio.all.fashionapp.models;

/**
 * Common fields of the CMS models; subclasses assign them directly.
 */
public class CmsBase {
    /**
     * A String here, unlike the int that AllBanners sorts by, so text such as "10" must be parsed
     * before it can order blocks.
     */
    String position;
    String type;
    String type_name;
    String revision;

    public CmsBase() {
    }

    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getType_name() { return type_name; }
    public void setType_name(String type_name) { this.type_name = type_name; }
    public String getRevision() { return revision; }
    public void setRevision(String revision) { this.revision = revision; }
}

/*
 * Body for sendDeviceHistory: a flat record of device, app-version, network and account details,
 * each held as a string under its own JSON key. Callers fill it through the setters before passing
 * it to sendDeviceHistory. With Gson's default settings, any field left null is dropped, so unset
 * values are absent from the payload rather than sent as null.
 */
package com.talnerio.all.fashionapp.rest.request;

import com.google.gson.annotations.SerializedName;

public class SendDeviceHistoryRequest extends BaseRequest {

    @SerializedName("device_id")
    private String deviceId;

    /**
     * version_code and version_name are separate keys. Both are strings here, so a numeric version
     * code is sent quoted.
     */
    @SerializedName("version_code")
    private String versionCode;

    @SerializedName("model")
    private String model;

    @SerializedName("ip_address")
    private String ipAddress;

    @SerializedName("type")
    private String type;

    @SerializedName("brand")
    private String brand;

    @SerializedName("email")
    private String email;

    @SerializedName("version_name")
    private String versionName;

    /**
     * uuid is a separate key from device_id. The two are set independently, and nothing in this
     * class keeps them consistent.
     */
    @SerializedName("uuid")
    private String uuid;

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}

/*
 * Collects app, device and network details that a caller sets one by one before the object is sent
 * as a JSON request body; there are no getters, so the values are read only through serialization.
 */
package com.telvalio.base.been;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class sendVersionBean {
    private String appVersion;
    private String channelId;
    private String client;
    private String deviceBrand;
    private String deviceMac;
    private String deviceModel;
    private String deviceUuid;
    private String lang;
    /**
     * The only int field: it is never null, 0 if setNetworkType was never called, while each unset
     * String stays null.
     */
    private int networkType;
    private String osVersion;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}

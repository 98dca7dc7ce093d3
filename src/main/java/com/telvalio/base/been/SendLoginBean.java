/*
 * Login request body whose setters cover several sign-in styles: phone with password or code,
 * token fields, openId/unionId, and a sign with a timestamp. Only setters exist, and Gson reads
 * the fields directly. Unset String fields stay null, which a default-configured Gson leaves out
 * of the JSON. The primitive timeStamp and type always appear, as 0 when unset.
 */
package com.telvalio.base.been;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class SendLoginBean {
    private String accessToken;
    private String code;
    private String deviceChannelId;
    private String openId;
    private String password;
    private String phone;
    private String sign;
    /**
     * A long, so a millisecond count fits without overflow. For example, 1.7e12 is far above the
     * int limit of about 2.1e9.
     */
    private long timeStamp;
    private String token;
    /**
     * A primitive int, so an unset value is sent as 0 rather than omitted.
     */
    private int type;
    private String unionId;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceChannelId(String deviceChannelId) {
        this.deviceChannelId = deviceChannelId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}

package com.telvalio.base.been;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class BuyJiFenShopBean {
    private int addressId;
    private int id;
    private String nonceStr;
    private String sign;
    private long timeStamp;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}

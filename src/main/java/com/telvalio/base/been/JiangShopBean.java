package com.telvalio.base.been;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class JiangShopBean {
    private int addressId;
    private String id;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setId(String id) {
        this.id = id;
    }
}

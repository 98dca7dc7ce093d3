package com.telvalio.base.been;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class YaoQingChangeManagerBean {
    private String phone;
    private String replaceId;
    private String u;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReplaceId(String replaceId) {
        this.replaceId = replaceId;
    }

    public void setU(String u) {
        this.u = u;
    }
}

package com.telvalio.base.been;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class UpJiangShiBean {
    private String description;

    public void setDescription(String description) {
        this.description = description;
    }
}

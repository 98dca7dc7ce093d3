package com.telvalio.base.been;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class SineBean {
    private int signature;
    private int type;

    public void setSignature(int signature) {
        this.signature = signature;
    }

    public void setType(int type) {
        this.type = type;
    }
}

package com.telvalio.base.been;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class CommetBean {
    private String content;
    private int dataId;
    private int type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setType(int type) {
        this.type = type;
    }
}

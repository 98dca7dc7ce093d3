package com.telvalio.base.been;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class ShareDataBnea {
    private int from;
    private String moduleType;
    private String sourceId;
    private String sourceName;
    private int to;

    public void setFrom(int from) {
        this.from = from;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setTo(int to) {
        this.to = to;
    }
}

package com.telvalio.base.been;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class HomeStudySend {
    private int[] excludeIds;
    private int pageNum;
    private int pageSize;

    public void setExcludeIds(int[] excludeIds) {
        this.excludeIds = excludeIds;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

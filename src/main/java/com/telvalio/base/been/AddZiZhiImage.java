/*
 * Plain holder that pairs a list of ImagesBeanList entries with a showreel id and a description,
 * with no behaviour beyond its accessors.
 */
package com.telvalio.base.been;

import java.util.List;

public class AddZiZhiImage {

    /**
     * Null until set; getWorksList returns the very list passed to setWorksList, so later edits by
     * the caller show through.
     */
    private List<ImagesBeanList> worksList;
    private String showreelId;
    private String description;

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setShowreelId(String showreelId) {
        this.showreelId = showreelId;
    }

    public String getShowreelId() {
        return showreelId;
    }

    public List<ImagesBeanList> getWorksList() {
        return worksList;
    }

    public void setWorksList(List<ImagesBeanList> worksList) {
        this.worksList = worksList;
    }
}

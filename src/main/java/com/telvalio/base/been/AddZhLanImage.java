package com.telvalio.base.been;

import java.util.List;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class AddZhLanImage {
    private String description;
    private String showreelId;
    private List<WorksList> worksList;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShowreelId(String showreelId) {
        this.showreelId = showreelId;
    }

    public void setWorksList(List<WorksList> worksList) {
        this.worksList = worksList;
    }

    public class WorksList {
        private String id;
        private String url;

        public void setId(String id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

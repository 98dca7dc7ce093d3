package com.telvalio.base.been;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class UpdateZhanLanInfo {
    private String coverFlag;
    private String description;
    private String id;
    private Image image;
    private String name;

    public void setCoverFlag(String coverFlag) {
        this.coverFlag = coverFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public class Image {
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

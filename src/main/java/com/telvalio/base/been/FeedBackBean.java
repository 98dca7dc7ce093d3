package com.telvalio.base.been;

import java.util.List;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class FeedBackBean {
    private String content;
    private String phone;
    private List<ImagesBeanList> pictureList;
    private int type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPictureList(List<ImagesBeanList> pictureList) {
        this.pictureList = pictureList;
    }

    public void setType(int type) {
        this.type = type;
    }
}

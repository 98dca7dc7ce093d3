package com.telvalio.base.been;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class JGGongGaoFaBuBean {
    private String content;
    private int id;
    private int isAuthorization;
    private int isInside;
    private String title;
    private int verifyStatus;

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAuthorization(int isAuthorization) {
        this.isAuthorization = isAuthorization;
    }

    public void setIsInside(int isInside) {
        this.isInside = isInside;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}

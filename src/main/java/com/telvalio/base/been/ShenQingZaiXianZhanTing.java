package com.telvalio.base.been;

import java.util.ArrayList;

/**
 * Request body: TrainingApi turns it into JSON with Gson, so each field name is the JSON key
 * the server expects.
 */
public class ShenQingZaiXianZhanTing {
    private String cover;
    private String frame;
    private String id;
    private String music;
    private String name;
    private String paper;
    private ArrayList<ZuoPingJiImageBean> workList;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }

    public void setWorkList(ArrayList<ZuoPingJiImageBean> workList) {
        this.workList = workList;
    }
}

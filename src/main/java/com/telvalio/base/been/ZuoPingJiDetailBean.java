/*
 * Carries a detail reply parsed by xUtils through JsonResponseParser: data holds one record's
 * settings plus an ArrayList of ZuoPingJiImageBean entries. The accessors only store and return
 * values, so workList and the other fields are exactly what the parser or a caller set.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.ArrayList;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ZuoPingJiDetailBean extends DataBean {
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private int id;
        private String coverUrl;
        private String paper;
        /**
         * Declared as ArrayList rather than List, so setWorkList accepts only that concrete type.
         * The stored reference is returned unchanged and may be null.
         */
        private ArrayList<ZuoPingJiImageBean> workList;


        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getPaper() {
            return paper;
        }

        public void setPaper(String paper) {
            this.paper = paper;
        }

        public ArrayList<ZuoPingJiImageBean> getWorkList() {
            return workList;
        }

        public void setWorkList(ArrayList<ZuoPingJiImageBean> workList) {
            this.workList = workList;
        }

        /**
         * Declared mid-class but part of the same DataEntity; where fields are declared has no
         * effect on the accessors.
         */
        private int cover;
        private String music;
        private String name;
        /**
         * No check ties workLimit to workList.size(), so a list longer than the limit is stored as
         * given.
         */
        private int workLimit;
        private String frame;

        public void setCover(int cover) {
            this.cover = cover;
        }

        public int getCover() {
            return cover;
        }


        public void setMusic(String music) {
            this.music = music;
        }

        public String getMusic() {
            return music;
        }


        public void setWorkLimit(int workLimit) {
            this.workLimit = workLimit;
        }

        public int getWorkLimit() {
            return workLimit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setFrame(String frame) {
            this.frame = frame;
        }

        public String getFrame() {
            return frame;
        }

    }
}

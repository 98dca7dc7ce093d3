/*
 * Carries a study-status response. xUtils passes it through JsonResponseParser into this bean, and
 * its data field holds a DataEntity of int progress, status and refuse-type values for a course
 * track and a live track, plus an offline-course flag. Each accessor reads or writes one field,
 * and no ranges are checked.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * 学习状态
 */
@HttpResponse(parser = JsonResponseParser.class)
public class StudyStatusInfoBean extends DataBean {

    /**
     * Null until set, so getData() must be checked before any status is read.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {

        /**
         * Course and live values come in matching sets of progress, status and refuse type. Code
         * handling one track should read only its own set, since nothing here links the two.
         */
        private int courseProgress;
        private int liveProgress;
        private int courseStatus;
        private int liveStatus;
        /**
         * An unset int reads 0, so a refuse type of 0 looks the same whether the server sent 0 or
         * nothing at all.
         */
        private int liveRefuseType;
        private int courseRefuseType;

        //是否已有购买线下课计划（0：无，1：有）
        private int offlineIntention;

        public int getOfflineIntention() {
            return offlineIntention;
        }

        public void setOfflineIntention(int offlineIntention) {
            this.offlineIntention = offlineIntention;
        }

        public int getCourseProgress() {
            return courseProgress;
        }

        public void setCourseProgress(int courseProgress) {
            this.courseProgress = courseProgress;
        }

        public int getLiveProgress() {
            return liveProgress;
        }

        public void setLiveProgress(int liveProgress) {
            this.liveProgress = liveProgress;
        }

        public int getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(int courseStatus) {
            this.courseStatus = courseStatus;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public int getLiveRefuseType() {
            return liveRefuseType;
        }

        public void setLiveRefuseType(int liveRefuseType) {
            this.liveRefuseType = liveRefuseType;
        }

        public int getCourseRefuseType() {
            return courseRefuseType;
        }

        public void setCourseRefuseType(int courseRefuseType) {
            this.courseRefuseType = courseRefuseType;
        }
    }
}

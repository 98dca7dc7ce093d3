/*
 * Carries a paged list reply: xUtils parses it with JsonResponseParser into this bean, whose data
 * holds a DataEnteny with a total count and a list of DataList rows. Callers reach the rows
 * through getData().getDataList(), and no accessor checks, copies or derives anything.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class WaitLiveListBean extends DataBean {
    /**
     * Null until setData runs, so getData() can return null.
     */
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public void setData(DataEnteny data) {
        this.data = data;
    }

    /**
     * Nothing ties total to dataList.size(), so a total of 30 beside a list of 10 rows is stored
     * as is.
     */
    public class DataEnteny {
        private int total;
        /**
         * The setter keeps the list reference it was given, so later changes to that list show
         * through getDataList(); the value may also be null.
         */
        private List<DataList> dataList;

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        public void setDataList(List<DataList> dataList) {
            this.dataList = dataList;
        }

        public List<DataList> getDataList() {
            return dataList;
        }
    }


    /**
     * A sibling non-static inner class of the outer bean, not of DataEnteny, so each row needs a
     * WaitLiveListBean instance to exist.
     */
    public class DataList {
        private String organName;
        private String thumbnail;
        private String courseName;
        private String organAvatar;
        private String name;
        /**
         * Stored as an int; no values are checked or mapped here.
         */
        private int canOpenLive;
        private int id;
        /**
         * endAt and startAt are raw strings, and no ordering between them is enforced.
         */
        private String endAt;
        private String startAt;

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setOrganAvatar(String organAvatar) {
            this.organAvatar = organAvatar;
        }

        public String getOrganAvatar() {
            return organAvatar;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setCanOpenLive(int canOpenLive) {
            this.canOpenLive = canOpenLive;
        }

        public int getCanOpenLive() {
            return canOpenLive;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setEndAt(String endAt) {
            this.endAt = endAt;
        }

        public String getEndAt() {
            return endAt;
        }

        public void setStartAt(String startAt) {
            this.startAt = startAt;
        }

        public String getStartAt() {
            return startAt;
        }

    }
}

/*
 * Maps a game record reply. It holds the person's details (realName, gender, contact, address,
 * area and areaName), a groupName and number, review and update codes, vote figures and a
 * notification text. expressageInfoList lists works, each with a worksName, a thumbnail and an int
 * width and height. The class has no setters, so every value stays as parsed.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class GameCanSaiInfoBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String address;
        /**
         * An int code paired with the areaName string, and the two are read through separate
         * getters.
         */
        private int area;
        private String areaName;
        private int auditStatus;
        private int completeExpressageInfoFlag;
        private String contact;
        /**
         * Null when the reply has no such list; the class never creates an empty one.
         */
        private List<ExpressageInfoList> expressageInfoList;
        private String gender;
        private String groupName;
        private int id;
        private int isUpdate;
        private String name;
        /**
         * Kept as a string, so leading zeros or letters in the value are preserved.
         */
        private String no;
        private String notification;
        private String realName;
        /**
         * A String here while auditStatus is an int, so the two are compared in different ways.
         */
        private String status;
        private int voteCount;
        private int voteId;

        public String getAddress() {
            return address;
        }

        public int getArea() {
            return area;
        }

        public String getAreaName() {
            return areaName;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public int getCompleteExpressageInfoFlag() {
            return completeExpressageInfoFlag;
        }

        public String getContact() {
            return contact;
        }

        public List<ExpressageInfoList> getExpressageInfoList() {
            return expressageInfoList;
        }

        public String getGender() {
            return gender;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getId() {
            return id;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public String getNotification() {
            return notification;
        }

        public String getRealName() {
            return realName;
        }

        public String getStatus() {
            return status;
        }

        public int getVoteCount() {
            return voteCount;
        }

        public int getVoteId() {
            return voteId;
        }
    }

    public class ExpressageInfoList {
        /**
         * Width and height are plain ints. Dividing 800 by 600 as floats gives a ratio of about
         * 1.33, but integer division gives 1, so convert before dividing.
         */
        private int height;
        private String thumbnail;
        private int width;
        private String worksName;

        public int getHeight() {
            return height;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getWidth() {
            return width;
        }

        public String getWorksName() {
            return worksName;
        }
    }
}

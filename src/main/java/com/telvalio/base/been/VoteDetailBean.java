package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * The annotation tells xUtils to parse this type with JsonResponseParser.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class VoteDetailBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String avatar;
        private int count;
        private FirstWorks firstWorks;
        private String groupName;
        private int isVote;
        private String name;
        /**
         * no is a String, so leading zeros or letters survive as sent.
         */
        private String no;
        /**
         * secondWorks reuses the FirstWorks type, so both works expose the same fields and
         * getters.
         */
        private FirstWorks secondWorks;
        private int voteId;

        public String getAvatar() {
            return avatar;
        }

        public int getCount() {
            return count;
        }

        public FirstWorks getFirstWorks() {
            return firstWorks;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getIsVote() {
            return isVote;
        }

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public FirstWorks getSecondWorks() {
            return secondWorks;
        }

        public int getVoteId() {
            return voteId;
        }
    }

    /**
     * Describes one work with name, description, categoryName, url, an int status and int width
     * and height.
     */
    public class FirstWorks {
        private String categoryName;
        private String description;
        private int height;
        private String name;
        private int status;
        private String url;
        private int width;

        public String getCategoryName() {
            return categoryName;
        }

        public String getDescription() {
            return description;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Overwrites the parsed height on this object only. getHeight returns the new value from
         * then on.
         */
        public void setHeight(int height) {
            this.height = height;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        /**
         * Same as setHeight: this replaces the parsed width locally.
         */
        public void setWidth(int width) {
            this.width = width;
        }
    }
}

/*
 * Maps a reply holding two works, firstWorks and secondWorks, both of type ZPWorks, plus groupName
 * and an int isUpdate. Each ZPWorks gives an id, name, description, url, category id and name, and
 * status. It also has a width and height, which have setters.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class GameZuoPingBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        /**
         * Either work stays null if the reply leaves it out, so check each one before use.
         */
        private ZPWorks firstWorks;
        private String groupName;
        private int isUpdate;
        private ZPWorks secondWorks;

        public ZPWorks getFirstWorks() {
            return firstWorks;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public ZPWorks getSecondWorks() {
            return secondWorks;
        }
    }

    public class ZPWorks {
        private int categoryId;
        private String categoryName;
        private String description;
        private int height;
        private int id;
        private String name;
        private int status;
        private String url;
        private int width;

        public int getCategoryId() {
            return categoryId;
        }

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
         * Width and height are the only fields with setters, so code can replace the reply's size
         * while keeping the rest. For example, halving 1200 by 800 means calling setWidth(600) and
         * setHeight(400).
         */
        public void setHeight(int height) {
            this.height = height;
        }

        public int getId() {
            return id;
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

        public void setWidth(int width) {
            this.width = width;
        }
    }
}

/*
 * Models a list of entries, each with an id, name, avatar, template and an int isFollow. Unlike
 * the paged beans, data here has no total, so the reply gives no overall count. isFollow is the
 * one field with a setter, so a caller can change it in a parsed row.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class SheQuJGBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Holds only dataList, with no total.
     */
    public class DataEntity {
        private List<DataList> dataList;

        public List<DataList> getDataList() {
            return dataList;
        }
    }

    public class DataList {
        private int isFollow;
        private String id;
        private String name;
        private String avatar;
        private String template;

        public int getIsFollow() {
            return isFollow;
        }

        /**
         * The only setter in this file. It overwrites the parsed value in this row object alone
         * and sends nothing to the server.
         */
        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTemplate() {
            return template;
        }
    }
}

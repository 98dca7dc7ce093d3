/*
 * Models a paged list response: Data wraps one page of DataList rows and the total, and each row
 * holds an item's name, area, organization, thumbnail, date strings, counters and int type and
 * verify status.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class HomeExhibitionListBean extends DataBean {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * This wrapper is named Data, while most sibling beans name it DataEntity or DataEnteny, so
     * code written against one of those names will not match here.
     */
    public class Data {
        private List<DataList> dataList;
        /**
         * Count of all rows on the server; dataList holds only the requested page.
         */
        private int total;

        public List<DataList> getDataList() {
            return dataList;
        }

        public int getTotal() {
            return total;
        }
    }

    public class DataList {
        private String areaName;
        /**
         * beginAt, endAt and dateline stay the raw strings from the response; nothing here parses
         * them into dates, so any format check falls to the caller.
         */
        private String beginAt;
        private String dateline;
        private String endAt;
        /**
         * favorite, praises and view have no setters, so these counters show the response values
         * and cannot be updated on the row.
         */
        private int favorite;
        private int id;
        private String name;
        private String organization;
        private int praises;
        private String thumbnail;
        private int type;
        private int verifyStatus;
        private int view;

        public String getAreaName() {
            return areaName;
        }

        public String getBeginAt() {
            return beginAt;
        }

        public String getDateline() {
            return dateline;
        }

        public String getEndAt() {
            return endAt;
        }

        public int getFavorite() {
            return favorite;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrganization() {
            return organization;
        }

        public int getPraises() {
            return praises;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getType() {
            return type;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }

        public int getView() {
            return view;
        }
    }
}

/*
 * Maps a paged news list: DataEntity holds the current page's rows and total. Each row has an int
 * id and type, a title, an organization name, a dateline string, a views count and a list of
 * Thumbnail objects, each wrapping one url string.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class GameNewsListBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private List<DataList> dataList;
        /**
         * Count of all rows on the server; dataList holds only the requested page.
         */
        private int total;

        public List<DataList> getDataList() {
            return dataList;
        }

        /**
         * For example, a total of 45 with 40 rows loaded leaves 5 more to fetch.
         */
        public int getTotal() {
            return total;
        }
    }

    public class DataList {
        private String dateline;
        private int id;
        private String organizationName;
        /**
         * A list even though the name is singular, so a row may carry none, one or several urls.
         * It stays null if the reply omits it.
         */
        private List<Thumbnail> thumbnail;
        private String title;
        private int type;
        private int views;

        public String getDateline() {
            return dateline;
        }

        public int getId() {
            return id;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public List<Thumbnail> getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getViews() {
            return views;
        }
    }

    public class Thumbnail {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

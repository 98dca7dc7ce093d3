/*
 * Holds one page of course rows parsed by JsonResponseParser. DataEntity pairs the rows with the
 * server total, and each row has a name, a thumbnail and an int view.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class MyCourseListBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        /**
         * To know if more pages remain, compare rows fetched with total: after two pages of 10 and
         * a total of 25, five rows are still on the server.
         */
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
        private int id;
        private String name;
        private String thumbnail;
        private int view;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getView() {
            return view;
        }
    }
}

package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * Parsed with JsonResponseParser, per the annotation.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class YQHOrderListBean extends DataBean {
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

        /**
         * Compare rows loaded against total. For example, 20 loaded against a total of 20 means
         * the list is complete.
         */
        public List<DataList> getDataList() {
            return dataList;
        }

        public int getTotal() {
            return total;
        }
    }

    public class DataList {
        private String name;
        private String userName;
        /**
         * price and income are longs, so a value above Integer.MAX_VALUE still fits. Storing one
         * in an int truncates it.
         */
        private long price;
        private long income;
        private String createdAt;

        public String getName() {
            return name;
        }

        public String getUserName() {
            return userName;
        }

        public long getPrice() {
            return price;
        }

        public long getIncome() {
            return income;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}

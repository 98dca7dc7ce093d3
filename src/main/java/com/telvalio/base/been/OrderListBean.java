/*
 * Models one page of an order list. data wraps dataList, the rows of the requested page, and
 * total, the row count across all pages. A caller compares the rows loaded so far with total to
 * decide whether to ask for another page. For example, total 45 with pages of 10 leaves 5 rows on
 * page 5. Each row carries text, an image reference, an int price, an int status and a long
 * creation time.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class OrderListBean extends DataBean {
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

        public int getTotal() {
            return total;
        }
    }

    /**
     * This is a non-static inner class, so Java code can only create one through an enclosing
     * OrderListBean instance.
     */
    public class DataList {
        private String no;
        private String name;
        private String typeName;
        private String thumbnail;
        private int finalPrice;
        private int status;
        /**
         * Stored as a long, unlike the String createdAt of the list rows in other beans here, so
         * the reply must carry a number for this key.
         */
        private long createdAt;

        public String getNo() {
            return no;
        }

        public String getName() {
            return name;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getFinalPrice() {
            return finalPrice;
        }

        public int getStatus() {
            return status;
        }

        public long getCreatedAt() {
            return createdAt;
        }
    }
}

/*
 * Parses one page of rows, each with cover, id, name and verifyStatus, plus the numbers amount,
 * limit and total, through JsonResponseParser and Gson.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ZhanTingZhLanBean extends DataBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * amount and limit are copied as the server sends them; a response without either key
         * leaves 0, which callers cannot tell from a sent 0.
         */
        private int amount;
        private List<DataList> dataList;
        private int limit;
        /**
         * Count of all rows on the server; dataList holds only the requested page.
         */
        private int total;

        public int getAmount() {
            return amount;
        }

        public List<DataList> getDataList() {
            return dataList;
        }

        public int getLimit() {
            return limit;
        }

        public int getTotal() {
            return total;
        }
    }

    public class DataList {
        private String cover;
        private String id;
        private String name;
        /**
         * An int status code as sent; an absent key means 0.
         */
        private int verifyStatus;

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }
    }
}

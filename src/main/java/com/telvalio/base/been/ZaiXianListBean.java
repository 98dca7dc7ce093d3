/*
 * Maps a JSON response into a Data object holding one page of DataList rows; the @HttpResponse
 * annotation makes xUtils hand the body to JsonResponseParser, which fills the private fields by
 * name through Gson, leaving null or 0 wherever a key is absent.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ZaiXianListBean extends DataBean {
    private Data data;

    public Data getData() {
        return data;
    }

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
        private String id;
        private String name;
        private String cover;
        /**
         * Kept as a String: a JSON number or boolean here still parses, so 1 arrives as "1".
         */
        private String isSelf;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getIsSelf() {
            return isSelf;
        }
    }
}

/*
 * Models one page of a list whose rows each carry an int id, an int mode, a name and a thumbnail.
 * data holds dataList for the requested page plus total for all rows. A caller keeps paging while
 * the rows it has loaded number fewer than total.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class PiGaiZYListBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    /**
     * Same dataList/total paging shape as the other list beans, under the class name DataEnteny.
     */
    public class DataEnteny {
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
        /**
         * The raw int mode is passed through unchanged. The parser leaves it at 0 when it is
         * absent.
         */
        private int mode;
        private String name;
        private String thumbnail;

        public int getId() {
            return id;
        }

        public int getMode() {
            return mode;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}

/*
 * Holds one page of JiangJiLu records: JsonResponseParser fills data, whose DataEntity carries the
 * page rows and the server total. Each row pairs text fields (goodsName, thumbnail, createdAt)
 * with the int codes goodsType and status.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JiangJiLuListBean extends DataBean {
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

    public class DataList {
        private int id;
        private String goodsName;
        private String thumbnail;
        /**
         * goodsType and status are plain ints with no named constants here. An absent key gives 0,
         * which cannot be told apart from a 0 the server sent.
         */
        private int goodsType;
        private int status;
        /**
         * createdAt is kept as the String the server sent.
         */
        private String createdAt;

        public int getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getStatus() {
            return status;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}

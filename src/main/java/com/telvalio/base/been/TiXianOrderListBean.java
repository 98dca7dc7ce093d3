package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class TiXianOrderListBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private List<DataList> dataList;

        public List<DataList> getDataList() {
            return dataList;
        }
    }

    public class DataList {
        private String createdAt;
        private String id;
        /**
         * income arrives as a String. Arithmetic needs parsing first, and text that is not a
         * number fails at that point.
         */
        private String income;
        private int status;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getId() {
            return id;
        }

        public String getIncome() {
            return income;
        }

        public int getStatus() {
            return status;
        }
    }
}

package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * The annotation routes parsing of this type through JsonResponseParser.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class TongZhiListBean extends DataBean {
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
        private int count;
        private String dateline;
        private String message;
        private String name;
        private String thumbnail;
        /**
         * type is a plain int. Any branching on it is done by callers, not here.
         */
        private int type;

        public int getCount() {
            return count;
        }

        public String getDateline() {
            return dateline;
        }

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getType() {
            return type;
        }
    }
}

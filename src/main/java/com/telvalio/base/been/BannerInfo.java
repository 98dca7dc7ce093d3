/*
 * Holds the parsed banner list. JsonResponseParser, named by @HttpResponse, fills data.dataList,
 * and each row pairs a thumbnail and title with a type and a dataId.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class BannerInfo extends DataBean {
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

    /**
     * The bean keeps type and dataId as plain ints and does not interpret either.
     */
    public class DataList {
        private int dataId;
        private String thumbnail;
        private String title;
        private int type;

        public int getDataId() {
            return dataId;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}

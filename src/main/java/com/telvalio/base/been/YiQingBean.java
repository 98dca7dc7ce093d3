package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * The annotation names JsonResponseParser for this type.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class YiQingBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private int isShow;
        private int sourceId;

        public int getIsShow() {
            return isShow;
        }

        public int getSourceId() {
            return sourceId;
        }
    }
}

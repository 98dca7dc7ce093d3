package com.telvalio.base;

import com.telvalio.base.been.DataBean;
import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * Launch directions for the splash screen. Each DataList entry is active between beginAt and
 * endAt, compared against the current time in milliseconds.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class GameQiDongBean extends DataBean {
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
        private long beginAt;
        private String directionCode;
        private String directionId;
        private String directionType;
        private long endAt;
        /**
         * Starts as the image address from the server. SplashActivity swaps in the local file path
         * once the image is downloaded.
         */
        private String url;

        public long getBeginAt() {
            return beginAt;
        }

        public String getDirectionCode() {
            return directionCode;
        }

        public String getDirectionId() {
            return directionId;
        }

        public String getDirectionType() {
            return directionType;
        }

        public long getEndAt() {
            return endAt;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * The xUtils annotation makes JsonResponseParser build this type.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class WithDrawListBean extends DataBean {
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
        /**
         * Both income fields are Strings, so adding them needs parsing. For example, "10" plus "5"
         * as Strings concatenates to "105".
         */
        private String courseIncome;
        private String liveIncome;
        private String statisticsDate;
        private int status;

        public String getCourseIncome() {
            return courseIncome;
        }

        public String getLiveIncome() {
            return liveIncome;
        }

        public String getStatisticsDate() {
            return statisticsDate;
        }

        public int getStatus() {
            return status;
        }
    }
}

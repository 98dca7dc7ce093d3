/*
 * Response type built by xUtils through JsonResponseParser. DataEntity holds a list of DataList
 * entries plus a total, and each DataList pairs a progress value with a reward and a type, all
 * ints.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class CoinSignBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {
        private List<DataList> dataList;
        /**
         * total is kept apart from dataList; nothing here keeps it equal to dataList.size(), and
         * dataList is null until set.
         */
        private int total;
        public void setDataList(List<DataList> dataList) {
            this.dataList = dataList;
        }
        public List<DataList> getDataList() {
            return dataList;
        }
        public void setTotal(int total) {
            this.total = total;
        }
        public int getTotal() {
            return total;
        }
    }
    /**
     * Non-static inner class like DataEntity, so new instances need an enclosing CoinSignBean.
     */
    public class DataList {
        private int progress;
        private int reward;
        private int type;
        public void setProgress(int progress) {
            this.progress = progress;
        }
        public int getProgress() {
            return progress;
        }
        public void setReward(int reward) {
            this.reward = reward;
        }
        public int getReward() {
            return reward;
        }
        public void setType(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }
    }

}

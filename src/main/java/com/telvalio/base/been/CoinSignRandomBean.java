/*
 * Response type built by xUtils through JsonResponseParser whose DataEntity pairs one reward int
 * with otherList, a list of Integer values.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class CoinSignRandomBean extends DataBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {
        /**
         * Holds boxed Integer values, so an element may be null, and unboxing a null element to
         * int throws NullPointerException; the list itself is null until set.
         */
        private List<Integer> otherList;
        private int reward;

        public void setReward(int reward) {
            this.reward = reward;
        }
        public int getReward() {
            return reward;
        }

        public void setOtherList(List<Integer> otherList) {
            this.otherList = otherList;
        }
        public List<Integer> getOtherList() {
            return otherList;
        }
    }
}

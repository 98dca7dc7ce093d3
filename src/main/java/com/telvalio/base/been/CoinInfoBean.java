/*
 * Response type built by xUtils through JsonResponseParser whose DataEntity holds balance,
 * minCoinlimit and maxCoinUse as ints.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class CoinInfoBean extends DataBean {

    private DataEntity data;
    public void setData(DataEntity data) {
        this.data = data;
    }
    public DataEntity getData() {
        return data;
    }
    public class DataEntity {

        private int balance;
        /**
         * minCoinlimit and maxCoinUse are stored as given; nothing here checks balance against
         * either, so callers must compare them, and unset values read as 0.
         */
        private int minCoinlimit;
        private int maxCoinUse;

        public int getMaxCoinUse() {
            return maxCoinUse;
        }

        public void setMaxCoinUse(int maxCoinUse) {
            this.maxCoinUse = maxCoinUse;
        }

        public int getMinCoinlimit() {
            return minCoinlimit;
        }

        public void setMinCoinlimit(int minCoinlimit) {
            this.minCoinlimit = minCoinlimit;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }
        public int getBalance() {
            return balance;
        }
    }
}

/*
 * Response type built by xUtils through JsonResponseParser; DataEntity carries five ints: balance,
 * getRewardFlag, signProgress, nextReward and nextRewardType.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class CoinCenterBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Non-static inner class; all five ints default to 0, so a value that was never set reads as
     * 0.
     */
    public class DataEntity {
        private int balance;
        /**
         * The field is itself named getRewardFlag, which is why its accessors read
         * getGetRewardFlag and setGetRewardFlag.
         */
        private int getRewardFlag;
        private int signProgress;
        /**
         * nextReward and nextRewardType are stored side by side, with no check that they agree.
         */
        private int nextReward;
        private int nextRewardType;

        public int getNextReward() {
            return nextReward;
        }

        public void setNextReward(int nextReward) {
            this.nextReward = nextReward;
        }

        public int getNextRewardType() {
            return nextRewardType;
        }

        public void setNextRewardType(int nextRewardType) {
            this.nextRewardType = nextRewardType;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }
        public int getBalance() {
            return balance;
        }

        public void setGetRewardFlag(int getRewardFlag) {
            this.getRewardFlag = getRewardFlag;
        }
        public int getGetRewardFlag() {
            return getRewardFlag;
        }

        public void setSignProgress(int signProgress) {
            this.signProgress = signProgress;
        }
        public int getSignProgress() {
            return signProgress;
        }
    }
}

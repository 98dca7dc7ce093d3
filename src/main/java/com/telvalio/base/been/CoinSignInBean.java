/*
 * Response type built by xUtils through JsonResponseParser whose DataEntity holds five ints:
 * progress, reward, rewardType, vipFlag and vipReward.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class CoinSignInBean extends DataBean {

    private DataEntity data;
    public void setData(DataEntity data) {
        this.data = data;
    }
    public DataEntity getData() {
        return data;
    }

    /**
     * Non-static inner class; each int defaults to 0 when not set, and getData returns null until
     * data is assigned.
     */
    public class DataEntity {
        private int progress;
        private int reward;
        private int rewardType;
        /**
         * vipFlag and vipReward are separate from reward; nothing here adds them together, so any
         * total is left to callers.
         */
        private int vipFlag;
        private int vipReward;

        public int getVipFlag() {
            return vipFlag;
        }

        public void setVipFlag(int vipFlag) {
            this.vipFlag = vipFlag;
        }

        public int getVipReward() {
            return vipReward;
        }

        public void setVipReward(int vipReward) {
            this.vipReward = vipReward;
        }

        public int getRewardType() {
            return rewardType;
        }

        public void setRewardType(int rewardType) {
            this.rewardType = rewardType;
        }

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
    }
}

/*
 * Carries a reply with two counters inside data, parsed by xUtils through JsonResponseParser; the
 * accessors only read and write the ints.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class WeiDuMessageNumBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public void setData(DataEnteny data) {
        this.data = data;
    }

    public class DataEnteny {

        /**
         * Both counts stay 0 when never set, so a 0 cannot tell an empty count from a missing one.
         */
        private int unProcessNotification;
        private int unReadCount;

        public int getUnProcessNotification() {
            return unProcessNotification;
        }

        public void setUnProcessNotification(int unProcessNotification) {
            this.unProcessNotification = unProcessNotification;
        }

        public int getUnReadCount() {
            return unReadCount;
        }

        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }
    }
}

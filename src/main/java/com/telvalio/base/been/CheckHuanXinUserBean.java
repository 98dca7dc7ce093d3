/*
 * Response type built by xUtils through JsonResponseParser whose payload is a single int,
 * hasPermission, held in DataEnteny.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class CheckHuanXinUserBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public void setData(DataEnteny data) {
        this.data = data;
    }

    public class DataEnteny{
        /**
         * Defaults to 0 when never set, and data itself stays null if never assigned.
         */
        private int hasPermission;

        public int getHasPermission() {
            return hasPermission;
        }

        public void setHasPermission(int hasPermission) {
            this.hasPermission = hasPermission;
        }
    }
}

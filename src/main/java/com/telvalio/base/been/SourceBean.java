/*
 * Response model whose data holds two raw ints, mode and status. The nested class is called Data
 * and is non-static, and both ints stay 0 when absent.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class SourceBean extends DataBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private int mode;
        private int status;

        public int getMode() {
            return mode;
        }

        public int getStatus() {
            return status;
        }
    }
}

/*
 * Reply whose data object holds a single string u, read beside the shared statusCode and message.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ValidateYZMBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        /**
         * Gson leaves this null when the reply's data has no u key.
         */
        private String u;

        public String getU() {
            return u;
        }
    }
}

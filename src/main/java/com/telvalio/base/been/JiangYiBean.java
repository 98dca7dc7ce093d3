/*
 * Carries one content string parsed by JsonResponseParser into data; a missing data object leaves
 * getData() null, and a missing key leaves content null.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JiangYiBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public class DataEnteny {
        private String content;

        public String getContent() {
            return content;
        }
    }
}

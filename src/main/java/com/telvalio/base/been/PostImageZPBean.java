/*
 * Response model with the same shape as PostImageBean, a single url under data, kept as a separate
 * class.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class PostImageZPBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

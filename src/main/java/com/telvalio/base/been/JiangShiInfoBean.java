/*
 * Carries one description string parsed by JsonResponseParser; getData() is null without a data
 * object, and getDescription() is null without the key.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JiangShiInfoBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}

/*
 * Response model holding one int marker under data. It is returned raw and stays 0 if it is
 * absent.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class SheQuIsNewBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private int hasNewInfo;

        public int getHasNewInfo() {
            return hasNewInfo;
        }
    }
}

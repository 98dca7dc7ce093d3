/*
 * Carries parsed order values under data, including an int finalPrice that reads 0 if the key is
 * absent.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class MakeOrderInfoBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private int finalPrice;
        private String no;

        public int getFinalPrice() {
            return finalPrice;
        }

        public String getNo() {
            return no;
        }
    }
}

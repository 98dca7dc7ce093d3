/*
 * Maps a user info reply: under the DataBean envelope, a data object with a name, a phone string
 * and an int sex code.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class GameUserInfoBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String name;
        private String phone;
        private int sex;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * An int code; this class does not map it to text.
         */
        public int getSex() {
            return sex;
        }
    }
}

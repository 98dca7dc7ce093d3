/*
 * Holds the response shown after a successful invitation. The xUtils annotation makes
 * JsonResponseParser produce this bean, whose DataEntity carries a code, a list of award strings
 * and a reminder text, each null until set.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 成功邀请后要展示的类
 */
@HttpResponse(parser = JsonResponseParser.class)
public class SuccessYaoQingBean extends DataBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {

        private String code;
        private List<String> awardsList;
        private String remind;

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        /**
         * The award list is written through setString and read through getString. It is stored and
         * returned by reference, so edits to the returned list change this entity.
         */
        public void setString(List<String> awardsList) {
            this.awardsList = awardsList;
        }

        public List<String> getString() {
            return awardsList;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }

        public String getRemind() {
            return remind;
        }
    }
}

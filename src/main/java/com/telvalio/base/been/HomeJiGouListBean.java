/*
 * Models a paged list response: DataEnteny wraps one page of DataList rows and the total, and each
 * row holds an entry's id, name, type name, avatar, template, and fans and follow counts.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class HomeJiGouListBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public class DataEnteny {
        private List<DataList> dataList;
        /**
         * Count of all rows on the server; dataList holds only the requested page.
         */
        private int total;

        public List<DataList> getDataList() {
            return dataList;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * Every field has only a getter, so a row keeps exactly what the response gave.
     */
    public class DataList {
        private String avatar;
        private int fans;
        private int follow;
        /**
         * id is a String here while several sibling rows use int ids, so comparing ids across
         * these beans needs a conversion.
         */
        private String id;
        private String name;
        private String template;
        private String typeName;

        public String getAvatar() {
            return avatar;
        }

        public int getFans() {
            return fans;
        }

        public int getFollow() {
            return follow;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTemplate() {
            return template;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}

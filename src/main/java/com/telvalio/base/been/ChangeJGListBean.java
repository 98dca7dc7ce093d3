/*
 * Holds a parsed list of organisations under data.dataList, filled by JsonResponseParser as named
 * in @HttpResponse. Each row has avatar, id, name, template and an isChoose flag.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ChangeJGListBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private List<DataList> dataList;

        public List<DataList> getDataList() {
            return dataList;
        }
    }

    public class DataList {
        private String avatar;
        private String id;
        /**
         * isChoose comes from the reply as an int, unlike the client-side boolean selected in
         * ArtistsCategoryBean. It has no setter, so a choice made on screen does not change this
         * field.
         */
        private int isChoose;
        private String name;
        private String template;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public int getIsChoose() {
            return isChoose;
        }

        public String getName() {
            return name;
        }

        public String getTemplate() {
            return template;
        }
    }
}

/*
 * Parses one detail record into DataEntity through JsonResponseParser and Gson; every field has
 * only a getter, so the record is read-only after parsing, and a key the response lacks leaves its
 * field null, or 0 for id.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ZhanLanInfoBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String cover;
        private String description;
        private String frame;
        /**
         * An int, unlike the String ids of the list beans: a quoted number such as "12" still
         * parses, but a non-numeric value makes Gson throw and the request fails.
         */
        private int id;
        private String music;
        private String name;
        private String paper;
        private String topFlag;

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public String getFrame() {
            return frame;
        }

        public int getId() {
            return id;
        }

        public String getMusic() {
            return music;
        }

        public String getName() {
            return name;
        }

        public String getPaper() {
            return paper;
        }

        public String getTopFlag() {
            return topFlag;
        }
    }
}

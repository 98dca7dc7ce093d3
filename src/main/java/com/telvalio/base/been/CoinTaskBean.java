/*
 * Maps the coin task list reply: under DataBean's envelope, a data object holding a list of task
 * rows. Each row carries display text, a thumbnail, an int reward amount, progress figures and
 * several int codes whose values the server sets. The class has no setters, so the parsed rows can
 * only be read.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class CoinTaskBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private List<DataList> dataList;

        /**
         * Null when the reply omits the list. This reply has no total field, so it carries no page
         * count.
         */
        public List<DataList> getDataList() {
            return dataList;
        }
    }

    public class DataList {
        private int amount;
        private String description;
        private int id;
        private int isGetable;
        /**
         * Kept as a String while progress is an int, so comparing the two, such as 3 against "5",
         * needs a conversion first.
         */
        private String maxProgress;
        private String name;
        private int progress;
        private String skip;
        private int status;
        private String thumbnail;
        private int type;

        public int getAmount() {
            return amount;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public int getIsGetable() {
            return isGetable;
        }

        public String getMaxProgress() {
            return maxProgress;
        }

        public String getName() {
            return name;
        }

        public int getProgress() {
            return progress;
        }

        public String getSkip() {
            return skip;
        }

        public int getStatus() {
            return status;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getType() {
            return type;
        }
    }
}

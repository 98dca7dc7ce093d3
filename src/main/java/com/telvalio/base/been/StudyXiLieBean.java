package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class StudyXiLieBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private List<DataList> dataList;
        private int permit;

        public List<DataList> getDataList() {
            return dataList;
        }

        public int getPermit() {
            return permit;
        }
    }

    public class DataList {
        private String address;
        /**
         * The has* fields are ints rather than booleans, so tests against them compare numbers.
         */
        private int hasAddress;
        private int hasHandout;
        private int hasWork;
        private int id;
        private int isExperience;
        private int mode;
        private String name;
        /**
         * start is kept as a String; nothing here parses it into a date, so any comparison by time
         * needs parsing first.
         */
        private String start;
        private int status;
        private String tag;
        private int type;
        /**
         * Selection state for the list screen. The server does not send it, so it starts false.
         */
        private boolean selected;

        public String getAddress() {
            return address;
        }

        public int getHasAddress() {
            return hasAddress;
        }

        public int getHasHandout() {
            return hasHandout;
        }

        public int getHasWork() {
            return hasWork;
        }

        public int getId() {
            return id;
        }

        public int getIsExperience() {
            return isExperience;
        }

        public int getMode() {
            return mode;
        }

        public String getName() {
            return name;
        }

        public String getStart() {
            return start;
        }

        public int getStatus() {
            return status;
        }

        public String getTag() {
            return tag;
        }

        public int getType() {
            return type;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Setting this changes only the one item. If only one row may be selected at a time, the
         * caller must clear the others.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}

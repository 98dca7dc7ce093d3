package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * The xUtils annotation makes JsonResponseParser build this type.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class YunQiaoBiProductBean extends DataBean {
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
        private int count;
        private String description;
        /**
         * discountPrice is an int here, unlike the long prices in other types, so values past
         * Integer.MAX_VALUE cannot be held.
         */
        private int discountPrice;
        /**
         * count and giveCount are separate ints. A total such as 100 plus 10 giving 110 is left to
         * callers to add.
         */
        private int giveCount;
        private int id;
        private int recommend;
        /**
         * Selection state for the list screen. The server does not send it, so it starts false.
         */
        private boolean selected;

        public int getCount() {
            return count;
        }

        public String getDescription() {
            return description;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public int getGiveCount() {
            return giveCount;
        }

        public int getId() {
            return id;
        }

        public int getRecommend() {
            return recommend;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes selection on this item only. If only one product may be picked, the caller must
         * clear the rest.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}

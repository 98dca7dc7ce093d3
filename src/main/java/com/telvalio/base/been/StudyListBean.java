package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * Tells xUtils to build this type from the response with JsonResponseParser.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class StudyListBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        /**
         * Compare the rows loaded so far against total to know whether more remain. For example,
         * 40 loaded against a total of 45 leaves 5.
         */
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

    public class DataList {
        private int comments;
        private String discountDescription;
        /**
         * discountPrice and marketPrice are long while price is int. A value above
         * Integer.MAX_VALUE fits the first two but not price.
         */
        private long discountPrice;
        private int have;
        private int id;
        /**
         * isDiscount is an int, not a boolean, so callers compare it against a number.
         */
        private int isDiscount;
        private long marketPrice;
        private int mode;
        private String name;
        private int praises;
        private int price;
        private int salesType;
        private int status;
        private String thumbnail;
        private int view;

        public int getComments() {
            return comments;
        }

        public String getDiscountDescription() {
            return discountDescription;
        }

        public long getDiscountPrice() {
            return discountPrice;
        }

        public int getHave() {
            return have;
        }

        public int getId() {
            return id;
        }

        public int getIsDiscount() {
            return isDiscount;
        }

        public long getMarketPrice() {
            return marketPrice;
        }

        public int getMode() {
            return mode;
        }

        public String getName() {
            return name;
        }

        public int getPraises() {
            return praises;
        }

        public int getPrice() {
            return price;
        }

        public int getSalesType() {
            return salesType;
        }

        public int getStatus() {
            return status;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getView() {
            return view;
        }
    }
}

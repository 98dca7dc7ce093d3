package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * The xUtils annotation names JsonResponseParser for this type.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class VIPInfoBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private List<DataList> dataList;
        private int hasOrderFlag;
        private int isOrganArtist;
        /**
         * isVip and the other flags are ints, not booleans, so they are tested by comparing
         * numbers.
         */
        private int isVip;
        private int userType;
        /**
         * The expiry is a String, so any date check needs parsing first.
         */
        private String vipExpiresDate;

        public List<DataList> getDataList() {
            return dataList;
        }

        public int getHasOrderFlag() {
            return hasOrderFlag;
        }

        public int getIsOrganArtist() {
            return isOrganArtist;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getUserType() {
            return userType;
        }

        public String getVipExpiresDate() {
            return vipExpiresDate;
        }
    }

    public class DataList {
        /**
         * discountPrice is a long here, so it cannot be assigned to an int without a cast.
         */
        private long discountPrice;
        private int id;
        private String thumbnail;

        public long getDiscountPrice() {
            return discountPrice;
        }

        public int getId() {
            return id;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}

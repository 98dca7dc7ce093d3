/*
 * Models the detail of one shop item under data. It holds text fields, contact and address fields
 * with an int addressId, an int goodsType, an int price, an int balance and a list of thumbnail
 * strings. Only getters exist, so the parsed values can be read but not changed. Absent ints are 0
 * and an absent list is null.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.ArrayList;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ShopDetailBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String address;
        private int addressId;
        /**
         * An int returned as received. Any comparison with price is left to callers, since this
         * class does no arithmetic.
         */
        private int balance;
        private String description;
        private int goodsType;
        private String name;
        private String phone;
        /**
         * An int price with no fraction digits held here, so any scaling is outside this class.
         */
        private int price;
        /**
         * Declared as ArrayList rather than List, so the getter hands back that concrete type.
         */
        private ArrayList<String> thumbnailList;
        private String userName;

        public String getAddress() {
            return address;
        }

        public int getAddressId() {
            return addressId;
        }

        public int getBalance() {
            return balance;
        }

        public String getDescription() {
            return description;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getPrice() {
            return price;
        }

        public ArrayList<String> getThumbnailList() {
            return thumbnailList;
        }

        public String getUserName() {
            return userName;
        }
    }
}

/*
 * Carries one JiangShop detail parsed by JsonResponseParser. It holds the goods fields goodsName,
 * goodsType and thumbnail alongside name, phone, address and addressId.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JiangShopDetailBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String address;
        /**
         * addressId is an int, the same type as the addressId that JiangShopBean sends in its
         * request body, so a value read here can be passed to setAddressId unchanged.
         */
        private int addressId;
        private String goodsName;
        private int goodsType;
        private String name;
        private String phone;
        private String thumbnail;

        public String getAddress() {
            return address;
        }

        public int getAddressId() {
            return addressId;
        }

        public String getGoodsName() {
            return goodsName;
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

        public String getThumbnail() {
            return thumbnail;
        }
    }
}

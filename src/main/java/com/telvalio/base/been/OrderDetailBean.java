/*
 * Carries one order's details parsed by JsonResponseParser into DataEntity: prices, status and
 * type codes, share fields, source fields and four long time values. Every field is read-only
 * here; the bean only exposes what the server sent and computes nothing from it.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class OrderDetailBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private int coinUse;
        private int commentFlag;
        /**
         * createdAt, expireAt, now and timeStamp are longs, so values past 2147483647, the int
         * limit, parse without overflow.
         */
        private long createdAt;
        private String description;
        private long expireAt;
        /**
         * price and finalPrice are separate ints, and this class does not derive one from the
         * other or from coinUse, so any difference between them comes from the server.
         */
        private int finalPrice;
        private int mode;
        private String name;
        private String no;
        /**
         * nonceStr is kept as a String exactly as parsed.
         */
        private String nonceStr;
        private long now;
        private int price;
        private String productId;
        private String shareSign;
        private String shareThumbnail;
        /**
         * sourceId and sourceType are ints, so absent keys give 0.
         */
        private int sourceId;
        private int sourceType;
        private int status;
        private String thumbnail;
        private long timeStamp;
        private int type;
        private String typeName;
        /**
         * validity is a String, separate from the long expireAt, so it cannot be compared
         * numerically without parsing it first.
         */
        private String validity;

        public int getCoinUse() {
            return coinUse;
        }

        public int getCommentFlag() {
            return commentFlag;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getDescription() {
            return description;
        }

        public long getExpireAt() {
            return expireAt;
        }

        public int getFinalPrice() {
            return finalPrice;
        }

        public int getMode() {
            return mode;
        }

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public long getNow() {
            return now;
        }

        public int getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getShareSign() {
            return shareSign;
        }

        public String getShareThumbnail() {
            return shareThumbnail;
        }

        public int getSourceId() {
            return sourceId;
        }

        public int getSourceType() {
            return sourceType;
        }

        public int getStatus() {
            return status;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getValidity() {
            return validity;
        }
    }
}

/*
 * Maps an order reply that carries payment data for two channels. AliPayInfo holds a single
 * orderInfo string, and WeChatPayInfo holds the string fields of a WeChat payment request.
 * DataEntity also has its own sign, separate from the sign inside WeChatPayInfo.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class EnterOrderInfoBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class AliPayInfo {
        private String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }
    }

    public class DataEntity {
        /**
         * Either payment object stays null when the reply leaves it out, so check the one a caller
         * uses.
         */
        private AliPayInfo aliPayInfo;
        private String sign;
        private WeChatPayInfo weChatPayInfo;

        public AliPayInfo getAliPayInfo() {
            return aliPayInfo;
        }

        public String getSign() {
            return sign;
        }

        public WeChatPayInfo getWeChatPayInfo() {
            return weChatPayInfo;
        }
    }

    public class WeChatPayInfo {
        private String appid;
        private String noncestr;
        /**
         * package is a reserved word in Java, so the field cannot have that name.
         */
        private String packageValue;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * A String, not a number, exactly as it arrives in the reply.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}

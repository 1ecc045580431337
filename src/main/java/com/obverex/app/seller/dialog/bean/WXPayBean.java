/*
 * Mirrors the reply's two levels of nesting: getData() gives the outer object and its own
 * getData() gives the PayData, so callers read getData().getData() before reaching any prepay
 * field.
 */
package com.obverex.app.seller.dialog.bean;

import com.obverex.app.seller.base.Basebean;

/**
 * Reply of a pay request with payment_id 1: data.data holds the WeChat prepay fields.
 */
public class WXPayBean extends Basebean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PayData data;

        public PayData getData() {
            return data;
        }
    }

    /**
     * The six prepay values are all kept as strings, the timestamp included, so they can be passed
     * to a WeChat pay request unchanged.
     */
    public static class PayData {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}

/*
 * Parsed order-tracking reply: a code, plus data with the two location strings and the list of
 * tracking steps. Each step has a title, a date and a description, all kept as plain strings.
 */
package com.obverex.app.seller.main_tab_weiwancheng.bean;

import java.util.List;

/**
 * An order's tracking (shoporder/OrderTrack): the steps, newest first, and the shop and user
 * points as "lng,lat" strings (empty when unknown).
 */
public class OrderGenZongBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as one string, so a caller must first check that it is not empty and then split it
         * on the comma, longitude first: "120.1,30.2" gives lng 120.1 and lat 30.2.
         */
        private String shop_lng_lat;
        private String user_lng_lat;
        private List<DescBean> desc;

        public String getShop_lng_lat() {
            return shop_lng_lat;
        }

        public String getUser_lng_lat() {
            return user_lng_lat;
        }

        public List<DescBean> getDesc() {
            return desc;
        }

        public static class DescBean {
            private String title;
            private String date;
            private String desc;

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}

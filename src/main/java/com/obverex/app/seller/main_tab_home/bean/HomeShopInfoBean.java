/*
 * Holds the shop profile as parsed: an outer code and msg plus a DataBean of string fields. There
 * are no setters or constructors, so values come only from the parser, and any key missing from
 * the reply leaves its field null.
 */
package com.obverex.app.seller.main_tab_home.bean;

/**
 * Reply of user/shopinfo: the shop's profile. online is "0" (open) or "1" (resting).
 */
public class HomeShopInfoBean {

    private String msg;
    private int code;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every value here is a String, including times, dates and prices, so callers must parse
     * before comparing or computing. For example, comparing open_time with close_time as text is
     * correct only when both use the same fixed-width format.
     */
    public static class DataBean {
        private String online;
        private String name;
        private String logo;
        private String open_week_data;
        private String close_week_data;
        private String open_time;
        private String close_time;
        /**
         * logo and logo_long are separate fields, so each must be read and updated on its own.
         */
        private String logo_long;
        private String mobile;
        private String contacts_name;
        private String contacts_tel;
        private String address;
        private String shop_category_name;
        private String bond_price;
        private String add_time_date;

        public String getOnline() {
            return online;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getOpen_week_data() {
            return open_week_data;
        }

        public String getClose_week_data() {
            return close_week_data;
        }

        public String getOpen_time() {
            return open_time;
        }

        public String getClose_time() {
            return close_time;
        }

        public String getLogo_long() {
            return logo_long;
        }

        public String getMobile() {
            return mobile;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        public String getContacts_tel() {
            return contacts_tel;
        }

        public String getAddress() {
            return address;
        }

        public String getShop_category_name() {
            return shop_category_name;
        }

        public String getBond_price() {
            return bond_price;
        }

        public String getAdd_time_date() {
            return add_time_date;
        }
    }
}

/*
 * Parsed delivery-map reply. It holds msg and code, then data with separate latitude and longitude
 * strings for the user, the shop and the rider. data also holds the shop's logo and phone, the
 * avatar and mobile, the prompt and reservation texts, the distance and time texts, and the phone
 * of the user's address. Unlike the tracking reply, each point is split into two fields, so a
 * caller builds a coordinate from a lat and lng pair after checking that neither is empty.
 */
package com.obverex.app.seller.main_tab_weiwancheng.bean;

/**
 * The delivery map of an order (order/gaode): user, shop and rider points as decimal strings
 * (empty when unknown), the rider's state texts and the phones.
 */
public class PeiSongMapBean {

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

    public static class DataBean {
        /**
         * Each point is a pair of decimal strings, such as "30.2" and "120.1". Double.parseDouble
         * throws NumberFormatException on an empty string, so the emptiness check must come before
         * parsing.
         */
        private String user_lat;
        private String user_lng;
        private String shop_lat;
        private String shop_lng;
        private String shop_logo;
        private String shop_mobile;
        /**
         * The qishou pair follows the same format and emptiness rule as the user and shop points.
         */
        private String qishou_lat;
        private String qishou_lng;
        private String avatar;
        private String mobile;
        private String prompt;
        private String reservation;
        private String reservation_date;
        /**
         * Distance and time are kept as text, not numbers, and this class fixes no unit for them.
         */
        private String lng_lat_julis;
        private String lng_lat_times;
        /**
         * Only tel is mapped from the user's address object.
         */
        private UserAddressBean user_address;

        public String getUser_lat() {
            return user_lat;
        }

        public String getUser_lng() {
            return user_lng;
        }

        public String getShop_lat() {
            return shop_lat;
        }

        public String getShop_lng() {
            return shop_lng;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_mobile() {
            return shop_mobile;
        }

        public String getQishou_lat() {
            return qishou_lat;
        }

        public String getQishou_lng() {
            return qishou_lng;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getReservation() {
            return reservation;
        }

        public String getReservation_date() {
            return reservation_date;
        }

        public String getLng_lat_julis() {
            return lng_lat_julis;
        }

        public String getLng_lat_times() {
            return lng_lat_times;
        }

        public UserAddressBean getUser_address() {
            return user_address;
        }

        public static class UserAddressBean {
            private String tel;

            public String getTel() {
                return tel;
            }
        }
    }
}

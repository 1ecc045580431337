/*
 * Parsed page of orders: a code, then data, whose own data list holds one DataBean1 per order.
 * Each order carries its number, status code and text, creation time, total price, item count,
 * receiver address, the rider if any, the first after-sale record if any, and the goods titles.
 * OrderListAdapter reads these to fill a row and to decide which buttons appear.
 */
package com.obverex.app.seller.main_tab_weiwancheng.bean;

import java.util.List;

/**
 * One page of orders (shoporder/index and shoporder/HistoryList): data.data holds the rows.
 */
public class UnFinishaOrderListBean {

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
         * Named data like its parent, so a page's rows sit at getData().getData().
         */
        private List<DataBean1> data;

        public List<DataBean1> getData() {
            return data;
        }

        /**
         * One order row, and the type that OrderListAdapter binds.
         */
        public static class DataBean1 {
            private String id;
            private String order_no;
            /** 1 new, 2 accepted, 3 delivering, 4 done, 5 refund asked, 6 refunded, 7 cancelled. */
            private int status;
            /**
             * Shown verbatim in the row's status label. Button visibility uses the numeric status,
             * not this text.
             */
            private String status_text;
            /**
             * Shown as sent, with no date parsing.
             */
            private String add_time;
            /**
             * A string shown after a ¥ sign: "25.00" gives "¥25.00".
             */
            private String total_price;
            /**
             * Shown as "共N件", so 3 gives "共3件".
             */
            private int buy_number_count;
            /**
             * A null value is handled: the row then shows empty receiver texts and hides the call
             * and location buttons.
             */
            private AddressDataBean address_data;
            /** Null until a rider takes the order. */
            private RidUserBean rid_user;
            /** The first after-sale record; null when the order has none. */
            private AftersaleFirstBean aftersale_first;
            /**
             * Only each good's title is mapped. The adapter joins the titles, and a null list
             * gives an empty goods text.
             */
            private List<GoodsBean> items;

            public String getId() {
                return id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getTotal_price() {
                return total_price;
            }

            public int getBuy_number_count() {
                return buy_number_count;
            }

            public AddressDataBean getAddress_data() {
                return address_data;
            }

            public RidUserBean getRid_user() {
                return rid_user;
            }

            public AftersaleFirstBean getAftersale_first() {
                return aftersale_first;
            }

            public List<GoodsBean> getItems() {
                return items;
            }
        }

        /**
         * lat and lng are decimal strings for the receiver's point. The adapter uses only name,
         * tel and address.
         */
        public static class AddressDataBean {
            private String name;
            private String tel;
            private String address;
            private String lat;
            private String lng;

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getAddress() {
                return address;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }

        /**
         * Only the rider's mobile is mapped. The adapter checks whether this object is present,
         * not whether mobile is empty.
         */
        public static class RidUserBean {
            private String mobile;

            public String getMobile() {
                return mobile;
            }
        }

        public static class AftersaleFirstBean {
            /**
             * Any record at all shows the customer-refund button. The status below decides whether
             * agree and refuse are shown.
             */
            private String id;
            /** 0 waiting for the seller, 1 agreed, 2 refused. */
            private int status;

            public String getId() {
                return id;
            }

            /**
             * Only 0 counts as waiting. Any other value leaves the agree and refuse buttons
             * hidden.
             */
            public int getStatus() {
                return status;
            }
        }

        public static class GoodsBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}

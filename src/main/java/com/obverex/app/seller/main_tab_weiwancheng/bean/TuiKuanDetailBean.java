/*
 * Parsed refund-record reply: a code and a list of records. Each record has the order number,
 * refund price, reason, message, the buyer's username, the order's item titles and a list of steps
 * with title, time and description. Only the fields named here are mapped, each as a plain string.
 */
package com.obverex.app.seller.main_tab_weiwancheng.bean;

import java.util.List;

/**
 * A refund record (Shoporder/AuditDetail): a list whose first entry is shown, with the buyer, the
 * order's items and the refund's steps.
 */
public class TuiKuanDetailBean {

    private int code;
    /**
     * This is a list even though one record is shown. A caller must check that it is non-null and
     * non-empty before reading index 0, because get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String order_no;
        /**
         * price stays a string, such as "12.50", so it can be shown exactly as sent.
         */
        private String price;
        private String reason;
        private String msg;
        private UserBean user;
        private OrderDataBean order_data;
        private List<DescBean> desc;

        public String getOrder_no() {
            return order_no;
        }

        public String getPrice() {
            return price;
        }

        public String getReason() {
            return reason;
        }

        public String getMsg() {
            return msg;
        }

        public UserBean getUser() {
            return user;
        }

        public OrderDataBean getOrder_data() {
            return order_data;
        }

        public List<DescBean> getDesc() {
            return desc;
        }

        public static class UserBean {
            private String username;

            public String getUsername() {
                return username;
            }
        }

        public static class OrderDataBean {
            /**
             * Only the titles of the order's items are mapped, and a caller joining them must
             * handle a null list.
             */
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private String title;

                public String getTitle() {
                    return title;
                }
            }
        }

        public static class DescBean {
            private String title;
            private String time;
            private String desc;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}

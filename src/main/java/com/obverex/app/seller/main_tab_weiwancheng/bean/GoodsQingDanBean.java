/*
 * Parsed order detail. It holds a code, then data with the order number, the total price and the
 * goods rows. Amounts and counts are kept as the strings the reply sends, so callers parse them
 * before doing arithmetic. In OrderGoodsBean, is_checked is the only field with a setter.
 */
package com.obverex.app.seller.main_tab_weiwancheng.bean;

import java.util.List;

/**
 * An order's detail (shoporder/Detail): its goods rows. is_checked is local state of the refund
 * dialog, false as parsed.
 */
public class GoodsQingDanBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_no;
        private String total_price;
        private List<OrderGoodsBean> order_goods;

        public String getOrder_no() {
            return order_no;
        }

        public String getTotal_price() {
            return total_price;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public static class OrderGoodsBean {
            private String id;
            private String images;
            private String title;
            private String spec_text;
            /**
             * buy_number and price are strings as sent, so values such as "2" and "9.90" must be
             * parsed before summing a refund.
             */
            private String buy_number;
            private String price;
            private boolean is_checked;

            public String getId() {
                return id;
            }

            public String getImages() {
                return images;
            }

            public String getTitle() {
                return title;
            }

            public String getSpec_text() {
                return spec_text;
            }

            public String getBuy_number() {
                return buy_number;
            }

            public String getPrice() {
                return price;
            }

            public boolean isIs_checked() {
                return is_checked;
            }

            /**
             * Changes the parsed object in place, so every holder of the same list sees the new
             * check state.
             */
            public void setIs_checked(boolean is_checked) {
                this.is_checked = is_checked;
            }
        }
    }
}

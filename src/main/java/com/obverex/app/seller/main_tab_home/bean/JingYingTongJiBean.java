/*
 * Holds a three-level result. The outer object carries a message, an integer code and one
 * DataBean, and that DataBean holds three TodayBean values (today, yesterday, data) with the same
 * four string figures each. Nothing is computed here: every accessor just reads or writes its own
 * field.
 */
package com.obverex.app.seller.main_tab_home.bean;

public class JingYingTongJiBean {

    private String msg;
    /**
     * Stays 0 until setCode runs, so an unfilled bean reads as code 0.
     */
    private int code;
    /**
     * Null until setData is called, so callers must check it before reaching today or yesterday.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * One TodayBean type serves all three slots, so each slot exposes count, sum_price,
         * unit_price and aftersale_count in the same way.
         */
        private TodayBean today;
        private TodayBean yesterday;
        private TodayBean data;

        public TodayBean getToday() {
            return today;
        }

        public void setToday(TodayBean today) {
            this.today = today;
        }

        public TodayBean getYesterday() {
            return yesterday;
        }

        public void setYesterday(TodayBean yesterday) {
            this.yesterday = yesterday;
        }

        public TodayBean getData() {
            return data;
        }

        public void setData(TodayBean data) {
            this.data = data;
        }

        public static class TodayBean {

            /**
             * All four figures are held as text. Any sum or comparison needs the caller to parse
             * them and to allow for null or non-numeric values.
             */
            private String count;
            private String sum_price;
            private String unit_price;
            private String aftersale_count;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getSum_price() {
                return sum_price;
            }

            public void setSum_price(String sum_price) {
                this.sum_price = sum_price;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }

            public String getAftersale_count() {
                return aftersale_count;
            }

            public void setAftersale_count(String aftersale_count) {
                this.aftersale_count = aftersale_count;
            }
        }
    }
}

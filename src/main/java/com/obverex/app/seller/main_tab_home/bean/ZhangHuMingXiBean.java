/*
 * Keeps the wallet reply: two balance strings and the current page's entries. Each entry holds its
 * amount, message and time as strings, which YuEMingXiActivity shows unchanged.
 */
package com.obverex.app.seller.main_tab_home.bean;

import java.util.List;

/**
 * Response of user/WalletLogList: the balances and one page of wallet log entries.
 */
public class ZhangHuMingXiBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String normal_money;
        private String yuji_money;
        /**
         * YuEMingXiActivity treats a null or empty list as the end of paging and turns load-more
         * off.
         */
        private List<DataListBean> data_list;

        public String getNormal_money() {
            return normal_money;
        }

        public String getYuji_money() {
            return yuji_money;
        }

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public static class DataListBean {
            private String operation_money;
            private String msg;
            private String add_time_time;

            public String getOperation_money() {
                return operation_money;
            }

            public String getMsg() {
                return msg;
            }

            public String getAdd_time_time() {
                return add_time_time;
            }
        }
    }
}

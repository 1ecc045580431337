/*
 * Parsed reply of the customer-service request. MineFragment reads data.mobile only when code is 0
 * and shows it as the number to dial.
 */
package com.obverex.app.seller.main_tab_mine.bean;

import com.obverex.app.seller.base.Basebean;

/**
 * The customer-service phone (index/Customer).
 */
public class CustomerBean extends Basebean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}

/*
 * Keeps the order counts as a list of status–count pairs rather than a map, so finding one
 * status's count means scanning data; a status with no element has no count.
 */
package com.obverex.app.seller.main_tab_home.bean;

import java.util.List;

/**
 * Reply of Shoporder/StatusNumber: the number of orders in each status.
 */
public class PrderStatusNumBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        private int count;

        public int getStatus() {
            return status;
        }

        public int getCount() {
            return count;
        }
    }
}

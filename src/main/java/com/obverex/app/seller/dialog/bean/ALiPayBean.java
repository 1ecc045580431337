package com.obverex.app.seller.dialog.bean;

import com.obverex.app.seller.base.Basebean;

/**
 * Reply of a pay request with payment_id 2: data.data is the signed order string for Alipay.
 */
public class ALiPayBean extends Basebean {
    /**
     * The signed order string sits one level down, so callers read it as getData().getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String data;

        public String getData() {
            return data;
        }
    }
}

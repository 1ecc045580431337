package com.obverex.app.seller.dialog.bean;

import com.obverex.app.seller.base.Basebean;

/**
 * The payment ways that are switched on (goods/payment); zfb is 1 when Alipay is offered.
 */
public class PaymentWayBean extends Basebean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Alipay is offered only when this is 1; any other value, including the default 0, means
         * it is off.
         */
        private int zfb;

        public int getZfb() {
            return zfb;
        }
    }
}

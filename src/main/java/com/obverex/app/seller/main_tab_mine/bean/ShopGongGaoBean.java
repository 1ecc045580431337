/*
 * Reply that carries the shop's notice text in data.notice. Its code and message come from
 * Basebean.
 */
package com.obverex.app.seller.main_tab_mine.bean;

import com.obverex.app.seller.base.Basebean;

/**
 * The shop's notice, read from user/shopinfo.
 */
public class ShopGongGaoBean extends Basebean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String notice;

        public String getNotice() {
            return notice;
        }
    }
}

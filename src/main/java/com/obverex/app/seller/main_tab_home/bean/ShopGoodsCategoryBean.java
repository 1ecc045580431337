/*
 * Holds the category list with its result code and message; each DataBean keeps its id, names,
 * enable flag and sort key as strings.
 */
package com.obverex.app.seller.main_tab_home.bean;

import java.util.List;

/**
 * Response of shopgoods/Category: the shop's goods categories.
 */
public class ShopGoodsCategoryBean {

    private String msg;
    private int code;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String name_alias;
        private String is_enable;
        /**
         * sort is text, so ordering by it needs a numeric parse, because as strings "10" sorts
         * before "9".
         */
        private String sort;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getName_alias() {
            return name_alias;
        }

        public String getIs_enable() {
            return is_enable;
        }

        public String getSort() {
            return sort;
        }
    }
}

/*
 * Maps the category reply in two levels, data and then the shop_category list. Each entry is an id
 * and a name, both strings, so callers read getData().getShop_category() to reach them.
 */
package com.obverex.app.seller.login.bean;

import com.obverex.app.seller.base.Basebean;

import java.util.List;

/**
 * The shop categories a new shop can choose from (ShopCategory).
 */
public class ShopCategoryDianPuBean extends Basebean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ShopCategoryBean> shop_category;

        public List<ShopCategoryBean> getShop_category() {
            return shop_category;
        }

        public static class ShopCategoryBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}

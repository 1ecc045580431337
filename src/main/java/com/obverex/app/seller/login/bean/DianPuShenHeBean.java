package com.obverex.app.seller.login.bean;

/**
 * Reply to StatusBond: the shop application's review status and its deposit status.
 */
public class DianPuShenHeBean {

    /**
     * 0 means success; ZiZhiShenHeActivity shows its error state for any other code and does not
     * read data.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 0 not applied, 1 in review, 2 approved, 3 and 4 to apply again.
         */
        private int status;
        /**
         * 0 deposit unpaid, 1 paid.
         */
        private int bond_status;
        private String url;
        private String shop_bond_price;
        private String category_name;

        public int getStatus() {
            return status;
        }

        public int getBond_status() {
            return bond_status;
        }

        public String getUrl() {
            return url;
        }

        public String getShop_bond_price() {
            return shop_bond_price;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}

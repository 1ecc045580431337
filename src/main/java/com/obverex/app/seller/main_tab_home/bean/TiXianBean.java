/*
 * Holds one account record inside an outer object with a message, an integer code and a DataBean.
 * The DataBean keeps balances, settings and template texts, all as Strings. Every accessor reads
 * or writes its field with no check or conversion, so values come back exactly as set and are null
 * until set.
 */
package com.obverex.app.seller.main_tab_home.bean;

public class TiXianBean {

    private String msg;
    /**
     * Stays 0 until setCode runs, so an unfilled bean reads as code 0.
     */
    private int code;
    /**
     * Null until setData is called, so check it before reading any balance.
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

    /**
     * Every field here is a String, so amounts must be parsed before arithmetic. For example,
     * normal_money "100.50" and frozen_money "20.00" must become numbers before they can be summed
     * to 120.50. A decimal type such as BigDecimal keeps the cents exact.
     */
    public static class DataBean {

        private String id;
        private String user_id;
        /**
         * status is free text. No set of allowed values is enforced here.
         */
        private String status;
        /**
         * normal_money, frozen_money and give_money are three independent amounts. Nothing here
         * keeps a total of them or checks one against another.
         */
        private String normal_money;
        private String frozen_money;
        private String give_money;
        /**
         * add_time and upd_time keep whatever text was set, with no parsing or ordering check
         * between them.
         */
        private String add_time;
        private String upd_time;
        /**
         * Flag-like fields such as is_enable_recharge, is_enable_cash, is_cash_retain_give and
         * is_money_change_notice are Strings. A test must compare their text rather than treat
         * them as booleans.
         */
        private String is_enable_recharge;
        /**
         * recharge_give_type and recharge_give_value are separate strings. This class does not
         * check that a value fits its type.
         */
        private String recharge_give_type;
        private String recharge_give_value;
        /**
         * custom_recharge_give is one String. Any structure inside it is left to the caller to
         * read.
         */
        private String custom_recharge_give;
        private String wallet_edit_money_password;
        private String is_enable_cash;
        private String is_cash_retain_give;
        /**
         * cash_time_limit and cash_minimum_amount are text. A caller comparing a request with the
         * minimum must parse it first, turning "50" into 50 before finding that a request of 30
         * falls below it.
         */
        private String cash_time_limit;
        private String cash_minimum_amount;
        /**
         * payment_code_valid_time is stored as text, with no unit conversion here.
         */
        private String payment_code_valid_time;
        /**
         * sms_sign and the two money_change template fields are kept as raw text. No placeholder
         * substitution happens in this class.
         */
        private String sms_sign;
        private String sms_money_change_template;
        private String email_money_change_template;
        private String user_center_notice;
        private String is_money_change_notice;
        /**
         * system_type is a free-form string. No set of allowed values is enforced here.
         */
        private String system_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getNormal_money() {
            return normal_money;
        }

        public void setNormal_money(String normal_money) {
            this.normal_money = normal_money;
        }

        public String getFrozen_money() {
            return frozen_money;
        }

        public void setFrozen_money(String frozen_money) {
            this.frozen_money = frozen_money;
        }

        public String getGive_money() {
            return give_money;
        }

        public void setGive_money(String give_money) {
            this.give_money = give_money;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getUpd_time() {
            return upd_time;
        }

        public void setUpd_time(String upd_time) {
            this.upd_time = upd_time;
        }

        public String getIs_enable_recharge() {
            return is_enable_recharge;
        }

        public void setIs_enable_recharge(String is_enable_recharge) {
            this.is_enable_recharge = is_enable_recharge;
        }

        public String getRecharge_give_type() {
            return recharge_give_type;
        }

        public void setRecharge_give_type(String recharge_give_type) {
            this.recharge_give_type = recharge_give_type;
        }

        public String getRecharge_give_value() {
            return recharge_give_value;
        }

        public void setRecharge_give_value(String recharge_give_value) {
            this.recharge_give_value = recharge_give_value;
        }

        public String getCustom_recharge_give() {
            return custom_recharge_give;
        }

        public void setCustom_recharge_give(String custom_recharge_give) {
            this.custom_recharge_give = custom_recharge_give;
        }

        public String getWallet_edit_money_password() {
            return wallet_edit_money_password;
        }

        public void setWallet_edit_money_password(String wallet_edit_money_password) {
            this.wallet_edit_money_password = wallet_edit_money_password;
        }

        public String getIs_enable_cash() {
            return is_enable_cash;
        }

        public void setIs_enable_cash(String is_enable_cash) {
            this.is_enable_cash = is_enable_cash;
        }

        public String getIs_cash_retain_give() {
            return is_cash_retain_give;
        }

        public void setIs_cash_retain_give(String is_cash_retain_give) {
            this.is_cash_retain_give = is_cash_retain_give;
        }

        public String getCash_time_limit() {
            return cash_time_limit;
        }

        public void setCash_time_limit(String cash_time_limit) {
            this.cash_time_limit = cash_time_limit;
        }

        public String getCash_minimum_amount() {
            return cash_minimum_amount;
        }

        public void setCash_minimum_amount(String cash_minimum_amount) {
            this.cash_minimum_amount = cash_minimum_amount;
        }

        public String getPayment_code_valid_time() {
            return payment_code_valid_time;
        }

        public void setPayment_code_valid_time(String payment_code_valid_time) {
            this.payment_code_valid_time = payment_code_valid_time;
        }

        public String getSms_sign() {
            return sms_sign;
        }

        public void setSms_sign(String sms_sign) {
            this.sms_sign = sms_sign;
        }

        public String getSms_money_change_template() {
            return sms_money_change_template;
        }

        public void setSms_money_change_template(String sms_money_change_template) {
            this.sms_money_change_template = sms_money_change_template;
        }

        public String getEmail_money_change_template() {
            return email_money_change_template;
        }

        public void setEmail_money_change_template(String email_money_change_template) {
            this.email_money_change_template = email_money_change_template;
        }

        public String getUser_center_notice() {
            return user_center_notice;
        }

        public void setUser_center_notice(String user_center_notice) {
            this.user_center_notice = user_center_notice;
        }

        public String getIs_money_change_notice() {
            return is_money_change_notice;
        }

        public void setIs_money_change_notice(String is_money_change_notice) {
            this.is_money_change_notice = is_money_change_notice;
        }

        public String getSystem_type() {
            return system_type;
        }

        public void setSystem_type(String system_type) {
            this.system_type = system_type;
        }
    }
}

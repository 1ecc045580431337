/*
 * Holds shared string constants: two agreement page addresses that are opened in the in-app web
 * screen, and the message names carried in MyEvent.msg, so that whoever posts an EventBus message
 * and whoever handles it use the same text.
 */
package com.obverex.app.seller;

/**
 * Names of the EventBus messages and the agreement pages.
 */
public class ConstantsFiled {
    /**
     * SplashActivity passes this address to BaseWebActivity.forward under the privacy policy
     * title, and the page loads with JavaScript on.
     */
    public static final String privacy_rule_address = "https://shop.market.example/h5/privacy.html";
    public static final String user_rule_address = "https://shop.market.example/h5/agreement.html";

    /**
     * Only the string value travels inside a MyEvent, so a sender and a receiver match only when
     * both use the same constant.
     */
    public static final String LOGOUT = "logout";
    /**
     * BaseActivity.showOrderDialog posts this when the seller taps the view button.
     */
    public static final String HAS_NEW_ORDER = "has_new_order";
    public static final String CHANGE_STATE = "change_state";
    public static final String CHANGE_GOODS_CATEGROY = "change_goods_categroy";
    public static final String SHANGJIA_RUZHU = "shangjia_ruzhu";
    public static final String BAOZHENGJIN_PAY_SUCUESS = "baozhengjin_pay_sucuess";
    public static final String ORDER_PAY_SUCUESS = "order_pay_sucuess";
    public static final String ORDER_ALI_PAY_ERROR = "order_ali_pay_error";
    public static final String RUN_PAY_SUCUESS = "run_pay_sucuess";
    public static final String ORDER_REFRESH_ALL_UN_FINISH = "order_refresh_all_un_finish";
    public static final String ORDER_REFRESH_ALL_UN_FINISH_BADGE = "order_refresh_all_un_finish_badge";
    public static final String ORDER_REFRESH_ALL_HISTORY = "order_refresh_all_history";
    public static final String ORDER_REFRESH_ALL_PINGJIA_LIST = "order_refresh_all_pingjia_list";
    public static final String RY_USERINFO_UPDATE = "ry_userinfo_update";
    public static final String TI_XIAN_SUCCESS = "ti_xian_success";
}

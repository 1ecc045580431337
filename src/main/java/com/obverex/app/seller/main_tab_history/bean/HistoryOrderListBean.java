/*
 * Data class declared with no fields or methods.
 */
package com.obverex.app.seller.main_tab_history.bean;

public class HistoryOrderListBean {

}

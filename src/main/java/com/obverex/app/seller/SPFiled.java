/*
 * Holds one preference key string, the shop's open state.
 */
package com.obverex.app.seller;

public class SPFiled {
    public  static String SHOP_OPEN_STATE = "shop_open_state";
}

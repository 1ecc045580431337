package com.obverex.app.seller.main_tab_home.bean;

/**
 * One row of the open/close pop-up: the state code sent to user/ShopOnLine, its dot icon and label.
 */
public class HomeStateBean {
    /**
     * type is the value sent to user/ShopOnLine; icon and name only drive the row's look.
     */
    private int type;
    private int icon;
    private String name;

    public HomeStateBean(int type, int icon, String name) {
        this.type = type;
        this.icon = icon;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}

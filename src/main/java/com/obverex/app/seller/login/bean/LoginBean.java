/*
 * Holds the shop's login data from the login reply and, through LitePalSupport, as a row that
 * LitePal can save and reload. Only the avatar, the bank and Alipay fields and the login flag have
 * setters. The token and id fields keep the values they were loaded with.
 */
package com.obverex.app.seller.login.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 登录返回的商家信息, 用 LitePal 保存
 */
public class LoginBean extends LitePalSupport {
    private String token;
    private String shop_id;
    private String im_shop_id;
    private String shop_ry_token;
    private String username;
    private String nickname;
    private String avatar;
    private String bank_username;
    private String bank_name;
    private String bank_accounts;
    private String zfb_name;
    private String zhifubao;
    /**
     * A primitive, so it reads false until something sets it; setLogin is the only way this class
     * changes it.
     */
    private boolean login;

    public String getToken() { return token; }
    public String getShop_id() { return shop_id; }
    public String getIm_shop_id() { return im_shop_id; }
    public String getShop_ry_token() { return shop_ry_token; }
    public String getUsername() { return username; }
    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }
    /**
     * The avatar setter and the bank and Alipay setters change only this object; a stored row
     * changes once LitePal saves the object again.
     */
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getBank_username() { return bank_username; }
    public void setBank_username(String bank_username) { this.bank_username = bank_username; }
    public String getBank_name() { return bank_name; }
    public void setBank_name(String bank_name) { this.bank_name = bank_name; }
    public String getBank_accounts() { return bank_accounts; }
    public void setBank_accounts(String bank_accounts) { this.bank_accounts = bank_accounts; }
    public String getZfb_name() { return zfb_name; }
    public void setZfb_name(String zfb_name) { this.zfb_name = zfb_name; }
    public String getZhifubao() { return zhifubao; }
    public void setZhifubao(String zhifubao) { this.zhifubao = zhifubao; }
    public boolean isLogin() { return login; }
    public void setLogin(boolean login) { this.login = login; }
}

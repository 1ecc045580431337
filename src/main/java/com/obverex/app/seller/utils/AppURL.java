/*
 * Holds the server endpoint addresses the seller app calls. Interface fields are implicitly public
 * static final, so each one is a compile-time String constant read as AppURL.X. The addresses use
 * two entry scripts with different query shapes. Routes through shop.php are written
 * "shop.php/?s=controller/action", while routes through api.php are written
 * "api.php?s=/controller/action", so one cannot be built from the other by swapping the script
 * name. HttpUtils strips these exact prefixes from a request URL when it builds error toasts, so
 * changing the host or the path shape here also changes those messages.
 */
package com.obverex.app.seller.utils;

public interface AppURL {


    String Userinfo = "https://shop.market.example/api.php?s=/user/Userinfo"; //用户详情


    String AppMobileBindVerifySend = "https://shop.market.example/shop.php/?s=user/AppMobileBindVerifySend"; //获取验证码
    String SmsLogin = "https://shop.market.example/shop.php/?s=user/SmsLogin"; //短信登录
    /**
     * BASE_URL is the prefix shared by the shop.php routes below, so BASE_URL + "user/SmsLogin"
     * gives the same string as SmsLogin.
     */
    String BASE_URL = "https://shop.market.example/shop.php/?s=";

    /**
     * These three plugin endpoints share pluginsname=shop and pluginscontrol=index and differ only
     * in pluginsaction. baozhengjin_pay further down follows the same pattern with BondPay.
     */
    String ShopCategory = "https://shop.market.example/api.php?s=/plugins/index&pluginsname=shop&pluginscontrol=index&pluginsaction=ShopCategory";//获取店铺分类或商品分类
    String dianpshenhe = "https://shop.market.example/api.php?s=/plugins/index&pluginsname=shop&pluginscontrol=index&pluginsaction=StatusBond";//店铺审核
    String dianpujoin = "https://shop.market.example/api.php?s=/plugins/index&pluginsname=shop&pluginscontrol=index&pluginsaction=Save";//商家入驻提交

    String orderpay = "https://shop.market.example/api.php?s=/order/pay";//获取各类支付配置

    String Customer_kefu = "https://shop.market.example/api.php?s=/index/Customer";//客服电话
    String user_WalletLogList = "https://shop.market.example/shop.php/?s=user/WalletLogList";
    String user_create = "https://shop.market.example/shop.php/?s=user/create";        //店铺监控记录
    String user_createlist = "https://shop.market.example/shop.php/?s=user/createlist";    //账号列表
    String user_createinfo = "https://shop.market.example/shop.php/?s=user/createinfo";    //添加账号

    String shopgoods_Category = "https://shop.market.example/shop.php/?s=shopgoods/Category";    //店内商品分类目录
    String shopgoods_CategorySave = "https://shop.market.example/shop.php/?s=shopgoods/CategorySave";    //店内商品分类编辑
    String shopgoods_Category_delete = "https://shop.market.example/shop.php/?s=shopgoods/delete";    //店内商品分类删除
    String shopgoods_GoodsShelves = "https://shop.market.example/shop.php/?s=shopgoods/GoodsShelves";    //商品上架下架
    String shopgoods_ShopGoodsList = "https://shop.market.example/shop.php/?s=shopgoods/ShopGoodsList";    //商品管理列表
    String shopgoods_Comments = "https://shop.market.example/shop.php/?s=shopgoods/Comments";    //商品评价

    String shopgoods_ReplyComments = "https://shop.market.example/shop.php/?s=shopgoods/ReplyComments";    //商品评价回复
    String user_ShopOnLine = "https://shop.market.example/shop.php/?s=user/ShopOnLine";    //店铺开/关店
    String user_ShopSave = "https://shop.market.example/shop.php/?s=user/ShopSave";    //店铺修改
    String user_UserSave = "https://shop.market.example/shop.php/?s=user/UserSave";    //用户资料修改


    String shoporder_BussOrder = "https://shop.market.example/shop.php/?s=shoporder/BussOrder";    //订单提现
    String user_shopinfo = "https://shop.market.example/shop.php/?s=user/shopinfo";    //店铺配置
    String shoporder_index = "https://shop.market.example/shop.php/?s=shoporder/index";    //获取订单列表
    String shoporder_Detail = "https://shop.market.example/shop.php/?s=shoporder/Detail";    //获取订单详情

    String RegionIndex = "https://shop.market.example/api.php?s=/region/index";
    String order_gaode = "https://shop.market.example/api.php?s=/order/gaode";
    /**
     * update_android has no slash before the question mark and uses a capitalised Version
     * controller, unlike the other shop.php routes. The string is sent exactly as written.
     */
    String update_android = "https://shop.market.example/shop.php?s=Version/Android";
    String payment = "https://shop.market.example/api.php?s=goods/payment";
    /**
     * Controller casing is mixed in this group (Shoporder/ and shoporder/). Each string is sent as
     * written, so keep every spelling as it is.
     */
    String Shoporder_ActiveAftersale = "https://shop.market.example/shop.php/?s=Shoporder/ActiveAftersale";
    String shoporder_AuditDetail = "https://shop.market.example/shop.php/?s=Shoporder/AuditDetail";
    String shoporder_HistoryList = "https://shop.market.example/shop.php/?s=shoporder/HistoryList";
    String shoporder_OrderTrack = "https://shop.market.example/shop.php/?s=shoporder/OrderTrack";

    /**
     * The index.php addresses differ only in the numeric id in the path. They go through
     * index.php, not through the api.php or shop.php scripts.
     */
    String shangjiaguize = "https://shop.market.example/index.php?s=article/index/id/32.html";
    String baozhengjin_pay = "https://shop.market.example/api.php?s=/plugins/index&pluginsname=shop&pluginscontrol=index&pluginsaction=BondPay";
    /**
     * shoporder_Delivery is routed through api.php while the other shoporder routes use shop.php.
     * Only the uncached postHttpMessage strips the api.php prefix when it builds its error toast.
     */
    String shoporder_Delivery = "https://shop.market.example/api.php?s=shoporder/Delivery";
    String changjianwenti = "https://shop.market.example/index.php?s=article/index/id/28.html";
    String liaojiepingtai = "https://shop.market.example/index.php?s=article/index/id/29.html";

    String Shoporder_Audit = "https://shop.market.example/shop.php/?s=Shoporder/Audit";


    String Shoporder_StatusNumber = "https://shop.market.example/shop.php/?s=Shoporder/StatusNumber";
    String Shoporder_RefuseReason = "https://shop.market.example/shop.php/?s=shoporder/RefuseReason";
    String Shoporder_Refuse = "https://shop.market.example/shop.php/?s=Shoporder/Refuse";


}

/*
 * Fills one order row per item. It sets the header texts, the receiver's name, phone and address,
 * the goods titles joined by a Chinese comma, the item count and the price. It then derives each
 * button's visibility and registers every clickable id, so the list's item-child click handler
 * receives the taps.
 */
package com.obverex.app.seller.main_tab_weiwancheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obverex.app.seller.R;
import com.obverex.app.seller.main_tab_weiwancheng.bean.UnFinishaOrderListBean;

/**
 * Order rows of the unfinished and history lists. Which buttons a row shows follows the order's
 * status, its rider and its first after-sale record; the list fragments handle their clicks.
 */
public class OrderListAdapter extends BaseQuickAdapter<UnFinishaOrderListBean.DataBean.DataBean1, BaseViewHolder> {

    /**
     * layoutResId is the row layout, and it must contain every id that convert sets or registers.
     */
    public OrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnFinishaOrderListBean.DataBean.DataBean1 item) {
        helper.setText(R.id.tv_order_no, "订单号：" + item.getOrder_no());
        helper.setText(R.id.tv_status, item.getStatus_text());
        helper.setText(R.id.tv_time, item.getAdd_time());
        UnFinishaOrderListBean.DataBean.AddressDataBean address = item.getAddress_data();
        // With no address, both texts are empty and the call and location buttons are hidden. With
        // an address, name and phone are joined by a space: name A and tel 123 give "A 123".
        helper.setText(R.id.tv_receive_name, address == null ? "" : address.getName() + " " + address.getTel());
        helper.setText(R.id.tv_receive_address, address == null ? "" : address.getAddress());
        // setGone(id, true) shows the view and setGone(id, false) sets it GONE, so these calls
        // read as "visible when the address exists".
        helper.setGone(R.id.btn_receive_callphone, address != null);
        helper.setGone(R.id.btn_reeive_location, address != null);
        StringBuilder goods = new StringBuilder();
        if (item.getItems() != null) {
            for (UnFinishaOrderListBean.DataBean.GoodsBean g : item.getItems()) {
                // The separator is added only once something has been appended, so titles A, B and
                // C become "A，B，C" with no leading comma. A null or empty items list gives an
                // empty text.
                goods.append(goods.length() == 0 ? "" : "，").append(g.getTitle());
            }
        }
        helper.setText(R.id.tv_goods_names, goods);
        helper.setText(R.id.tv_goods_total_num, "共" + item.getBuy_number_count() + "件");
        helper.setText(R.id.tv_total_price, "¥" + item.getTotal_price());

        int status = item.getStatus();
        UnFinishaOrderListBean.DataBean.AftersaleFirstBean aftersale = item.getAftersale_first();
        // True only while the first after-sale record is waiting for the seller, which is status
        // 0.
        boolean waitAudit = aftersale != null && aftersale.getStatus() == 0;
        // Worked case: status 1 with no rider and no after-sale shows only accept and refund.
        // Tracking is hidden because status != 1 is false, and logistics is hidden because the
        // status is neither 2 nor 3.
        helper.setGone(R.id.btn_jiedan, status == 1);
        helper.setGone(R.id.btn_call_rider, item.getRid_user() != null);
        helper.setGone(R.id.btn_wuliu, status == 2 || status == 3);
        helper.setGone(R.id.btn_order_genzong, status != 1);
        // Worked case: status 3 with a waiting record hides refund. It shows logistics, tracking,
        // the customer-refund button, agree and refuse.
        helper.setGone(R.id.btn_tuikuan, status >= 1 && status <= 4 && !waitAudit);
        helper.setGone(R.id.btn_guke_tuikuan, aftersale != null);
        helper.setGone(R.id.btn_agree_refund, waitAudit);
        helper.setGone(R.id.btn_refuse_refund, waitAudit);
        // Registering these ids sends taps on them to the adapter's child click listener instead
        // of the row click. A hidden button simply receives no taps.
        helper.addOnClickListener(R.id.btn_jiedan, R.id.btn_call_rider, R.id.btn_wuliu, R.id.btn_order_genzong,
                R.id.btn_tuikuan, R.id.btn_guke_tuikuan, R.id.btn_agree_refund, R.id.btn_refuse_refund,
                R.id.btn_receive_callphone, R.id.btn_reeive_location, R.id.ll_recycler, R.id.shadowLayout2,
                R.id.tv_goods_total_num);
    }
}

/*
 * Lets the seller add a new goods category or edit, save and delete an existing one, with the mode
 * chosen by the "id" extra passed to forward. In edit mode it loads the category for the current
 * shop and fills the name, sort, description fields and the enable switch; in add mode the delete
 * button is hidden. Save sends the fields and includes the id only when editing. After a
 * successful save or delete it posts the category-changed event on EventBus, which the category
 * list listens for to reload, and then closes itself.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.R;
import com.obverex.app.seller.UserManager;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.Basebean;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.dialog.MyDialogUtils;
import com.obverex.app.seller.main_tab_home.bean.ShopGoodsCategoryBean;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.lihang.ShadowLayout;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class EditGoodsCategroyActivity extends BaseActivity {
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_miaoshu)
    EditText etMiaoshu;
    @BindView(R.id.et_sort)
    EditText etSort;
    @BindView(R.id.switch_qiyong)
    Switch switchQiyong;
    @BindView(R.id.btn_save)
    ShadowLayout btnSave;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.btn_sl_submit)
    ShadowLayout btnSlSubmit;
    /**
     * Category id read from the launch intent; null or empty means add mode, otherwise it names
     * the category to load, update or delete.
     */
    private String id;

    /**
     * Launches the editor with the given id as the "id" extra; passing an empty string opens it in
     * add mode, which is how the list's add button uses it.
     */
    public static void forward(Context context,String id) {
        Intent intent = new Intent(context, EditGoodsCategroyActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_edit_goods_categroy;
    }

    @Override
    protected void initView() {
        // Binding must happen before any bound view is used below, including inside the request
        // callback.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("编辑分类");

        // getStringExtra returns null when the extra is absent; TextUtils.isEmpty treats null and
        // "" alike, so both take the add branch.
        id = getIntent().getStringExtra("id");

        if (TextUtils.isEmpty(id)) {
            //添加
            btnDelete.setVisibility(View.GONE);
        } else {
            //编辑
            btnDelete.setVisibility(View.VISIBLE);

            // The category listing endpoint is queried with both shop_id and id, so the response
            // is expected to hold the category being edited.
            showProgressDialog(true);
            Map<String, String> map = new HashMap<>();
            map.put("shop_id", UserManager.getUser().getShop_id());
            map.put("id", id);
            HttpUtils.postHttpMessage("https://api.store.example/shop.php/?s=shopgoods/Category", map, ShopGoodsCategoryBean.class, new RequestCallBack<ShopGoodsCategoryBean>() {
                @Override
                public void requestSuccess(ShopGoodsCategoryBean json) {
                    stopProgressDialog();
                    if (json.getCode() == 0) {
                        // Only the first entry of the returned list is used; an empty list makes
                        // get(0) throw IndexOutOfBoundsException.
                        ShopGoodsCategoryBean.DataBean dataBean = json.getData().get(0);
                        etName.setText(dataBean.getName());
                        etSort.setText(dataBean.getSort());
                        etMiaoshu.setText(dataBean.getName_alias());
                        // Enabled is stored as the string "1"; any other value, including null,
                        // leaves the switch off, and "1".equals avoids a NullPointerException on
                        // null.
                        switchQiyong.setChecked("1".equals(dataBean.getIs_enable()));

                    } else {
                        showToastShort(json.getMsg());
                    }
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    // On a network error only the dialog is closed; the fields stay empty and no
                    // message is shown.
                    stopProgressDialog();
                }
            });
        }


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * ButterKnife routes clicks on these three views here; the switch branches on the clicked
     * view's id.
     */
    @OnClick({R.id.btn_delete ,R.id.btn_save,R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
               finish();
                break;
            case R.id.btn_save:
                // Input is trimmed, so a name of only spaces counts as empty and is rejected
                // below.
                String name = etName.getText().toString().trim();
                String miaoshu = etMiaoshu.getText().toString().trim();
                String sort = etSort.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    showToastShort("请输入分类名称");
                    return;
                }
                // The switch is encoded back to "1" or "0", the same form read when loading.
                String isEnble = switchQiyong.isChecked() ? "1" : "0";
                showProgressDialog(true);
                Map<String, String> map = new HashMap<>();
                // The id is sent only in edit mode, so add requests carry no id at all.
                if (!TextUtils.isEmpty(id)) {
                    map.put("id", id);
                }
                map.put("name", name);
                map.put("sort", sort);
                map.put("is_enable", isEnble);
                // The description field is sent as seo_desc, although it is filled from name_alias
                // when loading.
                map.put("seo_desc", miaoshu);
                HttpUtils.postHttpMessage("https://api.store.example/shop.php/?s=shopgoods/CategorySave", map, Basebean.class, new RequestCallBack<Basebean>() {
                    @Override
                    public void requestSuccess(Basebean json) {
                        stopProgressDialog();
                        // On code 0 the list is told to reload and the screen closes; the server
                        // message is toasted whether or not the code was 0.
                        if (json.getCode() == 0) {
                            EventBus.getDefault().post(new MyEvent(ConstantsFiled.CHANGE_GOODS_CATEGROY));
                            finish();
                        }
                        showToastShort(json.getMsg());
                    }
                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        stopProgressDialog();
                        showToastShort("链接服务器失败");
                    }
                });
                break;
            case R.id.btn_delete:
                // Deletion waits for confirmation in a dialog; the delete button is visible only
                // in edit mode, so id is non-empty when this runs.
                new MyDialogUtils.Builder(this, true, true, "确认删除该分类?",
                        "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showProgressDialog(true);
                        Map<String, String> deleteMap = new HashMap<>();
                        // Only the category id is sent for deletion.
                        deleteMap.put("id", id);
                        HttpUtils.postHttpMessage("https://api.store.example/shop.php/?s=shopgoods/delete", deleteMap, Basebean.class, new RequestCallBack<Basebean>() {
                            @Override
                            public void requestSuccess(Basebean json) {
                                stopProgressDialog();
                                if (json.getCode() == 0) {
                                    EventBus.getDefault().post(new MyEvent(ConstantsFiled.CHANGE_GOODS_CATEGROY));
                                    finish();
                                }
                                showToastShort(json.getMsg());
                            }

                            @Override
                            public void requestError(String errorMsg, int errorType) {
                                // A network failure closes the progress dialog but keeps the
                                // editor open without a message.
                                stopProgressDialog();
                            }

                        });
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
        }
    }


}

/*
 * Shows the logged-in seller's shop details and lets the user rename the shop or replace its logo.
 * initView binds views, sets up the loading wrapper, registers the rename launcher and builds the
 * upload helper; initData then fetches shop info and fills the rows or shows an error page with
 * retry. A logo comes from the camera through a library callback, or from the gallery back through
 * onActivityResult. Both paths pass the cropped file to uploadUtils. Its success callback posts
 * the uploaded URL in a save request, then updates the image, the chat user cache and the stored
 * user.
 */
package com.obverex.app.seller.main_tab_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.obverex.app.seller.R;
import com.obverex.app.seller.UserManager;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.Basebean;
import com.obverex.app.seller.dialog.BottomChoosePictureDialog;
import com.obverex.app.seller.login.bean.LoginBean;
import com.obverex.app.seller.main_tab_home.bean.HomeShopInfoBean;
import com.obverex.app.seller.picture_selector.ImageFileCropEngineSquare;
import com.obverex.app.seller.picture_selector.MeSandboxFileEngine;
import com.obverex.app.seller.utils.GlideEngine;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.UploadUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.CustomShapeImageView;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopInfoActivity extends BaseActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.btn_sl_submit)
    ShadowLayout btnSlSubmit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_shop_name)
    LinearLayout llShopName;
    @BindView(R.id.civ)
    CustomShapeImageView civ;
    @BindView(R.id.tv_login_zhanghao)
    TextView tvLoginZhanghao;
    @BindView(R.id.ll_login_account)
    LinearLayout llLoginAccount;
    @BindView(R.id.tv_fuzeren)
    TextView tvFuzeren;
    @BindView(R.id.tv_jiedan_dianhua)
    TextView tvJiedanDianhua;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_leixing)
    TextView tvShopLeixing;
    @BindView(R.id.tv_baozhengjin)
    TextView tvBaozhengjin;
    @BindView(R.id.tv_peisongpingtai)
    TextView tvPeisongpingtai;
    @BindView(R.id.tv_kaidianriqi)
    TextView tvKaidianriqi;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Wraps nestedScrollView so one of three states shows: loading, content or error with retry.
     */
    private LoadingLayout wrap;
    /**
     * Returns from ShopNameActivity and writes the new name into tvShopName.
     */
    private ActivityResultLauncher<Intent> shopNameLauncher;
    /**
     * Created once in initView; both logo picking paths depend on it being non-null.
     */
    private UploadUtils uploadUtils;


    @Override
    protected int initContentView() {
        return R.layout.activity_shop_info;
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Must run first, because every later line uses fields that stay null until binding.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).init();
        tvTitle.setText("店铺信息");
        // Registered during setup, since AndroidX requires launchers to be registered before the
        // activity reaches STARTED.
        shopNameLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only result code 100 updates the name, and the text comes from the
                // "changed_name" extra; RESULT_OK (-1) or a cancel leaves the row unchanged.
                if (result.getResultCode() == 100) {
                    tvShopName.setText(result.getData().getStringExtra("changed_name"));
                }
            }
        });
        wrap = LoadingLayout.wrap(nestedScrollView);
        wrap.showLoading();
        // Retry shows the spinner again and repeats the same request; a new success replaces the
        // error page with the content.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
        uploadUtils = new UploadUtils(new UploadUtils.UploadSuccess() {
            @Override
            public void success(ArrayList<String> path) {
                // The work is posted to the UI thread because the callback touches dialogs and
                // views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the upload dialog and opens a fresh one for the save request, so
                        // the user sees progress through both steps.
                        stopProgressDialog();
                        // The logo is the first uploaded path; one image is picked, so one path is
                        // expected.
                        String logo = path.get(0);
                        showProgressDialog(false);
                        Map<String, String> map = new HashMap<>();
                        map.put("logo", logo);
                        HttpUtils.postHttpMessage("https://seller-api.example/shop.php/?s=user/ShopSave", map, Basebean.class, new RequestCallBack<Basebean>() {
                            @Override
                            public void requestSuccess(Basebean json) {
                                stopProgressDialog();
                                // Code 0 means the server saved the logo; any other code leaves
                                // the image and stored user unchanged but still shows the server
                                // message.
                                if (json.getCode() == 0) {
                                    Glide.with(ShopInfoActivity.this).load(logo).into(civ);
                                    // Refreshes the chat library's cached profile for the shop's
                                    // chat id, so chat screens show the new logo with the current
                                    // username.
                                    UserInfo userInfo = new UserInfo(UserManager.getUser().getIm_shop_id(), UserManager.getUser().getUsername(), Uri.parse(logo));
                                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                                    // Persists the avatar on the stored user, then reloads
                                    // UserManager so later reads of the user see the new logo.
                                    LoginBean user = UserManager.getUser();
                                    user.setAvatar(logo);
                                    user.save();
                                    UserManager.initData();
                                }
                                showToastShort(json.getMsg());
                            }

                            @Override
                            public void requestError(String errorMsg, int errorCode) {
                                stopProgressDialog();
                            }
                        });
                    }
                });
            }

            @Override
            public void error() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                        showToastShort("上传失败");
                    }
                });
            }

            @Override
            public void voiceSuccess(String s) {

            }
        }, this);
    }


    @Override
    protected void initData() {
        // The loading state was already shown in initView, so this first request starts under the
        // spinner.
        getDataFromNet();
    }

    private void getDataFromNet() {
        // The body is an empty map, so the server must tell which shop to return without
        // parameters from this screen.
        HttpUtils.postHttpMessage("https://seller-api.example/shop.php/?s=user/shopinfo", new HashMap<String, String>(), HomeShopInfoBean.class, new RequestCallBack<HomeShopInfoBean>() {
            @Override
            public void requestSuccess(HomeShopInfoBean json) {
                // On code 0 the content view replaces the spinner before the rows are filled;
                // otherwise the error page shows along with the server message.
                if (json.getCode() == 0) {
                    wrap.showContent();
                    HomeShopInfoBean.DataBean data = json.getData();
                    tvShopName.setText(json.getData().getName());
                    Glide.with(getContext()).load(data.getLogo()).into(civ);
                    tvLoginZhanghao.setText(data.getMobile());
                    tvFuzeren.setText(data.getContacts_name());
                    tvJiedanDianhua.setText(data.getContacts_tel());
                    tvShopAddress.setText(data.getAddress());
                    tvShopLeixing.setText(data.getShop_category_name());
                    // The bond price is shown after a currency sign, so "500" from the server
                    // becomes "￥500".
                    tvBaozhengjin.setText("￥" + data.getBond_price());
                    tvKaidianriqi.setText(data.getAdd_time_date());
                } else {
                    wrap.showError();
                    ToastUtils.show(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorCode) {
                wrap.showError();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ll_common_back, R.id.tv_title, R.id.ll_shop_name, R.id.ll_login_account, R.id.ll_head_img})
    public void onClick(View view) {
        // tv_title and ll_login_account are bound to this method, but no case matches them, so
        // tapping them does nothing.
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.ll_shop_name:
                Intent intent = new Intent(this, ShopNameActivity.class);
                // Passes the current displayed name, so the rename screen starts with what is
                // shown here, including a name set by an earlier rename.
                intent.putExtra("name", tvShopName.getText().toString());
                shopNameLauncher.launch(intent);
                break;
            case R.id.ll_head_img:
                // The dialog lets the user choose camera or gallery; the two branches return their
                // results by different routes.
                BottomChoosePictureDialog dialog = new BottomChoosePictureDialog();
                dialog.setOnDialogClickListener(new BottomChoosePictureDialog.OnDialogClickListener() {
                    @Override
                    public void onClickCamera() {
                        // The camera result arrives through the listener below, not through
                        // onActivityResult.
                        PictureSelector.create(ShopInfoActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .setSandboxFileEngine(new MeSandboxFileEngine())
                                .setCropEngine(new ImageFileCropEngineSquare(ShopInfoActivity.this))
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // 结果回调
                                        showProgressDialog(false);
                                        // getCutPath is the square-cropped file from the crop
                                        // engine, and that file is what gets uploaded.
                                        uploadUtils.upLoadImages(result.get(0).getCutPath(), result, 0);
                                    }

                                    @Override
                                    public void onCancel() {
                                        // 取消
                                    }
                                });

                    }

                    @Override
                    public void onClickPhoto() {
                        // The gallery is limited to exactly one image, and its result returns
                        // through onActivityResult under CHOOSE_REQUEST.
                        PictureSelector.create(ShopInfoActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(1)
                                .setSandboxFileEngine(new MeSandboxFileEngine())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMinSelectNum(1)
                                .isDisplayCamera(true)
                                .setCropEngine(new ImageFileCropEngineSquare(ShopInfoActivity.this))
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                // "8" is the fragment tag under which the dialog is added.
                dialog.show(getSupportFragmentManager(), "8");

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled pick or another request code must not start an
        // upload.
        if (resultCode == RESULT_OK && requestCode==PictureConfig.CHOOSE_REQUEST) {
            ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            showProgressDialog(false);
            // Uses the same upload call as the camera branch, so both routes end in the same
            // success and error callbacks.
            uploadUtils.upLoadImages(result.get(0).getCutPath(), result, 0);
        }

    }

    /**
     * Returns the activity itself, so Glide ties the image load to this activity's lifecycle.
     */
    private Context getContext() {
        return this;
    }
}

/*
 * Lets the seller view and replace the shop's long banner image. On start it wraps the content in
 * a loading layout and fetches shop info, then shows the stored banner or a default image; a retry
 * action refetches after an error. An image picked with the camera comes back through a result
 * callback, and one picked from the gallery comes back through onActivityResult. Both paths store
 * the pick in selectList and preview it. Confirm uploads selectList, posts the first returned url
 * as logo_long, and closes on code 0, so uploading relies on selectList having been set by one of
 * the pick paths.
 */
package com.obverex.app.seller.main_tab_mine.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.Basebean;
import com.obverex.app.seller.dialog.BottomChoosePictureDialog;
import com.obverex.app.seller.main_tab_home.bean.HomeShopInfoBean;
import com.obverex.app.seller.picture_selector.MeSandboxFileEngine;
import com.obverex.app.seller.utils.GlideEngine;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.UploadUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DianPuDianZhaoActivity extends BaseActivity {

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
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.btn_edit_pic)
    ImageView btnEditPic;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.btn_sl_submit)
    ShadowLayout btnSlSubmit;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.layout_container)
    ConstraintLayout layoutContainer;
    @BindView(R.id.btn_confirm)
    ShadowLayout btnConfirm;

    /**
     * Switches layoutContainer between the loading, content and error states; it is created in
     * initView, and the fetch callbacks update it.
     */
    private LoadingLayout wrap;

    @Override
    protected int initContentView() {
        return R.layout.activity_dian_pu_dian_zhao;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Gives the title bar its coloured style, with a white back icon and white title, unlike
        // the default header.
        rlTitle.setBackgroundColor(getResources().getColor(R.color.title_bar_color));
        ivCommonBack.setImageResource(R.mipmap.back_white);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("店铺店招");
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .init();

        // Must be wrapped before the fetch in initData so the callbacks have a wrapper to update;
        // it starts in the loading state.
        wrap = LoadingLayout.wrap(layoutContainer);
        wrap.showLoading();
        // Retry goes back to loading before refetching, so the error view does not stay up while
        // the request runs.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getDataFromNet();
            }
        });
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }

    private void getDataFromNet() {
        // Posts with an empty parameter map.
        HttpUtils.postHttpMessage("https://shop.sellerapp.example/shop.php/?s=user/shopinfo", new HashMap<>(), HomeShopInfoBean.class, new RequestCallBack<HomeShopInfoBean>() {
            @Override
            public void requestSuccess(HomeShopInfoBean json) {
                // Only code 0 counts as success; any other code shows the error view and toasts
                // the server message.
                if (json.getCode() == 0) {
                    wrap.showContent();
                    HomeShopInfoBean.DataBean data = json.getData();
                    // An empty or null banner value shows the default drawable directly; otherwise
                    // Glide loads the url and shows the default as a placeholder while it loads.
                    if (TextUtils.isEmpty(data.getLogo_long())) {
                        imageView2.setImageResource(R.mipmap.long_default);
                    } else {
                        Glide.with(DianPuDianZhaoActivity.this).load(data.getLogo_long()).placeholder(R.mipmap.long_default).into(imageView2);
                    }
                } else {
                    wrap.showError();
                    ToastUtils.show(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // A network failure shows the error view, and its retry listener refetches.
                wrap.showError();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_common_back, 2131297614, R.id.btn_confirm, R.id.btn_edit_pic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_confirm:
                // The dialog opened here is closed by whichever upload callback fires.
                showProgressDialog(false);
                UploadUtils uploadUtils = new UploadUtils(new UploadUtils.UploadSuccess() {
                    @Override
                    public void success(ArrayList<String> list) {
                        // Moves to the UI thread before touching dialogs and toasts, since the
                        // upload callback may not run there.
                        DianPuDianZhaoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopProgressDialog();
                                // Only the first uploaded url is used, which matches the one-image
                                // selection.
                                String logo = list.get(0);

                                // A second progress dialog covers the save request after the
                                // upload dialog closes.
                                showProgressDialog(false);
                                Map<String, String> map = new HashMap<>();
                                map.put("logo_long", logo);
                                HttpUtils.postHttpMessage("https://shop.sellerapp.example/shop.php/?s=user/ShopSave", map, Basebean.class, new RequestCallBack<Basebean>() {
                                    @Override
                                    public void requestSuccess(Basebean json) {
                                        stopProgressDialog();
                                        // The screen closes only on code 0, but the server message
                                        // is toasted either way; on failure the screen stays open
                                        // so the user can confirm again.
                                        if (json.getCode() == 0) {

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
                            }
                        });
                    }

                    @Override
                    public void voiceSuccess(String path) {

                    }

                    @Override
                    public void error() {
                        // Upload failure also hops to the UI thread, closes the dialog and toasts
                        // "Upload failed".
                        DianPuDianZhaoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopProgressDialog();
                                showToastShort("上传失败");
                            }
                        });
                    }
                }, DianPuDianZhaoActivity.this);
                // Uploads whatever the latest pick stored; each new pick replaces the earlier
                // list.
                uploadUtils.uploadImage(selectList);
                break;
            case R.id.btn_edit_pic:
                BottomChoosePictureDialog dialog = new BottomChoosePictureDialog();
                dialog.setOnDialogClickListener(new BottomChoosePictureDialog.OnDialogClickListener() {
                    @Override
                    public void onClickCamera() {
                        // Camera results arrive through this callback rather than through
                        // onActivityResult.
                        PictureSelector.create(DianPuDianZhaoActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .setSandboxFileEngine(new MeSandboxFileEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        selectList = result;
                                        String path;
                                        // Above Android P the sandbox copy's path is used, and at
                                        // or below P the file's real path is used, because scoped
                                        // storage on newer versions restricts direct file paths.
                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                            path = result.get(0).getSandboxPath();
                                        } else {
                                            path = result.get(0).getRealPath();
                                        }

                                        Glide.with(DianPuDianZhaoActivity.this).load(path).into(imageView2);

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void onClickPhoto() {
                        // A gallery pick needs exactly one image, since the minimum and maximum
                        // are both 1, and the result returns through onActivityResult with
                        // CHOOSE_REQUEST.
                        PictureSelector.create(DianPuDianZhaoActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(1)
                                .setSandboxFileEngine(new MeSandboxFileEngine())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMinSelectNum(1)
                                .isDisplayCamera(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                dialog.show(getSupportFragmentManager(), "8");
                break;
        }
    }

    // 创建一个集合来保存选择的文件
    private ArrayList<LocalMedia> selectList;

    /**
     * Handles only gallery results, and only when resultCode is RESULT_OK, so a cancelled pick
     * leaves selectList and the preview unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 判断你是哪一个页面的回调
        if (resultCode == RESULT_OK) {
            // 相册选择的回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 保存选择的文件集合，并显示选中的图片
                selectList = PictureSelector.obtainSelectorList(data);
                String path;
                // Makes the same API-level path choice as the camera callback, so both pick paths
                // preview the image the same way.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    path = selectList.get(0).getSandboxPath();
                } else {
                    path = selectList.get(0).getRealPath();
                }
                Glide.with(this).load(path).into(imageView2);
            }

        }

    }

}

/*
 * Collects an enterprise shop application, uploads its three images and posts the form to a save
 * endpoint. The category list is fetched at start and controls the loading wrapper: a successful
 * response shows the form, and a failure shows an error view whose retry fetches again. The square
 * logo, rectangle logo and license grids each store their pick in selectedPhotos under keys 0, 1
 * and 2, and remove it on delete. Address choice is a chain of region requests:
 * showPopupWindowCity loads provinces, each province or city pick loads the next level, and
 * onAddressSelected stores the ids. Submit checks every field, uploads selectedPhotos through
 * UploadUtils, then sends the form with the returned URLs.
 */
package com.obverex.app.seller.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitTimeFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.R;
import com.obverex.app.seller.base.BaseActivity;
import com.obverex.app.seller.base.Basebean;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.dialog.BottomSelectorDialog;
import com.obverex.app.seller.dialog.addressselector.City;
import com.obverex.app.seller.dialog.addressselector.County;
import com.obverex.app.seller.dialog.addressselector.OnAddressSelectedListener;
import com.obverex.app.seller.dialog.addressselector.Province;
import com.obverex.app.seller.dialog.addressselector.Street;
import com.obverex.app.seller.dialog.bean.RegionIndexBean;
import com.obverex.app.seller.login.adapter.SingleGridImageAdapter;
import com.obverex.app.seller.login.bean.ShopCategoryDianPuBean;
import com.obverex.app.seller.utils.FullyGridLayoutManager;
import com.obverex.app.seller.utils.GlideEngine;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.UploadUtils;
import com.obverex.app.seller.utils.bottompickview.BottomPopTools;
import com.obverex.app.seller.utils.bottompickview.PickerScrollView;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.loadinglayout.LoadingLayout;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import de.greenrobot.event.EventBus;

import io.rong.imkit.picture.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the address dialog's listener, so the province, city, county and final
 * selection callbacks below all land in this activity and share the dialog field.
 */
public class QiYeJoinActivity extends BaseActivity implements OnAddressSelectedListener {
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_shop_introduce)
    EditText etShopIntroduce;
    @BindView(R.id.btn_shop_category)
    TextView btnShopCategory;
    @BindView(R.id.square_photo_recycler)
    RecyclerView squarePhotoRecycler;
    @BindView(R.id.rectangle_photo_recycler)
    RecyclerView rectanglePhotoRecycler;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_tel)
    EditText etContactTel;
    @BindView(R.id.btn_area)
    TextView btnArea;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.qiye_zhizhao)
    RecyclerView qiyeZhizhao;
    @BindView(R.id.qiye_name)
    EditText qiyeName;
    @BindView(R.id.qiye_daima)
    EditText qiyeDaima;
    @BindView(R.id.btn_start_week)
    TextView btnStartWeek;
    @BindView(R.id.btn_end_week)
    TextView btnEndWeek;
    @BindView(R.id.btn_start_time)
    TextView btnStartTime;
    @BindView(R.id.btn_end_time)
    TextView btnEndTime;
    @BindView(R.id.btn_submit)
    ShadowLayout btnSubmit;
    @BindView(R.id.scroll_layout)
    NestedScrollView scroll_layout;

    /**
     * Stays null until the category request succeeds; each success replaces it with a new list of
     * name and id pickers for the category button.
     */
    private ArrayList shopCategory;
    /**
     * Wraps the scroll view so the form stays hidden behind a loading or error state until
     * categories arrive.
     */
    private LoadingLayout wrap;

    /**
     * Display text for the area button, built by joining the province, city and county names.
     */
    private String shengshiqu;
    /**
     * Province id, empty or null until an address is confirmed; submit refuses to go on unless
     * this and the city and county ids are all non-empty.
     */
    private String sheng_id;
    private String sheng_name;
    private String shi_id;
    private String shi_name;
    private String qu_id;
    private String qu_name;
    /**
     * Weekday labels shared by the start and end week pickers; the chosen label is copied into the
     * button text and read back from there at submit.
     */
    private ArrayList<PickerScrollView.PickerList> weekList = new ArrayList<>();
    /**
     * Starts empty so submit can tell that no category has been picked; set only by the category
     * picker.
     */
    String categoryId = "";

    /**
     * Picked images by slot: 0 square logo, 1 rectangle logo, 2 license. Only these three keys are
     * ever put, and the whole map goes to the uploader.
     */
    HashMap<Integer, LocalMedia> selectedPhotos = new HashMap<>();

    @Override
    protected void initView() {
        // Binding has to happen before any annotated view field is used, since every other method
        // reads them.
        ButterKnife.bind(this);
        //设置沉浸式
        ImmersionBar.with(this).titleBar(rlTitle).statusBarDarkFont(true).keyboardEnable(true).init();
        // Sets the screen title text.
        tvTitle.setText("企业店入驻");
        // Seven labels added Monday to Sunday; the order here is the order shown in both week
        // pickers.
        weekList.add(new PickerScrollView.PickerList("周一"));
        weekList.add(new PickerScrollView.PickerList("周二"));
        weekList.add(new PickerScrollView.PickerList("周三"));
        weekList.add(new PickerScrollView.PickerList("周四"));
        weekList.add(new PickerScrollView.PickerList("周五"));
        weekList.add(new PickerScrollView.PickerList("周六"));
        weekList.add(new PickerScrollView.PickerList("周日"));

        // The form starts in the loading state and leaves it only when the category response
        // arrives.
        wrap = LoadingLayout.wrap(scroll_layout);
        wrap.showLoading();
        // Retry shows loading again and repeats the category request, the only path back to the
        // content view after an error.
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrap.showLoading();
                getShopCategoryFromNet();
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Each setup calls registerForActivityResult, which AndroidX requires before the activity
        // is started, so they run during initialization and not when a grid is tapped.
        initSquarePhoto();
        initRectanglePhoto();
        initZhiZhaoPhoto();
        getShopCategoryFromNet();
    }


    /**
     * One handler for all eight clickable ids; each case either opens a picker that writes into a
     * view or field, or runs submit.
     */
    @OnClick({R.id.btn_shop_category, R.id.ll_common_back, R.id.btn_area, R.id.btn_start_week, R.id.btn_end_week, R.id.btn_start_time, R.id.btn_end_time, R.id.btn_submit})
    public void onClick(View view) {
        // Cases do not fall through; each ends in break, and submit may also leave early with
        // return.
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_shop_category:
                // The picked entry's name goes on the button while its id goes into categoryId,
                // and submit sends only the id.
                BottomPopTools.showPop(btnShopCategory, QiYeJoinActivity.this, shopCategory, new BottomPopTools.onSelectPickerListener() {
                    @Override
                    public void onSelect(PickerScrollView.PickerList pickers) {
                        btnShopCategory.setText(pickers.getName());
                        categoryId = pickers.getID();
                    }
                });
                break;
            case R.id.btn_area:
                showPopupWindowCity();
                break;
            case R.id.btn_start_week:

                // Only the label text is kept; submit later reads it back from btnStartWeek, so
                // there is no separate field for the week.
                BottomPopTools.showPop(btnShopCategory, QiYeJoinActivity.this, weekList, new BottomPopTools.onSelectPickerListener() {
                    @Override
                    public void onSelect(PickerScrollView.PickerList pickers) {
                        btnStartWeek.setText(pickers.getName());
                    }
                });
                break;
            case R.id.btn_end_week:
                BottomPopTools.showPop(btnShopCategory, QiYeJoinActivity.this, weekList, new BottomPopTools.onSelectPickerListener() {
                    @Override
                    public void onSelect(PickerScrollView.PickerList pickers) {
                        btnEndWeek.setText(pickers.getName());
                    }
                });
                break;
            case R.id.btn_start_time:
                // A fresh picker is built on every tap, starting at the current time, with the
                // chosen selected-text color.
                TimePicker startTimePicker = new TimePicker(this);
                TimeWheelLayout startTimeWheelLayout = startTimePicker.getWheelLayout();
                startTimeWheelLayout.setTimeMode(0);
                startTimeWheelLayout.setTimeFormatter(new UnitTimeFormatter());
                startTimeWheelLayout.setDefaultValue(TimeEntity.now());
                startTimeWheelLayout.setResetWhenLinkage(false);
                startTimeWheelLayout.setIndicatorEnabled(false);
                startTimeWheelLayout.setSelectedTextColor(getResources().getColor(R.color.title_color));
                startTimePicker.setOnTimePickedListener(new OnTimePickedListener() {
                    @Override
                    public void onTimePicked(int hour, int minute, int second) {
                        // Hour and minute are joined without zero padding, so 9:05 becomes the
                        // text 9:5, and that text is what submit sends as open_time.
                        btnStartTime.setText(hour + ":" + minute);
                    }
                });
                startTimePicker.show();
                break;
            case R.id.btn_end_time:

                // Same setup as the start picker; only the target button differs.
                TimePicker endTimePicker = new TimePicker(this);
                TimeWheelLayout endTimeWheelLayout = endTimePicker.getWheelLayout();
                endTimeWheelLayout.setTimeMode(0);
                endTimeWheelLayout.setTimeFormatter(new UnitTimeFormatter());
                endTimeWheelLayout.setDefaultValue(TimeEntity.now());
                endTimeWheelLayout.setResetWhenLinkage(false);
                endTimeWheelLayout.setIndicatorEnabled(false);
                endTimeWheelLayout.setSelectedTextColor(getResources().getColor(R.color.title_color));
                endTimePicker.setOnTimePickedListener(new OnTimePickedListener() {
                    @Override
                    public void onTimePicked(int hour, int minute, int second) {
                        // Same unpadded format as the start time, for example 18 and 0 give 18:0,
                        // sent as close_time.
                        btnEndTime.setText(hour + ":" + minute);
                    }
                });
                endTimePicker.show();
                break;
            // All values are read into locals at click time; the upload callback uses these
            // captured values, so edits made while uploading are not sent.
            case R.id.btn_submit:
                String name = etShopName.getText().toString().trim();
                String describe = etShopIntroduce.getText().toString().trim();
                String category_id = categoryId;
                String contacts_name = etContactName.getText().toString().trim();
                String contacts_tel = etContactTel.getText().toString().trim();
                // The address ids are checked before any text field, so an empty form first asks
                // for the address.
                if (TextUtils.isEmpty(sheng_id) || TextUtils.isEmpty(shi_id) || TextUtils.isEmpty(qu_id)) {
                    showToastShort("请选择地址");
                    return;
                }
                // The region ids, not the names, are what go into the request.
                String province = sheng_id;
                String city = shi_id;
                String county = qu_id;
                String address = etDetailAddress.getText().toString().trim();
                String company_name = qiyeName.getText().toString().trim();
                String company_number = qiyeDaima.getText().toString().trim();
                // The week and time values come from button text set by the pickers, not from
                // separate fields.
                String open_week = btnStartWeek.getText().toString().trim();
                String close_week = btnEndWeek.getText().toString().trim();
                String open_time = btnStartTime.getText().toString().trim();
                String close_time = btnEndTime.getText().toString().trim();
                // The chain shows only the first empty field's prompt, in this order: name,
                // description, category, contact name, phone, address, company name, credit code,
                // then the week and time pickers.
                if (TextUtils.isEmpty(name)) {
                    showToastShort("请输入店铺名称");
                } else if (TextUtils.isEmpty(describe)) {
                    showToastShort("请输入店铺简介");
                } else if (TextUtils.isEmpty(category_id)) {
                    showToastShort("请选择店铺分类");
                } else if (TextUtils.isEmpty(contacts_name)) {
                    showToastShort("请输入联系人姓名");
                } else if (TextUtils.isEmpty(contacts_tel)) {
                    showToastShort("请输入联系人电话");
                } else if (TextUtils.isEmpty(address)) {
                    showToastShort("请输入详细地址");
                } else if (TextUtils.isEmpty(company_name)) {
                    showToastShort("请输入企业名称");
                } else if (TextUtils.isEmpty(company_number)) {
                    showToastShort("请输入企业统一社会信用代码");
                } else if (TextUtils.isEmpty(open_week)) {
                    showToastShort("请选择工作日起始");
                } else if (TextUtils.isEmpty(close_week)) {
                    showToastShort("请选择工作日截止");
                } else if (TextUtils.isEmpty(open_time)) {
                    showToastShort("请选择起始时间");
                } else if (TextUtils.isEmpty(close_time)) {
                    showToastShort("请选择结束时间");
                } else {
                    // Keys are only ever 0, 1 or 2, so a size of 3 means every slot is filled and
                    // the per-slot checks are skipped; otherwise the first missing slot in order
                    // 0, 1, 2 is reported.
                    if (selectedPhotos.size() != 3) {
                        if (!selectedPhotos.containsKey(0)) {
                            showToastShort("请上传正方形店铺logo");
                            return;
                        }
                        if (!selectedPhotos.containsKey(1)) {
                            showToastShort("请上传长方形店铺logo");
                            return;
                        }
                        if (!selectedPhotos.containsKey(2)) {
                            showToastShort("请上传企业执照");
                            return;
                        }
                    }

                    // Shown before the upload starts and stopped on every exit path below: save
                    // success, save error and upload error.
                    showProgressDialog(false);
                    // Both success and error hop onto the UI thread before touching dialogs,
                    // toasts or views.
                    UploadUtils.UploadSuccess success = new UploadUtils.UploadSuccess() {

                        @Override
                        public void success(ArrayList<String> list) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The dialog stays up until the save request answers, so a
                                    // second submit cannot start meanwhile.
                                    // The uploaded URLs are read by position as square logo,
                                    // rectangle logo and license, in the same order as the
                                    // selectedPhotos keys 0, 1, 2.
                                    String logo = list.get(0);
                                    String logo_long = list.get(1);
                                    String company_license = list.get(2);
                                    // The form is sent as a flat string map of field name to
                                    // value.
                                    Map<String, String> params = new HashMap<>();
                                    params.put("logo", logo);
                                    params.put("logo_long", logo_long);
                                    params.put("name", name);
                                    params.put("describe", describe);
                                    params.put("category_id", category_id);
                                    params.put("auth_type", "1");
                                    params.put("contacts_name", contacts_name);
                                    params.put("contacts_tel", contacts_tel);
                                    params.put("province", province);
                                    params.put("city", city);
                                    params.put("county", county);
                                    params.put("address", address);
                                    params.put("open_week", open_week);
                                    params.put("close_week", close_week);
                                    params.put("open_time", open_time);
                                    params.put("close_time", close_time);
                                    params.put("company_name", company_name);
                                    params.put("company_number", company_number);
                                    params.put("company_license", company_license);
                                    // Posts the form to the save action and parses the reply as a
                                    // Basebean.
                                    HttpUtils.postHttpMessage("https://shop.example/api.php?s=/plugins/index&pluginsname=shop&pluginscontrol=index&pluginsaction=Save",
                                            params, Basebean.class, new RequestCallBack<Basebean>() {
                                        @Override
                                        public void requestSuccess(Basebean bean) {
                                            // The progress dialog is stopped before looking at the
                                            // reply, so it closes whatever the code.
                                            stopProgressDialog();
                                            // Code 0 counts as accepted: an event is posted and
                                            // the screen closes. Any other code keeps the form
                                            // open so the user can fix it and submit again.
                                            if (bean.getCode() == 0) {
                                                // Posts a MyEvent tagged SHANGJIA_RUZHU on the
                                                // default bus so subscribers elsewhere can react to
                                                // the new application.
                                                EventBus.getDefault().post(new MyEvent(ConstantsFiled.SHANGJIA_RUZHU));
                                                finish();
                                            }
                                            // The server's message is shown for success and
                                            // failure alike.
                                            showToastShort(bean.getMsg());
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
                        public void error() {
                            QiYeJoinActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    stopProgressDialog();
                                    showToastShort("上传失败");
                                }
                            });
                        }

                        @Override
                        public void voiceSuccess(String voiceUrl) {

                        }
                    };
                    // The uploader gets the activity and the whole slot map; its success callback
                    // returns the URL list read above.
                    UploadUtils uploadUtils = new UploadUtils(success, QiYeJoinActivity.this);
                    uploadUtils.uploadImage(selectedPhotos);
                }
                break;
        }
    }

    /**
     * Fetches shop categories with an empty parameter map. Code 0 shows the form and rebuilds
     * shopCategory; any other code shows the error view and the server message, and a transport
     * error shows the error view alone.
     */
    private void getShopCategoryFromNet() {
        Map<String, String> params = new HashMap<>();
        HttpUtils.postHttpMessage("https://shop.example/api.php?s=/plugins/index&pluginsname=shop&pluginscontrol=index&pluginsaction=ShopCategory",
                params, ShopCategoryDianPuBean.class, new RequestCallBack<ShopCategoryDianPuBean>() {
            @Override
            public void requestSuccess(ShopCategoryDianPuBean bean) {
                if (bean.getCode() == 0) {
                    wrap.showContent();
                    // Each entry's name and id become one picker row, in the order the server
                    // returns them.
                    List<ShopCategoryDianPuBean.DataBean.ShopCategoryBean> list = bean.getData().getShop_category();
                    // A fresh list is built on each success, so a retry after an error does not
                    // add duplicates.
                    shopCategory = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        shopCategory.add(new PickerScrollView.PickerList(list.get(i).getName(), list.get(i).getId()));
                    }
                } else {
                    wrap.showError();
                    showToastShort(bean.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                wrap.showError();
            }
        });
    }

    /**
     * Builds the square logo grid: one column, no spacing, at most one image, stored in slot 0.
     * The style built here is shared by the gallery and the preview of this grid.
     */
    private void initSquarePhoto() {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.setActivityEnterAnimation(R.anim.ps_anim_enter);
        animationStyle.setActivityExitAnimation(R.anim.ps_anim_exit);
        selectorStyle.setWindowAnimationStyle(animationStyle);

        // One column with 0 dp spacing, so the single image or placeholder fills the row.
        int spanCount = 1;
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(QiYeJoinActivity.this, spanCount, GridLayoutManager.VERTICAL, false);
        squarePhotoRecycler.setLayoutManager(gridLayoutManager);
        squarePhotoRecycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(QiYeJoinActivity.this, 0), false));
        ArrayList<LocalMedia> list = new ArrayList<>();
        SingleGridImageAdapter singleSquareAdapter = new SingleGridImageAdapter(this, list);
        // Placeholder image shown while no square logo is picked.
        singleSquareAdapter.setAddImageRes(R.mipmap.icon_square_photo);
        // The launcher is created once here and reused by every openPicture call of this grid.
        ActivityResultLauncher<Intent> launcherResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled pick returns another result code, so the grid and slot 0 are
                        // left as they were.
                        if (result.getResultCode() == RESULT_OK) {
                            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                            // Fills in missing sizes and replaces the adapter's contents with the
                            // new pick.
                            analyticalSelectResults(selectList, singleSquareAdapter);

                            // Max select is 1, so the picked image is element 0 and goes into slot
                            // 0, replacing any earlier pick.
                            selectedPhotos.put(0, selectList.get(0));
                        }
                    }
                }
        );
        // Also read by analyticalSelectResults to decide how many rows to report as removed.
        singleSquareAdapter.setSelectMax(1);
        squarePhotoRecycler.setAdapter(singleSquareAdapter);
        singleSquareAdapter.setOnItemClickListener(new SingleGridImageAdapter.OnItemClickListener() {
            @Override
            public void openPicture() {
                // Opens the gallery for images only, limited to one pick, with the current adapter
                // contents preselected so reopening shows the existing choice. The sandbox engine
                // copies the picked file into the app sandbox.
                PictureSelector.create(getContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine()).setSelectorUIStyle(selectorStyle)
                        .setSandboxFileEngine(new MeSandboxFileEngine())
                        .isAutoVideoPlay(true)
                        .isLoopAutoVideoPlay(true)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .isWithSelectVideoImage(false)
                        .isPreviewFullScreenMode(true)
                        .isPreviewImage(true)
                        .isPreviewVideo(true)
                        .isDisplayCamera(true)
                        .isFastSlidingSelect(true)
                        .isMaxSelectEnabledMask(true)
                        .isPageStrategy(true)
                        .setMaxSelectNum(1)
                        .setMaxVideoSelectNum(1)
                        .setSelectedData(singleSquareAdapter.getData())
                        .forResult(launcherResult);
            }

            @Override
            public void onItemClick(View v, int position) {
                // Previews the grid's images from the tapped position; the listener bound to slot
                // 0 handles a delete made inside the preview.
                PictureSelector.create(QiYeJoinActivity.this).openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine()).setSelectorUIStyle(selectorStyle)
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(singleSquareAdapter, 0))
                        .startActivityPreview(position, true, singleSquareAdapter.getData());
            }
        });
        // Removing the image from the grid also clears slot 0, so submit asks for the square logo
        // again.
        singleSquareAdapter.setOnItemDeleteListener(new SingleGridImageAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete() {
                selectedPhotos.remove(0);
            }
        });
    }

    /**
     * Same setup as the square grid, with the rectangle placeholder and slot 1.
     */
    private void initRectanglePhoto() {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.setActivityEnterAnimation(R.anim.ps_anim_enter);
        animationStyle.setActivityExitAnimation(R.anim.ps_anim_exit);
        selectorStyle.setWindowAnimationStyle(animationStyle);

        int spanCount = 1;
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(QiYeJoinActivity.this, spanCount, GridLayoutManager.VERTICAL, false);
        rectanglePhotoRecycler.setLayoutManager(gridLayoutManager);
        rectanglePhotoRecycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(QiYeJoinActivity.this, 0), false));
        ArrayList<LocalMedia> list = new ArrayList<>();
        SingleGridImageAdapter singleRectangleAdapter = new SingleGridImageAdapter(this, list);
        // Placeholder image shown while no rectangle logo is picked.
        singleRectangleAdapter.setAddImageRes(R.mipmap.icon_rectangle_photo);
        ActivityResultLauncher<Intent> launcherResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                            analyticalSelectResults(selectList, singleRectangleAdapter);

                            // The single pick goes into slot 1, replacing any earlier rectangle
                            // logo.
                            selectedPhotos.put(1, selectList.get(0));
                        }
                    }
                }
        );
        // Allows one image, which also makes the row count in analyticalSelectResults come out the
        // same as for the square grid.
        singleRectangleAdapter.setSelectMax(1);
        rectanglePhotoRecycler.setAdapter(singleRectangleAdapter);
        singleRectangleAdapter.setOnItemClickListener(new SingleGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PictureSelector.create(QiYeJoinActivity.this).openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine()).setSelectorUIStyle(selectorStyle)
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(singleRectangleAdapter, 1))
                        .startActivityPreview(position, true, singleRectangleAdapter.getData());
            }

            @Override
            public void openPicture() {
                PictureSelector.create(getContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine()).setSelectorUIStyle(selectorStyle)
                        .setSandboxFileEngine(new MeSandboxFileEngine())
                        .isAutoVideoPlay(true)
                        .isLoopAutoVideoPlay(true)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .isWithSelectVideoImage(false)
                        .isPreviewFullScreenMode(true)
                        .isPreviewImage(true)
                        .isPreviewVideo(true)
                        .isDisplayCamera(true)
                        .isFastSlidingSelect(true)
                        .isMaxSelectEnabledMask(true)
                        .isPageStrategy(true)
                        .setMaxSelectNum(1)
                        .setMaxVideoSelectNum(1)
                        .setSelectedData(singleRectangleAdapter.getData())
                        .forResult(launcherResult);

            }
        });
        singleRectangleAdapter.setOnItemDeleteListener(new SingleGridImageAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete() {
                // Clears slot 1 so submit asks for the rectangle logo again.
                selectedPhotos.remove(1);
            }
        });
    }

    /**
     * Same setup as the other two grids, for the license image in slot 2.
     */
    private void initZhiZhaoPhoto() {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.setActivityEnterAnimation(R.anim.ps_anim_enter);
        animationStyle.setActivityExitAnimation(R.anim.ps_anim_exit);
        selectorStyle.setWindowAnimationStyle(animationStyle);

        int spanCount = 1;
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(QiYeJoinActivity.this, spanCount, GridLayoutManager.VERTICAL, false);
        qiyeZhizhao.setLayoutManager(gridLayoutManager);
        qiyeZhizhao.addItemDecoration(new GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(QiYeJoinActivity.this, 0), false));
        ArrayList<LocalMedia> list = new ArrayList<>();
        SingleGridImageAdapter singleZhiZhaoAdapter = new SingleGridImageAdapter(this, list);
        // Placeholder image shown while no license is picked.
        singleZhiZhaoAdapter.setAddImageRes(R.mipmap.icon_zhizhao_photo);
        ActivityResultLauncher<Intent> launcherResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                            analyticalSelectResults(selectList, singleZhiZhaoAdapter);

                            // The single pick goes into slot 2, replacing any earlier license.
                            selectedPhotos.put(2, selectList.get(0));
                        }
                    }
                }
        );
        singleZhiZhaoAdapter.setSelectMax(1);
        qiyeZhizhao.setAdapter(singleZhiZhaoAdapter);
        singleZhiZhaoAdapter.setOnItemClickListener(new SingleGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PictureSelector.create(QiYeJoinActivity.this).openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine()).setSelectorUIStyle(selectorStyle)
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(singleZhiZhaoAdapter, 2))
                        .startActivityPreview(position, true, singleZhiZhaoAdapter.getData());
            }

            @Override
            public void openPicture() {
                PictureSelector.create(getContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine()).setSelectorUIStyle(selectorStyle)
                        .setSandboxFileEngine(new MeSandboxFileEngine())
                        .isAutoVideoPlay(true)
                        .isLoopAutoVideoPlay(true)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .isWithSelectVideoImage(false)
                        .isPreviewFullScreenMode(true)
                        .isPreviewImage(true)
                        .isPreviewVideo(true)
                        .isDisplayCamera(true)
                        .isFastSlidingSelect(true)
                        .isMaxSelectEnabledMask(true)
                        .isPageStrategy(true)
                        .setMaxSelectNum(1)
                        .setMaxVideoSelectNum(1)
                        .setSelectedData(singleZhiZhaoAdapter.getData())
                        .forResult(launcherResult);
            }
        });
        singleZhiZhaoAdapter.setOnItemDeleteListener(new SingleGridImageAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete() {
                // Clears slot 2 so submit asks for the license again.
                selectedPhotos.remove(2);
            }
        });
    }

    /**
     * Fills in zero width or height by reading the file, using the image or video size helper by
     * MIME type; other types keep 0. Then it swaps the adapter's data for the new picks on the UI
     * thread.
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result, SingleGridImageAdapter singleGridImageAdapter) {
        for (LocalMedia media : result) {
            // Only items missing either dimension are measured; items that already carry a size
            // are left alone.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(getContext(), media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(getContext(), media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With max 1, one existing image and one new pick: isAdapterUpdate is true,
                // curSize is 1 and oldSize is 2. With an empty grid: curSize 0 and oldSize 1.
                boolean isAdapterUpdate = (result.size() == singleGridImageAdapter.getSelectMax());
                int curSize = singleGridImageAdapter.getData().size();
                int oldSize = isAdapterUpdate ? curSize + 1 : curSize;
                // Removal is reported before the list is cleared and insertion after it is
                // refilled, so the RecyclerView's counts match the data at each step.
                singleGridImageAdapter.notifyItemRangeRemoved(0, oldSize);
                singleGridImageAdapter.getData().clear();
                singleGridImageAdapter.getData().addAll(result);
                singleGridImageAdapter.notifyItemRangeInserted(0, result.size());
            }
        });
    }

    /**
     * Created in showPopupWindowCity on success; the province, city, county and final address
     * callbacks all use this instance.
     */
    private BottomSelectorDialog dialog;

    /**
     * Requests top-level regions with no pid. On code 0 it builds a new dialog with this activity
     * as listener, fills the provinces and shows it; requestError does nothing, so no dialog or
     * message appears.
     */
    private void showPopupWindowCity() {
        Map<String, String> params = new HashMap<>();
        HttpUtils.postHttpMessage("https://shop.example/api.php?s=/region/index", params, RegionIndexBean.class, new RequestCallBack<RegionIndexBean>() {
            @Override
            public void requestSuccess(RegionIndexBean bean) {
                if (bean.getCode() == 0) {
                    // A new dialog is made on each area tap and replaces the previous reference.
                    dialog = new BottomSelectorDialog(getContext());
                    dialog.setOnAddressSelectedListener(QiYeJoinActivity.this);
                    List<RegionIndexBean.DataBean> data = bean.getData();
                    List<Province> provinces = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        Province province = new Province();
                        province.id = data.get(i).getId();
                        province.name = data.get(i).getName();
                        provinces.add(province);
                        // Called on every pass with the same growing list; the last call leaves
                        // every province in the selector.
                        dialog.getSelector().setProvinces(provinces);
                    }
                    // Shown only after the province list is filled, so the first level is never
                    // empty when it appears.
                    dialog.show();
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * Loads the chosen province's children by sending its id as pid, then fills the selector's
     * city level. The City object here only carries the id into the request.
     */
    @Override
    public void onProvinceSelected(Province province) {
        City city = new City();
        city.province_id = province.id;
        Map<String, String> params = new HashMap<>();
        params.put("pid", city.province_id);
        HttpUtils.postHttpMessage("https://shop.example/api.php?s=/region/index", params, RegionIndexBean.class, new RequestCallBack<RegionIndexBean>() {
            @Override
            public void requestSuccess(RegionIndexBean bean) {
                if (bean.getCode() == 0) {
                    List<RegionIndexBean.DataBean> data = bean.getData();
                    List<City> citys = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        City addCity = new City();
                        addCity.id = data.get(i).getId();
                        addCity.name = data.get(i).getName();
                        citys.add(addCity);
                        // As with provinces, each pass sets the growing list, and the final pass
                        // leaves the full city list.
                        dialog.getSelector().setCities(citys);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * Loads the chosen city's children with the city id as pid and fills the county level, the
     * same way as onProvinceSelected.
     */
    @Override
    public void onCitySelected(City city) {
        County county = new County();
        county.city_id = city.id;
        Map<String, String> params = new HashMap<>();
        params.put("pid", county.city_id);
        HttpUtils.postHttpMessage("https://shop.example/api.php?s=/region/index", params, RegionIndexBean.class, new RequestCallBack<RegionIndexBean>() {
            @Override
            public void requestSuccess(RegionIndexBean bean) {
                if (bean.getCode() == 0) {
                    List<RegionIndexBean.DataBean> data = bean.getData();
                    List<County> countys = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        County addCounty = new County();
                        addCounty.id = data.get(i).getId();
                        addCounty.name = data.get(i).getName();
                        countys.add(addCounty);
                        // Each pass sets the growing county list; the last call holds every
                        // county.
                        dialog.getSelector().setCounties(countys);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {

            }
        });
    }

    /**
     * No street request is made; the selector is given null for the street level, so county is the
     * last level loaded here.
     */
    @Override
    public void onCountySelected(County county) {
        dialog.getSelector().setStreets(null);
    }

    /**
     * Stores the confirmed selection; a null level becomes an empty name and an empty id, which
     * then fails the submit address check.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Names are joined with no separator: province A, city B and county C give the button text
        // ABC.
        shengshiqu = (null == province ? "" : province.name) +
                (null == city ? "" : city.name) +
                (null == county ? "" : county.name);
        sheng_id = null == province ? "" : province.id + "";
        sheng_name = null == province ? "" : province.name;
        shi_id = null == city ? "" : city.id + "";
        shi_name = null == city ? "" : city.name;
        qu_id = null == county ? "" : county.id + "";
        qu_name = null == county ? "" : county.name;
        // The dialog is closed before the button text changes; the ids above are what submit
        // reads.
        dialog.dismiss();
        btnArea.setText(shengshiqu);
    }


    /**
     * Copies the picked file into the app sandbox through SandboxTransformUtils and reports the
     * new path keyed by the source path; nothing happens when no callback is given.
     */
    public class MeSandboxFileEngine implements UriToFileTransformEngine {

        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            if (call != null) {
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
            }
        }
    }
    /**
     * Binds one grid's adapter to its selectedPhotos slot, so a delete made in the preview updates
     * both the grid and the slot.
     */
    private class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {
        private final SingleGridImageAdapter adapter;
        private final int slotKey;

        public MyExternalPreviewEventListener(SingleGridImageAdapter adapter, int slotKey) {
            this.adapter = adapter;
            this.slotKey = slotKey;
        }

        @Override
        public void onPreviewDelete(int position) {
            // position is the index inside the adapter, while slotKey is the
            // selectedPhotos slot key; the two are separate values.
            adapter.remove(position);
            // The removal is reported right after the data change so the grid drops that row.
            adapter.notifyItemRemoved(position);
            QiYeJoinActivity.this.selectedPhotos.remove(slotKey);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            // Returns false for every long press on a previewed image.
            return false;
        }
    }
    /**
     * Returns this activity as the Context used for the picture selector builders, size lookups
     * and the address dialog.
     */
    private Context getContext() {
        return QiYeJoinActivity.this;
    }

    /**
     * Layout used for this screen.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_qi_ye_join;
    }
}

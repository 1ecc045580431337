/*
 * Collects a personal shop's application and submits it once its images are uploaded. The form
 * covers shop name, description, category, contact, region, address, identity fields, opening days
 * and hours, plus four images. initView sets up the title bar, the weekday list and a loading
 * wrapper around the form. initData wires four single-image pickers and starts the category
 * request, whose outcome switches that wrapper to content or to an error view with retry. Each
 * picker stores its image in selectedPhotos under a fixed slot 0 to 3, and submit checks that map,
 * uploads it, then posts all fields. The region picker is a chained dialog: each level's choice
 * requests the next level, and the final callback stores the ids that submit sends.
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

public class PersonalJoinActivity extends BaseActivity implements OnAddressSelectedListener {
    @BindView(R.id.square_photo_recycler)
    RecyclerView squarePhotoRecycler;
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
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_shop_introduce)
    EditText etShopIntroduce;
    @BindView(R.id.btn_shop_category)
    TextView btnShopCategory;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_tel)
    EditText etContactTel;
    @BindView(R.id.btn_area)
    TextView btnArea;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.rectangle_photo_recycler)
    RecyclerView rectanglePhotoRecycler;
    @BindView(R.id.real_name)
    EditText realName;
    @BindView(R.id.id_card)
    EditText idCard;
    @BindView(R.id.id_card_zheng)
    RecyclerView idCardZheng;
    @BindView(R.id.id_card_fan)
    RecyclerView idCardFan;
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
     * Created anew on each successful top-level region fetch. The city, county and final-selection
     * callbacks all act on whichever instance is current.
     */
    private BottomSelectorDialog dialog;

    /**
     * Province, city and county names joined with no separator, used only as the label on the area
     * button.
     */
    private String shengshiqu;
    /**
     * Written only in onAddressSelected. The three ids are what submit sends as province, city and
     * county. They are null until an address is chosen, and TextUtils.isEmpty treats null as
     * empty, so submit asks for an address.
     */
    private String sheng_name, sheng_id, shi_name, shi_id, qu_name, qu_id;
    /**
     * Seven fixed weekday entries, Monday to Sunday, shared by the start and end weekday pickers.
     * The chosen entry's name text, not its index, is what submit sends.
     */
    private ArrayList<PickerScrollView.PickerList> weekList = new ArrayList<>();
    /**
     * Raw list of category picker entries built from the category response, each carrying a name
     * and an id. It is null until the first successful fetch, and each successful fetch replaces
     * it.
     */
    private ArrayList shopCategory;
    /**
     * Wraps the scroll view so the form shows a loading state and then either content or an error
     * with retry, driven by the category request.
     */
    private LoadingLayout wrap;

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_join;
    }

    @Override
    protected void initView() {
        // Binds the @BindView fields and the @OnClick handler to this activity; any access to
        // those views needs this binding first.
        ButterKnife.bind(this);
        // 初始化沉浸式
        ImmersionBar.with(this)
                .titleBar(rlTitle)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        tvTitle.setText("个人店入驻");

        // Order here is the order of rows in both weekday pickers.
        weekList.add(new PickerScrollView.PickerList("周一"));
        weekList.add(new PickerScrollView.PickerList("周二"));
        weekList.add(new PickerScrollView.PickerList("周三"));
        weekList.add(new PickerScrollView.PickerList("周四"));
        weekList.add(new PickerScrollView.PickerList("周五"));
        weekList.add(new PickerScrollView.PickerList("周六"));
        weekList.add(new PickerScrollView.PickerList("周日"));

        // showLoading hides the form until the category request settles. The retry listener shows
        // loading again and repeats the same request, so a failed fetch can be retried without
        // leaving the screen.
        wrap = LoadingLayout.wrap(scroll_layout);
        wrap.showLoading();
        wrap.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrap.showLoading();
                getShopCategoryFromNet();
            }
        });

    }

    @Override
    protected void initData() {
        // Each init call registers its own activity-result launcher. AndroidX requires
        // registerForActivityResult before the activity reaches STARTED, so these calls must stay
        // in setup and not move into click handlers.
        initSquarePhoto();
        initRectanglePhoto();
        initIDCardZhengPhoto();
        initIDCardFanPhoto();
        // Its result is what moves wrap out of the loading state, to content on code 0 or to the
        // error view otherwise.
        getShopCategoryFromNet();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Dispatches the eight bound clicks by view id: back, category, area, submit, and the pickers
     * for opening weekdays and opening hours.
     */
    @OnClick({R.id.ll_common_back, R.id.btn_shop_category, R.id.btn_area, R.id.btn_submit, R.id.btn_start_week, R.id.btn_end_week, R.id.btn_start_time, R.id.btn_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_shop_category://店铺分类
                // Shows the category entries fetched earlier. The chosen entry's name labels the
                // button and its ID becomes categoryId, which submit checks for emptiness and
                // sends as category_id.
                BottomPopTools.showPop(btnShopCategory, PersonalJoinActivity.this, shopCategory, new BottomPopTools.onSelectPickerListener() {
                    @Override
                    public void onSelect(PickerScrollView.PickerList pickers) {
                        btnShopCategory.setText(pickers.getName());
                        categoryId = pickers.getID();
                    }
                });
                break;
            case R.id.btn_area://所在地区
                // Starts the chained region dialog; the chosen ids arrive later through
                // onAddressSelected.
                showPopupWindowCity();

                break;
            case R.id.btn_submit://提交
                // Every text is read trimmed, so a field holding only spaces counts as empty in
                // the checks below.
                String shop_name = etShopName.getText().toString().trim();
                String shop_describe = etShopIntroduce.getText().toString().trim();
                String category_id = categoryId;
                String contact_name = etContactName.getText().toString().trim();
                String contact_phone = etContactTel.getText().toString().trim();
                String province = sheng_id;
                String city = shi_id;
                String county = qu_id;
                String address = etDetailAddress.getText().toString().trim();
                String name = realName.getText().toString().trim();
                String id_card = idCard.getText().toString().trim();
                String weekStart = btnStartWeek.getText().toString().trim();
                String weekEnd = btnEndWeek.getText().toString().trim();
                String timeStart = btnStartTime.getText().toString().trim();
                String timeEnd = btnEndTime.getText().toString().trim();

                // Checks run top to bottom and return at the first gap, so the user sees one
                // prompt at a time. The address ids are checked before any text field.
                if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(county)) {
                    showToastShort("请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(shop_name)) {
                    showToastShort("请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(shop_describe)) {
                    showToastShort("请输入店铺简介");
                    return;
                }
                if (TextUtils.isEmpty(category_id)) {
                    showToastShort("请选择店铺分类");
                    return;
                }
                if (TextUtils.isEmpty(contact_name)) {
                    showToastShort("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(contact_phone)) {
                    showToastShort("请输入联系人电话");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    showToastShort("请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    showToastShort("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(id_card)) {
                    showToastShort("请输入身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(weekStart)) {
                    showToastShort("请选择工作日起始");
                    return;
                }
                if (TextUtils.isEmpty(weekEnd)) {
                    showToastShort("请选择工作日截止");
                    return;
                }
                if (TextUtils.isEmpty(timeStart)) {
                    showToastShort("请选择起始时间");
                    return;
                }
                if (TextUtils.isEmpty(timeEnd)) {
                    showToastShort("请选择结束时间");
                    return;
                }
                // Only slots 0 to 3 are ever written, so a size of 4 means all four images are
                // present and the per-slot checks are skipped. With any other size at least one
                // slot is missing, and the first missing one in order 0, 1, 2, 3 decides the
                // prompt.
                if (selectedPhotos.size() != 4) {
                    if (!selectedPhotos.containsKey(0)) {
                        showToastShort("请上传正方形店铺logo");
                        return;
                    }
                    if (!selectedPhotos.containsKey(1)) {
                        showToastShort("请上传长方形店铺logo");
                        return;
                    }
                    if (!selectedPhotos.containsKey(2)) {
                        showToastShort("请上传身份证正面");
                        return;
                    }
                    if (!selectedPhotos.containsKey(3)) {
                        showToastShort("请上传身份证反面");
                        return;
                    }

                }

                //提交数据
                showProgressDialog(false);
                // Callback for the image upload. Both outcomes run their work through
                // runOnUiThread, so the dialog and toast calls happen on the main thread whatever
                // thread the uploader reports from.
                UploadUtils.UploadSuccess success = new UploadUtils.UploadSuccess() {
                    @Override
                    public void success(ArrayList<String> strings) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog stays up until the save request answers, so a
                                // second submit cannot start meanwhile.
                                // The upload result list is read by index in the order the
                                // uploader returns it. The keys sent below depend on that order.
                                String ic_square_photo = strings.get(0);
                                String ic_rectangle_photo = strings.get(1);
                                String ic_idcard_fan = strings.get(3);
                                String ic_idcard_zheng = strings.get(2);
                                // Keys of this map are the field names the save request sends.
                                // auth_type is always the fixed string "0" on this screen, and the
                                // weekday and time values are the button label texts.
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("logo", ic_square_photo);
                                map.put("logo_long", ic_rectangle_photo);
                                map.put("name", shop_name);
                                map.put("describe", shop_describe);
                                map.put("category_id", category_id);
                                map.put("auth_type", "0");
                                map.put("contacts_name", contact_name);
                                map.put("contacts_tel", contact_phone);
                                map.put("province", province);
                                map.put("city", city);
                                map.put("county", county);
                                map.put("address", address);
                                map.put("open_week", weekStart);
                                map.put("close_week", weekEnd);
                                map.put("open_time", timeStart);
                                map.put("close_time", timeEnd);
                                map.put("idcard_name", name);
                                map.put("idcard_number", id_card);
                                map.put("idcard_front", ic_idcard_zheng);
                                map.put("idcard_back", ic_idcard_fan);
                                // Both callbacks close the progress dialog before anything else,
                                // so it does not stay up after a reply of either kind.
                                HttpUtils.postHttpMessage("https://shop.sellerapp.example/api.php?s=/plugins/index&pluginsname=shop&pluginscontrol=index&pluginsaction=Save", map, Basebean.class, new RequestCallBack<Basebean>() {
                                    @Override
                                    public void requestSuccess(Basebean json) {
                                        stopProgressDialog();
                                        // Code 0 is treated as accepted: an event tagged
                                        // SHANGJIA_RUZHU is posted on EventBus for other screens
                                        // and the activity closes. The server message is shown
                                        // whether or not the save was accepted.
                                        if (json.getCode() == 0) {
                                            EventBus.getDefault().post(new MyEvent(ConstantsFiled.SHANGJIA_RUZHU));
                                            finish();
                                        }
                                        showToastShort(json.getMsg());
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int type) {
                                        stopProgressDialog();
                                        // Transport failures show a fixed connection-failure
                                        // toast; the form keeps its values for another try.
                                        showToastShort("链接服务器失败");
                                    }
                                });
                            }
                        });

                    }

                    @Override
                    public void voiceSuccess(String voiceUrl) {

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
                };

                // The uploader receives the slot map itself; the list it hands to success is what
                // the code above reads by index.
                UploadUtils uploadUtils = new UploadUtils(success, PersonalJoinActivity.this);
                uploadUtils.uploadImage(selectedPhotos);//上传

                break;
            case R.id.btn_start_week:
                // Start and end weekday pickers share weekList. Selecting only changes the button
                // text, and that text is what submit sends as open_week.
                BottomPopTools.showPop(btnShopCategory, this, weekList, new BottomPopTools.onSelectPickerListener() {
                    @Override
                    public void onSelect(PickerScrollView.PickerList pickers) {
                        btnStartWeek.setText(pickers.getName());
                    }
                });
                break;
            case R.id.btn_end_week:
                // Same picker as the start weekday; its label becomes close_week on submit.
                BottomPopTools.showPop(btnShopCategory, this, weekList, new BottomPopTools.onSelectPickerListener() {
                    @Override
                    public void onSelect(PickerScrollView.PickerList pickers) {
                        btnEndWeek.setText(pickers.getName());
                    }
                });
                break;
            case R.id.btn_start_time:
                // Builds a fresh wheel picker on each tap, starting at the current time, with the
                // same wheel settings as the end-time picker. The listener ignores seconds.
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
                        // Hour and minute are joined as plain ints with no zero padding, so 9 and
                        // 5 give "9:5". Submit sends this text as open_time.
                        btnStartTime.setText(hour + ":" + minute);
                    }
                });
                startTimePicker.show();
                break;
            case R.id.btn_end_time:
                // Mirrors the start-time picker; only the target button differs.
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
                        // Same formatting as the start time, e.g. 18 and 30 give "18:30", sent as
                        // close_time.
                        btnEndTime.setText(hour + ":" + minute);
                    }
                });
                endTimePicker.show();


                break;
        }
    }

    /**
     * Starts empty so the submit check rejects the form until a category is chosen. Only the
     * category picker sets it.
     */
    String categoryId = "";

    /**
     * 获取店铺分类
     */
    private void getShopCategoryFromNet() {
        // Posts an empty parameter map. On code 0 the form is revealed and each returned category
        // becomes a picker entry of name and id. Otherwise wrap shows the error view and the
        // server message is toasted.
        HttpUtils.postHttpMessage("https://shop.sellerapp.example/api.php?s=/plugins/index&pluginsname=shop&pluginscontrol=index&pluginsaction=ShopCategory", new HashMap<String, String>(), ShopCategoryDianPuBean.class, new RequestCallBack<ShopCategoryDianPuBean>() {
            @Override
            public void requestSuccess(ShopCategoryDianPuBean json) {
                if (json.getCode() == 0) {
                    wrap.showContent();
                    List<ShopCategoryDianPuBean.DataBean.ShopCategoryBean> shop_category = json.getData().getShop_category();
                    // A new list replaces the old one on each successful fetch, so a repeated
                    // fetch does not duplicate entries.
                    shopCategory = new ArrayList<>();
                    for (int i = 0; i < shop_category.size(); i++) {
                        shopCategory.add(new PickerScrollView.PickerList(shop_category.get(i).getName(), shop_category.get(i).getId()));
                    }
                } else {
                    wrap.showError();
                    showToastShort(json.getMsg());
                }
            }

            @Override
            public void requestError(String errorMsg, int type) {
                // Network failures show only the error view, with no toast; its retry listener
                // repeats this request.
                wrap.showError();
            }
        });
    }

    /**
     * Slot map of the four images: 0 is the square logo, 1 the rectangle logo, 2 the ID card front
     * and 3 the ID card back. Pickers put into it, both delete paths remove from it, and submit
     * checks and uploads it. Each slot holds one item, so a new pick overwrites the previous one.
     */
    HashMap<Integer, LocalMedia> selectedPhotos = new HashMap<>();

    /**
     * 方形店铺logo
     */
    private void initSquarePhoto() {
        // 相册主题
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        // Each image section builds its own style with the enter and exit animations; one instance
        // serves both its gallery and its preview.
        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
        windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_enter);
        windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_exit);
        selectorStyle.setWindowAnimationStyle(windowAnimationStyle);// 设置相册Activity进入/退出动画效果

        // A single-column grid with zero-dp spacing, so the section's one image fills the row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(PersonalJoinActivity.this, 1, GridLayoutManager.VERTICAL, false);

        squarePhotoRecycler.setLayoutManager(manager);
        // 设置item间距
        squarePhotoRecycler.addItemDecoration(new GridSpacingItemDecoration(1, ScreenUtils.dip2px(getContext(), 0), false));

        // Backing list passed to the adapter; analyticalSelectResults clears and refills the
        // adapter's data list on each pick.
        ArrayList<LocalMedia> list = new ArrayList<>();

        SingleGridImageAdapter squareAdapter = new SingleGridImageAdapter(getContext(), list);
        squareAdapter.setAddImageRes(R.mipmap.icon_square_photo);

        // Gallery result for the square logo. On RESULT_OK the picked list refreshes the tile and
        // its first item becomes slot 0. Any other result code leaves both the tile and the slot
        // unchanged.
        ActivityResultLauncher<Intent> launcherResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                    analyticalSelectResults(selectList, squareAdapter);
                    // The gallery is capped at one pick, so get(0) takes the single chosen item.
                    selectedPhotos.put(0, selectList.get(0));
                }

            }
        });
        // analyticalSelectResults reads this max to work out how many rows to report removed, so
        // it has to match the gallery cap of one.
        squareAdapter.setSelectMax(1);//配置最大选择数
        squarePhotoRecycler.setAdapter(squareAdapter);

        squareAdapter.setOnItemClickListener(new SingleGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping an image opens a full-screen preview of the adapter's data. Deleting
                // there goes through MyExternalPreviewEventListener, which also clears slot 0.
                PictureSelector.create(PersonalJoinActivity.this)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(selectorStyle)
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(squareAdapter, 0))
                        .startActivityPreview(position, true, squareAdapter.getData());
            }

            @Override
            public void openPicture() {
                // Images only, with a cap of one and the current item passed as already selected.
                // The adapter list is replaced on return, so a new pick swaps the image rather
                // than adding one. Files go through MeSandboxFileEngine, which copies them into
                // the app sandbox.
                PictureSelector.create(getContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(selectorStyle)
                        .setSandboxFileEngine(new PersonalJoinActivity.MeSandboxFileEngine())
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
                        .setSelectedData(squareAdapter.getData())
                        .forResult(launcherResult);
            }
        });

        squareAdapter.setOnItemDeleteListener(new SingleGridImageAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete() {
                // Clears slot 0 so submit asks for the square logo again, keeping the map in step
                // with the tile.
                selectedPhotos.remove(0);
            }
        });

    }


    /**
     * 长方形店铺logo
     */
    private void initRectanglePhoto() {
        // 相册主题
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        // Same setup as the square section, but results and deletes use slot 1.
        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
        windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_enter);
        windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_exit);
        selectorStyle.setWindowAnimationStyle(windowAnimationStyle);// 设置相册Activity进入/退出动画效果

        FullyGridLayoutManager manager = new FullyGridLayoutManager(PersonalJoinActivity.this, 1, GridLayoutManager.VERTICAL, false);

        rectanglePhotoRecycler.setLayoutManager(manager);
        // 设置item间距
        rectanglePhotoRecycler.addItemDecoration(new GridSpacingItemDecoration(1, ScreenUtils.dip2px(getContext(), 0), false));

        ArrayList<LocalMedia> list = new ArrayList<>();

        SingleGridImageAdapter rectangleAdapter = new SingleGridImageAdapter(getContext(), list);
        rectangleAdapter.setAddImageRes(R.mipmap.icon_rectangle_photo);

        // On RESULT_OK the first picked item becomes slot 1, the rectangle logo.
        ActivityResultLauncher<Intent> launcherResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                    analyticalSelectResults(selectList, rectangleAdapter);
                    selectedPhotos.put(1, selectList.get(0));
                }

            }
        });
        rectangleAdapter.setSelectMax(1);//配置最大选择数
        rectanglePhotoRecycler.setAdapter(rectangleAdapter);

        rectangleAdapter.setOnItemClickListener(new SingleGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Preview deletes clear slot 1 through the listener's slotKey.
                PictureSelector.create(PersonalJoinActivity.this)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(selectorStyle)
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(rectangleAdapter, 1))
                        .startActivityPreview(position, true, rectangleAdapter.getData());
            }

            @Override
            public void openPicture() {
                // Same gallery settings as the square logo: images only, one pick, current item
                // preselected.
                PictureSelector.create(getContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(selectorStyle)
                        .setSandboxFileEngine(new PersonalJoinActivity.MeSandboxFileEngine())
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
                        .setSelectedData(rectangleAdapter.getData())
                        .forResult(launcherResult);
            }
        });


        rectangleAdapter.setOnItemDeleteListener(new SingleGridImageAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete() {
                // Keeps slot 1 in step with the tile, so submit prompts for the rectangle logo
                // again.
                selectedPhotos.remove(1);
            }
        });


    }


    /**
     * 身份证正面
     */
    private void initIDCardZhengPhoto() {
        // 相册主题
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        // Same setup as the square section, but results and deletes use slot 2, the ID card front.
        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
        windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_enter);
        windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_exit);
        selectorStyle.setWindowAnimationStyle(windowAnimationStyle);// 设置相册Activity进入/退出动画效果

        FullyGridLayoutManager manager = new FullyGridLayoutManager(PersonalJoinActivity.this, 1, GridLayoutManager.VERTICAL, false);

        idCardZheng.setLayoutManager(manager);
        // 设置item间距
        idCardZheng.addItemDecoration(new GridSpacingItemDecoration(1, ScreenUtils.dip2px(getContext(), 0), false));

        ArrayList<LocalMedia> list = new ArrayList<>();

        SingleGridImageAdapter idCardZhengAdapter = new SingleGridImageAdapter(getContext(), list);
        idCardZhengAdapter.setAddImageRes(R.mipmap.icon_zhizhao_photo);

        // On RESULT_OK the first picked item becomes slot 2.
        ActivityResultLauncher<Intent> launcherResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                    analyticalSelectResults(selectList, idCardZhengAdapter);
                    selectedPhotos.put(2, selectList.get(0));
                }

            }
        });
        idCardZhengAdapter.setSelectMax(1);//配置最大选择数
        idCardZheng.setAdapter(idCardZhengAdapter);

        idCardZhengAdapter.setOnItemClickListener(new SingleGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Preview deletes clear slot 2 through the listener's slotKey.
                PictureSelector.create(PersonalJoinActivity.this)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(selectorStyle)
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(idCardZhengAdapter, 2))
                        .startActivityPreview(position, true, idCardZhengAdapter.getData());
            }

            @Override
            public void openPicture() {
                // Same single-image gallery settings as the other sections.
                PictureSelector.create(getContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(selectorStyle)
                        .setSandboxFileEngine(new PersonalJoinActivity.MeSandboxFileEngine())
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
                        .setSelectedData(idCardZhengAdapter.getData())
                        .forResult(launcherResult);
            }
        });


        idCardZhengAdapter.setOnItemDeleteListener(new SingleGridImageAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete() {
                // Clearing slot 2 makes submit prompt for the ID card front again.
                selectedPhotos.remove(2);
            }
        });

    }

    /**
     * 身份证反面
     */
    private void initIDCardFanPhoto() {
        // 相册主题
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        // Same setup as the square section, but results and deletes use slot 3, the ID card back.
        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
        windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_enter);
        windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_exit);
        selectorStyle.setWindowAnimationStyle(windowAnimationStyle);// 设置相册Activity进入/退出动画效果

        FullyGridLayoutManager manager = new FullyGridLayoutManager(PersonalJoinActivity.this, 1, GridLayoutManager.VERTICAL, false);

        idCardFan.setLayoutManager(manager);
        // 设置item间距
        idCardFan.addItemDecoration(new GridSpacingItemDecoration(1, ScreenUtils.dip2px(getContext(), 0), false));

        ArrayList<LocalMedia> list = new ArrayList<>();

        SingleGridImageAdapter idCardFanAdapter = new SingleGridImageAdapter(getContext(), list);
        idCardFanAdapter.setAddImageRes(R.mipmap.icon_idcard_fan_photo);

        // On RESULT_OK the first picked item becomes slot 3.
        ActivityResultLauncher<Intent> launcherResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                    analyticalSelectResults(selectList, idCardFanAdapter);
                    selectedPhotos.put(3, selectList.get(0));
                }

            }
        });
        idCardFanAdapter.setSelectMax(1);//配置最大选择数
        idCardFan.setAdapter(idCardFanAdapter);

        idCardFanAdapter.setOnItemClickListener(new SingleGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Preview deletes clear slot 3 through the listener's slotKey.
                PictureSelector.create(PersonalJoinActivity.this)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(selectorStyle)
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(idCardFanAdapter, 3))
                        .startActivityPreview(position, true, idCardFanAdapter.getData());
            }

            @Override
            public void openPicture() {
                // Same single-image gallery settings as the other sections.
                PictureSelector.create(getContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(selectorStyle)
                        .setSandboxFileEngine(new PersonalJoinActivity.MeSandboxFileEngine())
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
                        .setSelectedData(idCardFanAdapter.getData())
                        .forResult(launcherResult);
            }
        });


        idCardFanAdapter.setOnItemDeleteListener(new SingleGridImageAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete() {
                // Clearing slot 3 makes submit prompt for the ID card back again.
                selectedPhotos.remove(3);
            }
        });


    }

    /**
     * Fills in missing dimensions on each picked item, probing the file as an image or a video
     * according to its MIME type. It then swaps the adapter contents on the UI thread and reports
     * the changed ranges.
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result, SingleGridImageAdapter adapter) {
        for (LocalMedia media : result) {
            // Only items reporting a zero width or height are probed; items that already carry
            // both keep the picker's values. An item whose MIME type is neither image nor video is
            // left as is.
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
                // eqImg is true when the pick reaches the adapter's max, and then one more row
                // than the old item count is reported removed. With max 1, an old size of 0 and
                // one pick, rows 0 to 0 are reported removed and one row inserted; with an old
                // size of 1, two rows are reported removed.
                boolean eqImg = result.size() == adapter.getSelectMax();
                int oldSize = adapter.getData().size();
                adapter.notifyItemRangeRemoved(0, eqImg ? oldSize + 1 : oldSize);
                // Clears and refills the adapter's own data list in place, so the adapter keeps
                // the same list reference while its contents change.
                adapter.getData().clear();
                adapter.getData().addAll(result);
                adapter.notifyItemRangeInserted(0, result.size());
            }
        });
    }

    /**
     * 自定义拦截外部预览事件
     */
    private class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {
        /**
         * slotKey ties this listener to its section's selectedPhotos entry, so a delete made in
         * the preview clears the same slot as the tile's own delete listener.
         */
        private final SingleGridImageAdapter adapter;
        private final int slotKey;

        public MyExternalPreviewEventListener(SingleGridImageAdapter adapter, int slotKey) {
            this.adapter = adapter;
            this.slotKey = slotKey;
        }

        @Override
        public void onPreviewDelete(int position) {
            // Removes the item, notifies the adapter of that row, then clears the slot, so the
            // adapter and the map stay in step.
            adapter.remove(position);
            adapter.notifyItemRemoved(position);
            selectedPhotos.remove(slotKey);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            return false;
        }
    }


    /**
     * Sandbox engine given to each gallery picker. It copies the source into the app sandbox with
     * SandboxTransformUtils and reports the source path with the copy's result. With a null
     * callback it does nothing.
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
     * Returns the activity itself, so anonymous classes and listeners can get a Context without
     * qualifying this.
     */
    private Context getContext() {
        return PersonalJoinActivity.this;
    }

    /**
     * 显示popupWindow（显示地址：省-市-区）
     */
    private void showPopupWindowCity() {
        //获取省级
        HttpUtils.postHttpMessage("https://shop.sellerapp.example/api.php?s=/region/index", new HashMap<String, String>(), RegionIndexBean.class, new RequestCallBack<RegionIndexBean>() {
            @Override
            public void requestSuccess(RegionIndexBean json) {
                if (json.getCode() == 0) {
                    // A new dialog on each tap, so nothing picked in an earlier dialog carries
                    // over; the later callbacks use this field.
                    dialog = new BottomSelectorDialog(getContext());
                    dialog.setOnAddressSelectedListener(PersonalJoinActivity.this);
                    List<RegionIndexBean.DataBean> dataList = json.getData();

                    List<Province> provinces = new ArrayList<>();

                    // Copies each returned id and name into a Province for the selector.
                    for (int i = 0; i < dataList.size(); i++) {
                        Province province = new Province();
                        province.id = dataList.get(i).getId();
                        province.name = dataList.get(i).getName();
                        provinces.add(province);
                        dialog.getSelector().setProvinces(provinces);
                    }


                    dialog.show();
                }
            }

            @Override
            public void requestError(String errorMsg, int type) {

            }
        });
    }

    /**
     * Second step: requests the children of the chosen province by sending its id as pid, then
     * fills the dialog's city list. The local City only carries that id into the request map.
     */
    @Override
    public void onProvinceSelected(Province province) {
        City city = new City();
        city.province_id = province.id;

        Map<String, String> map = new HashMap<>();
        map.put("pid", city.province_id);
        HttpUtils.postHttpMessage("https://shop.sellerapp.example/api.php?s=/region/index", map, RegionIndexBean.class, new RequestCallBack<RegionIndexBean>() {
            @Override
            public void requestSuccess(RegionIndexBean json) {
                // A non-zero code or an error leaves the city list as it was.
                if (json.getCode() == 0) {
                    //初始化城市
                    List<RegionIndexBean.DataBean> data = json.getData();
                    List<City> citys = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        City city = new City();
                        city.id = data.get(i).getId();
                        city.name = data.get(i).getName();
                        citys.add(city);
                        dialog.getSelector().setCities(citys);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int type) {

            }
        }); //根据省id获取市

    }

    /**
     * Third step: requests the children of the chosen city by sending its id as pid, then fills
     * the dialog's county list.
     */
    @Override
    public void onCitySelected(City city) {
        County county = new County();
        county.city_id = city.id;

        Map<String, String> map = new HashMap<>();
        map.put("pid", county.city_id);
        HttpUtils.postHttpMessage("https://shop.sellerapp.example/api.php?s=/region/index", map, RegionIndexBean.class, new RequestCallBack<RegionIndexBean>() {
            @Override
            public void requestSuccess(RegionIndexBean json) {
                // As with cities, a non-zero code or an error leaves the county list unchanged.
                if (json.getCode() == 0) {
                    //初始化县区
                    List<RegionIndexBean.DataBean> data = json.getData();
                    List<County> counties = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        County county = new County();
                        county.id = data.get(i).getId();
                        county.name = data.get(i).getName();
                        counties.add(county);
                        dialog.getSelector().setCounties(counties);
                    }
                }
            }

            @Override
            public void requestError(String errorMsg, int type) {

            }
        }); //根据城市id获取县区
    }

    /**
     * County is the last level requested here: the selector gets a null street list and no street
     * request is made.
     */
    @Override
    public void onCountySelected(County county) {
        dialog.getSelector().setStreets(null);
    }

    /**
     * Final callback from the dialog. A null level yields an empty id and name, and ids become
     * strings through + "". For example, a chosen province with a null county gives qu_id "",
     * which submit rejects as a missing address.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Names are joined with no separator, so this label is only for display; submit sends the
        // ids.
        shengshiqu = (province == null ? "" : province.name) + (city == null ? "" : city.name)
                + (county == null ? "" : county.name);
        sheng_id = province == null ? "" : province.id + "";
        sheng_name = province == null ? "" : province.name;
        shi_id = city == null ? "" : city.id + "";
        shi_name = city == null ? "" : city.name;
        qu_id = county == null ? "" : county.id + "";
        qu_name = county == null ? "" : county.name;
        // The dialog closes before the label changes; the stored ids stay until another address is
        // chosen.
        dialog.dismiss();
        btnArea.setText(shengshiqu);
    }
}

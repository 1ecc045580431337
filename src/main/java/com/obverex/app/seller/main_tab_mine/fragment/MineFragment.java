/*
 * Shows the seller's own tab. The shop name and avatar are read from the stored user each time the
 * fragment resumes. The customer-service phone is fetched in lazyLoad and written into
 * tvKefuPhone. Clicks open shop management or bank cards, dial the fetched phone, or log out. The
 * dial row depends on that fetch: until a reply with code 0 arrives the label keeps its layout
 * text, and tapping does nothing while that text is empty.
 */
package com.obverex.app.seller.main_tab_mine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obverex.app.seller.ConstantsFiled;
import com.obverex.app.seller.R;
import com.obverex.app.seller.UserManager;
import com.obverex.app.seller.base.BaseFragment;
import com.obverex.app.seller.base.MyEvent;
import com.obverex.app.seller.login.activity.LoginMainActivity;
import com.obverex.app.seller.login.bean.LoginBean;
import com.obverex.app.seller.main_tab_home.activity.BankCardManageActivity;
import com.obverex.app.seller.main_tab_mine.activity.ShopMangeActivity;
import com.obverex.app.seller.main_tab_mine.bean.CustomerBean;
import com.obverex.app.seller.utils.AppURL;
import com.obverex.app.seller.utils.HttpUtils;
import com.obverex.app.seller.utils.net.RequestCallBack;
import com.obverex.app.seller.view.CustomShapeImageView;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.HashMap;

/**
 * 我的: the logged-in shop, shop management, bank cards, the customer-service phone and log out.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.civ_avatar)
    CustomShapeImageView civAvatar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_kefu_phone)
    TextView tvKefuPhone;

    @Override
    protected View setInitView() {
        // Inflated with a null parent, then bound to this fragment so the @BindView fields point
        // into this view tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the user on every resume means the header shows whatever UserManager holds when
        // the tab comes back to the foreground. With no stored user, the previous texts and image
        // stay.
        LoginBean user = UserManager.getUser();
        if (user != null) {
            tvShopName.setText(user.getUsername());
            // placeholder shows the default avatar while the image loads, and Glide.with(this)
            // ties the request to the fragment's lifecycle.
            Glide.with(this).load(user.getAvatar()).placeholder(R.mipmap.default_user_avatar).into(civAvatar);
        }
    }

    @Override
    protected void lazyLoad() {
        // Posts an empty parameter map. A request error or a non-zero code leaves the phone label
        // unchanged.
        HttpUtils.postHttpMessage(AppURL.Customer_kefu, new HashMap<String, String>(), CustomerBean.class, new RequestCallBack<CustomerBean>() {
            @Override
            public void requestSuccess(CustomerBean json) {
                if (json.getCode() == 0) {
                    tvKefuPhone.setText(json.getData().getMobile());
                }
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
            }
        });
    }

    @OnClick({R.id.ll_shop_manage, R.id.ll_bank_card, R.id.ll_kefu, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_manage:
                openActivity(ShopMangeActivity.class);
                break;
            case R.id.ll_bank_card:
                openActivity(BankCardManageActivity.class);
                break;
            case R.id.ll_kefu:
                // Takes the number from the label, not from the reply, so dialing uses whatever
                // the last successful fetch showed. ACTION_DIAL only opens the dialer with the
                // number filled in.
                String phone = tvKefuPhone.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            case R.id.btn_logout:
                // MainActivity closes itself on LOGOUT.
                UserManager.logout();
                // Logs out of RongIM as well, so the chat session does not outlive the app's own
                // login.
                RongIM.getInstance().logout();
                EventBus.getDefault().post(new MyEvent(ConstantsFiled.LOGOUT));
                openActivity(LoginMainActivity.class);
                break;
        }
    }
}

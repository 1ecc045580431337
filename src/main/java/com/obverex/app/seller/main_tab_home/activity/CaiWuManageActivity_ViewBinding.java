/*
 * Connects the views of the finance screen's layout to the activity's fields and sends their
 * clicks to its onClick method. The constructor looks up each view by id within a root view and
 * casts it to the field's type. Each of the five clickable views gets a debouncing listener that
 * forwards to target.onClick and is also kept in a field of its own. unbind clears every field,
 * removes those five listeners and refuses to run a second time.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CaiWuManageActivity_ViewBinding implements Unbinder {
  /**
   * held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private CaiWuManageActivity target;

  /**
   * these five views are kept only so unbind can remove the click listeners attached to them.
   */
  private View llCommonBackView;

  private View btnMingxiView;

  private View btnTixianView;

  private View btnBankCardView;

  private View btnChooseStartEndTimeView;

  /**
   * uses the window's decor view as the root, so ids are looked up across the whole window.
   */
  public CaiWuManageActivity_ViewBinding(CaiWuManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaiWuManageActivity_ViewBinding(final CaiWuManageActivity target, View source) {
    this.target = target;

    // throws with a message naming the field when the id is absent or the view is of another type,
    // so a layout change fails at bind time rather than later.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // lookup and cast are split so the same View can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // the debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.btnSlSubmit = Utils.findRequiredViewAsType(source, R.id.btn_sl_submit, "field 'btnSlSubmit'", ShadowLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // view3 and view4 are plain View fields, so no cast is needed.
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tvAccountYuE = Utils.findRequiredViewAsType(source, R.id.tv_account_yu_e, "field 'tvAccountYuE'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mingxi, "field 'btnMingxi' and method 'onClick'");
    target.btnMingxi = Utils.castView(view, R.id.btn_mingxi, "field 'btnMingxi'", TextView.class);
    btnMingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tixian, "field 'btnTixian' and method 'onClick'");
    target.btnTixian = Utils.castView(view, R.id.btn_tixian, "field 'btnTixian'", LinearLayout.class);
    btnTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bank_card, "field 'btnBankCard' and method 'onClick'");
    target.btnBankCard = Utils.castView(view, R.id.btn_bank_card, "field 'btnBankCard'", LinearLayout.class);
    btnBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvYujishouruJine = Utils.findRequiredViewAsType(source, R.id.tv_yujishouru_jine, "field 'tvYujishouruJine'", TextView.class);
    target.tvStartEndTime = Utils.findRequiredViewAsType(source, R.id.tv_start_end_time, "field 'tvStartEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_start_end_time, "field 'btnChooseStartEndTime' and method 'onClick'");
    target.btnChooseStartEndTime = Utils.castView(view, R.id.btn_choose_start_end_time, "field 'btnChooseStartEndTime'", LinearLayout.class);
    btnChooseStartEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CaiWuManageActivity target = this.target;
    // a second unbind throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // nulling each field drops the activity's references to the views.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.ivCaidan = null;
    target.ivShare = null;
    target.btnSlSubmit = null;
    target.rlTitle = null;
    target.view3 = null;
    target.tvAccountYuE = null;
    target.textView11 = null;
    target.btnMingxi = null;
    target.btnTixian = null;
    target.btnBankCard = null;
    target.imageView3 = null;
    target.view4 = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvYujishouruJine = null;
    target.tvStartEndTime = null;
    target.btnChooseStartEndTime = null;
    target.llContent = null;
    target.nestedScrollView = null;

    // removing the listeners releases the anonymous listeners, each of which holds a reference to
    // target.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btnMingxiView.setOnClickListener(null);
    btnMingxiView = null;
    btnTixianView.setOnClickListener(null);
    btnTixianView = null;
    btnBankCardView.setOnClickListener(null);
    btnBankCardView = null;
    btnChooseStartEndTimeView.setOnClickListener(null);
    btnChooseStartEndTimeView = null;
  }
}

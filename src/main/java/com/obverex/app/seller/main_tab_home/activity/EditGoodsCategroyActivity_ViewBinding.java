/*
 * Binds the category edit screen's views to the fields of EditGoodsCategroyActivity. It also wires
 * three of them (the back row, the save button and the delete button) to the activity's single
 * onClick. The two-argument constructor does every lookup at once, so the layout must already be
 * set on the activity. unbind later clears each field and detaches the three listeners, and it can
 * run only once.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.lihang.ShadowLayout;

public class EditGoodsCategroyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a second unbind call is
   * detected.
   */
  private EditGoodsCategroyActivity target;

  /**
   * Raw clickable views are kept only so unbind can remove their listeners. The typed fields on
   * the activity are cleared separately.
   */
  private View btnDeleteView;

  private View btnSaveView;

  private View llCommonBackView;

  /**
   * Searches from the window's decor view, so lookups cover all the content the activity has set.
   */
  public EditGoodsCategroyActivity_ViewBinding(EditGoodsCategroyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditGoodsCategroyActivity_ViewBinding(final EditGoodsCategroyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or has another view class. A layout without one of these ids therefore fails here,
    // not later through a null field.
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Clickable views are found untyped first and then cast, so the same View both fills the field
    // and receives a listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled on the main thread, so a quick double tap on save or delete reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMiaoshu = Utils.findRequiredViewAsType(source, R.id.et_miaoshu, "field 'etMiaoshu'", EditText.class);
    target.etSort = Utils.findRequiredViewAsType(source, R.id.et_sort, "field 'etSort'", EditText.class);
    target.switchQiyong = Utils.findRequiredViewAsType(source, R.id.switch_qiyong, "field 'switchQiyong'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", ShadowLayout.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnSlSubmit is bound as a field only; no listener is attached to it here.
    target.btnSlSubmit = Utils.findRequiredViewAsType(source, R.id.btn_sl_submit, "field 'btnSlSubmit'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    EditGoodsCategroyActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCaidan = null;
    target.ivShare = null;
    target.tvRightBtn = null;
    target.rlTitle = null;
    target.llCommonBack = null;
    target.tvLeftBtn = null;
    target.ivCommonBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.etMiaoshu = null;
    target.etSort = null;
    target.switchQiyong = null;
    target.btnSave = null;
    target.btnDelete = null;
    target.btnSlSubmit = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer point back at it.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
  }
}

/*
 * Binds DianPuDianZhaoActivity's views by id, from its window or from a given root. Clicks on the
 * back button, btn_edit_pic and btn_confirm all go to the activity's single onClick, which chooses
 * the action by view id. The three clicking views are remembered so that unbind can detach their
 * listeners once it has nulled every bound field.
 */
package com.obverex.app.seller.main_tab_mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.lihang.ShadowLayout;

public class DianPuDianZhaoActivity_ViewBinding implements Unbinder {
  private DianPuDianZhaoActivity target;

  /**
   * One saved view per click binding; each listener captures target, so unbind must clear them to
   * let the activity be collected.
   */
  private View llCommonBackView;
  private View btnEditPicView;
  private View btnConfirmView;

  /**
   * Used by ButterKnife.bind(activity): the whole window's decor view is searched, so with a
   * duplicated id the first match found is used.
   */
  public DianPuDianZhaoActivity_ViewBinding(DianPuDianZhaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DianPuDianZhaoActivity_ViewBinding(final DianPuDianZhaoActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Looked up as a plain View first, so the same object can be cast for the field and kept for
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_pic, "field 'btnEditPic' and method 'onClick'");
    // btnEditPic is bound as an ImageView; if the layout changes its type, castView throws
    // IllegalStateException at bind time.
    target.btnEditPic = Utils.castView(view, R.id.btn_edit_pic, "field 'btnEditPic'", ImageView.class);
    btnEditPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    // btnSlSubmit and btnConfirm are both ShadowLayout, but only btnConfirm gets a click listener
    // here, while btnSlSubmit is bound as a field only.
    target.btnSlSubmit = Utils.findRequiredViewAsType(source, R.id.btn_sl_submit, "field 'btnSlSubmit'", ShadowLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", ShadowLayout.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DianPuDianZhaoActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.ivCaidan = null;
    target.rlTitle = null;
    target.imageView2 = null;
    target.btnEditPic = null;
    target.textView6 = null;
    target.textView7 = null;
    target.btnSlSubmit = null;
    target.ivShare = null;
    target.layoutContainer = null;
    target.btnConfirm = null;

    // Each saved view drops its listener and is nulled, which breaks the path from the view tree
    // back to the activity.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btnEditPicView.setOnClickListener(null);
    btnEditPicView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

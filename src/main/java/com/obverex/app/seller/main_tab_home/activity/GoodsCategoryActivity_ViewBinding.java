/*
 * Binds the category list screen to GoodsCategoryActivity. This covers the title bar views, the
 * goods RecyclerView, the SmartRefreshLayout and two clickable rows, back and add category, whose
 * clicks both go to the activity's onClick. Construction looks up every view at once and fails on
 * any missing id. unbind clears the fields and listeners and must run only once.
 */
package com.obverex.app.seller.main_tab_home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null check in unbind depends on it.
   */
  private GoodsCategoryActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity's own llCommonBack field is cleared
   * on its own.
   */
  private View llCommonBackView;

  private View llAddCategoryView;

  public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target) {
    // Shorter form that passes the activity's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsCategoryActivity_ViewBinding(final GoodsCategoryActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws IllegalStateException, quoting the field, when the id is absent or the
    // view is of another class.
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // recyclerGoods gets no adapter or listener here, only the reference.
    target.recyclerGoods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recyclerGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_category, "field 'llAddCategory' and method 'onClick'");
    target.llAddCategory = Utils.castView(view, R.id.ll_add_category, "field 'llAddCategory'", LinearLayout.class);
    llAddCategoryView = view;
    // Both clickable rows share one onClick on the activity, which receives the clicked view and
    // has to branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnSlSubmit = Utils.findRequiredViewAsType(source, R.id.btn_sl_submit, "field 'btnSlSubmit'", ShadowLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsCategoryActivity target = this.target;
    // Throws on a repeated call, since the first call already set target to null.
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
    target.recyclerGoods = null;
    target.llAddCategory = null;
    target.btnSlSubmit = null;
    target.smartRefresh = null;

    // Clearing the listeners matters because each one captures the activity as target.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    llAddCategoryView.setOnClickListener(null);
    llAddCategoryView = null;
  }
}

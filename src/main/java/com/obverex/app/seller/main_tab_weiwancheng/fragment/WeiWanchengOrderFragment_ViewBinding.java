package com.obverex.app.seller.main_tab_weiwancheng.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the title bar, the indicator and the pager. unbind nulls all three.
 */
public class WeiWanchengOrderFragment_ViewBinding implements Unbinder {
  private WeiWanchengOrderFragment target;

  public WeiWanchengOrderFragment_ViewBinding(WeiWanchengOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not of the given type.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WeiWanchengOrderFragment target = this.target;
    // A second unbind throws. Each binding may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}

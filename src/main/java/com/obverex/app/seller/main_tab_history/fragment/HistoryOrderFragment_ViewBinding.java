/*
 * Connects HistoryOrderFragment's title bar, tab indicator and ViewPager views to its fields, and
 * sends taps on the calendar and search icons to its onClick. The back views are bound as fields
 * but get no listener here. unbind clears every field and both listeners, and can run only once.
 */
package com.obverex.app.seller.main_tab_history.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HistoryOrderFragment_ViewBinding implements Unbinder {
  private HistoryOrderFragment target;

  private View ivRiliView;
  private View ivSearchView;

  /**
   * This is the only constructor, and it takes the root view to search explicitly, since a
   * fragment has no window to take a decor view from.
   */
  public HistoryOrderFragment_ViewBinding(final HistoryOrderFragment target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.llCommonBack = Utils.findRequiredViewAsType(source, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_rili, "field 'ivRili' and method 'onClick'");
    target.ivRili = Utils.castView(view, R.id.iv_rili, "field 'ivRili'", ImageView.class);
    ivRiliView = view;
    // The debounced listener drops quick repeat taps before forwarding the tapped view to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HistoryOrderFragment target = this.target;
    // Guards against a second unbind after the fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.ivRili = null;
    target.ivSearch = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.magicIndicator = null;
    target.mViewPager = null;

    // Only the two clickable views are kept here, and clearing their listeners releases the
    // anonymous classes' reference to the fragment.
    ivRiliView.setOnClickListener(null);
    ivRiliView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}

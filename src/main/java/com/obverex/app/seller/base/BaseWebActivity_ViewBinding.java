/*
 * ButterKnife binding for BaseWebActivity. The constructor looks up the title bar, the title text
 * and the WebView in the given root, failing on any missing view, and routes clicks on the back
 * row to target.onClick. unbind clears those fields and the listener, and a second call throws.
 */
package com.obverex.app.seller.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  private View viewLlCommonBack;

  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    // When only the activity is given, the root that is searched is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
    viewLlCommonBack = view;
    // The debouncing listener drops rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseWebActivity target = this.target;
    // target also serves as the bound flag: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.webView = null;

    viewLlCommonBack.setOnClickListener(null);
    viewLlCommonBack = null;
  }
}

/*
 * Wires JoinShopActivity's layout views into the activity's fields and routes clicks on five of
 * them to the activity's onClick. The constructor looks up each view by id under a root view,
 * which is the window's decor view when only the activity is given. A missing id or a wrong view
 * type fails at once with a message naming the field. The clickable views are also kept here so
 * that unbind can detach their listeners. unbind may run only once: it nulls every bound field on
 * the activity, clears the five listeners and throws if called again.
 */
package com.obverex.app.seller.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.app.seller.R;
import com.lihang.ShadowLayout;

/**
 * 申请开店
 */
public class JoinShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private JoinShopActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so that their listeners can still be
   * removed after those fields are nulled.
   */
  private View llCommonBackView;
  private View btnGerenKaiView;
  private View shadowLayout8View;
  private View btnQiyeKaiView;
  private View shadowLayout9View;

  @UiThread
  public JoinShopActivity_ViewBinding(JoinShopActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinShopActivity_ViewBinding(final JoinShopActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field description if the id is absent or the
    // view is not of the given class.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    View view;
    // The view is fetched once as a plain View and then cast, so the listener goes on the same
    // object that is stored in the activity's field.
    view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
    target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
    llCommonBackView = view;
    // The debouncing listener holds back rapid repeat clicks before handing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on unchanged, so the activity's single onClick tells the buttons
        // apart by view id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.textView27 = Utils.findRequiredViewAsType(source, R.id.textView27, "field 'textView27'", TextView.class);
    target.textView29 = Utils.findRequiredViewAsType(source, R.id.textView29, "field 'textView29'", TextView.class);
    target.textView32 = Utils.findRequiredViewAsType(source, R.id.textView32, "field 'textView32'", TextView.class);
    target.textView36 = Utils.findRequiredViewAsType(source, R.id.textView36, "field 'textView36'", TextView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.textView37 = Utils.findRequiredViewAsType(source, R.id.textView37, "field 'textView37'", TextView.class);
    // These four ShadowLayout views share the same onClick entry point as the back view, each
    // through its own debouncing listener.
    view = Utils.findRequiredView(source, R.id.btn_geren_kai, "field 'btnGerenKai' and method 'onClick'");
    target.btnGerenKai = Utils.castView(view, R.id.btn_geren_kai, "field 'btnGerenKai'", ShadowLayout.class);
    btnGerenKaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadowLayout8, "field 'shadowLayout8' and method 'onClick'");
    target.shadowLayout8 = Utils.castView(view, R.id.shadowLayout8, "field 'shadowLayout8'", ShadowLayout.class);
    shadowLayout8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
    target.textView38 = Utils.findRequiredViewAsType(source, R.id.textView38, "field 'textView38'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_qiye_kai, "field 'btnQiyeKai' and method 'onClick'");
    target.btnQiyeKai = Utils.castView(view, R.id.btn_qiye_kai, "field 'btnQiyeKai'", ShadowLayout.class);
    btnQiyeKaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadowLayout9, "field 'shadowLayout9' and method 'onClick'");
    target.shadowLayout9 = Utils.castView(view, R.id.shadowLayout9, "field 'shadowLayout9'", ShadowLayout.class);
    shadowLayout9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target into a local before clearing the field, so the activity's fields can still
    // be reached below.
    JoinShopActivity target = this.target;
    // A second unbind stops here instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivCommonBack = null;
    target.llCommonBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.ivCaidan = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.textView27 = null;
    target.textView29 = null;
    target.textView32 = null;
    target.textView36 = null;
    target.imageView7 = null;
    target.textView37 = null;
    target.btnGerenKai = null;
    target.shadowLayout8 = null;
    target.imageView8 = null;
    target.textView38 = null;
    target.btnQiyeKai = null;
    target.shadowLayout9 = null;

    // Each anonymous listener holds the activity through the captured target, so removing it stops
    // the views from reaching the activity.
    llCommonBackView.setOnClickListener(null);
    llCommonBackView = null;
    btnGerenKaiView.setOnClickListener(null);
    btnGerenKaiView = null;
    shadowLayout8View.setOnClickListener(null);
    shadowLayout8View = null;
    btnQiyeKaiView.setOnClickListener(null);
    btnQiyeKaiView = null;
    shadowLayout9View.setOnClickListener(null);
    shadowLayout9View = null;
  }
}

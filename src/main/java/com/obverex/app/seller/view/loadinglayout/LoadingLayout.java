package com.obverex.app.seller.view.loadinglayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Takes the place of a content view in its parent and shows either the content, a loading spinner
 * or an error page whose tap calls the retry listener.
 */
public class LoadingLayout extends FrameLayout {
    private View content;
    private final ProgressBar loading;
    private final TextView error;

    public LoadingLayout(Context context) {
        super(context);
        loading = new ProgressBar(context);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        error = new TextView(context);
        error.setText("加载失败，点击重试");
        error.setGravity(Gravity.CENTER);
        addView(error, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The layout takes the view's index and layout params in its parent. For a view without a
     * parent, the caller must add the returned layout itself.
     */
    public static LoadingLayout wrap(View view) {
        LoadingLayout layout = new LoadingLayout(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int index = parent.indexOfChild(view);
            // The view must leave its parent before it is added to the layout, or addView throws.
            parent.removeView(view);
            parent.addView(layout, index, lp);
        }
        // content is set only here, and show() needs it, so instances should come from wrap.
        layout.content = view;
        // Index 0 puts the content beneath the spinner and the error page.
        layout.addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.showContent();
        return layout;
    }

    public void setRetryListener(OnClickListener listener) {
        error.setOnClickListener(listener);
    }

    private void show(View shown) {
        // Exactly one of the three is visible at a time.
        content.setVisibility(shown == content ? VISIBLE : GONE);
        loading.setVisibility(shown == loading ? VISIBLE : GONE);
        error.setVisibility(shown == error ? VISIBLE : GONE);
    }

    public void showLoading() {
        show(loading);
    }

    public void showContent() {
        show(content);
    }

    public void showError() {
        show(error);
    }
}

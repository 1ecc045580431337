package com.obverex.app.seller.base;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog that rises from the bottom of the screen. Subclasses give the layout, whose views are
 * bound here, and fill initData; mWindow is set in onStart and mWidthAndHeight holds the screen
 * size in pixels.
 */
public abstract class BaseBottomDialogFragment extends DialogFragment {

    protected Context mContext;
    protected Window mWindow;
    protected int[] mWidthAndHeight;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for subclasses, which may use it before onCreateView.
        mContext = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Screen size in pixels, as read when the dialog attaches.
        mWidthAndHeight = new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        // Binding happens before initData, so bound fields are set there.
        unbinder = ButterKnife.bind(this, view);
        initSavedins(savedInstanceState);
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // mWindow is null until here. Subclasses must call super.onStart before using it.
        mWindow = getDialog().getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
    }

    protected abstract int setLayoutId();

    protected abstract void initData();

    protected void initSavedins(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no view was ever created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

/*
 * Plain dialog pinned to the bottom of the screen whose whole content is an AddressSelector view.
 * Callers feed it data through getSelector and get choices back through the listener, which is
 * handed straight on to the selector.
 */
package com.obverex.app.seller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.obverex.app.seller.dialog.addressselector.AddressSelector;
import com.obverex.app.seller.dialog.addressselector.OnAddressSelectedListener;

/**
 * Bottom dialog holding the province, city and county selector.
 */
public class BottomSelectorDialog extends Dialog {
    private final AddressSelector selector;

    public BottomSelectorDialog(Context context) {
        super(context);
        selector = new AddressSelector(context);
        setContentView(selector.getView());
        Window window = getWindow();
        // Full width and half the screen height in pixels, so a 1920-pixel screen gives 960.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels / 2);
        window.setGravity(Gravity.BOTTOM);
    }

    public AddressSelector getSelector() {
        return selector;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }
}

/*
 * Shows a list as a wheel in a full-width pop-up at the bottom of the screen. Cancel only
 * dismisses it. Confirm passes the item under the wheel's middle to the listener and then
 * dismisses.
 */
package com.obverex.app.seller.utils.bottompickview;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obverex.app.seller.R;

import java.util.List;

/**
 * Shows a list in a wheel at the bottom of the screen; confirming reports the chosen item.
 */
public class BottomPopTools {

    /**
     * Receives the item that sits in the middle of the wheel when confirm is pressed.
     */
    public interface onSelectPickerListener {
        void onSelect(PickerScrollView.PickerList pickers);
    }

    public static void showPop(View anchor, Activity activity, List<PickerScrollView.PickerList> list, onSelectPickerListener listener) {
        // Nothing to choose from while the list has not loaded.
        if (list == null || list.isEmpty()) {
            return;
        }
        // A null parent is passed because the pop-up window supplies the parent.
        View root = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_picker, null);
        PickerScrollView picker = root.findViewById(R.id.picker_scroll_view);
        picker.setData(list);
        // Full width and wrap-content height; true makes the pop-up focusable.
        PopupWindow popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        root.findViewById(R.id.tv_picker_cancel).setOnClickListener(v -> popupWindow.dismiss());
        root.findViewById(R.id.tv_picker_confirm).setOnClickListener(v -> {
            // The item is read at tap time, so it reflects the wheel's position at that moment.
            listener.onSelect(picker.getSelected());
            popupWindow.dismiss();
        });
        // The anchor only supplies the window. Zero offsets put the pop-up flush with the bottom
        // edge.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}

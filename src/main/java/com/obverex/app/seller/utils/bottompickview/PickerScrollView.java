package com.obverex.app.seller.utils.bottompickview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A scrolling wheel over a list of names; the item in the middle is the selected one.
 */
public class PickerScrollView extends NumberPicker {
    private List<PickerList> data;

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocks the inner text field, so the wheel cannot be typed into and no keyboard opens.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<PickerList> data) {
        this.data = data;
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).getName();
        }
        // The old names are cleared first so the range can grow; with them still set, a longer
        // list would index past the old array.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list would make max -1, which NumberPicker rejects; callers pass only non-empty
        // lists.
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
        setWrapSelectorWheel(false);
    }

    public PickerList getSelected() {
        // getValue runs from 0 to size-1 and indexes data directly.
        return data.get(getValue());
    }

    /**
     * One choice: the name shown and, for server lists, its id.
     */
    public static class PickerList {
        private final String name;
        private String id;

        public PickerList(String name) {
            this.name = name;
        }

        public PickerList(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getID() {
            return id;
        }
    }
}

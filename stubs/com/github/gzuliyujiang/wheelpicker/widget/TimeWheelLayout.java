// Stand-in for WheelPicker (com.github.gzuliyujiang:wheelpicker), not on Maven Central: hour, minute and
// second wheels on the platform NumberPicker. Modes as in the library: 0/1 = 24 h, 2/3 = 12 h; 1/3 show seconds.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker hourWheel, minuteWheel, secondWheel;
    private int timeMode;

    public TimeWheelLayout(Context context) {
        super(context);
        hourWheel = wheel(23);
        minuteWheel = wheel(59);
        secondWheel = wheel(59);
        setTimeMode(0);
    }

    private NumberPicker wheel(int max) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Modes 2 and 3 only affect isHour12Mode here: the hour wheel keeps 0 to 23 and no AM/PM wheel
     * appears, whereas the library's 12-hour modes show a 12-hour hour wheel with a meridiem
     * wheel.
     */
    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
        secondWheel.setVisibility(timeMode == 1 || timeMode == 3 ? View.VISIBLE : View.GONE);
    }

    public boolean isHour12Mode() {
        return timeMode == 2 || timeMode == 3;
    }

    public void setTimeFormatter(TimeFormatter formatter) {
        hourWheel.setFormatter(formatter::formatHour);
        minuteWheel.setFormatter(formatter::formatMinute);
        secondWheel.setFormatter(formatter::formatSecond);
    }

    public void setDefaultValue(TimeEntity time) {
        hourWheel.setValue(time.getHour());
        minuteWheel.setValue(time.getMinute());
        secondWheel.setValue(time.getSecond());
    }

    /** The wheels are independent here, so there is no linked reset to switch. */
    public void setResetWhenLinkage(boolean reset) {
    }

    public void setIndicatorEnabled(boolean enabled) {
        for (NumberPicker wheel : new NumberPicker[]{hourWheel, minuteWheel, secondWheel}) {
            wheel.setSelectionDividerHeight(enabled ? 2 : 0);
        }
    }

    public void setSelectedTextColor(int color) {
        for (NumberPicker wheel : new NumberPicker[]{hourWheel, minuteWheel, secondWheel}) {
            wheel.setTextColor(color);
        }
    }

    public int getSelectedHour() {
        return hourWheel.getValue();
    }

    public int getSelectedMinute() {
        return minuteWheel.getValue();
    }

    public int getSelectedSecond() {
        return secondWheel.getValue();
    }
}

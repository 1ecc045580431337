// Stand-in for WheelPicker (com.github.gzuliyujiang:wheelpicker), not on Maven Central: year, month and day
// wheels on the platform NumberPicker; the day wheel follows the month's length.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.time.YearMonth;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel, monthWheel, dayWheel;

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        yearWheel = wheel(2000, 2099);
        monthWheel = wheel(1, 12);
        dayWheel = wheel(1, 31);
        NumberPicker.OnValueChangeListener linkage = (picker, oldVal, newVal) ->
                dayWheel.setMaxValue(YearMonth.of(yearWheel.getValue(), monthWheel.getValue()).lengthOfMonth());
        yearWheel.setOnValueChangedListener(linkage);
        monthWheel.setOnValueChangedListener(linkage);
        setDefaultValue(DateEntity.today());
    }

    private NumberPicker wheel(int min, int max) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void setDefaultValue(DateEntity date) {
        yearWheel.setValue(date.getYear());
        monthWheel.setValue(date.getMonth());
        dayWheel.setMaxValue(YearMonth.of(date.getYear(), date.getMonth()).lengthOfMonth());
        dayWheel.setValue(date.getDay());
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }
}

// Stand-in for WheelPicker (com.github.gzuliyujiang:wheelpicker), not on Maven Central: year, month and day
// wheels on the platform NumberPicker; the day wheel follows the month's length.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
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
        Runnable linkage = () -> dayWheel.setMaxValue(YearMonth.of(yearWheel.getValue(), monthWheel.getValue()).lengthOfMonth());
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel}) {
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> linkage.run());
            acceptTyping(wheel, linkage);
        }
        acceptTyping(dayWheel, () -> { });
        setDefaultValue(DateEntity.today());
    }

    private NumberPicker wheel(int min, int max) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** A number typed into a wheel's field is taken at once, as a device takes it when the field is left. */
    static void acceptTyping(NumberPicker wheel, Runnable changed) {
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                ((EditText) wheel.getChildAt(i)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            int value = Integer.parseInt(s.toString().trim());
                            if (value != wheel.getValue() && value >= wheel.getMinValue() && value <= wheel.getMaxValue()) {
                                wheel.setValue(value);
                                changed.run();
                            }
                        } catch (NumberFormatException ignored) {
                            // a label such as "8点" as the wheel shows it
                        }
                    }
                });
            }
        }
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

/*
 * Formats the wheel labels of a TimeWheelLayout as two-digit numbers followed by a unit character.
 * The hour label reads the layout's 12-hour setting each time it is formatted.
 */
package com.obverex.app.seller.utils;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

/**
 * 时间选择格式化处理
 */
public class MyTimeFormatter implements TimeFormatter {
    private final TimeWheelLayout wheelLayout;

    public MyTimeFormatter(TimeWheelLayout wheelLayout) {
        this.wheelLayout = wheelLayout;
    }

    /**
     * 格式化时：如果是12小时制，转换为01~12
     */
    @NonNull
    @Override
    public String formatHour(int hour) {
        // In 12-hour mode, 0 becomes 24 and then 12, and 13–23 drop by 12. So 0 shows "12时", 13
        // shows "01时", and 12 stays "12时".
        if (wheelLayout.isHour12Mode()) {
            if (hour == 0) {
                hour = 24;
            }
            if (hour > 12) {
                hour -= 12;
            }
        }
        return (hour < 10 ? "0" + hour : hour + "")+"时";
    }

    /**
     * 格式化分：补零操作
     */
    @NonNull
    @Override
    public String formatMinute(int minute) {
        return (minute < 10 ? "0" + minute : "" + minute)+"分";
    }

    /**
     * 格式化秒：补零操作
     */
    @NonNull
    @Override
    public String formatSecond(int second) {
        return (second < 10 ? "0" + second : "" + second) +"秒";
    }
}

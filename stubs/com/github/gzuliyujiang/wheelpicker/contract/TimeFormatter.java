// Stand-in for WheelPicker (com.github.gzuliyujiang:wheelpicker), not on Maven Central: wheel labels.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface TimeFormatter {
    String formatHour(int hour);

    String formatMinute(int minute);

    String formatSecond(int second);
}

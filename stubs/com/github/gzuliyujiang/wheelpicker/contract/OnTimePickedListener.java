// Stand-in for WheelPicker (com.github.gzuliyujiang:wheelpicker), not on Maven Central: pick callback.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimePickedListener {
    void onTimePicked(int hour, int minute, int second);
}

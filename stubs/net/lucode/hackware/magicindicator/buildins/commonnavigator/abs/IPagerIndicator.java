// Stands in for MagicIndicator's IPagerIndicator: the mark under the titles, given the title views to follow.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * MagicIndicator passes PositionData here, not views.
     */
    void onPositionDataProvide(List<View> titleViews);
}

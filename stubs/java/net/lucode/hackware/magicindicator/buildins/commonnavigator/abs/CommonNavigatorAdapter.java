// Stand-in for MagicIndicator's navigator adapter (the library is not served): gives the titles and the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public abstract class CommonNavigatorAdapter {
    CommonNavigator navigator;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /** Rebuilds the navigator's titles after the data changed. */
    public final void notifyDataSetChanged() {
        if (navigator != null) navigator.notifyDataSetChanged();
    }

    public static void attach(CommonNavigatorAdapter adapter, CommonNavigator navigator) {
        adapter.navigator = navigator;
    }
}

// Stand-in for MagicIndicator's common navigator (the library is not served): a row of the adapter's titles with its
// indicator over them; the pager's events select a title and move the indicator. Tabs share the width in adjust mode
// and scroll otherwise.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * setAdapter builds the title row and indicator at once; each rebuild reselects the last page, and
 * each layout pass hands the titles' bounds to the indicator so the line can follow them.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private LinearLayout titles;
    private IPagerIndicator indicator;
    private int current;

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        CommonNavigatorAdapter.attach(adapter, this);
        notifyDataSetChanged();
    }

    public IPagerTitleView getPagerTitleView(int index) {
        return titles == null ? null : (IPagerTitleView) titles.getChildAt(index);
    }

    @Override
    public void notifyDataSetChanged() {
        removeAllViews();
        if (adapter == null) return;
        FrameLayout content = new FrameLayout(getContext());
        titles = new LinearLayout(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.addView((View) adapter.getTitleView(getContext(), i), adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The last selected page is kept but clamped to the new count, e.g. page 5 with 3 titles
        // reselects page 2.
        if (adapter.getCount() > 0) onPageSelected(Math.min(current, adapter.getCount() - 1));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titles == null || indicator == null) return;
        List<PositionData> positions = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View title = titles.getChildAt(i);
            PositionData p = new PositionData();
            p.mLeft = title.getLeft();
            p.mTop = title.getTop();
            p.mRight = title.getRight();
            p.mBottom = title.getBottom();
            positions.add(p);
        }
        indicator.onPositionDataProvide(positions);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int count = titles == null ? 0 : titles.getChildCount();
        if (position >= 0 && position + 1 < count) {
            // Only titles position and position+1 are told, always with leftToRight true, whereas
            // the library works out the scroll direction.
            getPagerTitleView(position).onLeave(position, count, positionOffset, true);
            getPagerTitleView(position + 1).onEnter(position + 1, count, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        int count = titles == null ? 0 : titles.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) getPagerTitleView(i).onSelected(i, count);
            else getPagerTitleView(i).onDeselected(i, count);
        }
        if (indicator != null) indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}

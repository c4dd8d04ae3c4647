// Stand-in for BannerViewPager's page adapter (the library is not served): names a page's layout
// and fills an inflated page with its item.
package com.zhpan.bannerview;

import android.view.View;

public abstract class BaseBannerAdapter<T> {

    public abstract int getLayoutId(int viewType);

    protected abstract void bindData(View page, T data, int position, int pageSize);
}

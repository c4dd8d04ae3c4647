/*
 * Page adapter for a rolling banner pager: each page shows one banner's title and image and opens
 * the banner's link when tapped. It keeps the list reference it is given, so the page count and
 * the page contents read that list as it stands when they are asked for.
 */
package com.selverel.cookbook.module.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selverel.cookbook.module.router.UrlRouter;
import com.jude.rollviewpager.RollPagerView;
import com.alsania.base.common.utils.DensityUtils;
import com.alsania.base.common.utils.ScreenUtils;
import com.alsania.base.common.view.infinite.InfinitePagerAdapter;
import com.alsania.base.image.ImageLoader;
import com.alsania.japanese.word.R;

import java.util.List;

public class FindPagerAdapter extends InfinitePagerAdapter {

    private List<Banner> banners;

    public FindPagerAdapter(RollPagerView mViewPager, List<Banner> banners) {
        super(mViewPager);
        this.banners = banners;
    }

    @Override
    public int getRealCount() {
        // The real page count is simply the size of the banner list, so an empty list gives 0.
        return banners.size();
    }

    @Override
    public View getView(final ViewGroup container, final int position) {
        // A fresh page view is inflated on every call rather than reused.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.pager_find, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.pager_find_img_image);
        TextView textView = (TextView) view.findViewById(R.id.pager_find_txt_title);
        textView.setText(banners.get(position).getTitle());
        // The image is requested at full screen width and 156 dp converted to pixels for height.
        ImageLoader.load(container.getContext(), imageView,
                banners.get(position).getImage(),
                ScreenUtils.getScreenWidth(container.getContext()),
                DensityUtils.dpToPx(container.getContext(), 156.0F)
        );
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the banner at the captured position when the tap happens, so it
                // opens whatever banner the list holds at that index then.
                UrlRouter.open(container.getContext(), banners.get(position).getLink());
            }
        });
        return view;
    }
}

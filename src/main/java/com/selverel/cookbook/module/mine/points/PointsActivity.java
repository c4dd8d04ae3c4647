/*
 * Sets up the points page: onCreate inflates the layout and setupToolbar titles the toolbar, makes
 * its back arrow finish the activity, and puts a tinted points icon into the image view. Nothing
 * else is loaded or kept.
 */
package com.selverel.cookbook.module.mine.points;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.aurelhubert.ahbottomnavigation.AHHelper;
import com.alsania.base.BaseActivity;
import com.alsania.japanese.word.R;

public class PointsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);

        // 设置标题栏
        setupToolbar();
    }

    private void setupToolbar() {
        // Must run after setContentView, because findViewById searches the layout that call
        // inflated.
        Toolbar toolbar = (Toolbar) findViewById(R.id.points_layout_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle(R.string.mine_points);

        ImageView imageView = (ImageView) findViewById(R.id.points_img_points);
        Drawable drawable = AHHelper.getTintDrawable(getResources().getDrawable(R.drawable.ic_points_black_48dp),
                Color.parseColor(""), false);
        imageView.setImageDrawable(drawable);
    }
}

/*
 * Displays the collection page: onCreate inflates the layout, then setupToolbar titles the
 * toolbar, makes its back arrow finish the activity and puts an icon tinted with the accent colour
 * into the image view. Nothing is loaded or stored.
 */
package com.selverel.cookbook.module.mine.collect;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.aurelhubert.ahbottomnavigation.AHHelper;
import com.alsania.base.BaseActivity;
import com.alsania.japanese.word.R;

public class CollectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);

        // 设置标题栏
        setupToolbar();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.collect_layout_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is the only navigation here; nothing is returned to the caller.
                finish();
            }
        });
        toolbar.setTitle(R.string.mine_collect);

        ImageView imageView = (ImageView) findViewById(R.id.collect_img_npc);
        // getTintDrawable recolours the loaded icon resource with colorAccent read from resources,
        // so the image follows the theme colour rather than the drawable's own.
        Drawable drawable = AHHelper.getTintDrawable(getResources().getDrawable(R.drawable.ic_collect_black_48dp),
                getResources().getColor(R.color.colorAccent), false);
        imageView.setImageDrawable(drawable);
    }

}

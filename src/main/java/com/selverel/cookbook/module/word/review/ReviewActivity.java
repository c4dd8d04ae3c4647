/*
 * Shows the card-review screen using the ReviewEntity that ReviewTransferActivity stored in the
 * ReviewManager singleton. If no entity is stored, it toasts an error and finishes. Otherwise it
 * places a ReviewWordFragment built from that entity in the container, and sets the toolbar's
 * navigation button to close the screen.
 */
package com.selverel.cookbook.module.word.review;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alsania.base.BaseActivity;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.japanese.word.R;

public class ReviewActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ReviewActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_word);
        // start() passes no extras, so the entity must already be in ReviewManager;
        // ReviewTransferActivity.openReview sets it just before starting this screen.
        ReviewEntity entity = ReviewManager.getInstance().getEntity();
        if (entity == null) {
            ToastUtils.show(this, "数据初始化出错了，请重新打开试试~");
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.review_word_layout_container, ReviewWordFragment.newInstance(entity)).commit();
        // Reached only when an entity exists, since the error path returns first.
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.review_word_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("单词复习");
    }

}

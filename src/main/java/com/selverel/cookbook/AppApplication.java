/*
 * Runs process-wide setup once, before any activity starts. In order, it runs base initialization,
 * the review recorder, the account manager and the API base URL built from AppConfig.environment,
 * and then passes the application context to q.b.
 */
package com.selverel.cookbook;

import android.support.multidex.MultiDexApplication;

import com.selverel.cookbook.module.config.AppConfig;
import com.selverel.cookbook.module.word.review.ReviewRecorder;
import com.liulishuo.filedownloader.q;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.ApiUrls;
import com.alsania.base.init.BaseInitializer;

public class AppApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        BaseInitializer.init(this);
        ReviewRecorder.getInstance().init(this);
        AccountManager.init(this
                , ""
                , ""
                , ""
                , ""
                , ""
                , ""
                , "");
        ApiUrls.setBaseUrl(AppConfig.environment + "");
        q.b(getApplicationContext());
    }

}

// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), which no registry here
// serves: its font scale. As in the library, each activity's text is scaled by privateFontScale
// times the density, or by the system's font scale while privateFontScale is 0. It starts on
// first use, with the running application (the library starts from its InitProvider).
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private float privateFontScale;
    private Application application;

    public static synchronized AutoSizeConfig getInstance() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null && app != INSTANCE.application) {
                INSTANCE.init(app);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return INSTANCE;
    }

    public float getPrivateFontScale() {
        return privateFontScale;
    }

    public void setPrivateFontScale(float privateFontScale) {
        this.privateFontScale = privateFontScale;
    }

    private void init(Application application) {
        this.application = application;
        DisplayMetrics system = application.getResources().getDisplayMetrics();
        float systemFontScale = system.scaledDensity / system.density;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                for (DisplayMetrics metrics : new DisplayMetrics[] {
                        application.getResources().getDisplayMetrics(),
                        activity.getResources().getDisplayMetrics() }) {
                    metrics.scaledDensity = metrics.density
                            * (privateFontScale > 0 ? privateFontScale : systemFontScale);
                }
            }

            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
}

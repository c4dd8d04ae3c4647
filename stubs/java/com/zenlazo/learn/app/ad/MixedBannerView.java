// Plain stand-in for the ad SDK's banner view (ads are not served here): an empty container.
package com.zenlazo.learn.app.ad;

import android.content.Context;
import android.widget.FrameLayout;

public class MixedBannerView extends FrameLayout {
    public MixedBannerView(Context context) {
        super(context);
    }
}

// Plain stand-in for umeng's share SDK (not served): a share's outcome.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA media);
    void onResult(SHARE_MEDIA media);
    void onError(SHARE_MEDIA media, Throwable t);
    void onCancel(SHARE_MEDIA media);
}

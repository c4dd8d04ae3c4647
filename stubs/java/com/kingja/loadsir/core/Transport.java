// Stand-in for LoadSir's Transport (com.kingja.loadsir): lets a page change a state view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}

// Stand-in for SegmentedButton (the library is not served): one button of the group.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SegmentedButton extends View {
    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package app.appcompat;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen's decor as the status guard needs it: the view inset under the status bar, the container the guard
 * joins, the guard itself and whether the content draws under the bar (overlay mode).
 */
public class CompatDelegateImpl {
    public final Context context;
    public final ViewGroup container;
    public final View insetView;
    public boolean overlayMode;
    public View statusGuard;
    public Rect tempRect1, tempRect2;

    public CompatDelegateImpl(Context context, ViewGroup container, View insetView) {
        this.context = context;
        this.container = container;
        this.insetView = insetView;
    }
}

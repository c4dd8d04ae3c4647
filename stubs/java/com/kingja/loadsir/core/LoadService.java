// Stand-in for LoadSir's LoadService (com.kingja.loadsir): puts a frame where the target view was,
// holding the target (the success state) or one of the state views in its place.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {
    private final FrameLayout loadLayout;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Class<? extends Callback> currentCallback;

    LoadService(View target, Callback.OnReloadListener listener, List<Callback> registered,
            Class<? extends Callback> defaultCallback) {
        Context context = target.getContext();
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(loadLayout, index, params);
        }
        callbacks.put(SuccessCallback.class, new SuccessCallback(target, context, listener));
        for (Callback callback : registered) {
            // copy() in this stub builds a new instance with the no-argument constructor, so any
            // field values set on the registered callback are lost, while LoadSir's copy() copies
            // the callback by serialization.
            callbacks.put(callback.getClass(), callback.copy().setCallback(null, context, listener));
        }
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        } else {
            showSuccess();
        }
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            loadLayout.post(() -> showCallback(callback));
            return;
        }
        Callback state = callbacks.get(callback);
        if (state == null) {
            throw new IllegalArgumentException(callback.getSimpleName() + " is not registered");
        }
        if (callback == currentCallback) {
            return;
        }
        loadLayout.removeAllViews();
        loadLayout.addView(state.getRootView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentCallback = callback;
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        Callback state = callbacks.get(callback);
        if (state == null) {
            throw new IllegalArgumentException(callback.getSimpleName() + " is not registered");
        }
        transport.order(loadLayout.getContext(), state.getRootView());
        return this;
    }
}

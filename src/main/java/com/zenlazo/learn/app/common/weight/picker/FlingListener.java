/*
 * Starts wheel scrolling from a fling. onFling builds a FlingTask from the vertical velocity and
 * schedules it to run again and again. The returned future is stored in the view's
 * scheduledFuture, where a later cancelFuture call can reach it.
 */
package com.zenlazo.learn.app.common.weight.picker;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FlingListener extends GestureDetector.SimpleOnGestureListener {
    private static final ScheduledExecutorService FLING_EXECUTOR = Executors.newSingleThreadScheduledExecutor();
    public final WordPlanWheelView wheelView;

    public FlingListener(WordPlanWheelView wordPlanWheelView) {
        this.wheelView = wordPlanWheelView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int i = WordPlanWheelView.staticState;
        WordPlanWheelView wordPlanWheelView = this.wheelView;
        // Runs before scheduling, so the earlier task is stopped before its future is overwritten
        // in scheduledFuture.
        wordPlanWheelView.cancelFuture();
        WordPlanWheelView.FlingTask flingTask = new WordPlanWheelView.FlingTask(wordPlanWheelView, velocityY);
        // All flings share one single-thread executor. The task starts at once and runs again 5
        // ms after each run ends.
        wordPlanWheelView.scheduledFuture = FLING_EXECUTOR.scheduleWithFixedDelay(flingTask, 0L, 5L, TimeUnit.MILLISECONDS);
        // Returning true reports the fling as handled.
        return true;
    }
}

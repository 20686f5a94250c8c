// Stand-in for the unpublished sunrun framework: background tasks and repeating UI-thread timers.
package com.sunrun.sunrunframwork.utils;

import android.os.Handler;
import android.os.Looper;

import com.sunrun.sunrunframwork.utils.log.Logger;

public class AHandler {

    /** A unit of work: {@link #task()} runs in the background, {@link #update()} on the UI thread. */
    public static class Task {
        private volatile boolean cancelled;
        private Handler handler;
        private Runnable tick;

        public void task() {
        }

        public void update() {
        }

        /** Stops further runs; true if the task was still active (like TimerTask.cancel()). */
        public boolean cancel() {
            boolean wasActive = !cancelled;
            cancelled = true;
            if (handler != null && tick != null) {
                handler.removeCallbacks(tick);
            }
            return wasActive;
        }
    }

    /** Runs task() on a background thread, then update() on the UI thread (unless cancelled meanwhile). */
    public static void runTask(final Task task) {
        task.cancelled = false;
        final Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.task();
                } catch (RuntimeException e) {
                    Logger.E("AHandler: task failed: " + e);
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!task.cancelled) {
                            task.update();
                        }
                    }
                });
            }
        }, "AHandler");
        thread.setDaemon(true);
        thread.start();
    }

    /** Calls update() on the UI thread after delay ms, then every period ms, until the task is cancelled. */
    public static void runTask(final Task task, long delay, final long period) {
        if (task.handler != null && task.tick != null) {
            task.handler.removeCallbacks(task.tick);
        }
        task.cancelled = false;
        task.handler = new Handler(Looper.getMainLooper());
        task.tick = new Runnable() {
            @Override
            public void run() {
                if (task.cancelled) {
                    return;
                }
                task.update();
                if (!task.cancelled && period > 0) {
                    task.handler.postDelayed(this, period);
                }
            }
        };
        task.handler.postDelayed(task.tick, delay);
    }

    /** Null-safe cancel. */
    public static void cancel(Task task) {
        if (task != null) {
            task.cancel();
        }
    }
}

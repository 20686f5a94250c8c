/*
 * Keeps a list of every activity, in creation order, from its creation until its destruction,
 * using lifecycle callbacks registered in onCreate. closeActivitys and closeAllActivity walk a
 * copy of that list and call finish on the matches. A finished activity stays listed until
 * onActivityDestroyed removes it.
 */
package cn.obritor.commonui.common;

import android.app.Activity;
import android.os.Bundle;

import com.sunrun.sunrunframwork.app.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base. Keeps the live activities, oldest first, so screens can close others.
 */
public class CommonApp extends BaseApplication {
    /**
     * Entries leave only through onActivityDestroyed, so an activity that has been finished but
     * not yet destroyed is still listed.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static CommonApp getInstance() {
        // The cast succeeds only when the running application object is a CommonApp; otherwise it
        // throws ClassCastException.
        return (CommonApp) BaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered after super.onCreate, so each activity created from then on is added to the
        // list.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Finishes every live activity of the given classes.
     */
    public void closeActivitys(Class<?>... classes) {
        // Iterates a copy, so removals made by onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            for (Class<?> cls : classes) {
                // Matches the exact class only, not subclasses; break stops the inner loop so a
                // class passed twice finishes the activity once.
                if (activity.getClass() == cls) {
                    activity.finish();
                    break;
                }
            }
        }
    }

    /**
     * Finishes every live activity except those of class keep (null keeps none).
     */
    public void closeAllActivity(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            // getClass() is never null, so a null keep finishes every listed activity; subclasses
            // of keep are finished too.
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }
}

// Stand-in for the unpublished sunrun framework: base Application giving context-free code an app context.
package com.sunrun.sunrunframwork.app;

import android.app.Application;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

package cn.obritor.shangshengxinghuo.common;

import cn.obritor.commonui.common.CommonApp;

/**
 * The application class named in the manifest.
 */
public class App extends CommonApp {

    public static App getInstance() {
        return (App) CommonApp.getInstance();
    }
}

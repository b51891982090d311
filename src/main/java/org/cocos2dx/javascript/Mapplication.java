package org.cocos2dx.javascript;

import android.app.Application;

/**
 * The app's Application: keeps itself for Platform and starts Umeng, the vivo union SDK and the
 * vivo ad SDK.
 */
public class Mapplication extends Application {

    private static Mapplication instance;

    public static Mapplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the Platform calls below; getInstance() returns null until this line runs.
        instance = this;
        Platform.init_um();
        Platform.init_game_core();
        Platform.init_game_ad();
    }
}

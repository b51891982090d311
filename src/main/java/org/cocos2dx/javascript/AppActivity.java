package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/** The launcher: starts vivo login, and hands the back key to the vivo exit dialog. */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Per the class comment, this starts vivo login; LaunchTest counts one login per launch.
        Platform.onInit(this);
    }

    @Override
    public void onBackPressed() {
        // No super call, so the activity finishes only when the vivo exit dialog is confirmed.
        Platform.onExit(this);
    }
}

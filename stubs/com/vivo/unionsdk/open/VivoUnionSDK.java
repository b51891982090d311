// Stand-in for the vivo union SDK (a sign-in service, not served): it keeps what the game hands it
// and answers nothing by itself; a caller answers the kept callbacks as the vivo service would.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;

public class VivoUnionSDK {
    public static String appId;
    public static boolean passPrivacy;
    public static VivoAccountCallback accountCallback;
    public static FillRealNameCallback realNameCallback;
    public static VivoExitCallback exitCallback;
    public static int loginCount;

    public static void initSdk(Context context, String appId, boolean isDebug) {
        VivoUnionSDK.appId = appId;
    }

    public static void initSdk(Context context, String appId, boolean isDebug, VivoConfigInfo info) {
        initSdk(context, appId, isDebug);
        passPrivacy = info.passPrivacy;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        loginCount++;
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        realNameCallback = callback;
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        exitCallback = callback;
    }
}

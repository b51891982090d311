/*
 * Connects the game to the vivo union SDK, the vivo ad SDK and Umeng analytics through static
 * entry points. init_um, init_game_ad and init_game_core set up those SDKs on the application
 * context. onInit then initialises the union SDK again from an activity, registers account
 * callbacks and starts a login. A login leads to a real-name check, while a logout or cancelled
 * login shows a dialog that either retries the login or ends the process. onExit hands the exit
 * prompt to the SDK. One lazily created Platform carries the per-activity steps, and the only
 * mutable static state is the ad-init failure counter.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hnkc.wcxxb.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static Platform instance;
    private static final int AD_INIT_RETRIES = 3;
    private static final long AD_INIT_RETRY_DELAY_MS = 5000;
    /**
     * Counts failed ad-init callbacks across all retries and is never reset, so the retry budget
     * covers the whole process lifetime.
     */
    private static int adInitFailures;
    public static void init_um(){

        // Pre-init, the consent result and full init run in this order, all on the application
        // context so no activity has to exist yet.
        UMConfigure.preInit(Mapplication.getInstance(), "YOUR_UMENG_APPKEY", "vivo");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(),true); // 提交隐私政策授权结果为true
        //正式初始化sdk
        UMConfigure.init(Mapplication.getInstance(), "YOUR_UMENG_APPKEY",
                "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");
        //设置统计页面的模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void init_game_ad() {
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());
                // Retries a few times, a while apart, so an ad SDK that keeps failing is not
                // restarted without end.
                if (adInitFailures++ < AD_INIT_RETRIES) {
                    // Posting to the main looper runs the retry on the main thread whatever thread
                    // delivered the failure.
                    new Handler(Looper.getMainLooper()).postDelayed(Platform::init_game_ad, AD_INIT_RETRY_DELAY_MS);
                }
            }
        });
        //开启vivo广告sdk日志
        VOpenLog.setEnableLog(true);
    }

    public static void moreGame(Activity activity) {

    }

    public static void init_game_core() {
        VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
        vivoConfigInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID",false,vivoConfigInfo);
    }

    /**
     * The account callbacks are registered before setLoginListener triggers the login, so the
     * login result reaches them.
     */
    public static void onInit(Activity activity) {
        Platform.getInstance().init_vivo(activity);
        Platform.getInstance().setLoginListener(activity);

    }

    /**
     * The SDK shows its own exit prompt, and the activity only finishes if the user confirms
     * there.
     */
    public static void onExit(Activity activity){
        Platform.getInstance().close_yindao(activity);

    }


    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    private void init_vivo(Activity activity) {
        //正式服，isDebug为false
        VivoUnionSDK.initSdk(Mapplication.getInstance(),"YOUR_VIVO_APP_ID",false);
    }

    private void setLoginListener(Activity mainActivity) {

        // Every callback captures mainActivity, so later dialogs, toasts and finish calls all
        // target the activity passed to onInit.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {

                // A successful login goes straight into the real-name check.
                fillRealName(mainActivity);
                Log.d("test","onVivoAccountLogin: "+userName + openId +authToken);
            }

            @Override
            public void onVivoAccountLogout(int code) {
                Log.d("test","onVivoAccountLogout: "+code);

                // A logout is handled the same way as a cancelled login: the user must log in
                // again or leave.
                showLoginTips(mainActivity);

            }

            @Override
            public void onVivoAccountLoginCancel() {

                showLoginTips(mainActivity);
            }
        });
        VivoUnionSDK.login(mainActivity);
    }

    private void showLoginTips(Activity mainActivity){
        // The dialog cannot be dismissed with back or an outside tap. Confirming reopens the
        // login, and its result returns to the same callbacks, so this loops until the user logs
        // in or refuses.
        new AlertDialog.Builder(mainActivity)
                .setIcon(R.mipmap.ic_launcher)//设置标题的图片
                .setTitle("提示")//设置对话框的标题
                .setMessage("请登录vivo账号，拒绝将退出游戏")//设置对话框的内容
                //设置对话框的按钮
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VivoUnionSDK.login(mainActivity);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Finishing the activity and then calling System.exit(0) ends the whole
                        // process, not just this screen.
                        mainActivity.finish();
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    public void fillRealName(Activity activity) {
        VivoUnionSDK.fillRealNameInfo(activity, new FillRealNameCallback() {

            /**
             * 实名制状态回调
             * @param status
             *  0，用户已实名制
             *  1，实名制成功
             *  2，实名制失败
             *  3，实名制状态未知
             *  4，apk版本不支持，请去应用商店更新vivo服务安全插件
             *  5，非vivo手机不支持
             */
            @Override
            public void onRealNameStatus(int status) {
                // Statuses 0 and 1 keep the game running, while 2 to 5 show the reason and finish
                // the activity. Any other value falls through the switch and does nothing.
                switch (status) {
                    case 0:
                        Toast.makeText(activity, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;

                    case 1:
                        Toast.makeText(activity, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;

                    case 2:
                        Toast.makeText(activity, "实名制失败", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;

                    case 3:
                        Toast.makeText(activity, "实名状态未知", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;

                    case 4:
                        Toast.makeText(activity, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;

                    case 5:
                        Toast.makeText(activity, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;
                }
            }
        });
    }

    public void close_yindao(Activity activity) {

        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // onExitCancel below is empty, so cancelling the SDK prompt leaves the game
                // running.
                activity.finish();
            }


            @Override
            public void onExitCancel() {
            }
        });
    }

}

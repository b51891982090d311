/*
 * Drives AppActivity through vivo account events by calling the callbacks VivoUnionSDK kept, then
 * checks the toasts, dialogs, login count and finishing state that follow. Each test starts from a
 * freshly launched activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Login, real-name check and exit, answered as the vivo service would. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private AppActivity activity;

    @Before
    public void launch() {
        // setup() runs the create, start and resume steps, so onCreate has already called
        // Platform.onInit before any test body runs.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void realNameStatusKeepsOrFinishesTheGame() {
        VivoUnionSDK.accountCallback.onVivoAccountLogin("name", "openId", "token");
        // Status 9 is expected to show no toast at all.
        VivoUnionSDK.realNameCallback.onRealNameStatus(9);
        assertEquals(0, ShadowToast.shownToastCount());
        // Status 1 shows the success toast and keeps the game running, while status 5 below shows
        // another toast and finishes the activity.
        VivoUnionSDK.realNameCallback.onRealNameStatus(1);
        assertEquals("实名制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        VivoUnionSDK.realNameCallback.onRealNameStatus(5);
        assertEquals("非vivo手机不支持", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutAndCancelPromptForLogin() {
        VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
        AlertDialog logout = assertPrompt();
        // The count is read before the click, so the check depends only on the one login the click
        // adds.
        int logins = VivoUnionSDK.loginCount;
        logout.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work queued on the main looper, so a login started from posted work is counted
        // before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(logins + 1, VivoUnionSDK.loginCount);
        VivoUnionSDK.accountCallback.onVivoAccountLoginCancel();
        // A cancelled login must raise a new prompt, not leave the earlier dialog as the latest
        // one.
        assertNotSame(logout, assertPrompt());
    }

    /**
     * Shared by the logout and cancel cases: returns the newest dialog after checking that it is
     * showing with the login prompt's title and message.
     */
    private AlertDialog assertPrompt() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提示", shadowOf(dialog).getTitle());
        assertEquals("请登录vivo账号，拒绝将退出游戏", shadowOf(dialog).getMessage());
        return dialog;
    }

    @Test
    public void backKeyExitsOnlyOnConfirm() {
        VivoExitCallback before = VivoUnionSDK.exitCallback;
        // A full down and up pair is sent, as a real back press would be, to reach onBackPressed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A new exit callback shows that the back key went to the exit dialog.
        assertNotSame(before, VivoUnionSDK.exitCallback);
        VivoUnionSDK.exitCallback.onExitCancel();
        assertFalse(activity.isFinishing());
        VivoUnionSDK.exitCallback.onExitConfirm();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks what the app's start leaves behind: Umeng initialised, the union SDK given its app id
 * with privacy passed, the ad SDK init retried after failures, and one login per activity launch.
 * Counts are read before acting, so each check measures only the change.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app's start: Robolectric creates Mapplication from the manifest, then launches AppActivity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void startInitialisesUmeng() {
        assertTrue(UMConfigure.getInitStatus());
    }

    @Test
    public void startInitialisesUnionSdkWithPrivacyPassed() {
        assertEquals("YOUR_VIVO_APP_ID", VivoUnionSDK.appId);
        assertTrue(VivoUnionSDK.passPrivacy);
    }

    @Test
    public void failedAdInitRetriesLaterAFewTimesAndSuccessEndsIt() {
        VivoAdManager ads = VivoAdManager.getInstance();
        assertEquals("YOUR_VIVO_AD_MEDIA_ID", ads.mediaId);
        // A success must start no retry, even after five seconds of main-looper time.
        int inits = ads.initCount;
        ads.callback.suceess();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(inits, ads.initCount);
        for (int i = 0; i < 5; i++) {
            ads.callback.failed(new VivoAdError(-1, "timeout"));
            // Each failure adds one init once the looper idles, up to three: failures 0, 1 and 2
            // raise the count to 1, 2 and 3 above inits, while failures 3 and 4 add nothing.
            assertEquals(inits + Math.min(i, 3), ads.initCount);
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        }
        assertEquals(inits + 3, ads.initCount);
    }

    @Test
    public void launchStartsLogin() {
        int logins = VivoUnionSDK.loginCount;
        // Each launch is expected to start exactly one login.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(logins + 1, VivoUnionSDK.loginCount);
    }
}

/*
 * Calls every Admob method once, in the order a game would, as a runnable example: it asserts
 * nothing and only prints the share chooser and its extras at the end. Each idle() lets the stubs'
 * posted loads finish, so the calls after it find an ad ready.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start: Android launches AppActivity, then the game's scripts call Admob. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
        idle();
        Admob.showBannerAd("");
        Admob.closeBannerAd("");
        Admob.loadBannerAd("");
        idle();
        Admob.showInterstitialAd("");
        idle();
        Admob.showRewardedVideo("coins");
        // This second call comes before the reload finishes, so it hits the failure toast.
        Admob.showRewardedVideo("coins");
        idle();
        Admob.showRewardedVideo("coins");
        idle();
        Admob.share("");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println(chooser + " " + chooser.getExtras() + " " + send.getExtras());
    }
}

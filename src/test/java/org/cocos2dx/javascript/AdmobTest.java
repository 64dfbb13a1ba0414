/*
 * Launches the app's launcher activity under Robolectric and calls Admob's static methods the way
 * the game's scripts would. Each test starts from a freshly built AppActivity, so Admob.init has
 * already run, but its ad loads stay pending until idle() drains the main looper. Output is
 * captured in a buffer, and tests count lines there to tell how many times a step ran.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f_2;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private Intent launch;
    private AppActivity activity;

    @Before
    public void start() {
        // Autoflush makes each println visible to out.toString() at once.
        System.setOut(new PrintStream(out, true));
        Context app = RuntimeEnvironment.getApplication();
        launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs onCreate through resume, so Admob.init has run but no ad load has completed
        // yet.
        activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
    }

    @After
    public void restore() {
        System.setOut(stdout);
    }

    private static void idle() {
        // Runs everything posted to the main looper, which is when the stubs' ad loads report
        // success.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int count(String line) {
        // The -1 limit keeps trailing empty pieces, so n matches give n + 1 pieces: "aXbX" split
        // on "X" gives [a, b, ""] and a count of 2, while text with no match gives 0. The argument
        // is read as a regular expression.
        return out.toString().split(line, -1).length - 1;
    }

    @Test
    public void launcherActivityInitsAdmobAndLoadsTheRewardedVideoForIt() {
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        assertSame(activity, Admob.activity);
        idle();
        assertTrue(Admob.rewardedVideoAd.a());
        assertEquals(1, count("视频广告加载成功"));
    }

    @Test
    public void bannerIsAttachedAtTheBottomThenClosedAndShown() {
        idle();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) Admob.bannerAd.getLayoutParams();
        assertSame(activity.findViewById(android.R.id.content), Admob.bannerAd.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
        Admob.closeBannerAd("");
        assertEquals(View.INVISIBLE, Admob.bannerAd.getVisibility());
        Admob.showBannerAd("");
        assertEquals(View.VISIBLE, Admob.bannerAd.getVisibility());
    }

    @Test
    public void secondBannerFromTheScriptThreadHidesTheFirstAndIsAttachedOnce() throws InterruptedException {
        idle();
        f_2 first = Admob.bannerAd;
        // Runs off the main thread, as a script call would, so whatever it posts to the UI thread
        // waits for join and idle().
        Thread script = new Thread(() -> Admob.loadBannerAd(""));
        script.start();
        script.join();
        idle();
        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(View.VISIBLE, Admob.bannerAd.getVisibility());
        Admob.bannerAd.a(new d_2.a_2().a());
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(content, Admob.bannerAd.getParent());
        // The hidden first banner and the new one, each attached once even though the new one
        // loaded twice.
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void interstitialShowsOnlyOnceLoadedAndItsCloseLoadsTheNext() {
        idle();
        Admob.showInterstitialAd("");
        // Showing marks the stub ad unloaded, so this call before idling must not show it again.
        Admob.showInterstitialAd("");
        assertEquals(1, count("开始展示插页广告"));
        idle();
        Admob.showInterstitialAd("");
        assertEquals(2, count("开始展示插页广告"));
    }

    @Test
    public void rewardSendsTheEventAndAnEarlyAskToastsAndLoads() {
        idle();
        // The stub plays the video through onRewarded at once, so the event script is printed
        // right away.
        Admob.showRewardedVideo("coins");
        assertTrue(out.toString().contains("dispatchEvent(new cc.Event.EventCustom('onAdmodReward', true))"));
        // The first show used the ad up and no reload has finished, so this takes the failure
        // path.
        Admob.showRewardedVideo("coins");
        assertEquals("The AD failed to load. Please try again later!", ShadowToast.getTextOfLatestToast());
        // The load from init plus one from each of the two showRewardedVideo calls.
        assertEquals(3, count("开始加载视频广告"));
        idle();
        assertTrue(Admob.rewardedVideoAd.a());
    }

    @Test
    public void shareOpensAChooserOnTheStoreLink() {
        Admob.share("");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("mini underground world", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the ending is checked, because the share text may have other words before the store
        // link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=org.cocos2d.miniUnderGroundWorld"));
    }
}

/*
 * Wires a Cocos2d-x activity to ad objects and exposes static entry points for showing them. The
 * activity and every ad object live in static fields, so init must run once before any static
 * method, since each of them dereferences those fields. Work that touches views is posted with
 * runOnUiThread. The reward handler instead posts to the GL thread so it can dispatch a custom
 * script event through Cocos2dxJavascriptJavaBridge. Banner handling is split: loadBannerAd builds
 * a new view and attaches it from its listener's a() callback, while showBannerAd and
 * closeBannerAd only toggle visibility.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.i;
import com.google.android.gms.ads.j;
import com.google.android.gms.ads.reward.b;
import com.google.android.gms.ads.reward.c;
import com.google.android.gms.ads.reward.d;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Admob implements d {
    public static AppActivity activity ;
    private static i mInterstitialAd ;
    static c rewardedVideoAd;
    public static f_2 bannerAd;
    private static Boolean isShowBanner = false;
    /**
     * Overwritten by each showRewardedVideo call and only logged when a reward is handled; the
     * dispatched event name does not depend on it.
     */
    private static String rewardType = "onAdmodReward";
    /**
     * Stores the activity first because every later step and each static method reads
     * Admob.activity. It then sets up the interstitial object, passes this instance as the d
     * implementation to the rewarded object and starts its first load, and finally builds the
     * banner.
     */
    public void init(AppActivity activity) {
        Admob.activity = activity;
        j.a(Admob.activity, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mInterstitialAd = new i(Admob.activity);
        mInterstitialAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // 插页广告关闭后重新加载
        mInterstitialAd.a(new b_2() {
            @Override
            public void c() {
                // Issues the same kind of request as the initial call below, each time with a
                // fresh request built by d_2.a_2().a().
                mInterstitialAd.a(new d_2.a_2().a());
            }
        });
        mInterstitialAd.a(new d_2.a_2().a());

        rewardedVideoAd = j.a(Admob.activity);
        rewardedVideoAd.a("userId");
        rewardedVideoAd.a(this);
        loadRewardedVideoAd();

        loadBannerAd("");
    }

    /**
     * 分享游戏链接
     */
    public static  void share(String path) {
        System.out.println("start share...");
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_SEND);

        intent.putExtra(Intent.EXTRA_TEXT, "Here is the game -- Mini Underground World, you can download on google play store -- https://play.google.com/store/apps/details?id=org.cocos2d.miniUnderGroundWorld");
        intent.setType("text/plain");
        // Wrapping the intent in createChooser makes the system show its picker each time rather
        // than a remembered default handler.
        activity.startActivity(Intent.createChooser(intent, "mini underground world"));
    }

    /**
     * 请求显示插页广告
     */
    public static void showInterstitialAd(String params) {
        System.out.println("请求展示插页广告："+params);
        // The readiness check and b() run on the UI thread. When a() is false nothing is shown and
        // no request is made here, so readiness depends on the request made in init or the one
        // made from the listener.
        activity.runOnUiThread(
                new Runnable(){
                    @Override
                    public void run(){
                        System.out.println("mInterstitialAd.isLoaded()="+mInterstitialAd.a());
                        if (mInterstitialAd.a()) {
                            System.out.println("开始展示插页广告");
                            mInterstitialAd.b();
                        }
                    }
                }
        );

    }
    private static void loadRewardedVideoAd() {
        System.out.println("开始加载视频广告....");
        rewardedVideoAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",new d_2.a_2().a());
    }

    public static void showRewardedVideo(String param) {
        System.out.println("请求展示视频广告："+param);
        // Stored before posting so onRewarded, which may run later on another thread, can log it.
        rewardType = param;
        activity.runOnUiThread(
                new Runnable(){
                    @Override
                    public void run(){
                        if (rewardedVideoAd.a()) {
                            rewardedVideoAd.b();
                        } else {
                            // When nothing is ready, a new load starts and the user is told to
                            // retry; this call never waits for that load to finish.
                            loadRewardedVideoAd();
                            Toast.makeText(activity, "The AD failed to load. Please try again later!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
        );
    }
    @Override
    public void onRewarded(b reward) {
        System.out.println("视频播放完毕处理");
        // Script code must run on the GL thread, so the bridge call is posted there instead of
        // running on the callback's thread.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("视频广告奖励处理");
                System.out.println(rewardType);
                // Dispatches a bubbling custom event named onAdmodReward on the current scene,
                // where script listeners for that name handle the reward.
                Cocos2dxJavascriptJavaBridge.evalString("cc.director.getScene().dispatchEvent(new cc.Event.EventCustom('onAdmodReward', true));");
            }
        });
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        System.out.println("onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        System.out.println("视频广告已经关闭");
        // Starting the next load on close means a later showRewardedVideo can find one ready.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        System.out.println("视频广告加载失败："+errorCode);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        System.out.println("视频广告加载成功");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        System.out.println("视频广告已经打开");
    }

    @Override
    public void onRewardedVideoStarted() {
        System.out.println("视频广告播放中");
    }

    @Override
    public void onRewardedVideoCompleted() {
        System.out.println("onRewardedVideoCompleted");
    }

    public static void loadBannerAd(String params) {
        System.out.println("loadBannerAd...");
        final FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        layoutparams.gravity = Gravity.BOTTOM;
        // An existing banner is only hidden, not removed from the layout, before the field is
        // replaced.
        if (bannerAd != null) {
            closeBannerAd("");
        }
        bannerAd = new f_2(activity);
        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        bannerAd.setAdSize(e_2.c);
        bannerAd.setAdListener(new b_2() {
            @Override
            public void a() {
                System.out.println("横幅广告加载成功");
                activity.runOnUiThread(
                        new Runnable(){
                            @Override
                            public void run(){
                                // The parent check keeps the same view from being added twice if
                                // a() fires more than once, because Android rejects adding a view
                                // that already has a parent.
                                if (bannerAd.getParent() == null) {
                                    System.out.println("开始展示横幅广告");
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                            FrameLayout.LayoutParams.MATCH_PARENT,
                                            FrameLayout.LayoutParams.WRAP_CONTENT);

                                    params.gravity = Gravity.BOTTOM;

                                    // Full width, wrapped height and bottom gravity pin the banner
                                    // along the bottom edge, over the game view.
                                    activity.addContentView(bannerAd, params);
                                }
                            }
                        }
                );

            }

            @Override
            public void a(int errorCode) {
                System.out.println("横幅广告加载失败："+errorCode);
            }

            @Override
            public void b() {
                System.out.println("横幅广告已经打开");
            }

            @Override
            public void c() {
                System.out.println("横幅广告已经关闭");
            }

            @Override
            public void d() {
                System.out.println("onAdLeftApplication");
            }
        });
        d_2 adRequest = new d_2.a_2().a();
        bannerAd.a(adRequest);
    }

    public static void showBannerAd(String params) {
        activity.runOnUiThread(
                new Runnable(){
                    @Override
                    public void run(){
                        // Reverses closeBannerAd, but has no visible effect until a() has attached
                        // the view.
                        bannerAd.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    public static void closeBannerAd(String params) {
        // Copied to a local so the posted task hides the banner that was current at call time,
        // even if loadBannerAd reassigns the field before the task runs. INVISIBLE keeps the
        // view's space in the layout, unlike GONE.
        final f_2 banner = bannerAd;
        activity.runOnUiThread(
                new Runnable(){
                    @Override
                    public void run(){
                         banner.setVisibility(View.INVISIBLE);
                    }
                }
        );
    }

}

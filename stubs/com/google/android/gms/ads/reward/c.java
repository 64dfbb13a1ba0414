// Stand-in for the ad service's rewarded video: a load completes later, on the main looper; showing uses it up.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.d_2;

public class c {
    private d listener;
    private boolean loaded;

    public void a(String userId) {}

    public void a(d listener) {
        this.listener = listener;
    }

    public void a(String adUnitId, d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean a() {
        return loaded;
    }

    /**
     * Plays, rewards and closes at once; a real video waits for the viewer.
     */
    public void b() {
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new b());
        listener.onRewardedVideoAdClosed();
    }
}

// Stand-in for the ad service's interstitial: a load completes later, on the main looper; showing uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
    private b_2 listener;
    private boolean loaded;

    public i(Context context) {}

    public void a(String adUnitId) {}

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.a();
        });
    }

    public boolean a() {
        return loaded;
    }

    /**
     * Closes at once; a real interstitial stays until the user dismisses it.
     */
    public void b() {
        loaded = false;
        listener.b();
        listener.c();
    }
}

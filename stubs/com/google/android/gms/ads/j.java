// Stand-in for the ad service's entry point.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.c;

public class j {
    /**
     * Ignores both arguments; the real call initializes the ad service.
     */
    public static void a(Context context, String appId) {}

    public static c a(Context context) {
        return new c();
    }
}

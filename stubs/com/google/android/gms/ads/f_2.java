// Stand-in for the ad service's banner: a load completes later, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class f_2 extends View {
    private b_2 listener;

    public f_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(e_2 size) {}

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        // Every load succeeds here; a real banner load can fail.
        new Handler(Looper.getMainLooper()).post(() -> listener.a());
    }
}

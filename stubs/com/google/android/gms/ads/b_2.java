// Stand-in for the ad service's ad listener: a() loaded, a(int) failed, b() opened, c() closed, d() left the app.
package com.google.android.gms.ads;

public abstract class b_2 {
    public void a() {}
    public void a(int errorCode) {}
    public void b() {}
    public void c() {}
    public void d() {}
}

// Stand-in for the ad service's banner size.
package com.google.android.gms.ads;

public class e_2 {
    public static final e_2 c = new e_2();
}

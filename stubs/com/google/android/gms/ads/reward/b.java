// Stand-in for the reward that the ad service's rewarded video grants.
package com.google.android.gms.ads.reward;

/**
 * Has no type or amount, unlike the real reward item.
 */
public class b {}

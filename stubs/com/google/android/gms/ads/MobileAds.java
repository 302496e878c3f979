package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's entry point: records the thread that started it.
 */
public final class MobileAds {

    public static volatile Thread initializedOn;

    public static void initialize(Context context) {
        // Only records the thread; starts no SDK.
        initializedOn = Thread.currentThread();
    }
}

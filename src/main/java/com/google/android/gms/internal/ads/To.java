package com.google.android.gms.internal.ads;

/**
 * String helpers.
 */
public final class To {

    /** Returns the string followed by the number. */
    public static String g(String str, int i) {
        return str + i;
    }
}

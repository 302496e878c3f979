package com.google.android.gms.internal.measurement;

import android.view.View;

/**
 * Binding of the ad screen's layout: t is the ad view, u the retry button.
 */
public final class b_2 {

    public View t;
    public View u;
}

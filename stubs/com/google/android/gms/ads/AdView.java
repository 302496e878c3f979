package com.google.android.gms.ads;

import adrequest.AdLoadRequest;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view: a solid banner-sized box (320 x 50 dp) that keeps the
 * request it is asked to load. No ad network is reachable.
 */
public final class AdView extends View {

    public AdLoadRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(255, 193, 7));
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(320 * density), Math.round(50 * density));
    }

    /** Loads a banner for the request. */
    public final void loadAd(AdLoadRequest request) {
        // Only records the request, unlike the SDK, which loads an ad.
        this.request = request;
    }
}

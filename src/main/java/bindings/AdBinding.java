package bindings;

import android.widget.Button;

import com.google.android.gms.ads.AdView;

/**
 * Binding of the ad screen's layout: its ad view and its retry button.
 */
public final class AdBinding {

    /**
     * Starts null; nothing in this class assigns either field.
     */
    public AdView adView;
    public Button retryButton;
}

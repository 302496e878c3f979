package callbacks;

import android.view.View;

import com.rennono.screenburnfixer.BurnInActivity;

/**
 * Click listener of the burn-in screen's root: a tap hides the system bars again.
 */
public final class HideBarsClickListener implements View.OnClickListener {

    public final BurnInActivity activity;

    public HideBarsClickListener(BurnInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // BurnInActivityTest shows the bars, taps the root and expects status and navigation bars
        // hidden.
        activity.hideSystemBars();
    }
}

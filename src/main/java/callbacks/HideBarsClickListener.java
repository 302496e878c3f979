package callbacks;

import android.view.View;

import com.rennono.screenburnfixer.BurnInActivity;

/**
 * Click listener of the burn-in screen's root: a tap hides the system bars again. The int is the
 * shrinker's id of the merged class.
 */
public final class HideBarsClickListener implements View.OnClickListener {

    public final BurnInActivity activity;
    public final int classId;

    public HideBarsClickListener(BurnInActivity activity, int classId) {
        this.activity = activity;
        this.classId = classId;
    }

    @Override
    public final void onClick(View view) {
        activity.hideSystemBars();
    }
}

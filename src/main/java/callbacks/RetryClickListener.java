package callbacks;

import android.view.View;

import com.rennono.screenburnfixer.AdActivity;
import com.rennono.screenburnfixer.R;

import rewarded.RewardedAdLoader;

/**
 * The retry button's click: disables the button and loads the rewarded ad again with the
 * activity's request.
 */
public final class RetryClickListener implements View.OnClickListener {

    public final AdActivity activity;

    public RetryClickListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Disabled first so taps during a load are ignored; a failed load comes back through
        // RewardedLoadCallback.
        view.setEnabled(false);
        RewardedAdLoader.load(activity, activity.getString(R.string.dev_rewarded_video_id), activity.adRequest, new RewardedLoadCallback(activity));
    }
}

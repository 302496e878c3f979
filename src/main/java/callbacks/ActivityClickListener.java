package callbacks;

import android.view.View;

import com.rennono.screenburnfixer.AdActivity;
import com.rennono.screenburnfixer.R;

import rewarded.RewardedAdLoader;

/**
 * The retry button's click: disables the button and loads the rewarded ad again with the
 * activity's request. The int is the shrinker's id of the merged class.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final AdActivity activity;
    public final int classId;

    public ActivityClickListener(AdActivity activity, int classId) {
        this.activity = activity;
        this.classId = classId;
    }

    @Override
    public final void onClick(View view) {
        view.setEnabled(false);
        RewardedAdLoader.load(activity, activity.getString(R.string.dev_rewarded_video_id), activity.adRequest, new RewardedLoadCallback(activity));
    }
}

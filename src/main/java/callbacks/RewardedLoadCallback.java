package callbacks;

import com.rennono.screenburnfixer.AdActivity;

import rewarded.RewardedAdLoadCallback;

/**
 * The ad screen's rewarded load callback: a failed load sets up the retry button.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    public final AdActivity activity;

    public RewardedLoadCallback(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        // The error text is ignored; every failure leads to the same retry setup.
        AdActivity.setupRetryButton(activity);
    }
}

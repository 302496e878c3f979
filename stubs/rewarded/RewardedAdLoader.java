package rewarded;

import adrequest.AdLoadRequest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's rewarded-ad loader. No ad network is reachable, so every load fails:
 * the failure reaches the callback on the main looper a second later, never inside load.
 */
public final class RewardedAdLoader {

    public static final long FAILURE_DELAY_MS = 1000;

    /** The request of the latest load. */
    public static AdLoadRequest lastRequest;

    public static void load(Context context, String adUnitId, AdLoadRequest request, RewardedAdLoadCallback callback) {
        lastRequest = request;
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> callback.onAdFailedToLoad("No ad network reachable for " + adUnitId),
                FAILURE_DELAY_MS);
    }
}

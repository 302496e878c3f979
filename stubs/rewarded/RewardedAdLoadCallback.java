package rewarded;

/**
 * Stand-in for the ad SDK's rewarded-ad load callback.
 */
public abstract class RewardedAdLoadCallback {

    public abstract void onAdFailedToLoad(String error);
}

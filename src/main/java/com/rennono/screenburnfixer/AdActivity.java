/*
 * Builds the ad screen by inflating activity_ad, finding the AdView and retry Button among the
 * root's children, and storing both in an AdBinding before setting the content view. It then
 * launches a StartupTask on the background dispatcher scope. Next it loads the banner with a new
 * AdLoadRequest and passes that same request to the rewarded ad load. An info dialog appears while
 * the preference flag is false or absent. setupRetryButton reads binding, so it needs an activity
 * whose onCreate has completed.
 */
package com.rennono.screenburnfixer;

import adconfig.RequestBuilder;

import adrequest.AdLoadRequest;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.AdBinding;

import callbacks.InfoDialogClickListener;
import callbacks.RetryClickListener;
import callbacks.RewardedLoadCallback;
import callbacks.StartupTask;

import com.google.android.gms.ads.AdView;

import compat.BaseActivity;
import compat.DialogParams;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherHolder;

import dialogs.DialogBuilder;

import rewarded.RewardedAdLoader;

public final class AdActivity extends BaseActivity {

    /**
     * Assigned only in onCreate, after both views are found; it stays null before that.
     */
    public AdBinding binding;
    /**
     * Built once in onCreate and used by both the banner load and the rewarded ad load.
     */
    public AdLoadRequest adRequest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_ad, null, false);
        boolean isGroup = rootView instanceof ViewGroup;
        // Decides which ID the final exception names: adView until the ad view is found, then
        // retryButton. For example, an ad view that is present with a missing button reports
        // retryButton.
        int missingId = R.id.adView;

        // Search the children of the root for the ad view
        View foundAdView = null;
        // Only the root's children and their subtrees are searched, not the root itself. A root
        // that is not a ViewGroup finds nothing and ends in the exception below.
        if (isGroup) {
            ViewGroup group = (ViewGroup) rootView;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                foundAdView = group.getChildAt(i).findViewById(R.id.adView);
                if (foundAdView != null) {
                    break;
                }
            }
        }
        AdView adView = (AdView) foundAdView;
        if (adView != null) {
            missingId = R.id.retryButton;

            View foundButton = null;
            if (isGroup) {
                ViewGroup group = (ViewGroup) rootView;
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    foundButton = group.getChildAt(i).findViewById(R.id.retryButton);
                    if (foundButton != null) {
                        break;
                    }
                }
            }
            Button button = (Button) foundButton;
            if (button != null) {
                // The cast assumes the root is a ConstraintLayout; any other root type fails here
                // with ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                AdBinding binding = new AdBinding();
                binding.adView = adView;
                binding.retryButton = button;
                this.binding = binding;
                setContentView(layout);


                CoroutineLauncher.launch(CoroutineLauncher.scopeOf(DispatcherHolder.background), new StartupTask(this));


                adRequest = new AdLoadRequest(new RequestBuilder());
                this.binding.adView.loadAd(adRequest);


                // The ad unit ID comes from a string resource, and the result goes to a
                // RewardedLoadCallback built with this activity.
                RewardedAdLoader.load(this, getString(R.string.dev_rewarded_video_id), adRequest, new RewardedLoadCallback(this));


                SharedPreferences preferences = getPreferences(MODE_PRIVATE);
                // A missing key reads as false, so the dialog shows until the flag is stored as
                // true in this activity's private preferences.
                if (!preferences.getBoolean(getString(R.string.info_dialog_shown), false)) {
                    DialogBuilder builder = new DialogBuilder(this);
                    DialogParams params = builder.params;
                    params.title = params.context.getText(R.string.info_dialog_title);
                    params.message = params.context.getText(R.string.info_dialog_message);
                    params.positiveText = params.context.getText(android.R.string.ok);
                    params.positiveListener = new InfoDialogClickListener(preferences, this);
                    // Not cancelable, so the dialog closes through its positive button, whose
                    // listener receives the same preferences object.
                    params.cancelable = false;
                    builder.create().show();
                }
                return;
            }
        }
        // Reached whenever either search failed; the successful path returns above and never gets
        // here.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }

    /**
     * Needs binding to be set, that is, onCreate to have finished. The listener is attached before
     * performClick, so the click runs RetryClickListener at once.
     */
    public static final void setupRetryButton(AdActivity activity) {
        Button retryButton = activity.binding.retryButton;

        retryButton.setText(activity.getString(R.string.retry_ad));
        retryButton.setEnabled(true);
        retryButton.setOnClickListener(new RetryClickListener(activity));

        // Programmatically simulate a click
        retryButton.performClick();
    }
}

/*
 * Robolectric tests of the ad screen: its start loads the banner, shows a one-time info dialog and
 * starts the ad SDK off the main thread, and each failed rewarded load rearms the retry button.
 */
package com.rennono.screenburnfixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.Button;

import callbacks.RetryClickListener;

import com.google.android.gms.ads.MobileAds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import rewarded.RewardedAdLoader;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @Test
    public void startRequestsBannerShowsInfoDialogOnceAndStartsAdSdk() throws Exception {
        // MobileAds.initializedOn is static and outlives earlier tests, so clear it to see only
        // this run's start.
        MobileAds.initializedOn = null;
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        assertSame(activity.adRequest, activity.binding.adView.request);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.info_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.info_dialog_message), shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(android.R.string.ok), ok.getText().toString());
        ok.performClick();
        // The dialog delivers the button click through the main looper, so idle before reading the
        // stored flag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean(activity.getString(R.string.info_dialog_shown), false));

        // Once the flag is stored, a second start must show no new dialog, so the count of shown
        // dialogs stays at one.
        Robolectric.buildActivity(AdActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // The SDK start runs off the main thread, so poll up to 100 times 50 ms, about 5 seconds,
        // for it.
        for (int i = 0; i < 100 && MobileAds.initializedOn == null; i++) {
            Thread.sleep(50);
        }
        assertTrue(MobileAds.initializedOn != null);
        assertNotSame(Looper.getMainLooper().getThread(), MobileAds.initializedOn);
    }

    @Test
    public void failedRewardedLoadSetsUpRetryThatLoadsAgain() {
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        Button retry = activity.binding.retryButton;
        assertFalse(retry.isEnabled());
        assertSame(activity.adRequest, RewardedAdLoader.lastRequest);

        for (int round = 0; round < 2; round++) {
            RewardedAdLoader.lastRequest = null;
            retry.setText("");
            // Clearing the request and text, then advancing the looper by the loader's one-second
            // failure delay, proves each failure sets label and listener afresh, disables the
            // button and loads again with the same request, whose failure the next round waits
            // for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardedAdLoader.FAILURE_DELAY_MS));
            assertEquals(activity.getString(R.string.retry_ad), retry.getText().toString());
            assertTrue(shadowOf(retry).getOnClickListener() instanceof RetryClickListener);
            assertFalse(retry.isEnabled());
            assertSame(activity.adRequest, RewardedAdLoader.lastRequest);
        }
    }
}

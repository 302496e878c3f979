/*
 * Checks the burn-in screen after start: no action bar, full window brightness, layout into
 * short-edge cutouts, the root's one-second colour cycle, and system bars that a tap on the root
 * hides again.
 */
package com.rennono.screenburnfixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BurnInActivityTest {

    @Test
    public void fullBrightnessCutoutHiddenBarsAndColourCycle() {
        BurnInActivity activity = Robolectric.buildActivity(BurnInActivity.class).setup().get();
        assertNull(activity.getActionBar());
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        assertEquals(1.0f, attributes.screenBrightness, 0f);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, attributes.layoutInDisplayCutoutMode);

        View root = activity.binding.root;
        // Red is painted at start and each second moves one step; after black the index wraps, (4
        // + 1) % 5 = 0, so the sixth check sees red again.
        for (int color : new int[] {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK, Color.RED}) {
            assertEquals(color, ((ColorDrawable) root.getBackground()).getColor());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        assertFalse(root.getRootWindowInsets().isVisible(WindowInsets.Type.statusBars()));
        // Showing the bars first means the later click, not the start, is what hides them.
        activity.getWindow().getInsetsController().show(WindowInsets.Type.systemBars());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.getRootWindowInsets().isVisible(WindowInsets.Type.statusBars()));
        // The click must hide both status and navigation bars; idling lets the inset change reach
        // the view.
        root.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(root.getRootWindowInsets().isVisible(WindowInsets.Type.statusBars()));
        assertFalse(root.getRootWindowInsets().isVisible(WindowInsets.Type.navigationBars()));
    }
}

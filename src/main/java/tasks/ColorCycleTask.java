package tasks;

import android.graphics.Color;

import com.rennono.screenburnfixer.BurnInActivity;

/**
 * Paints the next colour of a fixed cycle on the burn-in screen's root, then posts itself on the
 * root again one second later.
 */
public final class ColorCycleTask implements Runnable {

    public static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK};
    public static final long INTERVAL_MS = 1000;

    public final BurnInActivity activity;
    public int next = 0;

    public ColorCycleTask(BurnInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.binding.root.setBackgroundColor(COLORS[next]);
        // Wraps after BLACK at index 4, so RED comes next.
        next = (next + 1) % COLORS.length;
        // No end condition: the task reposts itself every second while the root runs it.
        activity.binding.root.postDelayed(this, INTERVAL_MS);
    }
}

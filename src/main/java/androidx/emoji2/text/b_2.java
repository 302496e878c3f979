package androidx.emoji2.text;

import android.view.WindowManager;

/**
 * Calls made only on API 28 and above.
 */
public final class b_2 {

    /** Lets the window extend into the display cutout on the short edges. */
    public static void h(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}

/*
 * Shows the activity_burn_in layout full screen. It binds the root, hides the system bars, sets
 * window brightness and cutout attributes, and runs a ColorCycleTask built with this activity. A
 * click on the root goes to a HideBarsClickListener. hideSystemBars chooses by SDK level between
 * the API 30 insets controller and the older visibility flags.
 */
package com.rennono.screenburnfixer;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.RootBinding;

import callbacks.HideBarsClickListener;

import compat.BaseActivity;

import tasks.ColorCycleTask;

public final class BurnInActivity extends BaseActivity {

    public RootBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_burn_in, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ConstraintLayout layout = (ConstraintLayout) rootView;
        this.binding = new RootBinding(layout);
        setContentView(layout);

        binding.root.setOnClickListener(new HideBarsClickListener(this));

        hideSystemBars();

        // Pencere parlaklığını %100 yap
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // 1.0f is the top of the 0 to 1 window brightness range.
        layoutParams.screenBrightness = 1.0f;

        // The cutout mode is set only on API 28 (P) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // run() is called directly, so it executes on the main thread inside onCreate.
        new ColorCycleTask(this).run();
    }

    public final void hideSystemBars() {
        // From API 30 the insets controller may be null, which is checked before use; older
        // releases use the deprecated visibility flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();

            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
                insetsController.hide(WindowInsets.Type.navigationBars());
            }
        } else {
            //noinspection deprecation
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}

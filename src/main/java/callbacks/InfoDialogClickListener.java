/*
 * Stores true, when the info dialog's OK is pressed, in the given preferences under the key named
 * by the activity's info_dialog_shown string.
 */
package callbacks;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.rennono.screenburnfixer.AdActivity;
import com.rennono.screenburnfixer.R;

/**
 * The info dialog's OK: stores that the dialog was shown.
 */
public final class InfoDialogClickListener implements DialogInterface.OnClickListener {

    public final SharedPreferences preferences;
    public final AdActivity activity;

    public InfoDialogClickListener(SharedPreferences preferences, AdActivity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit().putBoolean(activity.getString(R.string.info_dialog_shown), true).apply();
    }
}

package compat;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's alert dialog parameters: what a DialogBuilder hands on.
 */
public final class DialogParams {

    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public boolean cancelable = true;

    public DialogParams(Context context) {
        this.context = context;
    }
}

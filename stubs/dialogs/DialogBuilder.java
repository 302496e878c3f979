package dialogs;

import android.app.AlertDialog;
import android.content.Context;

import compat.DialogParams;

/**
 * Stand-in for the support library's alert dialog builder: hands its params on to the framework's
 * AlertDialog.Builder.
 */
public final class DialogBuilder {

    public final DialogParams params;

    public DialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public final AlertDialog create() {
        return new AlertDialog.Builder(params.context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setCancelable(params.cancelable)
                .create();
    }
}

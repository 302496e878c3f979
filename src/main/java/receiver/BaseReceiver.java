/*
 * Holds a static SparseArray and an int counter starting at 1, both shared by every subclass.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class BaseReceiver extends BroadcastReceiver {
    public static final SparseArray receivers = new SparseArray();
    public static int nextId = 1;
}

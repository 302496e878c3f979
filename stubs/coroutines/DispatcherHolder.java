package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Thin name over kotlinx-coroutines' dispatchers.
 */
public final class DispatcherHolder {

    public static final CoroutineDispatcher background = Dispatchers.getIO();
}

/*
 * A coroutine body that starts the ad SDK with the activity as its context; it runs on the
 * dispatcher of the scope that launches it, which AdActivityTest requires to be off the main
 * thread.
 */
package callbacks;

import com.google.android.gms.ads.MobileAds;
import com.rennono.screenburnfixer.AdActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched at the ad screen's start: starts the ad SDK.
 */
public final class StartupTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AdActivity activity;

    public StartupTask(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        MobileAds.initialize(activity);
        return Unit.INSTANCE;
    }
}

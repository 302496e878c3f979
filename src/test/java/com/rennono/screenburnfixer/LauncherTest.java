/*
 * Checks that exactly the ad screen and the burn-in screen, and no other activity, answer the
 * app's MAIN/LAUNCHER intent.
 */
package com.rennono.screenburnfixer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void bothActivitiesAreLauncherEntries() {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        Set<String> launchers = new TreeSet<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            launchers.add(info.activityInfo.name);
        }
        // Set equality compares contents only, so the TreeSet matches Set.of; a duplicate manifest
        // entry would collapse and still pass.
        assertEquals(Set.of(AdActivity.class.getName(), BurnInActivity.class.getName()), launchers);
    }
}

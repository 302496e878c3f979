package compat;

import android.app.Activity;

/**
 * Stand-in for the support library's base activity: a plain framework Activity.
 */
public class BaseActivity extends Activity {
}

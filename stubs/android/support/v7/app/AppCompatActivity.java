// Replaces the Android support library's android.support.v7.app.AppCompatActivity: a FragmentActivity (no
// compat action bar or theming is needed by the callers).
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Has no getSupportActionBar or setSupportActionBar, which the library's AppCompatActivity
 * provides.
 */
public class AppCompatActivity extends FragmentActivity {
}

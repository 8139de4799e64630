/* Stand-in for the support library's FragmentActivity: Back pops the back stack first. */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    /** Its FragmentManager. */
    public FragmentManager e() {
        return fragmentManager;
    }

    @Override
    public void onBackPressed() {
        if (!fragmentManager.c()) {
            super.onBackPressed();
        }
    }
}

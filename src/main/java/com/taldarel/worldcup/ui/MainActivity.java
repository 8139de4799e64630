/*
 * Sets up the main layout, the toaster and the news list fragment, then lets the Settings button
 * push one SettingsFragment on top of the list.
 */
package com.taldarel.worldcup.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.taldarel.worldcup.conpoment.Toaster;
import com.taldarel.worldcup.japan.R;
import com.taldarel.worldcup.ui.base.FragmentNavigator;

/** The news list, with a Settings entry above it. */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Must run before any load can fail, since the failure paths call Toaster.show.
        Toaster.init(this);
        NewsListFragment newsListFragment = new NewsListFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, newsListFragment, NewsListFragment.TAG).commit();
        // Runs the add now instead of after onCreate, so the list fragment is attached and
        // findable by its tag straight away.
        getSupportFragmentManager().executePendingTransactions();
        findViewById(R.id.settings).setOnClickListener(v -> {
            // Repeated taps do not stack settings screens; SettingsTest.settingsOpensOnce relies
            // on this check.
            if (!FragmentNavigator.isFragmentShowing(getSupportFragmentManager(), SettingsFragment.TAG)) {
                newsListFragment.pushFragment(new SettingsFragment(), null, null, SettingsFragment.TAG);
            }
        });
    }
}

/*
 * Routes clicks from the settings screen's three entries by view id. The about entry pushes an
 * AboutFragment. The check-version entry either opens the download URL found by the earlier update
 * check or shows a toast. The feedback entry pushes the schedule screen.
 */
package com.taldarel.worldcup.ui;

import android.text.TextUtils;
import android.view.View;

import com.adcocoa.library.util.UrlOpener;
import com.taldarel.worldcup.conpoment.Toaster;
import com.taldarel.worldcup.japan.R;
import com.taldarel.worldcup.ui.base.FragmentNavigator;

class SettingsClickListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;

    SettingsClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settings_about_us:
                settingsFragment.pushFragment(new AboutFragment(), null);
                break;
            case R.id.settings_check_version:
                // hasNewVersion and updateInfo are set by VersionCheckCallback. Until that
                // callback reports a differing version, the flag is false and the click only shows
                // the newest-version toast.
                if (settingsFragment.hasNewVersion) {
                    // An empty download URL makes the click do nothing, even when a new version is
                    // known.
                    if (!TextUtils.isEmpty(settingsFragment.updateInfo.downloadUrl)) {
                        try {
                            UrlOpener.open(v.getContext(), settingsFragment.updateInfo.downloadUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toaster.show(R.string.newest_version);
                }
                break;
            case R.id.settings_feedback:
                FragmentNavigator.openScheduleFragment(settingsFragment);
                break;
        }
    }
}

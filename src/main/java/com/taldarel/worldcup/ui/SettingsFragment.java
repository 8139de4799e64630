/*
 * Builds the settings screen inside the sliding-exit container that SlicedNoodlesFragment
 * provides. Its three entries share one SettingsClickListener. Each content creation starts an
 * update check whose VersionCheckCallback fills hasNewVersion and updateInfo, which the listener
 * reads on click.
 */
package com.taldarel.worldcup.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adcocoa.api.UpdateChecker;
import com.adcocoa.api.model.UpdateInfo;
import com.taldarel.worldcup.japan.R;
import com.taldarel.worldcup.ui.base.SlicedNoodlesFragment;

public class SettingsFragment extends SlicedNoodlesFragment {

    public static final String TAG = "fragment.tag" + SettingsFragment.class.getSimpleName();
    private View rootView;

    /**
     * Created with the fragment, so all three entries share this one listener and it sees the same
     * fields.
     */
    private View.OnClickListener clickListener = new SettingsClickListener(this);
    /**
     * Package-private so SettingsClickListener and VersionCheckCallback can reach them. They stay
     * false and null until a differing version arrives.
     */
    boolean hasNewVersion;
    UpdateInfo updateInfo;

    private void checkVersion() {
        UpdateChecker.checkUpdate(getActivity(), new VersionCheckCallback(this));
    }

    private void bindClickListeners(View rootView) {
        rootView.findViewById(R.id.settings_about_us).setOnClickListener(clickListener);
        rootView.findViewById(R.id.settings_check_version).setOnClickListener(clickListener);
        rootView.findViewById(R.id.settings_feedback).setOnClickListener(clickListener);

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.setting_main, container, false);
        Feedback.addTarget(this);
        bindClickListeners(rootView);
        // Runs on every content creation, so each rebuild of this screen asks for the update info
        // again.
        checkVersion();
        return rootView;
    }

}

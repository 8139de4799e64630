/*
 * Receives the update-check result for the settings screen. When the server's version code differs
 * from the installed one, it stores the result on the fragment and changes the version tip text to
 * the new version name, shown in black with a mark icon. Errors and cancellations leave the screen
 * unchanged.
 */
package com.taldarel.worldcup.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.adcocoa.api.ApiCallback;
import com.adcocoa.api.ApiError;
import com.adcocoa.api.model.UpdateInfo;
import com.taldarel.worldcup.japan.R;

class VersionCheckCallback extends ApiCallback<UpdateInfo> {
    final SettingsFragment fragment;

    VersionCheckCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVersionLoaded(Context context, UpdateInfo data) {
        try {
            Activity activity = fragment.getActivity();
            // A null activity means the fragment has no activity when the result arrives, and then
            // nothing is updated.
            if (activity != null) {
                PackageInfo info = activity.getPackageManager().getPackageInfo(fragment.getActivity().getPackageName(), 0);
                int localVersionCode = info.versionCode;
                // Any difference counts, not only a higher code: installed 12 and server 11 still
                // set hasNewVersion. data.versionCode is unboxed here, so it has to be non-null.
                if (data != null && localVersionCode != data.versionCode.intValue()) {
                    fragment.hasNewVersion = true;
                    fragment.updateInfo = data;
                    // The tip view is looked up through the activity rather than the fragment's
                    // own view, so the settings layout must be in the activity's current
                    // hierarchy.
                    TextView textView = fragment.getActivity().findViewById(R.id.settings_check_version_tip);
                    textView.setTextColor(Color.BLACK);
                    textView.setText(String.valueOf(data.versionName));
                    Drawable newVersionMark = fragment.getActivity().getResources().getDrawable(R.drawable.settings_new_version);
                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                    // set to its minimum size first. Without them the mark would have no size.
                    newVersionMark.setBounds(0, 0, newVersionMark.getMinimumWidth(), newVersionMark.getMinimumHeight());
                    textView.setCompoundDrawables(newVersionMark, null, null, null);
                }

            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Context context, ApiError error) {

    }

    @Override
    public void onCancel(Context context, ApiError error) {

    }
}

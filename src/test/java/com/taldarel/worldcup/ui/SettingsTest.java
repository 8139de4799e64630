/*
 * Tests the settings screen and the screens it pushes: that it opens once, the version check
 * against the test server with a newer and an equal version, pushing About and then Feedback,
 * leaving by swipe and back, and the match list with expanding rows. Most tests find views through
 * fragment_container, whose child count is the number of stacked screens.
 */
package com.taldarel.worldcup.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldarel.worldcup.japan.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {

    SettingsFragment openSettings() {
        start();
        click(R.id.settings);
        // Found by tag, as MainActivity pushes it under SettingsFragment.TAG.
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag(SettingsFragment.TAG);
    }

    @Test
    public void settingsOpensOnce() {
        SettingsFragment settings = openSettings();
        // A second tap must neither add a screen nor hide the first one.
        click(R.id.settings);
        assertSame(settings, activity.getSupportFragmentManager().findFragmentByTag(SettingsFragment.TAG));
        assertTrue(settings.isVisible());
    }

    @Test
    public void newerVersionMarksTipAndOpensDownload() throws Exception {
        openSettings();
        TextView tip = activity.findViewById(R.id.settings_check_version_tip);
        // The tip shows the server's versionName once the check answers; the left drawable marks
        // that version as newer.
        waitFor(() -> tip.getText().toString().equals("1.1"));
        assertNotNull(tip.getCompoundDrawables()[0]);
        click(R.id.settings_check_version);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The server puts its own address in the download URL, so only the port and path are
        // compared.
        assertTrue(intent.getDataString().endsWith(":" + serverPort() + "/download/worldcup-japan-1.1.apk"));
    }

    @Test
    public void sameVersionShowsNewestVersionToast() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(packageName).versionCode = 2;
        openSettings();
        long answered = System.currentTimeMillis() + 500;
        // An equal version leaves no visible mark, so the test just pumps the main looper for 500
        // ms to let the answer arrive before tapping.
        waitFor(() -> System.currentTimeMillis() > answered);
        click(R.id.settings_check_version);
        assertEquals(activity.getString(R.string.newest_version), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aboutOpensAndAPushAgainReplacesIt() {
        openSettings();
        click(R.id.settings_about_us);
        assertEquals(activity.getString(R.string.about_text), ((TextView) activity.findViewById(R.id.content)).getText());
        click(R.id.settings_feedback);
        // Feedback replaced About instead of stacking on it, so About's content view is gone.
        assertNull(activity.findViewById(R.id.content));
        activity.onBackPressed();
        // After back, the list and settings remain.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildCount());
    }

    @Test
    public void swipeAndBackLeavePushedScreens() {
        openSettings();
        ViewGroup container = activity.findViewById(R.id.fragment_container);
        click(R.id.settings_about_us);
        // Child 2 is the pushed About screen; a 290 px sideways drag on its first child exits it.
        drag(((ViewGroup) container.getChildAt(2)).getChildAt(0), 10, 100, 300, 100);
        assertEquals(2, container.getChildCount());
        activity.onBackPressed();
        assertEquals(1, container.getChildCount());
        activity.onBackPressed();
        // With only the list left, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static boolean hasIcon(View row, int id) {
        return ((ImageView) row.findViewById(id)).getDrawable() != null;
    }

    @Test
    public void feedbackShowsMatchesThatExpand() throws Exception {
        start();
        click(R.id.settings);
        click(R.id.settings_feedback);
        ViewGroup container = activity.findViewById(R.id.fragment_container);
        // The feedback list sits three levels down: the container's third child, then its first
        // child, then that child's first child.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) container.getChildAt(2)).getChildAt(0)).getChildAt(0);
        // Waits for three rows and their icons, which load on their own threads.
        waitFor(() -> list.getChildCount() == 3 && hasIcon(list.getChildAt(0), R.id.first_icon)
                && hasIcon(list.getChildAt(0), R.id.second_icon) && hasIcon(list.getChildAt(2), R.id.first_icon));
        View row = list.getChildAt(0);
        assertEquals("Cote d'Ivoire Japan", text(row, R.id.first_team) + " " + text(row, R.id.second_team));
        // The date is hidden until a tap expands the row.
        assertFalse(row.findViewById(R.id.date).isShown());
        row.performClick();
        assertTrue(row.findViewById(R.id.date).isShown());
        assertEquals("2014-06-14 Group C Recife", text(row, R.id.date) + " " + text(row, R.id.match_name) + " " + text(row, R.id.city));

        View last = list.getChildAt(2);
        // The last match has no second team and no city, so both texts are empty and it has no
        // second icon.
        assertEquals("", text(last, R.id.second_team) + text(last, R.id.city));
        assertFalse(hasIcon(last, R.id.second_icon));
    }
}

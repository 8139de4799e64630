package com.taldarel.worldcup.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldarel.worldcup.japan.R;
import com.taldarel.worldcup.model.Match;
import com.taldarel.worldcup.util.ImageLoader;

/**
 * Looks up the four views once per row view, so binding a recycled row does no further lookups.
 */
class ScheduleTitleHolder {
    private TextView firstTeamView;
    private TextView secondTeamView;
    private ImageView firstIconView;
    private ImageView secondIconView;

    public ScheduleTitleHolder(View convertView) {
        firstTeamView = convertView.findViewById(R.id.first_team);
        secondTeamView = convertView.findViewById(R.id.second_team);
        firstIconView = convertView.findViewById(R.id.first_icon);
        secondIconView = convertView.findViewById(R.id.second_icon);
    }

    /**
     * When a team or its icon URL is missing, the icon view is cleared.
     */
    public void bind(Match match) {
        // The team is checked before its URL because either team may be null. Clearing the
        // drawable in the else branch stops a recycled row from keeping the previous match's icon.
        if (match.firstTeam != null && !TextUtils.isEmpty(match.firstTeam.iconUrl)) {
            ImageLoader.display(firstIconView, match.firstTeam.iconUrl);
        } else {
            firstIconView.setImageDrawable(null);
        }
        if (match.secondTeam != null && !TextUtils.isEmpty(match.secondTeam.iconUrl)) {
            ImageLoader.display(secondIconView, match.secondTeam.iconUrl);
        } else {
            secondIconView.setImageDrawable(null);
        }
        // Names follow the same rule as the icons: a null team or an empty name writes an empty
        // string, so old text is always replaced.
        if (match.firstTeam != null && !TextUtils.isEmpty(match.firstTeam.name)) {
            firstTeamView.setText(match.firstTeam.name);
        } else {
            firstTeamView.setText("");
        }
        if (match.secondTeam != null && !TextUtils.isEmpty(match.secondTeam.name)) {
            secondTeamView.setText(match.secondTeam.name);
        } else {
            secondTeamView.setText("");
        }

    }
}

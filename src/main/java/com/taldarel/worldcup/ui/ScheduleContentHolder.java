/*
 * Holds the three text views of a match's content row and fills them from a Match. A null or empty
 * field is written as an empty string, so a recycled row never keeps the previous match's text.
 */
package com.taldarel.worldcup.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taldarel.worldcup.japan.R;
import com.taldarel.worldcup.model.Match;

class ScheduleContentHolder {
    private TextView cityView;
    private TextView dateView;
    private TextView matchNameView;

    public ScheduleContentHolder(View convertView) {
        cityView = convertView.findViewById(R.id.city);
        dateView = convertView.findViewById(R.id.date);
        matchNameView = convertView.findViewById(R.id.match_name);
    }

    public void bind(Match match) {

        String date = match.getDate();
        date = TextUtils.isEmpty(match.getDate()) ? "" : date;
        dateView.setText(date);

        String matchName = TextUtils.isEmpty(match.matchName) ? "" : match.matchName;
        matchNameView.setText(matchName);

        String city = TextUtils.isEmpty(match.city) ? "" : match.city;
        cityView.setText(city);
    }
}

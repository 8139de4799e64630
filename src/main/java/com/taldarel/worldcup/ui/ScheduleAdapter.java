/*
 * Adapts a list of matches to an expandable list. Each match shows a title row with the two teams
 * and their icons, and a content row with the date, match name and city.
 */
package com.taldarel.worldcup.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nhaarman.listviewanimations.itemmanipulation.expandablelistitem.ExpandableListItemAdapter;
import com.taldarel.worldcup.japan.R;
import com.taldarel.worldcup.model.Match;

/**
 * Each match gets two rows, from getTitleView() and getContentView(). Both reuse
 * convertView through the holder kept in the view's tag.
 */
class ScheduleAdapter extends ExpandableListItemAdapter<Match> {

    public ScheduleAdapter(Context context) {
        super(context);
    }

    @Override
    public View getTitleView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent drops the layout_* attributes of the root element. A
        // recycled view is assumed to carry a ScheduleTitleHolder in its tag, so title and content
        // views must not be mixed.
        ScheduleTitleHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_item_title, null);
            holder = new ScheduleTitleHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ScheduleTitleHolder) convertView.getTag();
        }
        // Binding on every call overwrites whatever the recycled row showed for its previous
        // match.
        holder.bind(getItem(position));
        return convertView;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        // Same pattern as the title row, but the tag must hold a ScheduleContentHolder.
        ScheduleContentHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_item_content, null);
            holder = new ScheduleContentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ScheduleContentHolder) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }
}

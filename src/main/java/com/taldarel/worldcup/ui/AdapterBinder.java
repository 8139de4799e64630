/*
 * Sets a list adapter on any AbsListView, as ScheduleFragment does for its schedule list.
 */
package com.taldarel.worldcup.ui;

import android.widget.AbsListView;
import android.widget.ListAdapter;

class AdapterBinder {

    static void bind(ListAdapter adapter, AbsListView listView) {
        listView.setAdapter(adapter);
    }
}

/*
 * Builds a white ListView in code, backs it with a ScheduleAdapter and fills the adapter with the
 * matches NewsService loads. A failure only shows a toast and leaves the list empty.
 */
package com.taldarel.worldcup.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nhaarman.listviewanimations.util.AbsListViewWrapper;
import com.taldarel.worldcup.api.NewsService;
import com.taldarel.worldcup.conpoment.Toaster;
import com.taldarel.worldcup.japan.R;
import com.taldarel.worldcup.model.Match;
import com.taldarel.worldcup.ui.base.SlicedNoodlesFragment;

import java.util.List;

/** The match schedule: a title row for each match, which a tap expands to its details. */
public class ScheduleFragment extends SlicedNoodlesFragment {

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        listView.setBackgroundColor(Color.WHITE);
        // A new adapter is made for each view, so addAll below cannot double matches from an
        // earlier load.
        final ScheduleAdapter adapter = new ScheduleAdapter(getActivity());
        // The adapter reaches the list through the listviewanimations wrapper, which it receives
        // before it is bound.
        adapter.setListViewWrapper(new AbsListViewWrapper(listView));
        AdapterBinder.bind(adapter, listView);
        NewsService.getInstance().loadMatches(getActivity(), new NewsService.Callback<List<Match>>() {
            @Override
            public void onSuccess(List<Match> matches) {
                // Runs on the main thread and appends the whole list at once.
                adapter.addAll(matches);
            }

            @Override
            public void onFailure(Exception error) {
                Toaster.show(R.string.load_failed);
            }
        });
        // Returned while still empty; rows appear when the load succeeds.
        return listView;
    }
}

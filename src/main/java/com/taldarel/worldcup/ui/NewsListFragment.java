/*
 * Shows a paged news list in a pull-to-refresh list view, asking NewsService for 20 articles per
 * request and opening a tapped article through FragmentNavigator. A pull down requests from offset
 * 0, and a pull up requests from the current adapter count. Each request hands a NewsLoadCallback
 * this fragment and the refresh flag. The root view, list and adapter are built on the first
 * onCreateView and kept in fields for later calls.
 */
package com.taldarel.worldcup.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldarel.worldcup.api.NewsService;
import com.taldarel.worldcup.japan.R;
import com.taldarel.worldcup.model.Article;
import com.taldarel.worldcup.ui.base.BaseFragment;
import com.taldarel.worldcup.ui.base.FragmentNavigator;
import com.taldarel.worldcup.views.xlistview.XListView;
import com.taldarel.worldcup.views.xlistview.XListViewListener;

public class NewsListFragment extends BaseFragment {

    public static final String TAG = "fragment.tag." + NewsListFragment.class.getName();
    protected XListView listView;
    private View rootView;
    /**
     * The adapter's item count decides two things: whether the loading overlay is shown and where
     * the next page starts. It is created in onCreateView.
     */
    NewsAdapter adapter;


    private XListViewListener createListViewListener() {
        return new XListViewListener() {
            @Override
            public void onRefresh() {
                loadNews(getActivity(), true);
            }

            @Override
            public void onLoadMore() {
                loadNews(getActivity(), false);
            }
        };
    }

    /**
     * The overlay is shown only while the list is empty, so paging never covers rows already
     * shown. Example: a refresh asks for offset 0 and count 20, and a load-more with 40 rows
     * present asks for offset 40 and count 20.
     */
    private void loadNews(final Context context, final boolean isRefresh) {

        if (adapter.getCount() == 0) {
            showLoading(R.id.loading_container);
        }
        int offset = isRefresh ? 0 : adapter.getCount();
        NewsLoadCallback callback = new NewsLoadCallback(this, isRefresh);
        NewsService.getInstance().loadNewsList(context, offset, 20, callback);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cached rootView makes this setup, including the first refresh load, run only once.
        // Later calls return the same view unchanged.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.news_list_main, container, false);
            listView = rootView.findViewById(R.id.xlistview);
            listView.setPullRefreshEnable(true);
            listView.setPullLoadEnable(true);
            listView.setXListViewListener(createListViewListener());
            // The item at the clicked position is cast to Article. openArticle shows a toast
            // instead of navigating when the article or its id is null.
            listView.setOnItemClickListener((parent, view, position, id) ->
                    FragmentNavigator.openArticle(this, (Article) parent.getItemAtPosition(position)));
            adapter = new NewsAdapter(getActivity());
            AdapterBinder.bind(adapter, listView);
            loadNews(getActivity(), true);
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // FragmentLoadingPage.createContent also calls this method on its owner, so each such call
        // starts another refresh load.
        loadNews(context, true);
    }

}

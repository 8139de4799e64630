package com.taldarel.worldcup.ui;

import com.taldarel.worldcup.api.NewsService;
import com.taldarel.worldcup.conpoment.Toaster;
import com.taldarel.worldcup.japan.R;
import com.taldarel.worldcup.model.Article;

import java.util.List;

/**
 * A refresh replaces the rows, loading more appends them. A failure shows on the loading page while
 * the list is empty, so that a tap retries, and as a toast otherwise.
 */
class NewsLoadCallback implements NewsService.Callback<List<Article>> {
    final NewsListFragment fragment;
    final boolean isRefresh;

    NewsLoadCallback(NewsListFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(List<Article> articles) {
        if (isRefresh) {
            fragment.adapter.clear();
        }
        fragment.adapter.addAll(articles);
        fragment.hideLoading();
        stopIndicators();
    }

    @Override
    public void onFailure(Exception error) {
        stopIndicators();
        if (fragment.adapter.getCount() == 0) {
            fragment.setLoadingText(fragment.listView.getContext().getString(R.string.load_failed));
        } else {
            Toaster.show(R.string.load_failed);
        }
    }

    private void stopIndicators() {
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }
}

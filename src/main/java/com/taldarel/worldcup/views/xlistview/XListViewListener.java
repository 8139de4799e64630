/*
 * Receives the refresh and load-more requests that XListView makes from gestures and footer taps.
 */
package com.taldarel.worldcup.views.xlistview;

public interface XListViewListener {
    void onRefresh();

    void onLoadMore();
}

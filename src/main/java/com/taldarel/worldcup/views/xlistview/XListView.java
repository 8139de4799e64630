/*
 * A ListView whose footer doubles as the status line. A pull-down at the top and a load-more from
 * the footer both set one loading flag and the footer's loading text. stopLoadMore clears both,
 * and stopRefresh just calls it. The flag keeps a second request from starting until the owner
 * reports the first one done. Both paths call the listener without a null check, so it must be set
 * before the first gesture.
 */
package com.taldarel.worldcup.views.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldarel.worldcup.japan.R;

/**
 * Calls onRefresh when pulled down at its top, onLoadMore when a scroll stops at its end or its
 * footer is tapped; the footer shows a load until stopRefresh or stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    private final TextView footer;
    private XListViewListener listener;
    private boolean pullRefreshEnabled;
    private boolean pullLoadEnabled;
    /**
     * Shared by refresh and load-more, so one blocks the other.
     */
    private boolean loading;
    /**
     * Y of the last ACTION_DOWN, against which ACTION_UP measures the pull.
     */
    private float downY;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setId(R.id.xlistview_footer);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        footer.setText(R.string.load_more);
        footer.setOnClickListener(v -> startLoadMore());
        // Added as a non-selectable footer, so it gives no item click, but getCount still includes
        // it, which onScrollStateChanged relies on.
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        // Refresh uses the same flag and footer text as load-more, so the same reset ends it.
        stopLoadMore();
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText(R.string.load_more);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && pullRefreshEnabled && !loading
                && getFirstVisiblePosition() == 0 && event.getY() - downY > 100) {
            loading = true;
            footer.setText(R.string.loading);
            listener.onRefresh();
        }
        // Every event still reaches ListView, so scrolling and clicks work as usual.
        return super.dispatchTouchEvent(event);
    }

    private void startLoadMore() {
        // Ignored when disabled or while a refresh or load is running.
        if (pullLoadEnabled && !loading) {
            loading = true;
            footer.setText(R.string.loading);
            listener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the footer, so with 20 rows the count is 21 and last position 20 means
        // the footer is on screen.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}

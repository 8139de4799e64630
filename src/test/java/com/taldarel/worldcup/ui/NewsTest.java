/*
 * Tests the news list against the test server: the first page, load-more from the footer, refresh
 * by pull-down, the error and retry on the loading page, the loading page surviving a detach and
 * attach, and opening articles from rows. startAndWaitFor and startAndFail bring the activity up
 * and poll, and loadingPage reads the top child of the loading container.
 */
package com.taldarel.worldcup.ui;

import static org.junit.Assert.*;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldarel.worldcup.japan.R;
import com.taldarel.worldcup.server.NewsServer;
import com.taldarel.worldcup.ui.base.FragmentNavigator;
import com.taldarel.worldcup.views.LoadingPage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewsTest extends AppTest {
    NewsListFragment fragment;

    LoadingPage loadingPage() {
        ViewGroup container = fragment.getView().findViewById(R.id.loading_container);
        View top = container.getChildAt(container.getChildCount() - 1);
        // null once the loading page is no longer the top child, which means the list is showing.
        return top instanceof LoadingPage ? (LoadingPage) top : null;
    }

    void startAndWaitFor(int rows) throws Exception {
        fragment = start();
        waitFor(() -> fragment.adapter.getCount() == rows);
    }

    void startAndFail() throws Exception {
        // Stopped before start, so the first request fails and the empty list shows the error on
        // the loading page.
        server.stop();
        fragment = start();
        String failed = activity.getString(R.string.load_failed);
        // Child 1 is the text view, since LoadingPage adds the spinner first.
        waitFor(() -> ((TextView) loadingPage().getChildAt(1)).getText().toString().equals(failed));
    }

    @Test
    public void startShowsFirstNewsPage() throws Exception {
        // A first page is 20 rows.
        startAndWaitFor(20);
        assertNull(loadingPage());
        assertEquals("Japan names its squad", ((TextView) fragment.listView.getChildAt(0)).getText());
    }

    @Test
    public void loadMoreAppendsFromRowsShown() throws Exception {
        startAndWaitFor(20);
        // The footer tap loads from the rows shown, so the next row has id 21.
        click(R.id.xlistview_footer);
        waitFor(() -> fragment.adapter.getCount() == 21);
        assertEquals(Integer.valueOf(21), fragment.adapter.getItem(20).id);
    }

    @Test
    public void pullDownReplacesRows() throws Exception {
        startAndWaitFor(20);
        click(R.id.xlistview_footer);
        waitFor(() -> fragment.adapter.getCount() == 21);
        // A 290 px drag down from the top passes XListView's 100 px threshold; the refresh
        // replaces the 21 rows with a fresh 20.
        drag(fragment.listView, 50, 10, 50, 300);
        waitFor(() -> fragment.adapter.getCount() == 20);
    }

    @Test
    public void failedLoadShowsErrorAndTapRetries() throws Exception {
        startAndFail();
        // A new server on the same port lets the tap's retry succeed.
        server = new NewsServer(serverPort());
        loadingPage().performClick();
        waitFor(() -> fragment.adapter.getCount() == 20);
        assertNull(loadingPage());
    }

    @Test
    public void loadingPageComesBackWhenViewIsMadeAgain() throws Exception {
        startAndFail();
        LoadingPage page = loadingPage();
        FragmentManager manager = activity.getSupportFragmentManager();
        // Detaching destroys the fragment's view; after the attach the same LoadingPage and list
        // view must come back in the new view.
        manager.beginTransaction().detach(fragment).commit();
        manager.executePendingTransactions();
        assertNull(page.getParent());
        manager.beginTransaction().attach(fragment).commit();
        manager.executePendingTransactions();
        assertSame(page, loadingPage());
        assertSame(fragment.listView, fragment.getView().findViewById(R.id.xlistview));
    }

    @Test
    public void tapOnRowOpensItsArticleUnlessItHasNoId() throws Exception {
        startAndWaitFor(20);
        fragment.listView.performItemClick(null, 1, 0);
        FragmentNavigator.openArticle(fragment, null);
        // The tap on the row at position 1 and the direct openArticle with null each give the
        // failure toast, so the count is 2 and no article page opens.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("open article detail failed!", ShadowToast.getTextOfLatestToast());
        assertNull(activity.findViewById(R.id.content));
        fragment.listView.performItemClick(null, 2, 0);
        TextView content = activity.findViewById(R.id.content);
        // The article text arrives asynchronously, so the test polls until content is filled.
        waitFor(() -> content.length() > 0);
        assertEquals("Story 3.", content.getText().toString());
    }
}

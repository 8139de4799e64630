/*
 * Base of the Robolectric UI tests. Each test gets a fresh NewsServer on the port of the app's
 * server_url, so the app's own network code talks to it. Helpers start MainActivity, click views,
 * drag, and poll until worker-thread results have reached the main looper.
 */
package com.taldarel.worldcup.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.taldarel.worldcup.japan.R;
import com.taldarel.worldcup.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    NewsServer server;
    MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new NewsServer(serverPort());
    }

    @After
    public void stopServer() {
        // Frees the port so the next test can bind it again.
        server.stop();
    }

    static int serverPort() {
        // Read from the same resource the app uses, so the test server and the app agree on the
        // port.
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
    }

    NewsListFragment start() {
        // setup() runs onCreate, which adds the list fragment at once, so it can be found by its
        // tag.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (NewsListFragment) activity.getSupportFragmentManager().findFragmentByTag(NewsListFragment.TAG);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Only down and up are sent, with no moves, which is all that XListView and the exit layout
     * compare.
     */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and running the main looper's queued tasks each time,
     * so posted callbacks actually run; after about 5 s the assertion fails.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}

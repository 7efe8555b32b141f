package com.valrabex.mktravels;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

/** Starts the backend stand-in on a free port and points the app's hosts at it. */
public abstract class AppTest {

    protected BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        // The relative path resolves against the working directory.
        backend = new BackendStub(Paths.get("stubs"), 0);
        // JVM-wide properties, so every HTTP request the app makes goes through the stub. They
        // stay set until the next test overwrites them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected static MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks the menu item and lets its screen come up. */
    protected static void open(MainActivity activity, int menuItemId) {
        // Fails the test if the activity does not consume the item.
        assertTrue(shadowOf(activity).clickMenuItem(menuItemId));
        // Runs the fragment transaction that showFragment committed but did not execute.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list once the backend's answer is shown in it. */
    protected static RecyclerView loaded(MainActivity activity, int listId) throws InterruptedException {
        final RecyclerView list = activity.findViewById(listId);
        // Needs at least one laid-out row, so a list that shows zero rows fails by timing out.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** Starts the app, picks the menu item and waits for its list. */
    protected static RecyclerView openList(int menuItemId, int listId) throws InterruptedException {
        MainActivity activity = startApp();
        open(activity, menuItemId);
        return loaded(activity, listId);
    }

    /** Runs the main looper, a frame at a time, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of real time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advances the looper's clock by one frame, and the real sleep lets the network
            // threads post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
    }

    /** A finger down and up at (x, y) of the view. */
    protected static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events share one down time. The up comes 50 ms later, well short of a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Delivers whatever the touch posted, such as a dialog being shown.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.lanlador.balad;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.CacheDispatcher;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import backend.Backend;

/** What the job tests share: the stand-in backend, and waiting for Volley's main-thread answers. */
final class TestSupport {

    private TestSupport() {}

    /**
     * Starts the stand-in backend (once per JVM) and empties its tables, then stores the installed version
     * and empties the app's Room cache, whose instance is static and so outlives a test.
     */
    static void freshBackend() {
        try {
            Backend.start();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in backend did not start", e);
        }
        Backend.reset();
        installedVersionIsTheLatest();
        clearCache();
    }

    /** The server knows the installed version (1), so the feed's version check answers quietly (no toast). */
    static void installedVersionIsTheLatest() {
        JSONObject v = Backend.put(Backend.put(new JSONObject(), "version_code", 1), "version_name", "1.0");
        Backend.insert("versions", Backend.put(v, "force_update", 0));
    }

    /** Empties the app's cached posts and businesses (off the main thread, as Room asks). */
    static void clearCache() {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            thread.submit(db::clearAllTables).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            thread.shutdown();
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Ends a test that opened screens: runs the main looper until the requests and background work that they
     * started are done and delivered, so that no answer reaches the main looper after the test, in the next
     * test's set-up. Done means, twice in a row, that no other thread runs the app's or a library's code and
     * nothing is due on the main looper.
     */
    static void letScreensFinish() {
        int[] quietRounds = {0};
        waitUntil("the screens' requests and background work", () -> {
            boolean quiet = !workerBusy() && shadowOf(Looper.getMainLooper()).isIdle();
            quietRounds[0] = quiet ? quietRounds[0] + 1 : 0;
            return quietRounds[0] == 2;
        });
    }

    /** Whether another thread is running (not parked waiting for work) with the app's or a library's code. */
    private static boolean workerBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = thread.getKey().getState();
            if (thread.getKey() == Thread.currentThread()
                    || state == Thread.State.WAITING || state == Thread.State.TIMED_WAITING) continue;
            for (StackTraceElement frame : thread.getValue()) {
                if (!frame.getClassName().matches("(java|javax|jdk|sun|com\\.sun|org\\.apache\\.maven|org\\.junit)\\..*")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Volley's live request queues: each has one cache dispatcher thread, which nothing stops. */
    static long volleyQueues() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof CacheDispatcher).count();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The row at a position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps the feed toolbar's menu icon and returns the popup's menu. */
    static Menu openMenu(Posts_MainActivity feed) {
        ViewGroup toolbar = feed.findViewById(R.id.main_client_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    /** Opens the feed's menu and picks an item. */
    static void choose(Posts_MainActivity feed, int item) {
        Menu menu = openMenu(feed);
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(menu.findItem(item));
    }
}

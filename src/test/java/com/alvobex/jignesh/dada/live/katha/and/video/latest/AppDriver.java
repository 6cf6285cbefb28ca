/*
 * Test helper shared by AppStart, LaunchTest and TabsTest. serve empties the static lists and
 * repoints PlaylistConfig, so it must run before any launch. The launch methods then build
 * activities in Robolectric and pump the paused main looper through waitUntil or settle, because
 * background loaders post their results back to it. The remaining helpers find a page's list, read
 * each row's texts and send touches to it.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stubs.PlaylistServer;

/**
 * Drives the app as a user does, for the start and the tests: launch, wait for the loaders, read
 * the rows a list shows.
 */
public final class AppDriver {

    /** Serves the folder from the stand-in server and points the app's addresses at it. */
    public static PlaylistServer serve(Path folder) throws IOException {
        // These lists are static and outlive each test's activities, so without this an earlier
        // test's entries would show up in the next test's rows.
        VideoLists.historyItems.clear();
        VideoLists.recentItems.clear();
        VideoLists.favoriteItems.clear();
        VideoLists.moreApps.clear();
        PlaylistServer server = new PlaylistServer(folder);
        // Both playlist addresses point at the same server and are told apart by the names "one"
        // and "two".
        PlaylistConfig.playlistOneUrl = server.playlistUrl("one", 3);
        PlaylistConfig.playlistTwoUrl = server.playlistUrl("two", 3);
        PlaylistConfig.moreAppsUrl = server.url("/apps.json");
        return server;
    }

    /** Runs the main looper, while the loaders work in the background, until done holds. */
    public static void waitUntil(BooleanSupplier done) {
        // Polls rather than blocks. Each round runs every ready main-looper message, then sleeps
        // 10 ms so background threads can progress. If done still fails after 10 seconds, it
        // throws "timed out".
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs messages posted after the last idle but before the check that passed,
        // so the caller sees them applied.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no loader runs in the background and the main looper has nothing left to do. */
    public static void settle() {
        // Casts AsyncTask's shared executor to ThreadPoolExecutor to read its counts.
        ThreadPoolExecutor loaders = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // All three conditions must hold in the same check. A task that ends after posting work
        // still leaves the looper busy, so another round runs.
        waitUntil(() -> loaders.getActiveCount() == 0 && loaders.getQueue().isEmpty()
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Starts the launcher activity and follows it to the activity it opens. */
    public static Intent launch() {
        // setup() drives create through resume. The splash finishes itself only in SplashTask's
        // onPostExecute, which is the condition waited for.
        sssssspllllllls splash = Robolectric.buildActivity(sssssspllllllls.class).setup().get();
        waitUntil(splash::isFinishing);
        // Returns the intent the splash started, or null if none was started. launchMain passes
        // this intent on so mmmmmmmain gets the same extras.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Launches the app up to its main screen, its pages laid out. */
    public static mmmmmmmain launchMain() {
        mmmmmmmain main = Robolectric.buildActivity(mmmmmmmain.class, launch()).setup().get();
        // Waits for the loaders the main screen started, so callers see filled lists.
        settle();
        return main;
    }

    /** The list of the page of the given fragment class. */
    public static RecyclerView list(mmmmmmmain main, Class<? extends Fragment> page) {
        // Expects the page's layout to hold its list under R.id.frrrrrrrr; a page with no view yet
        // makes getView() return null.
        return (RecyclerView) page(main, page).getView().findViewById(R.id.frrrrrrrr);
    }

    /** The main screen's page of the given fragment class. */
    public static <T extends Fragment> T page(mmmmmmmain main, Class<T> page) {
        // Returns the first attached fragment of that class. A page the pager has not created
        // fails with "not shown".
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return page.cast(fragment);
            }
        }
        throw new AssertionError(page + " not shown");
    }

    /** Each row the list's adapter shows, as its texts joined. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); ++position) {
            // Each position gets a fresh holder of view type 0 that is bound directly, so rows off
            // screen are read too, without scrolling.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, position);
            rows.add(texts(holder.itemView));
        }
        return rows;
    }

    /** Touches the row at position and lifts after holdMillis. */
    public static void touch(RecyclerView list, int position, long holdMillis) {
        // The row must already be laid out; findViewByPosition returns null for a position that is
        // not attached. The touch lands on the row's centre in list coordinates.
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // idleFor moves the paused looper's clock on by holdMillis. A hold longer than the
        // long-press timeout fires the long press before the lift, while 0 gives a plain tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handling posted on release.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects text depth first. A TextView gives its text, and a group joins its children's
     * non-empty texts with " | ". Any other view gives "". For example, a row with title and
     * channel TextViews yields "Live Katha 1 | YOUR_CHANNEL_NAME".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        // The instanceof test in the condition makes a view that is not a group skip the loop and
        // join nothing.
        for (int child = 0; view instanceof ViewGroup && child < ((ViewGroup) view).getChildCount(); ++child) {
            String text = texts(((ViewGroup) view).getChildAt(child));
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return String.join(" | ", texts);
    }
}

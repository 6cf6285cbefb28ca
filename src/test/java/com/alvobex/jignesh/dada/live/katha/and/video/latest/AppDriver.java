package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user does, for the start and the tests: launch, wait for the loaders, read
 * the rows a list shows.
 */
final class AppDriver {

    /** Runs the main looper, while the loaders work in the background, until done holds. */
    static void waitUntil(BooleanSupplier done) {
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no loader runs in the background and the main looper has nothing left to do. */
    static void settle() {
        ThreadPoolExecutor loaders = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitUntil(() -> loaders.getActiveCount() == 0 && loaders.getQueue().isEmpty()
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Starts the launcher activity and follows it to the activity it opens. */
    static Intent launch() {
        sssssspllllllls splash = Robolectric.buildActivity(sssssspllllllls.class).setup().get();
        waitUntil(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Launches the app up to its main screen, its pages laid out. */
    static mmmmmmmain launchMain() {
        mmmmmmmain main = Robolectric.buildActivity(mmmmmmmain.class, launch()).setup().get();
        settle();
        return main;
    }

    /** The list of the page of the given fragment class. */
    static RecyclerView list(mmmmmmmain main, Class<? extends Fragment> page) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return (RecyclerView) fragment.getView().findViewById(R.id.frrrrrrrr);
            }
        }
        throw new AssertionError(page + " not shown");
    }

    /** Each row the list's adapter shows, as its texts joined. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); ++position) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, position);
            rows.add(texts(holder.itemView));
        }
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        for (int child = 0; view instanceof ViewGroup && child < ((ViewGroup) view).getChildCount(); ++child) {
            String text = texts(((ViewGroup) view).getChildAt(child));
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return String.join(" | ", texts);
    }
}

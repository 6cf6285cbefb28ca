/*
 * A JUnit class that also runs as a program: main runs its single test through JUnitCore and exits
 * with 0 or 1. The test serves stubs/server/data and launches to the main screen. It then selects
 * each tab in turn and prints the tab's title followed by the indented rows AppDriver reads from
 * that tab's list.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments.HistoryFragment;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments.PlaylistFragment;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments.RecentFragment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubs.PlaylistServer;

/**
 * The start (not a test): runs the app in Robolectric as a user starts it, against the stand-in
 * server serving stubs/server/data, and prints each tab with the rows it shows.
 * mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        // Failures go to stderr as traces, and the exit code tells a shell or build whether the
        // run passed.
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // try-with-resources closes the server even if a step throws.
        try (PlaylistServer server = AppDriver.serve(Paths.get("stubs/server/data"))) {
            mmmmmmmain main = AppDriver.launchMain();
            TabLayout tabs = (TabLayout) main.findViewById(R.id.tttt);
            // Indexed by tab position, so its order must match the tab order: Latest Video, Katha,
            // Live Katha.
            Class[] pages = {RecentFragment.class, PlaylistFragment.class, HistoryFragment.class};
            for (int tab = 0; tab < tabs.getTabCount(); ++tab) {
                // Selecting a tab lets the pager create that page, which may start its loader.
                tabs.getTabAt(tab).select();
                // settle runs once before the list lookup so the page exists, and once after so
                // the rows printed reflect the loaded data.
                AppDriver.settle();
                RecyclerView list = AppDriver.list(main, pages[tab]);
                AppDriver.settle();
                System.out.println(tabs.getTabAt(tab).getText());
                for (String row : AppDriver.rows(list)) {
                    System.out.println("  " + row);
                }
            }
        }
    }
}

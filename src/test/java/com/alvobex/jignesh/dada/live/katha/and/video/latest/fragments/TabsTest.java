/*
 * Exercises the main screen's three pages: the tab and pager link, the two playlist grids, the
 * fixed Live Katha list, error display, where loaded data arrives, and row taps opening
 * VideoPlayerActivity with or without an interstitial. Every test starts from a fresh
 * PlaylistServer with ads enabled.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvobex.jignesh.dada.live.katha.and.video.latest.AppDriver;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.LoadedInterstitial;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.PlaylistConfig;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.R;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.RecyclerItemClickListener;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.UrlFetcher;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.VideoLists;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.VideoPlayerActivity;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.mmmmmmmain;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.PlaylistServer;

/** Jobs 3 to 7, 10 and 11: the main screen's tabs, their lists, the player and row taps. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Indexed by tab position in the order Latest Video, Katha, Live Katha that
     * tabsAndPagerFollowEachOther checks.
     */
    private static final Class[] PAGES = {RecentFragment.class, PlaylistFragment.class, HistoryFragment.class};

    private PlaylistServer server;

    @Before
    public void serve() throws Exception {
        server = AppDriver.serve(Paths.get("stubs/server/data"));
        // enabled is static and tapOnEachTabOpensThePlayer turns it off, so it is reset here
        // before each test.
        PlaylistConfig.enabled = true;
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Selecting the tab makes the pager create that page, and settle waits for its loader before
     * the list is looked up.
     */
    private static RecyclerView show(mmmmmmmain main, int tab) {
        ((TabLayout) main.findViewById(R.id.tttt)).getTabAt(tab).select();
        AppDriver.settle();
        return AppDriver.list(main, PAGES[tab]);
    }

    /**
     * The error text is found in the list's parent, so it must sit in the same layout as the list.
     */
    private static View errorText(RecyclerView list) {
        return ((View) list.getParent()).findViewById(R.id.eeeeeror);
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        mmmmmmmain main = AppDriver.launchMain();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tttt);
        ViewPager pager = (ViewPager) main.findViewById(R.id.vvvppp);
        assertEquals(3, tabs.getTabCount());
        assertEquals(Arrays.asList("Latest Video", "Katha", "Live Katha"), Arrays.asList(
                tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        // Selecting a tab moves the pager, and setting the pager's item selects the matching tab.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
        LinearLayout banner = (LinearLayout) main.findViewById(R.id.banner_container);
        // The banner container's first child must be an AdView.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void latestVideoShowsEveryPageInTwoColumns() {
        RecyclerView list = show(AppDriver.launchMain(), 0);
        // Seven titles from playlist one show that every page was fetched and appended, not just
        // the first.
        assertEquals(Arrays.asList("Latest Video 1", "Latest Video 2", "Latest Video 3", "Latest Video 4",
                "Latest Video 5", "Latest Video 6", "Latest Video 7"), AppDriver.rows(list));
        // Both playlist tabs use a GridLayoutManager with two columns.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, errorText(list).getVisibility());
    }

    @Test
    public void kathaShowsEveryPageInTwoColumns() {
        RecyclerView list = show(AppDriver.launchMain(), 1);
        assertEquals(Arrays.asList("Katha 1", "Katha 2", "Katha 3", "Katha 4"), AppDriver.rows(list));
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, errorText(list).getVisibility());
    }

    @Test
    public void errorAnswerOrNoAnswerShowsErrorTextAndNoRows() {
        // Tries two failures for both playlists: an unknown playlist id and a path the server does
        // not have.
        for (String url : new String[]{server.playlistUrl("unknown", 3), server.url("/missing")}) {
            // The lists are static, so they are emptied before each round's launch.
            VideoLists.recentItems.clear();
            VideoLists.favoriteItems.clear();
            PlaylistConfig.playlistOneUrl = url;
            PlaylistConfig.playlistTwoUrl = url;
            mmmmmmmain main = AppDriver.launchMain();
            for (int tab = 0; tab < 2; ++tab) {
                RecyclerView list = show(main, tab);
                assertEquals(0, list.getAdapter().getItemCount());
                assertEquals(View.VISIBLE, errorText(list).getVisibility());
                assertEquals("Videos could not be loaded", ((TextView) errorText(list)).getText().toString());
            }
            // The progress dialogs must also be closed after a failed load.
            assertFalse(AppDriver.page(main, RecentFragment.class).progressDialog.isShowing());
            assertFalse(AppDriver.page(main, PlaylistFragment.class).progressDialog.isShowing());
        }
    }

    @Test
    public void loadedPagesReachTheListsOnTheUiThread() {
        // launch runs the splash first, so mmmmmmmain gets the same intent as a real start.
        Intent launched = AppDriver.launch();
        List<Runnable> background = new ArrayList<>();
        // Background work is captured instead of run, so the test decides when the loaders'
        // background steps execute.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        mmmmmmmain main = Robolectric.buildActivity(mmmmmmmain.class, launched).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TabLayout) main.findViewById(R.id.tttt)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Three captured tasks: one loader per page once all three pages exist.
        assertEquals(3, background.size());
        background.forEach(Runnable::run);
        // The background steps alone change no shared list; items reach VideoLists only when the
        // main looper runs the posted results.
        assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(VideoLists.recentItems.size(),
                VideoLists.favoriteItems.size(), VideoLists.historyItems.size()));
        // After idling, each list holds 3 items: the seeded playlist answers for the first two and
        // PlaylistConfig's three fixed entries for Live Katha.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(3, 3, 3), Arrays.asList(VideoLists.recentItems.size(),
                VideoLists.favoriteItems.size(), VideoLists.historyItems.size()));
    }

    @Test
    public void liveKathaShowsTheFixedEntries() {
        RecyclerView list = show(AppDriver.launchMain(), 2);
        assertEquals(Arrays.asList("Live Katha 1 | YOUR_CHANNEL_NAME", "Live Katha 2 | YOUR_CHANNEL_NAME",
                "Live Katha 3 | YOUR_CHANNEL_NAME"), AppDriver.rows(list));
        // Live Katha uses a layout manager that is not a grid, unlike the two-column playlist
        // tabs.
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(View.GONE, errorText(list).getVisibility());
    }

    @Test
    public void tapOnEachTabOpensThePlayer() {
        // With ads off, a tap opens the player without the interstitial path.
        PlaylistConfig.enabled = false;
        mmmmmmmain main = AppDriver.launchMain();
        // Position 1 of each tab: latest2 and katha2 come from the server's data, and
        // YOUR_VIDEO_ID_2 comes from PlaylistConfig.videoIds[1].
        String[][] expected = {{"latest2", "Latest Video 2"}, {"katha2", "Katha 2"}, {"YOUR_VIDEO_ID_2", "Live Katha 2"}};
        Intent intent = null;
        for (int tab = 0; tab < 3; ++tab) {
            AppDriver.touch(show(main, tab), 1, 0);
            // Reading the next started activity also consumes it, so each round sees only its own
            // tap.
            intent = shadowOf(main).getNextStartedActivity();
            assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(expected[tab][0], intent.getStringExtra("video_id"));
            assertEquals(expected[tab][1], intent.getStringExtra("video_name"));
        }
        // The last intent, from the Live Katha tab, is used to check the player.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        assertEquals("Live Katha 2", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        assertEquals("https://www.youtube.com/embed/YOUR_VIDEO_ID_2",
                shadowOf((WebView) player.findViewById(R.id.video_web)).getLastLoadedUrl());
    }

    @Test
    public void tapWithLoadedAdShowsItThenOpensThePlayer() {
        mmmmmmmain main = AppDriver.launchMain();
        String[] expected = {"latest3", "katha3", "YOUR_VIDEO_ID_3"};
        for (int tab = 0; tab < 3; ++tab) {
            RecyclerView list = show(main, tab);
            Fragment page = AppDriver.page(main, PAGES[tab]);
            // Each page class has its own interstitialAd field, so the cast picks the one for the
            // page shown.
            InterstitialAd ad = page instanceof RecentFragment ? ((RecentFragment) page).interstitialAd
                    : page instanceof PlaylistFragment ? ((PlaylistFragment) page).interstitialAd
                    : ((HistoryFragment) page).interstitialAd;
            LoadedInterstitial.load(ad);
            // Taps the third row with the ad loaded. show dismisses the ad at once, and the player
            // for that row then opens.
            AppDriver.touch(list, 2, 0);
            // The ad was shown, since only show clears the flag that load set.
            assertFalse(ad.isAdLoaded());
            assertEquals(expected[tab], shadowOf(main).getNextStartedActivity().getStringExtra("video_id"));
        }
    }

    @Test
    public void longPressOpensNothingAndTapsReportTheirRow() {
        mmmmmmmain main = AppDriver.launchMain();
        // Holds past the long-press and tap timeouts plus 100 ms, so the gesture counts as a long
        // press rather than a tap.
        long longPress = ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100;
        for (int tab = 0; tab < 3; ++tab) {
            AppDriver.touch(show(main, tab), 0, longPress);
            // A long press on any tab opens nothing.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        RecyclerView list = show(main, 1);
        List<Integer> reported = new ArrayList<>();
        // Adds a separate RecyclerItemClickListener whose callback records positions, to check
        // what it reports directly.
        list.addOnItemTouchListener(new RecyclerItemClickListener(main, list, reported::add));
        // A long press on row 3 reports nothing.
        AppDriver.touch(list, 3, longPress);
        assertEquals(Arrays.asList(), reported);
        // A plain tap on the same row reports its index, 3.
        AppDriver.touch(list, 3, 0);
        assertEquals(Arrays.asList(3), reported);
    }

    @Test
    public void fetchUrlGivesTheBodyOrNull() throws Exception {
        // The expected body is the file's lines rejoined with a newline after each one, so
        // fetchUrl ends every line it reads with a newline.
        List<String> lines = Files.readAllLines(Paths.get("stubs/server/data/apps.json"));
        assertEquals(String.join("\n", lines) + "\n", UrlFetcher.fetchUrl(server.url("/apps.json")));
        assertNull(UrlFetcher.fetchUrl(server.url("/missing.json")));
        // After close, the server no longer answers and fetchUrl gives null.
        server.close();
        assertNull(UrlFetcher.fetchUrl(server.url("/apps.json")));
        // Text that is not an address also gives null rather than an exception.
        assertNull(UrlFetcher.fetchUrl("not an address"));
    }
}

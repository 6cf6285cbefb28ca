/*
 * Before each test, AppDriver.serve empties the shared lists and points the app at a fresh
 * PlaylistServer over stubs/server/data, and stop closes it afterwards. Tests build the splash or
 * main activity in Robolectric and check which activity was started, what was stored in
 * preferences and which dialog is showing. The rate-prompt tests read and edit the "apprater"
 * preferences directly to set launch counts and the first-launch time.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import stubs.PlaylistServer;

/** Jobs 1, 2, 8 and 9: launch online and offline, the rate prompt and menu, back and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Must equal the address RateClickListener builds from the package name, so renaming the
     * package means updating it.
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.alvobex.jignesh.dada.live.katha.and.video.latest";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PlaylistServer server;

    @Before
    public void serve() throws Exception {
        server = AppDriver.serve(Paths.get("stubs/server/data"));
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void launchOnlineLoadsMoreAppsAndOpensTheMainScreen() {
        // Builds the splash with the network available, so it starts SplashTask.
        sssssspllllllls splash = Robolectric.buildActivity(sssssspllllllls.class).setup().get();
        AppDriver.waitUntil(splash::isFinishing);
        assertEquals(mmmmmmmain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash stores half the display width under both size keys. The exit screen later
        // reads "Size_Imagewexit".
        int half = splash.getWindowManager().getDefaultDisplay().getWidth() / 2;
        SharedPreferences sizes = splash.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        assertEquals(half, sizes.getInt("Size_Imagew", -1));
        assertEquals(half, sizes.getInt("Size_Imagewexit", -1));
        // The values come from stubs/server/data/apps.json, which holds two entries.
        assertEquals(2, VideoLists.moreApps.size());
        assertEquals("More App 2", VideoLists.moreApps.get(1).appName);
        assertEquals("icons/app2.png", VideoLists.moreApps.get(1).iconUrl);
    }

    @Test
    public void launchWithoutMoreAppsStillOpensTheMainScreen() throws Exception {
        // An HTML body makes SplashTask's JSON parse fail.
        Files.write(folder.getRoot().toPath().resolve("apps.json"), "<html>not found</html>".getBytes());
        try (PlaylistServer notJson = new PlaylistServer(folder.getRoot().toPath())) {
            // Covers both failures in one loop: a body that is not JSON, and a missing file, for
            // which fetchUrl gives null. In both cases the main screen still opens and the list
            // stays empty.
            for (String address : Arrays.asList(notJson.url("/apps.json"), server.url("/missing.json"))) {
                PlaylistConfig.moreAppsUrl = address;
                assertEquals(mmmmmmmain.class.getName(), AppDriver.launch().getComponent().getClassName());
                assertTrue(VideoLists.moreApps.isEmpty());
            }
        }
    }

    @Test
    public void launchOfflineShowsADialogWhoseButtonClosesTheApp() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash shows the connection dialog and never reaches the
        // main screen; the last assertion checks this after settle.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        sssssspllllllls splash = Robolectric.buildActivity(sssssspllllllls.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Check Your Connection And Try Again", ((TextView) dialog.findViewById(R.id.tttttt)).getText().toString());
        dialog.findViewById(R.id.oooooook).performClick();
        assertFalse(dialog.isShowing());
        // ExitButtonListener dismissed the dialog and finished the splash in one click.
        assertTrue(splash.isFinishing());
        AppDriver.settle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Builds mmmmmmmain without the splash's intent, as a later launch; each such creation runs
     * the rate prompt's launch counting.
     */
    private static mmmmmmmain launchMainAgain() {
        mmmmmmmain main = Robolectric.buildActivity(mmmmmmmain.class).setup().get();
        AppDriver.settle();
        return main;
    }

    /**
     * Recognises the rate dialog by its rate button and returns the first one still showing, or
     * null.
     */
    private static Dialog rateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.txt_rate) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void ratePromptFromTheThirdLaunchADayAfterTheFirst() {
        // Three launches on the same day bring the count to 3, but no day has passed since
        // date_firstlaunch, so no prompt shows.
        AppDriver.launchMain();
        launchMainAgain();
        launchMainAgain();
        assertNull(rateDialog());
        // A day passes: the first launch lies a day back.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Moves date_firstlaunch back by one day, 86,400,000 ms, so the fourth launch meets both
        // conditions and shows the prompt.
        prefs.edit().putLong("date_firstlaunch", prefs.getLong("date_firstlaunch", 0) - Duration.ofDays(1).toMillis()).commit();
        mmmmmmmain main = launchMainAgain();
        Dialog dialog = rateDialog();
        // Rate sets dontshowagain, opens the store page and closes the dialog, as the next
        // assertions check.
        dialog.findViewById(R.id.txt_rate).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
        assertTrue(prefs.getBoolean("dontshowagain", false));
        launchMainAgain();
        assertNull(rateDialog());
        // The count is 4, not 5: after dontshowagain was stored, the fifth launch left lccccc
        // unchanged.
        assertEquals(4, prefs.getLong("lccccc", 0));
    }

    @Test
    public void laterAndNoCloseTheRatePrompt() {
        // Seeding lccccc at 2 with a first launch a day back makes the next launch the third,
        // which meets both conditions.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putLong("lccccc", 2).putLong("date_firstlaunch", System.currentTimeMillis() - Duration.ofDays(1).toMillis()).commit();
        // Later writes nothing, so the second round's launch still shows the prompt and tries No.
        for (int button : new int[]{R.id.txt_laterr, R.id.txt_noo}) {
            mmmmmmmain main = launchMainAgain();
            Dialog dialog = rateDialog();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            // Neither button opens the store page.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void rateMenuItemOpensTheStorePage() {
        mmmmmmmain main = AppDriver.launchMain();
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(main).clickMenuItem(R.id.stttt));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
    }

    private static void backOpensTheExitScreen(mmmmmmmain main) {
        // Back finishes the main screen and starts eeeeeettttt, which the next lines build from
        // the started intent.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(eeeeeettttt.class.getName(), exit.getComponent().getClassName());
        eeeeeettttt screen = Robolectric.buildActivity(eeeeeettttt.class, exit).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.more_apps);
        // Each row shows an app name from apps.json, loaded at launch, followed by an Install
        // label.
        assertEquals(Arrays.asList("More App 1 | Install", "More App 2 | Install"), AppDriver.rows(list));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backOpensTheExitScreenListingMoreApps() {
        backOpensTheExitScreen(AppDriver.launchMain());
    }

    @Test
    public void backWithLoadedAdShowsItThenTheExitScreen() throws Exception {
        mmmmmmmain main = AppDriver.launchMain();
        // interstitialAd is private, so reflection reads the instance the activity created.
        Field field = mmmmmmmain.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(main);
        // LoadedInterstitial.load marks that instance as loaded, so back takes the ad path.
        LoadedInterstitial.load(ad);
        backOpensTheExitScreen(main);
        // LoadedInterstitial's show clears the loaded flag, so false here proves the ad was shown
        // on the way to the exit screen.
        assertFalse(ad.isAdLoaded());
    }
}

/*
 * Tests the screens reached from the launcher: the consent countdown, banners and their requests,
 * share and privacy intents with and without a handler app, the double-back exit, the path from
 * welcome to the remote list and its interstitial, and banners hidden when ads are off. main()
 * lands on MainScreen, next() names the last activity a screen started, and banner() takes the
 * first child of its ad container.
 */
package com.lornetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import ads.BannerView;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.internal.ads.InterstitialAd;

import core.ConsentListener;
import core.InterstitialContentCallback;

import flags.AdFlags;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppHost {
    private ActivityController<? extends Activity> main() throws Exception {
        ActivityController<? extends Activity> consent = launch();
        // Four seconds passes the 3000 ms consent countdown, so MainScreen has been asked for.
        idleMainLooper(4, TimeUnit.SECONDS);
        return follow(consent);
    }

    private static String next(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static BannerView banner(Activity screen) {
        return (BannerView) ((ViewGroup) screen.findViewById(R.id.ad_view_container)).getChildAt(0);
    }

    @Test
    public void consentEitherWayOpensMainScreenAfterCountdown() throws Exception {
        PrimaryScreen screen = (PrimaryScreen) launch().get();
        idleMainLooper();
        assertFalse(screen.consentInfo.updateRequested);
        // One idle is enough for the consent update to answer success, yet no activity starts
        // until the three-second countdown ends.
        assertTrue(AdFlags.adsReady);
        assertNull(shadowOf(screen).peekNextStartedActivity());
        idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainScreen.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
        // The failure path is driven by hand: after the same countdown MainScreen starts again,
        // but adsReady stays false.
        AdFlags.adsReady = false;
        new ConsentListener(screen).onUpdateFailure("offline");
        idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(AdFlags.adsReady);
        assertEquals(MainScreen.class.getName(), next(screen));
    }

    @Test
    public void mainScreenShowsCollapsibleBannerAndOpensAbout() throws Exception {
        Activity screen = main().get();
        BannerView banner = banner(screen);
        assertEquals(screen.getString(R.string.my_collapsible_banner_id), banner.adUnitId);
        assertEquals("bottom", banner.request.extras.getString("collapsible"));
        DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        // The banner width is in dp, the screen width in pixels over density, truncated. For
        // example, 1080 px at density 2.625 gives 411.
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.adSize.width);
        screen.findViewById(R.id.AboutRemote).performClick();
        assertEquals(WelcomeScreen.class.getName(), next(screen));
    }

    @Test
    public void shareAndPrivacyNeedAnAppToHandleThem() throws Exception {
        Activity screen = main().get();
        // With nothing registered to resolve the share intent, the click shows the toast instead
        // of starting an activity.
        screen.findViewById(R.id.Share).performClick();
        assertEquals("No app for handling this action!", ShadowToast.getTextOfLatestToast());
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "handler";
        handler.activityInfo.name = "handler.Activity";
        Uri privacy = Uri.parse(screen.getString(R.string.privacy_policy));
        // These register a handler for a text/plain ACTION_SEND and for ACTION_VIEW of the privacy
        // URL, so both clicks can start activities.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), handler);
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, privacy), handler);
        screen.findViewById(R.id.Share).performClick();
        assertEquals("Check this remote control app at: http://play.google.com/store/apps/details?id=com.lornetor",
                shadowOf(screen).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        screen.findViewById(R.id.Privacy).performClick();
        assertEquals(privacy, shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void backTwiceWithinTwoSecondsOrExitLeavesTheApp() throws Exception {
        ActivityController<? extends Activity> main = main();
        MainScreen screen = (MainScreen) main.get();
        screen.onBackPressed();
        assertEquals("Press again to exit the app", ShadowToast.getTextOfLatestToast());
        // After the two-second window lapses, the next back counts as a first press again. The
        // press 1.5 s later falls inside the window and ends the process.
        idleMainLooper(2, TimeUnit.SECONDS);
        screen.onBackPressed();
        idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertExits(screen::onBackPressed);
        // The Exit button and back on WelcomeScreen end the process as well.
        assertExits(screen.findViewById(R.id.Exit)::performClick);
        screen.findViewById(R.id.AboutRemote).performClick();
        assertExits(follow(main).get()::onBackPressed);
    }

    @Test
    public void welcomeOpensRemoteListWhoseRowsShowInterstitial() throws Exception {
        ActivityController<? extends Activity> main = main();
        main.get().findViewById(R.id.AboutRemote).performClick();
        ActivityController<? extends Activity> welcome = follow(main);
        assertEquals(welcome.get().getString(R.string.my_banner_id), banner(welcome.get()).adUnitId);
        welcome.get().findViewById(R.id.selectRemote).performClick();
        SelectRemoteScreen list = (SelectRemoteScreen) follow(welcome).get();
        assertEquals(list.getString(R.string.my_banner_id), banner(list).adUnitId);
        // Each row must match one element of remote_code.json in order, with a 1-based title using
        // two spaces between words and the element's JSON text as jsonData.
        JSONArray remotes = new JSONArray(new String(list.getAssets().open("remote_code.json").readAllBytes()));
        assertEquals(remotes.length(), list.remoteList.size());
        for (int i = 0; i < remotes.length(); i++) {
            Map<String, String> row = list.remoteList.get(i);
            assertEquals("TV  Remote  " + (i + 1), row.get("title"));
            assertEquals(remotes.getJSONObject(i).toString(), row.get("jsonData"));
        }
        InterstitialAd held = list.dataHolder.interstitialAd;
        ((ListView) list.findViewById(R.id.templateList)).performItemClick(null, 1, 1);
        idleMainLooper();
        assertEquals(1, list.selectedPosition);
        assertTrue(held.binder.contentCallback instanceof InterstitialContentCallback);
        list.findViewById(R.id.backBtn).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void adsOffHideEveryBannerContainer() {
        // The status is stored before any screen is built, so each screen reads "false" as it sets
        // up its ad container.
        boot().preferences.edit().putString("ad_status", "false").commit();
        for (Class<? extends Activity> type : List.of(MainScreen.class, WelcomeScreen.class, SelectRemoteScreen.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            assertEquals(View.GONE, screen.findViewById(R.id.ad_view_container).getVisibility());
        }
    }
}

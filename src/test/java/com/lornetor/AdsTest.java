/*
 * Tests the ad flow, each run in a fresh process set up by AppHost: first-start preference
 * seeding, app open ads shown on return to the foreground and reloaded after dismissal, the guards
 * that keep them off some screens, the lifecycle adapter's per-logger dedupe, interstitial gating
 * on adStatus and the cap on load retries. Load answers and ad callbacks are posted to the main
 * looper, so steps idle it before asserting.
 */
package com.lornetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;

import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.InterstitialAd;
import com.google.android.gms.internal.ads.AppOpenAd;

import core.InterstitialContentCallback;

import flags.AdFlags;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdsTest extends AppHost {
    @Test
    public void firstStartSeedsPreferencesAndLoadsAds() {
        DataHolderScreen app = boot();
        // The resource ids and preference keys pair up by index, so both arrays must keep the same
        // order and length.
        int[] ids = {R.string.my_banner_id, R.string.my_collapsible_banner_id, R.string.my_interstitial_id,
                R.string.my_app_open_ad_id, R.string.my_native_ad_id, R.string.privacy_policy, R.string.ad_status};
        String[] keys = {"banner_ad", "collapsible_banner_ad", "interstitial_ad", "open_app_ad", "native_ad",
                "privacy_policy", "ad_status"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(app.getString(ids[i]), app.preferences.getString(keys[i], null));
        }
        assertEquals("com.lornetor", app.preferences.getString("package_name", null));
        assertEquals("true", app.adStatus);
        // Delivers the posted load answers, so the interstitial and app open ad are held only
        // after this idle.
        idleMainLooper();
        assertEquals(app.getString(R.string.my_interstitial_id), app.interstitialAd.adUnitId);
        assertEquals(app.getString(R.string.my_app_open_ad_id), appOpen(app).appOpenAd.adUnitId);
    }

    @Test
    public void laterStartKeepsStoredValues() {
        DataHolderScreen app = boot();
        idleMainLooper();
        app.preferences.edit().putString("banner_ad", "changed").putString("ad_status", "false").commit();
        app.interstitialAd = null;
        // A second onCreate stands for a later start: stored values are not overwritten, and with
        // adStatus "false" no interstitial is loaded, yet the app open ad still is.
        app.onCreate();
        idleMainLooper();
        assertEquals("changed", app.preferences.getString("banner_ad", null));
        assertEquals("false", app.adStatus);
        assertNull(app.interstitialAd);
        assertEquals("My_AppOpenID", appOpen(app).appOpenAd.adUnitId);
    }

    @Test
    public void returnToForegroundShowsHeldAppOpenAdThenLoadsNext() throws Exception {
        ActivityController<? extends Activity> consent = launch();
        // Four seconds outlasts the consent screen's 3000 ms countdown, so MainScreen's start is
        // pending for follow.
        idleMainLooper(4, TimeUnit.SECONDS);
        ActivityController<? extends Activity> main = follow(consent);
        AppOpenScreen appOpen = appOpen(DataHolderScreen.instance);
        AppOpenAd held = appOpen.appOpenAd;
        main.pause().stop();
        // The one-second idle lets ProcessLifecycleOwner send its delayed stop event, so the
        // process counts as backgrounded before start.
        idleMainLooper(1, TimeUnit.SECONDS);
        main.start();
        idleMainLooper();
        assertTrue(AppOpenScreen.adShowing);
        // Five seconds reaches the ad's delayed dismissal, which clears the ad and loads the next
        // one within the same idle.
        idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(AppOpenScreen.adShowing);
        assertNotNull(appOpen.appOpenAd);
        assertNotSame(held, appOpen.appOpenAd);
    }

    @Test
    public void noAppOpenAdOverConsentOrWelcomeOrBeforeConsent() {
        AppOpenScreen appOpen = appOpen(boot());
        idleMainLooper();
        for (Class<? extends Activity> type : List.of(PrimaryScreen.class, WelcomeScreen.class, MainScreen.class)) {
            // adsReady is true for PrimaryScreen and WelcomeScreen and false for MainScreen, so
            // each pass tests a different guard against showing.
            AdFlags.adsReady = type != MainScreen.class;
            appOpen.currentActivity = Robolectric.buildActivity(type).get();
            appOpen.onStart();
            idleMainLooper();
            assertFalse(AppOpenScreen.adShowing);
        }
    }

    @Test
    public void adapterCallsOnStartForOnStartOnlyOncePerLogger() {
        AppOpenScreen appOpen = appOpen(boot());
        AdFlags.adsReady = true;
        AppOpenScreen_LifecycleAdapter adapter = new AppOpenScreen_LifecycleAdapter(appOpen);
        MethodCallsLogger logger = new MethodCallsLogger();
        // Step by step: ON_STOP loads nothing, ON_START with onAny true is skipped, the first
        // logged ON_START loads, and a repeat with the same logger is skipped.
        Event[] events = {Event.ON_STOP, Event.ON_START, Event.ON_START, Event.ON_START};
        boolean[] onAny = {false, true, false, false};
        boolean[] loads = {false, false, true, false};
        for (int i = 0; i < events.length; i++) {
            idleMainLooper();
            appOpen.appOpenAd = null;
            // The first two steps pass no logger, and the last two share one, which is what lets
            // the adapter drop the repeat.
            adapter.callMethods(ProcessLifecycleOwner.get(), events[i], onAny[i], i < 2 ? null : logger);
            idleMainLooper();
            assertEquals(loads[i], appOpen.appOpenAd != null);
        }
    }

    @Test
    public void interstitialShowsOnlyWithAdsOnAndRequestsNext() {
        DataHolderScreen app = boot();
        idleMainLooper();
        Activity activity = Robolectric.buildActivity(MainScreen.class).get();
        InterstitialAd held = app.interstitialAd;
        // With adStatus "false", a show neither sets a content callback nor replaces the held ad.
        app.adStatus = "false";
        app.showInterstitial(activity);
        idleMainLooper();
        assertNull(held.binder.contentCallback);
        assertSame(held, app.interstitialAd);
        // With "true", the held ad gets its content callback and a new interstitial is requested
        // in its place.
        app.adStatus = "true";
        app.showInterstitial(activity);
        idleMainLooper();
        assertTrue(held.binder.contentCallback instanceof InterstitialContentCallback);
        assertNotSame(held, app.interstitialAd);
        app.interstitialAd = null;
        // With no ad held, a show requests no new load, so the field stays null.
        app.showInterstitial(activity);
        idleMainLooper();
        assertNull(app.interstitialAd);
    }

    @Test
    public void failedInterstitialLoadRetriesThreeTimesAndALoadResets() {
        DataHolderScreen app = boot();
        idleMainLooper();
        // An empty unit id makes every load answer with a failure, so the first load plus three
        // retries leave retryCount at 3.
        app.interstitialAdId = "";
        app.loadInterstitial();
        idleMainLooper();
        assertEquals(3, app.retryCount);
        assertNull(app.interstitialAd);
        app.interstitialAdId = "unit";
        app.loadInterstitial();
        idleMainLooper();
        assertEquals(0, app.retryCount);
        assertEquals("unit", app.interstitialAd.adUnitId);
    }
}

/*
 * Application subclass that prepares ad settings when the process starts and holds the one
 * interstitial ad. On first run onCreate copies default unit ids, the privacy URL, the ad status
 * and the package name from resources into default preferences. It then replaces adStatus with the
 * result of AdStatusTask, and only when that contains "true" reads the interstitial unit id and
 * starts a load. showInterstitial shows the held ad and starts the next load with the same id.
 * AppOpenScreen is created last and reads the same preferences.
 */
package com.lornetor;

import ads.LoadRequest;
import ads.LoadRequestBuilder;

import binder.AdManagerBinder;
import binder.ContentCallbackWrapper;

import logging.AdLogger;

import interstitial.InterstitialLoader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.InterstitialAd;

import core.AdStatusTask;
import core.InterstitialContentCallback;
import core.InterstitialLoadCallback;

import java.util.concurrent.ExecutionException;

public class DataHolderScreen extends Application {
    /**
     * Set at the start of onCreate; stays null until the Application has been created, which
     * screens reading it must allow for.
     */
    public static DataHolderScreen instance;
    public String adStatus;
    public String interstitialAdId;
    public InterstitialAd interstitialAd;
    public int retryCount = 0;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    //Start of Interstitial Ad
    public final void loadInterstitial() {
        LoadRequestBuilder adRequestBuilder = new LoadRequestBuilder(0);

        InterstitialLoader.load(this, interstitialAdId,
                new LoadRequest(adRequestBuilder), new InterstitialLoadCallback(this));
    }

    /**
     * context is cast to Activity, so callers must pass an Activity; nothing happens while no ad
     * is held or adStatus lacks "true".
     */
    public final void showInterstitial(Context context) {
        if (interstitialAd != null) {
            if (adStatus.contains("true")) {
                interstitialAd.show((Activity) context);
                // Register the full-screen content callback on the shown ad.
                InterstitialContentCallback contentCallback = new InterstitialContentCallback();
                // The callback is attached only when the ad has a binder; a RemoteException is
                // logged and swallowed, so the reload below still runs.
                try {
                    AdManagerBinder binder = interstitialAd.binder;
                    if (binder != null) {
                        binder.setContentCallback(new ContentCallbackWrapper(contentCallback));
                    }
                } catch (RemoteException e) {
                    AdLogger.log("#007 Could not call remote method.", e);
                }
                // Starts the next load right after showing, reusing interstitialAdId set in
                // onCreate.
                loadInterstitial();
            }
        }
    }
    //End of Interstitial Ad

    @Override
    public final void onCreate() {
        super.onCreate();
        // Published first so other screens can reach this Application through the static field.
        instance = this;

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();

        adStatus = preferences.getString("ad_status", "unknown");

        // "unknown" is the getString default, so this seeding runs only when no ad_status was ever
        // stored; commit writes synchronously, so the values are stored before the reads below.
        if (adStatus.equals("unknown")) {
            preferencesEditor.putString("banner_ad", getResources().getString(R.string.my_banner_id));
            preferencesEditor.putString("collapsible_banner_ad", getResources().getString(R.string.my_collapsible_banner_id));
            preferencesEditor.putString("interstitial_ad", getResources().getString(R.string.my_interstitial_id));
            preferencesEditor.putString("open_app_ad", getResources().getString(R.string.my_app_open_ad_id));
            preferencesEditor.putString("native_ad", getResources().getString(R.string.my_native_ad_id));
            preferencesEditor.putString("privacy_policy", getResources().getString(R.string.privacy_policy));
            preferencesEditor.putString("ad_status", getResources().getString(R.string.ad_status));
            preferencesEditor.putString("package_name", getPackageName());
            preferencesEditor.commit();
        }

        try {
            // get() waits for the task, so onCreate does not go on until the status is known; on
            // an exception adStatus keeps the preference value read above.
            adStatus = new AdStatusTask(this).execute("").get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        // contains, not equals: any status string that holds "true" enables the interstitial.
        if (adStatus.contains("true")) {
            interstitialAdId = preferences.getString("interstitial_ad", "unknown");
            loadInterstitial();
        }

        // The constructor registers the object for activity and process lifecycle callbacks, so no
        // reference is kept here.
        new AppOpenScreen(this);
    }
}

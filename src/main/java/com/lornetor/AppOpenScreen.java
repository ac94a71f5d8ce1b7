package com.lornetor;

import ads.LoadRequest;
import ads.LoadRequestBuilder;

import appopen.AppOpenLoadCallback;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.AppOpenContentCallback;
import com.google.android.gms.internal.ads.AppOpenAd;

import core.AppOpenCallback;

import flags.AdFlags;

/**
 * Follows the current activity and, when the whole process comes back to the foreground, shows a
 * held app open ad or requests a new one.
 */
public class AppOpenScreen implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static, so every instance reads the same flag; onStart shows an ad only while this is false.
     */
    public static boolean adShowing = false;
    // The application context
    public final DataHolderScreen application;
    public Activity currentActivity;
    // Ad code variables
    public AppOpenAd appOpenAd = null;
    public final String adUnitId;
    public AppOpenLoadCallback loadCallback;

    // Constructor initializes the app open ad manager
    public AppOpenScreen(DataHolderScreen application) {
        this.application = application;
        // Activity callbacks keep currentActivity set to the most recently created, started or
        // resumed activity.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
        String AdStatus = sharedPreferences.getString("ad_status", "unknown");

        // This requires ad_status to equal "true" exactly; only then is the stored "open_app_ad"
        // id used, otherwise a fixed id.
        if (!AdStatus.equals("true")) {
            adUnitId = "My_AppOpenID";
        } else {
            adUnitId = sharedPreferences.getString("open_app_ad", "unknown");
        }

        // Load the initial ad
        loadAd();
    }

    /**
     * Returns early while an ad is held, so no second load starts until appOpenAd is cleared.
     */
    public final void loadAd() {
        // Do not load ad if there is an unused ad.
        if (appOpenAd != null) {
            return;
        }

        loadCallback = new AppOpenCallback(this, 0);
        LoadRequestBuilder requestBuilder = new LoadRequestBuilder(0);
        LoadRequest request = new LoadRequest(requestBuilder);
        AppOpenAd.load(this.application, this.adUnitId, request, loadCallback);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // No need to do anything.
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // No need to do anything.
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // No need to do anything.
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, so onStart can see null until the next
        // create, start or resume.
        currentActivity = null;
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Do not show any app open ad from these activities.
        if ((currentActivity instanceof PrimaryScreen) || (currentActivity instanceof WelcomeScreen)) {
            return;
        } else if (AdFlags.adsReady) {
            // If an ad is already showing or none is held, this falls through to loadAd, which
            // itself does nothing while an ad is held.
            if (!adShowing && appOpenAd != null) {
                // Show the ad (if available) when the app moves to foreground.
                // Only show ad if there is not already an app open ad currently showing
                AppOpenContentCallback callback = new AppOpenContentCallback(this);
                appOpenAd.binder.contentCallback = callback;
                appOpenAd.show(currentActivity);
            } else {
                // Otherwise load a new ad.
                loadAd();
            }
        }
    }
}

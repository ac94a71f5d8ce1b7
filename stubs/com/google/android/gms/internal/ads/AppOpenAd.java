// Stand-in for the ad service: an app-open ad; load() loads one, show(Activity) shows it through
// its binder.
package com.google.android.gms.internal.ads;

import ads.LoadRequest;

import android.app.Activity;
import android.content.Context;

import appopen.AppOpenLoadCallback;

import binder.AdManagerBinder;

public class AppOpenAd {
    public final String adUnitId;
    public final AdManagerBinder binder = new AdManagerBinder();

    public AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, LoadRequest request, AppOpenLoadCallback callback) {
        callback.answer(adUnitId, new AppOpenAd(adUnitId));
    }

    public void show(Activity activity) {
        binder.show();
    }
}

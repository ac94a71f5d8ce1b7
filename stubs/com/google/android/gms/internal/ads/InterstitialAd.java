// Stand-in for the ad service: an interstitial ad; show(Activity) shows it through its binder.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import binder.AdManagerBinder;

public class InterstitialAd {
    public final String adUnitId;
    public final AdManagerBinder binder = new AdManagerBinder();

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void show(Activity activity) {
        binder.show();
    }
}

// Stand-in for the ad service: an interstitial ad; b(Activity) shows it through its binder c.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import binder.AdManagerBinder;

public class Aa {
    public final String adUnitId;
    public final AdManagerBinder c = new AdManagerBinder();

    public Aa(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(Activity activity) {
        c.show();
    }
}

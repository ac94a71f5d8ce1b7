// Stand-in for the ad service: an app-open ad; a() loads one, b(Activity) shows it through b's callback.
package com.google.android.gms.internal.ads;

import ads.LoadRequest;

import android.app.Activity;
import android.content.Context;

import appopen.AppOpenLoadCallback;

import binder.AdManagerBinder;

public class C6 {
    public final String adUnitId;
    public final AdManagerBinder b = new AdManagerBinder();

    public C6(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, LoadRequest request, AppOpenLoadCallback callback) {
        callback.answer(adUnitId, new C6(adUnitId));
    }

    public void b(Activity activity) {
        b.show();
    }
}

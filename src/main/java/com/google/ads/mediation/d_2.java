package com.google.ads.mediation;

import ads.ContentCallback;

import com.lornetor.AppOpenScreen;

/**
 * Content callback of a shown app open ad: marks it showing, and once it is gone loads the next.
 */
public class d_2 extends ContentCallback {
    private final AppOpenScreen screen;

    public d_2(AppOpenScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdShowed() {
        AppOpenScreen.adShowing = true;
    }

    @Override
    public void onAdDismissed() {
        screen.appOpenAd = null;
        AppOpenScreen.adShowing = false;
        screen.loadAd();
    }

    @Override
    public void onAdFailedToShow(String error) {
        onAdDismissed();
    }
}

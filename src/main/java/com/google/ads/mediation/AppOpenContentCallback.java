package com.google.ads.mediation;

import ads.ContentCallback;

import com.lornetor.AppOpenScreen;

/**
 * Content callback of a shown app open ad: marks it showing, and once it is gone loads the next.
 */
public class AppOpenContentCallback extends ContentCallback {
    private final AppOpenScreen screen;

    public AppOpenContentCallback(AppOpenScreen screen) {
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

package core;

import appopen.AppOpenLoadCallback;

import com.google.android.gms.internal.ads.AppOpenAd;
import com.lornetor.AppOpenScreen;

/**
 * Holds a loaded app open ad on its AppOpenScreen; a failed load leaves none held.
 */
public class AppOpenCallback extends AppOpenLoadCallback {
    private final AppOpenScreen screen;

    public AppOpenCallback(AppOpenScreen screen, int kind) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        screen.appOpenAd = ad;
    }

    @Override
    public void onAdFailedToLoad(String error) {
        screen.appOpenAd = null;
    }
}

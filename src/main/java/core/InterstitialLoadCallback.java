/*
 * Writes load results into the shared DataHolderScreen. Success stores the ad and zeroes
 * retryCount, while failure clears the ad and calls loadInterstitial again.
 */
package core;

import ads.LoadCallback;

import com.google.android.gms.internal.ads.InterstitialAd;
import com.lornetor.DataHolderScreen;

/**
 * Holds a loaded interstitial; a failed load retries while retryCount is below 3.
 */
public class InterstitialLoadCallback extends LoadCallback<InterstitialAd> {
    private final DataHolderScreen application;

    public InterstitialLoadCallback(DataHolderScreen application) {
        this.application = application;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        application.interstitialAd = ad;
        application.retryCount = 0;
    }

    @Override
    public void onAdFailedToLoad(String error) {
        application.interstitialAd = null;
        // Example: from 0, three failures raise retryCount to 1, 2 and 3, each followed by a
        // reload, and the fourth failure stops at 3.
        if (application.retryCount < 3) {
            application.retryCount++;
            application.loadInterstitial();
        }
    }
}

// Stand-in for the ad service: loads an interstitial for a unit id, answering on the main looper.
package interstitial;

import ads.LoadCallback;
import ads.LoadRequest;

import android.content.Context;

import com.google.android.gms.internal.ads.InterstitialAd;

public final class InterstitialLoader {
    public static void load(Context context, String adUnitId, LoadRequest request, LoadCallback<InterstitialAd> callback) {
        callback.answer(adUnitId, new InterstitialAd(adUnitId));
    }
}

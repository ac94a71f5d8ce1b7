// Stand-in for the ad service: loads an interstitial for a unit id, answering on the main looper.
package interstitial;

import ads.LoadCallback;
import ads.LoadRequest;

import android.content.Context;

import com.google.android.gms.internal.ads.Aa;

public final class InterstitialLoader {
    public static void load(Context context, String adUnitId, LoadRequest request, LoadCallback<Aa> callback) {
        callback.answer(adUnitId, new Aa(adUnitId));
    }
}

// Stand-in for the ad service: the base of ad load callbacks; a load answers on the main looper.
package ads;

import android.os.Handler;
import android.os.Looper;

public abstract class LoadCallback<T> {
    public abstract void onAdLoaded(T ad);

    public abstract void onAdFailedToLoad(String error);

    /** Answers a load: the ad for a unit id, a failure for an empty one. */
    public final void answer(String adUnitId, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                onAdFailedToLoad("invalid ad unit id");
            } else {
                onAdLoaded(ad);
            }
        });
    }
}

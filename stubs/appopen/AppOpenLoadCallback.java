// Stand-in for the ad service: the load callback of an app-open ad.
package appopen;

import ads.LoadCallback;

import com.google.android.gms.internal.ads.AppOpenAd;

public abstract class AppOpenLoadCallback extends LoadCallback<AppOpenAd> {
}

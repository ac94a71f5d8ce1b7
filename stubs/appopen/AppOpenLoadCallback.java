// Stand-in for the ad service: the load callback of an app-open ad.
package appopen;

import ads.LoadCallback;

import com.google.android.gms.internal.ads.C6;

public abstract class AppOpenLoadCallback extends LoadCallback<C6> {
}

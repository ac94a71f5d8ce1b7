// Stand-in for the ad service: a full-screen ad's link to its content callback. A show reports
// "showed" at once and "dismissed" when the ad closes by itself five seconds later, both posted on
// the main looper, so a callback registered right after the show still hears them.
package binder;

import ads.ContentCallback;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class AdManagerBinder {
    public ContentCallback contentCallback;

    public void setContentCallback(ContentCallbackWrapper wrapper) throws RemoteException {
        contentCallback = wrapper.callback;
    }

    public void show() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (contentCallback != null) {
                contentCallback.onAdShowed();
            }
        });
        main.postDelayed(() -> {
            if (contentCallback != null) {
                contentCallback.onAdDismissed();
            }
        }, 5000);
    }
}

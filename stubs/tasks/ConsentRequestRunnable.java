// Stand-in for the consent service: runs a consent info update; it clears the update flag under the
// lock, then tells the success listener on the main looper.
package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentCore;
import consent.ConsentInfo;
import consent.UpdateFailureListener;
import consent.UpdateSuccessListener;

import request.ConsentRequestParams;

public class ConsentRequestRunnable implements Runnable {
    private final ConsentCore core;
    private final UpdateSuccessListener success;

    public ConsentRequestRunnable(ConsentCore core, Activity activity, ConsentRequestParams params,
            UpdateSuccessListener success, UpdateFailureListener failure, int what, boolean flag) {
        this.core = core;
        this.success = success;
    }

    @Override
    public void run() {
        ConsentInfo info = core.infoProvider.get();
        synchronized (info.lock) {
            info.updateRequested = false;
        }
        new Handler(Looper.getMainLooper()).post(success::onUpdateSuccess);
    }
}

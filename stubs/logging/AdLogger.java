// Stand-in for the ad service: its logger.
package logging;

import android.util.Log;

public final class AdLogger {
    public static void log(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

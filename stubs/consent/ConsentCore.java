// Stand-in for the consent service: the app's one core, with its consent info and the executor
// that runs updates (here the main looper).
package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ConsentCore {
    private static ConsentCore core;
    public final ConsentInfoProvider infoProvider = new ConsentInfoProvider(this);
    public final Executor executor = new Handler(Looper.getMainLooper())::post;

    public static synchronized ConsentCore from(Context context) {
        if (core == null) {
            core = new ConsentCore();
        }
        return core;
    }
}

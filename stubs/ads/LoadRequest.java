// Stand-in for the ad service: an ad request with the extras of its builder.
package ads;

import android.os.Bundle;

public class LoadRequest {
    public final Bundle extras;

    public LoadRequest(LoadRequestBuilder builder) {
        extras = new Bundle(builder.extras);
    }
}

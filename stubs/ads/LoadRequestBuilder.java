// Stand-in for the ad service: builds a request, keeping the network extras it carries.
package ads;

import android.os.Bundle;

public class LoadRequestBuilder {
    public final Bundle extras = new Bundle();

    public LoadRequestBuilder(int flags) {
    }

    public LoadRequestBuilder addExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }
}

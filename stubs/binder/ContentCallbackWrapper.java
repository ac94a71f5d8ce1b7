// Stand-in for the ad service: carries an app's content callback to a shown ad.
package binder;

import ads.ContentCallback;

public class ContentCallbackWrapper {
    public final ContentCallback callback;

    public ContentCallbackWrapper(ContentCallback callback) {
        this.callback = callback;
    }
}

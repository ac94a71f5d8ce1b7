// Stand-in for the ad service: a banner size, an adaptive one keeps the width in dp it was asked for.
package ads;

import android.content.Context;

public class BannerSize {
    public final int width;

    private BannerSize(int width) {
        this.width = width;
    }

    public static BannerSize adaptive(Context context, int width) {
        return new BannerSize(width);
    }
}

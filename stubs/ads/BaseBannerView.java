// Stand-in for the ad service: a banner view that keeps its unit id, size and last request; it shows no ad.
package ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseBannerView extends FrameLayout {
    public String adUnitId;
    public BannerSize adSize;
    public LoadRequest request;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void load(LoadRequest request) {
        this.request = request;
    }
}

// Stand-in for the ad service: the base of full-screen content callbacks.
package ads;

public abstract class ContentCallback {
    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(String error) {
    }
}

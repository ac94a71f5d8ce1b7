package core;

import ads.ContentCallback;

/**
 * Content callback of a shown interstitial.
 */
public class InterstitialContentCallback extends ContentCallback {
}

/*
 * Activity with an optional adaptive banner and one selectRemote button, whose click goes to
 * ScreenClickListener along with this activity. The banner loads only when the stored ad status
 * contains "true"; otherwise its container is removed from layout. Back ends the process at once.
 * AppOpenScreen skips its ad while this activity is the current one.
 */
package com.lornetor;

import ads.BannerSize;
import ads.BannerView;
import ads.BaseBannerView;
import ads.LoadRequest;
import ads.LoadRequestBuilder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import core.BaseScreen;

import listeners.ScreenClickListener;

public class WelcomeScreen extends BaseScreen {
    @Override
    public final void onBackPressed() {
        // A single press exits, unlike MainScreen's two-press rule; System.exit follows so the
        // process ends too.
        finishAffinity();
        System.exit(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ic_not_support);

        padForSystemBars(findViewById(R.id.R_id_root));
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String AdStatus = sharedPreferences.getString("ad_status", "unknown");
        String bannerAdId = sharedPreferences.getString("banner_ad", "unknown");

        LinearLayout adContainerView = findViewById(R.id.ad_view_container);
        if (AdStatus.contains("true")) {
            // Start loading Banner Ad.
            BaseBannerView adView = new BannerView(this);
            adView.setAdUnitId(bannerAdId);
            adContainerView.addView(adView);
            LoadRequestBuilder adRequestBuilder = new LoadRequestBuilder(0);

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Width in dp, e.g. 720 px at density 2.0 gives 360.
            int adWidth = (int) (widthPixels / density);
            BannerSize adSize = BannerSize.adaptive(this, adWidth);

            adView.setAdSize(adSize);
            LoadRequest adRequest = new LoadRequest(adRequestBuilder);
            adView.load(adRequest);
        } else {
            // Gone rather than invisible, so the empty container takes no space.
            adContainerView.setVisibility(View.GONE);
        }

        MaterialButton selectRemote = findViewById(R.id.selectRemote);
        selectRemote.setOnClickListener(new ScreenClickListener(4, this));
    }
}

/*
 * Main menu activity. When the stored ad status contains "true" it loads a collapsible adaptive
 * banner into the ad container, otherwise it hides the container. Four clickable items open
 * WelcomeScreen, share a text link built from the stored package name, open the stored privacy
 * policy URL, or end the process. Preference values are read once in onCreate and kept in fields
 * for the listeners to use. Back needs two presses within 2 seconds before the app exits.
 */
package com.lornetor;

import ads.BannerSize;
import ads.BannerView;
import ads.BaseBannerView;
import ads.LoadRequest;
import ads.LoadRequestBuilder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import core.BaseScreen;

public class MainScreen extends BaseScreen {
    /**
     * Back presses in the current two second window; the delayed runnable puts it back to 0.
     */
    public int backPressCount = 0;
    /**
     * Once true, any later back press exits at once.
     */
    public boolean exitConfirmed = false;
    public String packageName, privacyPolicyUrl;

    @Override
    public final void onBackPressed() {
        if (exitConfirmed) {
            finishAffinity();
            System.exit(0);
        } else {
            backPressCount++;
            // Example: a press at 0 s makes the count 1 and shows the toast; a press at 1.5 s
            // makes it 2 and exits; a press at 2.5 s instead finds the count reset at 2 s and
            // shows the toast again.
            if (backPressCount == 1) {
                Toast.makeText(this, "Press again to exit the app", Toast.LENGTH_SHORT).show();

                // The Handler uses the calling thread's looper, so the reset runs on the UI
                // thread, the same thread as onBackPressed.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        backPressCount = 0;
                    }
                }, 2000);
            } else if (backPressCount == 2) {
                exitConfirmed = true;
                // finishAffinity closes this task's activities, then System.exit ends the process,
                // so static state such as DataHolderScreen.instance does not live on.
                finishAffinity();
                System.exit(0);
            }
        }
    }

    @Override
    public final void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_main);

        padForSystemBars(findViewById(R.id.R_id_root));

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String AdStatus = sharedPreferences.getString("ad_status", "unknown");
        String collapsibleBannerAdId = sharedPreferences.getString("collapsible_banner_ad", "unknown");
        packageName = sharedPreferences.getString("package_name", "unknown");
        privacyPolicyUrl = sharedPreferences.getString("privacy_policy", "unknown");

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        if (AdStatus.contains("true")) {
            // Start loading collapsible Banner Ad.
            BaseBannerView collapsibleAdView = new BannerView(this);
            collapsibleAdView.setAdUnitId(collapsibleBannerAdId);
            adContainerView.addView(collapsibleAdView);
            Bundle extras = new Bundle();
            // This extra goes only on this banner's request; the plain banners on the other
            // screens load without it.
            extras.putString("collapsible", "bottom");
            LoadRequestBuilder collapsibleAdRequestBuilder = new LoadRequestBuilder(0).addExtras(extras);

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Screen width in dp for the adaptive size, e.g. 1080 px at density 2.75 gives 392.7,
            // truncated to 392.
            int adWidth = (int) (widthPixels / density);
            BannerSize adSize = BannerSize.adaptive(this, adWidth);

            collapsibleAdView.setAdSize(adSize);
            LoadRequest collapsibleAdRequest = new LoadRequest(collapsibleAdRequestBuilder);
            collapsibleAdView.load(collapsibleAdRequest);
        } else {
            // With ads off the container is gone rather than invisible, so it takes no layout
            // space.
            adContainerView.setVisibility(View.GONE);
        }

        ConstraintLayout AboutRemote = findViewById(R.id.AboutRemote);
        AboutRemote.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WelcomeScreen.class);
                startActivity(intent);
            }
        });

        // Set on click listener to the share button
        LinearLayout share = findViewById(R.id.Share);
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Define an Intent object
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Set the information
                intent.putExtra(Intent.EXTRA_TEXT,
                        "Check this remote control app at: "
                                + "http://play.google.com/store/apps/details?id="
                                + packageName);
                // Set the MIME type
                intent.setType("text/plain");
                // Start the activity if you can handle this action
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // Reached only when resolveActivity found a handler, which avoids
                    // ActivityNotFoundException when no app can share text.
                    startActivity(intent);
                } else {
                    Toast.makeText(MainScreen.this, "No app for handling this action!",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        // Set on click listener to privacy link
        LinearLayout privacy = findViewById(R.id.Privacy);
        privacy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The URL is the preference seeded from a string resource on first run.
                Uri uri = Uri.parse(privacyPolicyUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(MainScreen.this, "No app for handling this action!",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        // Set on click listener to the exit button
        LinearLayout exit = findViewById(R.id.Exit);
        exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same shutdown as a confirmed double back press.
                finishAffinity();
                System.exit(0);
            }
        });
    }

}

/*
 * Activity listing the remotes bundled in the remote_code.json asset. It shows an adaptive banner
 * when the stored ad status contains "true", reads the whole asset as one UTF-8 string, and turns
 * each element of the top-level JSON array into a row with a numbered title and that element
 * serialized again under "jsonData". SimpleAdapter shows only the title; RemoteItemClickListener
 * is given this activity, and the rows stay in the public remoteList.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import core.BaseScreen;
import core.RemoteItemClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import listeners.ScreenClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectRemoteScreen extends BaseScreen {
    /**
     * One map per remote, in the array's order; LinkedHashMap keeps "title" before "jsonData".
     */
    public final ArrayList<Map<String, String>> remoteList = new ArrayList<>();
    /**
     * loadIndex is both the loop counter and a field, so it starts at 0 only because each activity
     * instance is new; titleNumber is 1-based.
     */
    public int titleNumber, loadIndex = 0, selectedPosition = 0;
    public DataHolderScreen dataHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_template_activity);

        padForSystemBars(findViewById(R.id.R_id_root));
        // The cast needs the manifest's Application class to be DataHolderScreen, or it throws
        // ClassCastException.
        dataHolder = (DataHolderScreen) getApplication();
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
            int adWidth = (int) (widthPixels / density);
            BannerSize adSize = BannerSize.adaptive(this, adWidth);

            adView.setAdSize(adSize);
            LoadRequest adRequest = new LoadRequest(adRequestBuilder);
            adView.load(adRequest);
        } else {
            adContainerView.setVisibility(View.GONE);
        }

        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new ScreenClickListener(3, this));

        // Read the bundled remote definitions.
        String jsonDataString;
        try {
            InputStream inputStream = getApplicationContext().getAssets().open("remote_code.json");
            // The buffer is sized by available() and filled by one read call.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            jsonDataString = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // An I/O failure leaves the string null and the parse below still runs.
            jsonDataString = null;
        }
        try {
            // A JSONException at any element stops the loop; rows added before it are kept and
            // listed.
            JSONArray remoteArray = new JSONArray(jsonDataString);
            for (; loadIndex < remoteArray.length(); loadIndex++) {
                JSONObject remoteJson = remoteArray.getJSONObject(loadIndex);
                titleNumber = loadIndex + 1;
                Map<String, String> remoteItem = new LinkedHashMap<>();
                // Element 0 yields "TV  Remote  1", with the two spaces kept as written.
                remoteItem.put("title", "TV  Remote  " + titleNumber);
                remoteItem.put("jsonData", remoteJson.toString());
                remoteList.add(remoteItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ListView listView = findViewById(R.id.templateList);
        String[] from = {"title"};
        int[] to = {R.id.templateView};
        // Binds only the "title" key to the templateView in each open_template_list row; jsonData
        // is not shown.
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, remoteList, R.layout.open_template_list, from, to);
        listView.setAdapter(simpleAdapter);
        listView.setOnItemClickListener(new RemoteItemClickListener(this));
    }
}

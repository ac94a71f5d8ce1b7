/*
 * Reads the "ad_status" string from the default shared preferences of the given DataHolderScreen
 * in the background, giving "unknown" when the key has never been stored.
 */
package core;

import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.lornetor.DataHolderScreen;

/**
 * Reads the stored ad status off the main thread.
 */
public class AdStatusTask extends AsyncTask<String, Void, String> {
    private final DataHolderScreen application;

    public AdStatusTask(DataHolderScreen application) {
        this.application = application;
    }

    @Override
    protected String doInBackground(String... params) {
        // The strings passed to execute are not read.
        return PreferenceManager.getDefaultSharedPreferences(application).getString("ad_status", "unknown");
    }
}

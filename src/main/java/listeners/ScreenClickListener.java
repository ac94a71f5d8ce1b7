/*
 * Maps an action code, fixed at construction, to what a click does on the given Activity. Any code
 * other than 3 or 4 makes the click do nothing.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lornetor.SelectRemoteScreen;

/**
 * Click actions of the screens' buttons: 3 closes the screen, 4 opens SelectRemoteScreen.
 */
public class ScreenClickListener implements View.OnClickListener {
    private final int action;
    private final Activity activity;

    public ScreenClickListener(int action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (action == 3) {
            activity.finish();
        } else if (action == 4) {
            // The current activity is not finished, so it stays beneath SelectRemoteScreen.
            activity.startActivity(new Intent(activity, SelectRemoteScreen.class));
        }
    }
}

package core;

import android.view.View;
import android.widget.AdapterView;

import com.lornetor.SelectRemoteScreen;

/**
 * A remote row click: records the row, then shows the held interstitial.
 */
public class RemoteItemClickListener implements AdapterView.OnItemClickListener {
    private final SelectRemoteScreen screen;

    public RemoteItemClickListener(SelectRemoteScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        screen.selectedPosition = position;
        screen.dataHolder.showInterstitial(screen);
    }
}

/*
 * One object serves as both the success and the failure listener of the consent info update, and
 * both answers run the same countdown. Only success first sets AdFlags.adsReady.
 */
package core;

import android.content.Intent;
import android.os.CountDownTimer;

import com.lornetor.MainScreen;
import com.lornetor.PrimaryScreen;

import consent.UpdateFailureListener;
import consent.UpdateSuccessListener;

import flags.AdFlags;

/**
 * Answer of the consent info update: success allows ads; either way, after the countdown the
 * consent screen gives way to MainScreen.
 */
public class ConsentListener implements UpdateSuccessListener, UpdateFailureListener {
    private final PrimaryScreen screen;

    public ConsentListener(PrimaryScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onUpdateSuccess() {
        AdFlags.adsReady = true;
        startCountdown();
    }

    @Override
    public void onUpdateFailure(String error) {
        startCountdown();
    }

    private void startCountdown() {
        // The timer is kept in screen.cdTimer. Its one-second ticks do nothing, so only onFinish
        // acts, 3000 ms after start.
        screen.cdTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                screen.startActivity(new Intent(screen, MainScreen.class));
                // Finishing takes the consent screen off the back stack, so back on MainScreen
                // does not return to it.
                screen.finish();
            }
        }.start();
    }
}

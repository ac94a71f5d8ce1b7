package com.lornetor;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does and prints the screen it reaches with its texts; not a test:
 * run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity consent = AppHost.launch().get();
        System.out.println("Started: " + consent.getClass().getSimpleName());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Activity screen = AppHost.follow(consent).get();
        System.out.println("Reached: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + AppHost.texts(screen.findViewById(R.id.R_id_root)));
    }
}

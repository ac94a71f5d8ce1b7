package com.lornetor;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does and prints the screen it reaches with its texts; not a test:
 * run it with mvn test -Dtest=StartApp.
 */
public class StartApp extends AppHost {
    @Test
    public void start() throws Exception {
        ActivityController<? extends Activity> consent = launch();
        System.out.println("Started: " + consent.get().getClass().getSimpleName());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Activity screen = follow(consent).get();
        System.out.println("Reached: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + texts(screen.findViewById(R.id.R_id_root)));
    }
}

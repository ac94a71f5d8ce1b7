package com.lornetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import flags.AdFlags;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does Android's part for the app under Robolectric: the manifest's provider, the launcher
 * activity and each activity the app asks for; each run starts as a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    @Before
    public final void newProcess() {
        AdFlags.adsReady = false;
        AppOpenScreen.adShowing = false;
    }

    /** Creates the lifecycle provider, as Android does before the app's activities. */
    public static DataHolderScreen boot() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        return (DataHolderScreen) RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the launcher intent names. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        DataHolderScreen app = boot();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity that the app last asked for from the given one, which then stops. */
    public static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> from)
            throws ClassNotFoundException {
        Intent next = shadowOf(from.get()).getNextStartedActivity();
        from.pause();
        ActivityController<? extends Activity> to = start(next);
        from.stop();
        if (from.get().isFinishing()) {
            from.destroy();
        }
        return to;
    }

    /** Fails unless the action ends the process. */
    public static void assertExits(Runnable action) {
        SecurityManager host = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
                if (permission.getName().startsWith("exitVM")) {
                    throw new SecurityException(permission.getName());
                }
            }
        });
        try {
            Assert.assertThrows(SecurityException.class, action::run);
        } finally {
            System.setSecurityManager(host);
        }
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The texts shown below a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The app's AppOpenScreen, as registered for the activity callbacks. */
    public static AppOpenScreen appOpen(DataHolderScreen app) {
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        AppOpenScreen found = null;
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenScreen) {
                found = (AppOpenScreen) callback;
            }
        }
        return found;
    }

    /** Gives the next run a new process lifecycle, as a new process would have. */
    @After
    public final void endProcess() {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mRegistry", new LifecycleRegistry(owner));
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
    }
}

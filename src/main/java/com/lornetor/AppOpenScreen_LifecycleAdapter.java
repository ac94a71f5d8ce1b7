package com.lornetor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.HashMap;

/**
 * Routes lifecycle events to AppOpenScreen; only ON_START with onAny false reaches onStart.
 */
public class AppOpenScreen_LifecycleAdapter {
    public final AppOpenScreen mReceiver;

    public AppOpenScreen_LifecycleAdapter(AppOpenScreen receiver) {
        this.mReceiver = receiver;
    }

    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        int loggerPresent = logger != null ? 1 : 0;
        if (!onAny && event == Lifecycle.Event.ON_START) {
            if (loggerPresent != 0) {
                // Record the call so onStart runs only once per event.
                HashMap hashMap = logger.a;
                Integer num = (Integer) hashMap.get("onStart");
                int calls = num != null ? num.intValue() : 0;
                // Bit 1 of the logger's count for "onStart" marks a call already made; with a
                // logger a repeat is skipped, without one onStart runs every time.
                boolean alreadyCalled = (calls & 1) != 0;
                hashMap.put("onStart", Integer.valueOf(calls | 1));
                if (alreadyCalled) {
                    return;
                }
            }
            this.mReceiver.onStart();
        }
    }
}

package com.lornetor;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes lifecycle events to AppOpenScreen; only ON_START with onAny false reaches onStart.
 */
public class AppOpenScreen_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenScreen mReceiver;

    public AppOpenScreen_LifecycleAdapter(AppOpenScreen receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        if (!onAny && event == Lifecycle.Event.ON_START) {
            if (logger != null) {
                // The logger approves "onStart" once; with a logger a repeat is skipped, without
                // one onStart runs every time.
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            this.mReceiver.onStart();
        }
    }
}

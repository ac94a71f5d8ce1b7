package com.lornetor;

import android.os.Bundle;
import android.os.CountDownTimer;

import consent.ConsentCore;
import consent.ConsentInfo;

import core.BaseScreen;
import core.ConsentListener;

import request.ConsentRequestParams;

import tasks.ConsentRequestRunnable;

/**
 * Consent screen; on create it requests a consent info update whose outcome goes to
 * ConsentListener.
 */
public class PrimaryScreen extends BaseScreen {
    public final static int DEFAULT_STATE = 0;

    public CountDownTimer cdTimer;
    public DataHolderScreen dataHolder;
    public ConsentInfo consentInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consent_activity);

        padForSystemBars(findViewById(R.id.R_id_root));
        dataHolder = DataHolderScreen.instance;

        // Fallback object only; its onCreate is never called here, so its fields keep their
        // defaults.
        if (dataHolder == null) {
            dataHolder = new DataHolderScreen();
        }

        // Create the consent request parameters.
        ConsentRequestParams params = new ConsentRequestParams();

        consentInfo = ConsentCore.from(this).infoProvider.get();
        ConsentListener onUpdateSuccess = new ConsentListener(this);
        ConsentListener onUpdateFailure = new ConsentListener(this);
        // Mark a consent info update as requested, then queue it on the consent executor.
        synchronized (consentInfo.lock) {
            // Set under consentInfo.lock, so code holding the same lock sees the request
            // flagged before the runnable executes.
            consentInfo.updateRequested = true;
        }
        ConsentCore consentCore = consentInfo.core;
        ConsentRequestRunnable request = new ConsentRequestRunnable(consentCore, this, params, onUpdateSuccess, onUpdateFailure, 4, false);
        consentCore.executor.execute(request);
    }

}

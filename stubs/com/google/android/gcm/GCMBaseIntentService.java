// Stand-in for the GCM client's base intent service: turns the REGISTRATION and
// RECEIVE intents passed on by the receiver into onRegistered, onUnregistered, onError and onMessage.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
    private static final String INTENT_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

    private static final String INTENT_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    protected GCMBaseIntentService() {
        super("GCMIntentService");
    }

    protected String[] getSenderIds(Context context) {
        return null;
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        String action = intent.getAction();
        if (INTENT_REGISTRATION.equals(action)) {
            String registrationId = intent.getStringExtra("registration_id");
            String unregistered = intent.getStringExtra("unregistered");
            String error = intent.getStringExtra("error");
            if (registrationId != null) {
                onRegistered(context, registrationId);
            } else if (unregistered != null) {
                onUnregistered(context, unregistered);
            } else if (error != null) {
                // Any error goes straight to onError here, whereas the GCM library first retries
                // with backoff when the error is SERVICE_NOT_AVAILABLE.
                onError(context, error);
            }
        } else if (INTENT_RECEIVE.equals(action)) {
            onMessage(context, intent);
        }
    }
}

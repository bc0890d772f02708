/*
 * Runs push API work queued as intents on an IntentService worker thread. This covers storing the
 * sender id and registering with GCM, registering the resulting GCM id with the push gateway, and
 * sending block requests for a message id. The registration id and gateway token are cached in
 * shared preferences. Each registration outcome is reported by a broadcast limited to this
 * package.
 */
package common.push.v3.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import common.push.PushNotification;
import common.push.v3.util.PushGatewayAPI;
import common.push.v3.Consts;
import common.push.v3.activity.PushDialogActivity;

import java.util.TimeZone;

public class PushApiIntentService extends IntentService {

    private static final String TAG = PushApiIntentService.class.getSimpleName();

    public PushApiIntentService() {
        // The name passed here becomes the name of the service's worker thread.
        super("PushResponseIntentService");
    }

    private void handleBlockAction(Intent intent) {
        Log.d(TAG, "Handling BLOCK action");
        String messageId = intent.getStringExtra(PushDialogActivity.EXTRA_MESSAGE_ID);
        PushGatewayAPI.sendBlock(this, messageId);
    }

    private void handleRegister2Action(Intent intent) {
        String registrationId = intent.getStringExtra(Consts.EXTRA_KEY_REGISTRATION_ID);
        SharedPreferences pref = PushNotification.getPreferences(this);
        String pushApiToken = pref.getString(Consts.PREF_KEY_PUSH_API_TOKEN, null);
        String oldRegistrationId = pref.getString(Consts.PREF_KEY_REGISTRATION_ID, null);
        Intent result;
        // Gateway registration is skipped only when a stored id and token both exist and the
        // stored id equals the incoming one. For example, stored "A" with a token and incoming "A"
        // rebroadcasts the cached token with the new-token flag false, while incoming "B"
        // registers again.
        if (TextUtils.isEmpty(oldRegistrationId) || TextUtils.isEmpty(pushApiToken)
                || !oldRegistrationId.equals(registrationId)) {
            PushGatewayAPI.RegisterParam param = new PushGatewayAPI.RegisterParam();
            param.packageId = getPackageName();
            param.registrationId = registrationId;
            param.locale = getResources().getConfiguration().locale;
            param.tz = TimeZone.getDefault();
            param.referrer = pref.getString(Consts.PREF_KEY_REFERRER, null);
            PushGatewayAPI.Result response = PushGatewayAPI.register(
                        getApplicationContext(), param);
            if (response.isStatusOk()) {
                pushApiToken = response.token;
                // The id and token are saved together, and only on success, so a failed attempt
                // leaves the previous pair in place and a later attempt with the same new id
                // registers again.
                pref.edit()
                        .putString(Consts.PREF_KEY_REGISTRATION_ID, registrationId)
                        .putString(Consts.PREF_KEY_PUSH_API_TOKEN, pushApiToken)
                        .commit();
                result = new Intent(Consts.ACTION_BROADCAST_REGISTERED);
                result.setPackage(getPackageName());
                result.putExtra(Consts.EXTRA_KEY_REGISTRATION_ID, registrationId);
                result.putExtra(Consts.EXTRA_KEY_PUSH_API_TOKEN, pushApiToken);
                result.putExtra(Consts.EXTRA_KEY_NEW_PUSH_API_TOKEN, true);
            } else {
                result = new Intent(Consts.ACTION_BROADCAST_REGISTER_ERROR);
                result.setPackage(getPackageName());
                result.putExtra(Consts.EXTRA_KEY_ERROR_ID, response.message);
            }
        } else {
            result = new Intent(Consts.ACTION_BROADCAST_REGISTERED);
            result.setPackage(getPackageName());
            result.putExtra(Consts.EXTRA_KEY_REGISTRATION_ID, registrationId);
            result.putExtra(Consts.EXTRA_KEY_PUSH_API_TOKEN, pushApiToken);
            result.putExtra(Consts.EXTRA_KEY_NEW_PUSH_API_TOKEN, false);
        }
        sendBroadcast(result);
    }

    private void handleRegisterAction(Intent intent) {
        String senderId = intent.getStringExtra(Consts.EXTRA_KEY_SENDER_ID);
        // The sender id is stored before GCM registration because
        // CustomPushIntentService.getSenderIds reads it from preferences and throws if it is
        // missing.
        PushNotification.getPreferences(this)
                .edit()
                .putString(Consts.PREF_KEY_SENDER_ID, senderId)
                .commit();
        PushNotification.GCMRegisterResult result = PushNotification
                .registerToGCM(this, senderId);
        // Only an already-registered result goes straight to the gateway step with its id; a fresh
        // id reaches ACTION_REGISTER2 through CustomPushIntentService.onRegistered instead.
        if (result.isResultAlreadyRegistered()) {
            intent = new Intent();
            intent.putExtra(Consts.EXTRA_KEY_REGISTRATION_ID, result.registrationId);
            handleRegister2Action(intent);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        Log.d(TAG, "action=" + action);
        try {
            if (Consts.ACTION_REGISTER.equals(action)) {
                handleRegisterAction(intent);
            } else if (Consts.ACTION_REGISTER2.equals(action)) {
                handleRegister2Action(intent);
            } else if (Consts.ACTION_BLOCK.equals(action)) {
                handleBlockAction(intent);
            } else {
                Log.d(TAG, "Unsupported action:" + action);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "Action " + action + " failed.", e);
        }
    }

}

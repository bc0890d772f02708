package common.push.v3.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import common.push.PushNotification;
import common.push.v3.util.PushGatewayAPI;

import java.util.TimeZone;

public class PushApiIntentService extends IntentService {

    private static final String TAG = PushApiIntentService.class.getSimpleName();

    public PushApiIntentService() {
        super("PushResponseIntentService");
    }

    private void handleBlockAction(Intent intent) {
        Log.d(TAG, "Handling BLOCK action");
        String messageId = intent.getStringExtra("message_id");
        PushGatewayAPI.sendBlock(this, messageId);
    }

    private void handleRegister2Action(Intent intent) {
        String registrationId = intent.getStringExtra("registrationId");
        SharedPreferences pref = PushNotification.getPreferences(this);
        String pushApiToken = pref.getString("pushApiToken", null);
        String oldRegistrationId = pref.getString("registrationId", null);
        Intent result;
        if (TextUtils.isEmpty(oldRegistrationId) || TextUtils.isEmpty(pushApiToken)
                || !oldRegistrationId.equals(registrationId)) {
            PushGatewayAPI.RegisterParam param = new PushGatewayAPI.RegisterParam();
            param.packageId = getPackageName();
            param.registrationId = registrationId;
            param.locale = getResources().getConfiguration().locale;
            param.tz = TimeZone.getDefault();
            param.referrer = pref.getString("referrer", null);
            PushGatewayAPI.Result response = PushGatewayAPI.register(
                        getApplicationContext(), param);
            if (response.isStatusOk()) {
                pushApiToken = response.token;
                pref.edit()
                        .putString("registrationId", registrationId)
                        .putString("pushApiToken", pushApiToken)
                        .commit();
                result = new Intent("common.push.v3.action.BROADCAST_REGISTERED");
                result.setPackage(getPackageName());
                result.putExtra("registrationId", registrationId);
                result.putExtra("pushApiToken", pushApiToken);
                result.putExtra("newPushApiToken", true);
            } else {
                result = new Intent("common.push.v3.action.BROADCAST_REGISTER_ERROR");
                result.setPackage(getPackageName());
                result.putExtra("errorId", response.message);
            }
        } else {
            result = new Intent("common.push.v3.action.BROADCAST_REGISTERED");
            result.setPackage(getPackageName());
            result.putExtra("registrationId", registrationId);
            result.putExtra("pushApiToken", pushApiToken);
            result.putExtra("newPushApiToken", false);
        }
        sendBroadcast(result);
    }

    private void handleRegisterAction(Intent intent) {
        String senderId = intent.getStringExtra("senderId");
        PushNotification.getPreferences(this)
                .edit()
                .putString("senderId", senderId)
                .commit();
        PushNotification.GCMRegisterResult result = PushNotification
                .registerToGCM(this, senderId);
        if (result.isResultAlreadyRegistered()) {
            intent = new Intent();
            intent.putExtra("registrationId", result.registrationId);
            handleRegister2Action(intent);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        Log.d(TAG, "action=" + action);
        try {
            if ("common.push.v3.action.REGISTER".equals(action)) {
                handleRegisterAction(intent);
            } else if ("common.push.v3.action.REGISTER2".equals(action)) {
                handleRegister2Action(intent);
            } else if ("common.push.v3.action.BLOCK".equals(action)) {
                handleBlockAction(intent);
            } else {
                Log.d(TAG, "Unsupported action:" + action);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "Action " + action + " failed.", e);
        }
    }

}

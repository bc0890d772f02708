/*
 * Offers static helpers for push setup built on one private SharedPreferences file named by
 * Consts.PREF_NAME. That file holds the API prefix and push style. Registration can start by
 * sending the register action to PushApiIntentService, or by calling GCMRegistrar directly through
 * registerToGCM.
 */
package common.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gcm.GCMRegistrar;

import common.push.v3.Consts;
import common.push.v3.service.PushApiIntentService;

public class PushNotification {
	
	private static final String TAG = PushNotification.class.getSimpleName(); 
	
	public static String getApiPrefix(Context context) {
		return getPreferences(context).getString(Consts.PREF_KEY_API_PREFIX, null);
	}
	public static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(Consts.PREF_NAME, Context.MODE_PRIVATE);
	}
	public static int getPushStyle(Context context) {
		// Returns PUSH_STYLE_DIALOG (1) when no style has been saved yet.
		return getPreferences(context).getInt(Consts.PREF_KEY_PUSH_STYLE, Consts.PUSH_STYLE_DIALOG);
	}
	/**
	 * Only sends the register action and sender id to PushApiIntentService, so the registration
	 * itself runs later inside that service.
	 */
	public static void initialize(Context context, String senderId) {
		Intent serviceIntent = new Intent(context, PushApiIntentService.class);
		serviceIntent.setAction(Consts.ACTION_REGISTER);
		serviceIntent.putExtra(Consts.EXTRA_KEY_SENDER_ID, senderId);
		context.startService(serviceIntent);
	}
	public static void initialize(Context context, String apiPrefix, String senderId) {
		initialize(context, senderId);
	}
	/**
	 * The device and manifest checks run before any registration attempt. If the device is already
	 * registered, the stored id is returned at once. Otherwise registration is started and
	 * registrationId stays null, since the id arrives later through GCM.
	 */
	public static GCMRegisterResult registerToGCM(Context context, String senderId) {
		GCMRegistrar.checkDevice(context);
		GCMRegistrar.checkManifest(context);
		GCMRegisterResult result = new GCMRegisterResult();
		if (GCMRegistrar.isRegistered(context)) {
			result.result = GCMRegisterResult.RESULT_ALREADY_REGISTERED;
			result.registrationId = GCMRegistrar.getRegistrationId(context);
		} else {
			GCMRegistrar.register(context, senderId);
			result.result = GCMRegisterResult.RESULT_REGISTERING;
		}
		return result;
	}
	public static void setApiPrefix(Context context, String apiPrefix) {
		// commit writes synchronously, so a following getApiPrefix on any thread sees the new
		// value.
		getPreferences(context).edit().putString(Consts.PREF_KEY_API_PREFIX, apiPrefix).commit();
	}
	public static void setPushStyle(Context context, int pushStyle) {
		getPreferences(context).edit().putInt(Consts.PREF_KEY_PUSH_STYLE, pushStyle).commit();
	}
	public static void unregister(Context context) {
		GCMRegistrar.unregister(context);
	}
	
	/**
	 * Plain holder for registerToGCM; result is one of the two constants below, and registrationId
	 * is set only with RESULT_ALREADY_REGISTERED.
	 */
	public static class GCMRegisterResult {
		public static final int RESULT_REGISTERING = 1;
		public static final int RESULT_ALREADY_REGISTERED = 2;
		public int result;
		public String registrationId;
		public boolean isResultRegistering() {
			return result == RESULT_REGISTERING;
		}
		public boolean isResultAlreadyRegistered() {
			return result == RESULT_ALREADY_REGISTERED;
		}
	}
}

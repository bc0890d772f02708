/*
 * Persists the camera screen's options (auto-focus, stability wait, flash mode, orientation mode)
 * in the activity's preferences; each setter writes synchronously with commit and returns this for
 * chaining.
 */
package com.c.a.h.camera;

import android.app.Activity;
import android.content.SharedPreferences;

@Deprecated
@SuppressWarnings("deprecation")
public class CameraPreferences {
    private final String autoFocusKey = "statusAutoFocus";
    private final String stabilityKey = "statusStability";
    private final String flashKey = "statusFlash";
    private final String orientationKey = "statusOrientation";

    private SharedPreferences preferences;
    private Activity activity;

    public CameraPreferences(Activity activity) {
        this.activity = activity;
        // getPreferences gives a file private to this activity class, so another activity would
        // not see these values.
        preferences = this.activity.getPreferences(Activity.MODE_PRIVATE);
        // Reading with defaults and writing back stores the defaults on first run: auto-focus and
        // stability true, flash 2, orientation 2.
        setAutoFocus(isAutoFocus());
        setStability(isStability());
        setFlash(getFlash());
        setOrientation(getOrientation());
    }

    public CameraPreferences setFlash(int mode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(flashKey, mode);
        editor.commit();
        return this;
    }

    public CameraPreferences setAutoFocus(boolean autoFocus) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(autoFocusKey, autoFocus);
        editor.commit();
        return this;
    }

    public boolean isAutoFocus() {
    	return preferences.getBoolean(autoFocusKey, true);
    }

    public CameraPreferences setOrientation(int mode) {
    	SharedPreferences.Editor editor = preferences.edit();
    	editor.putInt(orientationKey, mode);
    	editor.commit();
    	return this;
    }

    public CameraPreferences setStability(boolean stability) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(stabilityKey, stability);
        editor.commit();
        return this;
    }

    public boolean isStability() {
    	return preferences.getBoolean(stabilityKey, true);
    }

    public int getFlash() {
        // 2 is the index of FLASH_MODE_AUTO in the activity's flash list.
        return preferences.getInt(flashKey, 2);
    }

    public int getOrientation() {
    	// 2 sets the auto bit, so orientation follows the sensor by default.
    	return preferences.getInt(orientationKey, 2);
    }
    
}

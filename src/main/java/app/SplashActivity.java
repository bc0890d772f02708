/*
 * Supplies the base splash activity with the intent for the next screen, using the class
 * ActivityRedirect.mapActivity returns for TopActivity.
 */
package app;

import android.content.Intent;

import com.c.app.ads.ActivityRedirect;
import com.ads.splash.AbstractSplashActivity;

/**
 * Simple wrapper of {@link AbstractSplashActivity}
 */
public class SplashActivity extends AbstractSplashActivity {

	@Override
	protected Intent newIntentToStartMainActivity() {
		return new Intent(this.getApplicationContext(), ActivityRedirect.mapActivity(TopActivity.class));
	}
}

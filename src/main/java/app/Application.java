package app;

import java.util.regex.Pattern;

import com.app.resources.ResourceIds;
import com.app.resources.ViewIds;
import com.c.app.ads.ActivityMapper;
import com.c.app.ads.AdApplication;
import com.c.app.ads.BannerAdConfig;
import com.c.app.ads.MediatorWebConfig;

/**
 * The app's Application: supplies the ad and mediator web settings from the string resources.
 */
public class Application extends AdApplication {
	public static final String TAG = "app";

	@Override
	public void onCreate() {
		super.onCreate();
	}

	/**
	 * The page the evaluation prompt opens in the browser.
	 */
	public String getApplicationEvaluationUrl() {
		return getString(ResourceIds.appeval_uri);
	}

	// Empty unit ids leave the app without a banner.
	@Override
	protected BannerAdConfig getBannerAdConfig() {
		final BannerAdConfig config = new BannerAdConfig();
		config.adViewContainerId = ViewIds.adViewContainer;
		config.mediatorAdUnit = getString(ResourceIds.mopub_mediation_id);
		config.flurryKey = getString(ResourceIds.flurry_api_key);
		config.admobUnitId = getString(ResourceIds.admob_mediation_id);
		return config;
	}

	@Override
	protected MediatorWebConfig getMediatorWebConfig() {
		final MediatorWebConfig config = new MediatorWebConfig();
		config.code = getString(ResourceIds.mediator_web_code);
		config.host = getString(ResourceIds.mediator_host);
		config.morePageName = getString(ResourceIds.mediator_more_apps_page_name);
		return config;
	}

	// The screens live in package app, outside the manifest package, so they are mapped by pattern.
	@Override
	protected void setupComponentClassMapWithApplicationManifest() {
		setupComponentClassMapWithApplicationManifest(new Pattern[]{Pattern.compile("app\\..*")});
	}

	// The library starts its own sign-in screen; the app's subclass is the one declared.
	@Override
	protected void registerComponentClassMappings(final ActivityMapper mapper) {
		mapper.registerMapping(com.c.a.m.a.oauth.OauthActivity.class, OauthActivity.class);
	}
}

package app;

import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

import com.app.resources.ImageRecipe;
import com.app.resources.ResourceIds;
import com.app.resources.TagIndex;
import com.app.resources.ViewIds;
import com.app.resources.filter.MagickComicFilter;
import com.c.a.m.a.storage.StreamUtils;
import com.c.a.m.auth.core.PelteTo;
import com.c.app.ads.ActivityMapper;
import com.c.app.ads.AdApplication;
import com.c.app.ads.BannerAdConfig;
import com.c.app.ads.MediatorWebConfig;
import com.c.app.ads.StringResources;
import com.pelteto.facebook.FacebookConfig;
import com.pelteto.twitter.TwitterConfig;

/**
 * The app's Application: supplies the ad and mediator web settings from the string resources.
 */
public class Application extends AdApplication {
	public static final String TAG = "app";

	@Override
	public void onCreate() {
		super.onCreate();
		// The Flurry ads (banner, splash and middle-flip interstitials) need the session key.
		com.c.a.a.session.FlurrySession.getInstance().configure(getString(ResourceIds.flurry_api_key));
		setupSharePlatforms();
		// The comic filter's OpenCV natives, loaded once before the first Mat.
		nu.pattern.OpenCV.loadLocally();
		try {
			// Fonts, phrase lists and the magick configuration ship as assets; the engine reads files.
			final File dir = new File(getFilesDir(), "assets");
			copyAssets(dir, "huifontp29.ttf", "#44v2.ttf", "phrases_ja.txt", "phrases_en.txt");
			ImageRecipe.setCacheDirectory(dir);
			TagIndex.getDefault().load(new File(dir, "phrases_ja.txt"));
			TagIndex.getSecondary().load(new File(dir, "phrases_en.txt"));
			MagickComicFilter.installMagickConfig(this);
		} catch (final IOException e) {
			Log.w(TAG, e);
		}
	}

	private void copyAssets(final File dir, final String... names) throws IOException {
		dir.mkdirs();
		for (final String name : names) {
			final InputStream in = getAssets().open(name);
			final OutputStream out = new FileOutputStream(new File(dir, name));
			try {
				StreamUtils.copy(in, out);
			} finally {
				in.close();
				out.close();
			}
		}
	}

	// The share platforms read their settings with the bundle keys spelled as the configs read them.
	private void setupSharePlatforms() {
		final PelteTo pelteTo = PelteTo.getOrCreate(getApplicationContext());
		final TwitterConfig twitterConfig = new TwitterConfig();
		twitterConfig.load(shareSettings("twitter"));
		pelteTo.registerPlatform(twitterConfig);
		final Bundle facebook = shareSettings("facebook");
		facebook.putString("clientId", getString(ResourceIds.facebook_app_id));
		final FacebookConfig facebookConfig = new FacebookConfig();
		facebookConfig.load(facebook);
		pelteTo.registerPlatform(facebookConfig);
	}

	private Bundle shareSettings(final String service) {
		final Bundle bundle = new Bundle();
		bundle.putString("redirectUri", StringResources.getStringOrDefault(this, service + "_redirect_uri", null));
		bundle.putString("comsumerKey", StringResources.getStringOrDefault(this, service + "_consumer_key", null));
		bundle.putString("comsumerSecret", StringResources.getStringOrDefault(this, service + "_consumer_secret", null));
		return bundle;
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

/*
 * Base Application that sets up ads, notifications and activity mapping at startup, using
 * configuration supplied by subclasses. onCreate runs a fixed sequence. It fills the shared
 * ActivityMapper from the manifest and from subclass mappings, then adjusts the flip ad options,
 * then installs the combined lifecycle listener on the LifecycleDispatcher. After that it turns
 * off the toggleable home-icon ad view when ads are disabled, and starts push notifications when a
 * sender id string exists. Subclasses supply banner and mediator web configuration through
 * abstract getters and may override the enable flags and the mapping hook.
 */
package com.c.app.ads;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.drasator.app.ads.registry.AdLauncher;
import com.c.a.adview.toggle.ToggleableAdWebView;
import com.ads.app.interstitial.AdOptions;
import com.c.a.flip.loader.FlipSettings;
import com.c.a.flip.loader.FlipType;
import com.sdk.app.lifecycle.ActivityListener;
import com.sdk.app.lifecycle.FallbackListener;
import com.sdk.app.lifecycle.LifecycleDispatcher;
import com.sdk.app.lifecycle.NoopListener;
import com.c.ads.loader.BackFlipClient;

import common.push.PushNotification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

public abstract class AdApplication extends Application
{
  private MediatorWebUtil mediatorWebUtil;
  /**
   * Created together with the application object; checkForUpdate, pullNotification and
   * getPullNotificationManager all share this one instance.
   */
  private PullNotificationManager pullNotificationManager = new PullNotificationManager();

  /**
   * Looks up a string by its resource name through StringResources, passing defaultText along as
   * the fallback.
   */
  private String getString(String name, String defaultText)
  {
    return StringResources.getStringOrDefault(this, name, defaultText);
  }

  public void checkForUpdate(Context context)
  {
    this.pullNotificationManager.checkForUpdate(context);
  }

  /**
   * Returns null when ads are off, so setupAdManager falls back to a NoopListener; otherwise
   * BannerAdUtil chooses a banner backend, and that result may also be null.
   */
  protected ActivityListener getAdManagerBackend()
  {
    if (!isAdvertisementEnabled())
      return null;
    return BannerAdUtil.create(getApplicationContext(), getBannerAdConfig());
  }

  protected abstract BannerAdConfig getBannerAdConfig();

  /**
   * When bead ads are disabled, this also turns AdLauncher off and returns null, which
   * setupAdManager treats as no extra backends; otherwise it returns the single registry, then the
   * keyed registry.
   */
  protected Collection<ActivityListener> getBeadAdBackends()
  {
    List<ActivityListener> backends;
    if (!isBeadAdEnabled())
    {
      AdLauncher.setEnabled(false);
      backends = null;
    }
    else
    {
      backends = new ArrayList<>();
      backends.add(AdLauncher.getSingleRegistry());
      backends.add(AdLauncher.getKeyedRegistry());
    }
    return backends;
  }

  public Uri getMediatorAboutUri()
  {
    return getMediatorWebUtil().getAboutUri();
  }

  public Uri getMediatorHelpUri()
  {
    return getMediatorWebUtil().getHelpUri();
  }

  protected String getMediatorMoreAppsPageName()
  {
    return getMediatorWebUtil().getMorePageName();
  }

  public Uri getMediatorUri()
  {
    return getMediatorWebUtil().getBaseUri();
  }

  protected String getMediatorWebCode()
  {
    return getMediatorWebUtil().getCode();
  }

  protected abstract MediatorWebConfig getMediatorWebConfig();

  protected String getMediatorWebHost()
  {
    return getMediatorWebUtil().getHost();
  }

  /**
   * Builds the helper lazily on first access, so getMediatorWebConfig is called then and not at
   * startup; every mediator URI and name getter goes through this method.
   */
  protected MediatorWebUtil getMediatorWebUtil()
  {
    if (this.mediatorWebUtil == null)
      this.mediatorWebUtil = new MediatorWebUtil(getApplicationContext(), getMediatorWebConfig());
    return this.mediatorWebUtil;
  }

  public Uri getMoreAppsUri()
  {
    return getMediatorWebUtil().getMoreAppsUri();
  }

  protected PullNotificationManager getPullNotificationManager()
  {
    return this.pullNotificationManager;
  }

  public Uri getViralTwitterUri()
  {
    String text = getString("viral_twitter_text", "");
    String url = getString("viral_twitter_url", "");
    String hashtags = getString("viral_twitter_hashtags", "");
    // Each value becomes a query parameter of the tweet intent address, so empty defaults still
    // produce empty text, url and hashtags parameters.
    return Uri.parse("https://twitter.com/intent/tweet").buildUpon().appendQueryParameter("text", text).appendQueryParameter("url", url).appendQueryParameter("hashtags", hashtags).build();
  }

  /**
   * Always true here; overriding it to return false turns off the banner backend, bead ads and the
   * home-icon ad view at once.
   */
  public boolean isAdvertisementEnabled()
  {
    return true;
  }

  protected boolean isBeadAdEnabled()
  {
    // Bead ads need ads to be enabled and AdLauncher to report its SDK as present.
    return (isAdvertisementEnabled()) && (AdLauncher.isSdkPresent());
  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    setupComponentClassMap();
    setupBackflip();
    setupAdManager();
    setupHomeIconAdView();
    setupPushNotification();
  }

  /**
   * Sends an ACTION_VIEW intent in the BROWSABLE category and returns false instead of throwing
   * when no activity can handle it.
   */
  public boolean openUriInBrowserApp(Context context, Uri uri)
  {
    Intent intent = new Intent("android.intent.action.VIEW", uri);
    intent.addCategory("android.intent.category.BROWSABLE");
    boolean opened = false;
    try
    {
      context.startActivity(intent);
      opened = true;
    }
    catch (ActivityNotFoundException e)
    {
    }
    return opened;
  }

  public boolean openUrlInBrowserApp(Context context, String url)
  {
    return openUriInBrowserApp(context, Uri.parse(url));
  }

  public void pullNotification(Context context)
  {
    this.pullNotificationManager.showPullNotification(context);
  }

  /**
   * Hook for subclasses to add explicit mappings; it runs after the manifest scan, and its
   * mappings are checked before declared names.
   */
  protected void registerComponentClassMappings(ActivityMapper mapper)
  {
  }

  /**
   * Combines the banner backend with any bead backends, wrapping them in an AdBackendList only
   * when extra backends exist: a banner B plus the two registries gives the list B, single, keyed.
   * Only the banner backend, not the combined list, becomes the fallback listener, and only when
   * it implements FallbackListener.
   */
  protected LifecycleDispatcher setupAdManager()
  {
    ActivityListener backend = getAdManagerBackend();
    if (backend == null)
      backend = new NoopListener();
    ActivityListener listener = backend;
    Collection<ActivityListener> beadBackends = getBeadAdBackends();
    if (beadBackends != null)
    {
      // Reuses an existing AdBackendList instead of nesting one list inside another, so the cast
      // below always applies to a list.
      if (!(backend instanceof AdBackendList))
        listener = new AdBackendList(new ActivityListener[] { backend });
      ((AdBackendList)listener).addBackends(beadBackends);
    }
    LifecycleDispatcher dispatcher = LifecycleDispatcher.getInstance();
    dispatcher.setListener(listener);
    if ((backend instanceof FallbackListener))
      dispatcher.setFallbackListener((FallbackListener)backend);
    return dispatcher;
  }

  protected final void setupComponentClassMap()
  {
    setupComponentClassMapWithApplicationManifest();
    registerComponentClassMappings(ActivityMapper.getInstance());
  }

  protected void setupComponentClassMapWithApplicationManifest()
  {
    // An empty pattern array means only components inside the app's own package are collected.
    setupComponentClassMapWithApplicationManifest(new Pattern[0]);
  }

  /**
   * A missing package is logged as a warning and swallowed; on a first init this leaves the mapper
   * without declared names, so only explicit mappings resolve.
   */
  protected final void setupComponentClassMapWithApplicationManifest(Pattern[] patterns)
  {
    try
    {
      ActivityMapper.getInstance().init(getApplicationContext(), patterns);
      return;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      Log.w(getClass().getSimpleName(), e);
    }
  }

  protected void setupHomeIconAdView()
  {
    // This step can only switch the toggleable view off; it never turns it back on.
    if (!isAdvertisementEnabled())
      ToggleableAdWebView.setAdvertisementEnabled(false);
  }

  protected boolean setupPushNotification()
  {
    // A null or empty sender id skips push setup and returns false; otherwise PushNotification is
    // initialized and true is returned.
    String senderId = getString("push_notification_sender_id", null);
    boolean initialized;
    if (TextUtils.isEmpty(senderId))
    {
      initialized = false;
    }
    else
    {
      PushNotification.initialize(getApplicationContext(), senderId);
      initialized = true;
    }
    return initialized;
  }

  private void setupBackflip()
  {
    // Replaces the backflip options with options built from the middleflip options, carrying over
    // only the backflip's own hideAnimation value.
    BackFlipClient.setVersion(1);
    FlipSettings flipSettings = FlipSettings.getInstance();
    AdOptions backflipOptions = flipSettings.getOptions(FlipType.Backflip);
    AdOptions newBackflipOptions = new AdOptions(flipSettings.getOptions(FlipType.Middleflip));
    newBackflipOptions.hideAnimation = backflipOptions.hideAnimation;
    flipSettings.setOptions(FlipType.Backflip, newBackflipOptions);
  }
}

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
  private PullNotificationManager pullNotificationManager = new PullNotificationManager();

  private String getString(String name, String defaultText)
  {
    return StringResources.getStringOrDefault(this, name, defaultText);
  }

  public void checkForUpdate(Context paramContext)
  {
    this.pullNotificationManager.checkForUpdate(paramContext);
  }

  protected ActivityListener getAdManagerBackend()
  {
    if (!isAdvertisementEnabled())
      return null;
    return BannerAdUtil.create(getApplicationContext(), getBannerAdConfig());
  }

  protected abstract BannerAdConfig getBannerAdConfig();

  protected Collection<ActivityListener> getBeadAdBackends()
  {
    List<ActivityListener> localList;
    if (!isBeadAdEnabled())
    {
      AdLauncher.setEnabled(false);
      localList = null;
    }
    else
    {
      localList = new ArrayList<>();
      localList.add(AdLauncher.getSingleRegistry());
      localList.add(AdLauncher.getKeyedRegistry());
    }
    return localList;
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
    return Uri.parse("https://twitter.com/intent/tweet").buildUpon().appendQueryParameter("text", text).appendQueryParameter("url", url).appendQueryParameter("hashtags", hashtags).build();
  }

  public boolean isAdvertisementEnabled()
  {
    return true;
  }

  protected boolean isBeadAdEnabled()
  {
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

  public boolean openUriInBrowserApp(Context paramContext, Uri paramUri)
  {
    Intent localIntent = new Intent("android.intent.action.VIEW", paramUri);
    localIntent.addCategory("android.intent.category.BROWSABLE");
    boolean bool = false;
    try
    {
      paramContext.startActivity(localIntent);
      bool = true;
    }
    catch (ActivityNotFoundException localActivityNotFoundException)
    {
    }
    return bool;
  }

  public boolean openUrlInBrowserApp(Context paramContext, String paramString)
  {
    return openUriInBrowserApp(paramContext, Uri.parse(paramString));
  }

  public void pullNotification(Context paramContext)
  {
    this.pullNotificationManager.showPullNotification(paramContext);
  }

  protected void registerComponentClassMappings(ActivityMapper paramActivityMapper)
  {
  }

  protected LifecycleDispatcher setupAdManager()
  {
    ActivityListener backend = getAdManagerBackend();
    if (backend == null)
      backend = new NoopListener();
    ActivityListener listener = backend;
    Collection<ActivityListener> localCollection = getBeadAdBackends();
    if (localCollection != null)
    {
      if (!(backend instanceof AdBackendList))
        listener = new AdBackendList(new ActivityListener[] { backend });
      ((AdBackendList)listener).addBackends(localCollection);
    }
    LifecycleDispatcher localLifecycleDispatcher = LifecycleDispatcher.getInstance();
    localLifecycleDispatcher.setListener(listener);
    if ((backend instanceof FallbackListener))
      localLifecycleDispatcher.setFallbackListener((FallbackListener)backend);
    return localLifecycleDispatcher;
  }

  protected final void setupComponentClassMap()
  {
    setupComponentClassMapWithApplicationManifest();
    registerComponentClassMappings(ActivityMapper.getInstance());
  }

  protected void setupComponentClassMapWithApplicationManifest()
  {
    setupComponentClassMapWithApplicationManifest(new Pattern[0]);
  }

  protected final void setupComponentClassMapWithApplicationManifest(Pattern[] paramArrayOfPattern)
  {
    try
    {
      ActivityMapper.getInstance().init(getApplicationContext(), paramArrayOfPattern);
      return;
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      Log.w(getClass().getSimpleName(), localNameNotFoundException);
    }
  }

  protected void setupHomeIconAdView()
  {
    if (!isAdvertisementEnabled())
      ToggleableAdWebView.setAdvertisementEnabled(false);
  }

  protected boolean setupPushNotification()
  {
    String str = getString("push_notification_sender_id", null);
    boolean bool;
    if (TextUtils.isEmpty(str))
    {
      bool = false;
    }
    else
    {
      PushNotification.initialize(getApplicationContext(), str);
      bool = true;
    }
    return bool;
  }

  private void setupBackflip()
  {
    BackFlipClient.setVersion(1);
    FlipSettings localFlipSettings = FlipSettings.getInstance();
    AdOptions backflipOptions = localFlipSettings.getOptions(FlipType.Backflip);
    AdOptions newBackflipOptions = new AdOptions(localFlipSettings.getOptions(FlipType.Middleflip));
    newBackflipOptions.hideAnimation = backflipOptions.hideAnimation;
    localFlipSettings.setOptions(FlipType.Backflip, newBackflipOptions);
  }
}

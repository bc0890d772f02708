package com.c.app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ads.mopub.MoPubBannerPresenter;
import com.c.a.a.session.ads.AdSpaceNames;
import com.c.a.a.session.ads.BannerAdController;
import com.sdk.app.lifecycle.ActivityListener;

public class BannerAdUtil
{
  public static ActivityListener create(Context paramContext, BannerAdSpec paramBannerAdSpec)
  {
    if (!TextUtils.isEmpty(paramBannerAdSpec.admobUnitId))
    {
      if (paramBannerAdSpec.adViewContainerId == 0)
      {
        Log.w("BannerAdUtil", "adViewContainerId is 0!");
        return null;
      }
      Log.w("BannerAdUtil", "admob banner mediation is no longer supported!");
    }
    else if (!TextUtils.isEmpty(paramBannerAdSpec.mediatorAdUnit))
    {
      if (paramBannerAdSpec.adViewContainerId == 0)
      {
        Log.w("BannerAdUtil", "adViewContainerId is 0!");
        return null;
      }
      return new MoPubBannerPresenter(paramBannerAdSpec.mediatorAdUnit, paramBannerAdSpec.adViewContainerId);
    }
    else if (!TextUtils.isEmpty(paramBannerAdSpec.flurryKey))
    {
      if (paramBannerAdSpec.adViewContainerId == 0)
      {
        Log.w("BannerAdUtil", "adViewContainerId is 0!");
        return null;
      }
      String str = paramBannerAdSpec.flurryAdSpace;
      if (TextUtils.isEmpty(str))
        str = AdSpaceNames.getBannerSpaceName(paramContext);
      if (TextUtils.isEmpty(str))
      {
        Log.w("BannerAdUtil", "flurryAdSpace is empty!");
        return null;
      }
      return new BannerAdController(str, paramBannerAdSpec.adViewContainerId);
    }
    return null;
  }
}

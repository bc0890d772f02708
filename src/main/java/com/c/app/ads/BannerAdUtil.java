/*
 * Chooses one banner lifecycle backend from a BannerAdSpec in a fixed order: admobUnitId first,
 * then mediatorAdUnit, then flurryKey. Only the first non-empty one is considered, and null is
 * returned when nothing usable is found.
 */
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
  public static ActivityListener create(Context context, BannerAdSpec spec)
  {
    if (!TextUtils.isEmpty(spec.admobUnitId))
    {
      // Each branch needs a nonzero container id; 0 is the value an int field holds when it was
      // never set.
      if (spec.adViewContainerId == 0)
      {
        Log.w("BannerAdUtil", "adViewContainerId is 0!");
        return null;
      }
      // A set admobUnitId still takes priority, so the mediator and flurry settings are skipped
      // and the method returns null after this warning.
      Log.w("BannerAdUtil", "admob banner mediation is no longer supported!");
    }
    else if (!TextUtils.isEmpty(spec.mediatorAdUnit))
    {
      if (spec.adViewContainerId == 0)
      {
        Log.w("BannerAdUtil", "adViewContainerId is 0!");
        return null;
      }
      return new MoPubBannerPresenter(spec.mediatorAdUnit, spec.adViewContainerId);
    }
    else if (!TextUtils.isEmpty(spec.flurryKey))
    {
      if (spec.adViewContainerId == 0)
      {
        Log.w("BannerAdUtil", "adViewContainerId is 0!");
        return null;
      }
      // An explicit flurryAdSpace wins; when it is empty, the banner space name from AdSpaceNames
      // is used instead.
      String spaceName = spec.flurryAdSpace;
      if (TextUtils.isEmpty(spaceName))
        spaceName = AdSpaceNames.getBannerSpaceName(context);
      if (TextUtils.isEmpty(spaceName))
      {
        Log.w("BannerAdUtil", "flurryAdSpace is empty!");
        return null;
      }
      return new BannerAdController(spaceName, spec.adViewContainerId);
    }
    return null;
  }
}

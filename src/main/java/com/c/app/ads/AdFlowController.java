package com.c.app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.c.a.a.ads.Ad;
import com.c.a.a.ads.AdLoadListener;
import com.c.a.a.ads.AdMobAd;
import com.c.a.a.ads.AdProvider;
import com.c.a.a.ads.AdShowListener;
import com.c.a.a.ads.FlurryAdProvider;
import com.ads.mopub.MoPubInterstitialFactory;
import com.c.a.a.session.ads.AdSpaceNames;
import com.ads.app.interstitial.AdError;
import com.ads.app.interstitial.Interstitial;
import com.ads.app.interstitial.InterstitialListener;
import com.c.a.flip.loader.FlipLoader;
import com.c.a.flip.loader.FlipSettings;
import com.c.a.flip.loader.FlipType;

public class AdFlowController
{
  final void showInterstitial(Ad ad) {
        if (!ad.show(getActivity(), new AdShowListener()
        {
            public void onAdClosed(Ad paramAnonymousAd)
            {
                host.onDismiss();
            }

            public void onLeftApplication(Ad paramAnonymousAd)
            {
            }
        }))
            host.onDismiss();
    }
    AdFlowHost host;
    AdSource pendingAd;

    private AppEvalStrings messages;

    private AdProvider unitProvider;

    private AdConfig evaluationHost;

    private AdFlowCallback listener = new AdFlowCallback()
    {
    };

  private AdFlowController()
  {
  }

  public AdFlowController(AdFlowHost paramAdFlowHost)
  {
    setup(createUnitProvider(), paramAdFlowHost);
  }

  private AdProvider createUnitProvider()
  {
    return new AdProvider()
    {
      public Ad createAd()
      {
          Ad ad=null;
        String admobUnitId = StringResources.getStringOrDefault(getActivity(), "admob_interstitial_unit_id_midl", null);
        if (!TextUtils.isEmpty(admobUnitId)) {
            ad = new AdMobAd(admobUnitId);
        } else {
            String mopubUnitId = StringResources.getStringOrDefault(getActivity(), "mopub_interstitial_unit_id_midl", null);
            if (!TextUtils.isEmpty(mopubUnitId)) {
                ad = new MoPubInterstitialFactory(mopubUnitId).createAd();
            }
            else if(flurryAdBackend!=null)
            {
                ad = flurryAdBackend.createAd();
            }
            else
            {
                String spaceName = AdSpaceNames.getInterstitialSpaceName(getActivity());
                if (!TextUtils.isEmpty(spaceName)) {
                    flurryAdBackend = new FlurryAdProvider(spaceName);
                    ad = flurryAdBackend.createAd();
                }
            }
        }
          return ad;
      }
    };
  }
    FlurryAdProvider flurryAdBackend;
  private CachedAd loadInterstitial(final Ad ad)
  {
    final CachedAd cachedAd = CachedAd.empty();
    if (!ad.load(getActivity(), new AdLoadListener()
    {
      public void onAdFailed(Ad paramAnonymousAd)
      {
        if (AdFlowController.this.pendingAd == cachedAd)
        {
          AdFlowController.this.pendingAd = null;
          Log.d("Middleflip", "unable to retrieve interstitial");
        }
      }

      public void onAdReceived(final Ad paramAnonymousAd)
      {
        cachedAd.setLoader(new Runnable()
        {
          public void run()
          {
              AdFlowController.this.showInterstitial(paramAnonymousAd);
          }
        });
      }
    }))
      return null;
    cachedAd.setShowAction(new Runnable()
    {
      public void run()
      {
          ad.destroy();
      }
    });
    return cachedAd;
  }

  private CachedAd buildEvaluationDialog()
  {
    AppEvalStrings localAppEvalStrings = getMessages();
    final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setMessage(localAppEvalStrings.message).setPositiveButton(localAppEvalStrings.evalLabel, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
      {
        host.onEvaluate();
        host.onDismiss();
      }
    }).setNegativeButton(localAppEvalStrings.neverLabel, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
      {
        setDisabled(true);
        host.onDismiss();
      }
    }).setNeutralButton(localAppEvalStrings.laterLabel, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
      {
        host.onDismiss();
      }
    }).create();
      return CachedAd.withLoader(new Runnable() {
          @Override
          public void run() {
              if(!isDisabled())
                  dialog.show();
          }
      });
  }

  public Activity getActivity()
  {
    return this.host.getActivity();
  }

  public AppEvalStrings getMessages()
  {
    if (this.messages == null)
      this.messages = AppEvalStrings.fromContext(getActivity());
    return this.messages;
  }

  public SharedPreferences getPreferences()
  {
    return getActivity().getSharedPreferences("appevaluation", Context.MODE_PRIVATE);
  }

  public boolean isDisabled()
  {
    return getPreferences().getBoolean("disabled", false);
  }

  private void setup(AdProvider paramAdProvider, AdFlowHost paramAdFlowHost)
  {
    this.unitProvider = paramAdProvider;
    this.host = paramAdFlowHost;
    if ((paramAdFlowHost instanceof AdConfig))
      this.evaluationHost = ((AdConfig)paramAdFlowHost);
  }

  private AdSource requestAdOrMiddleflip()
  {
    AdSource localAdSource = requestInterstitialAd();
    if (localAdSource == null)
      localAdSource = requestMiddleflipAd();
    return localAdSource;
  }

  private AdSource requestInterstitialAd()
  {
    Ad localAd = null;
    if (this.unitProvider != null)
      localAd = this.unitProvider.createAd();
    if (localAd == null)
      return null;
    return loadInterstitial(localAd);
  }

  private CachedAd requestMiddleflipAd()
  {
    FlipLoader localFlipLoader = FlipLoader.create(getActivity(), FlipType.Middleflip);
    if (localFlipLoader == null)
    {
      Log.d("Middleflip", "newAdRequest() returned null");
      return null;
    }
    final CachedAd localCachedAd = CachedAd.empty();
    final Interstitial localInterstitial = new Interstitial(getActivity());
    localInterstitial.setListener(new InterstitialListener()
    {
      public void onAdClicked(Interstitial paramAnonymousInterstitial)
      {
        host.onDismiss();
      }

      public void onAdDismissed(Interstitial paramAnonymousInterstitial)
      {
          host.onDismiss();
      }

      public void onAdFailed(Interstitial paramAnonymousInterstitial, AdError paramAnonymousAdError)
      {
        if (pendingAd == localCachedAd)
          pendingAd = null;
        Log.d("Middleflip", "unable to retrieve: " + paramAnonymousAdError.getMessage());
      }

      public void onAdLoaded(final Interstitial paramAnonymousInterstitial)
      {
        localCachedAd.setLoader(new Runnable()
        {
          public void run()
          {
              FlipSettings.apply(FlipType.Middleflip, paramAnonymousInterstitial);
          }
        });
      }

      public void onAdShown(Interstitial paramAnonymousInterstitial)
      {
      }
    });
    localInterstitial.load(localFlipLoader);
    localCachedAd.setShowAction(new Runnable()
    {
      public void run()
      {
        localInterstitial.cancel();
      }
    });
    return localCachedAd;
  }

  public boolean canEvaluate()
  {
    return (!isDisabled()) && (getMessages() != AppEvalStrings.defaults);
  }

  public void dismissAd()
  {
    if (this.pendingAd != null)
      this.pendingAd.tryShow();
    this.pendingAd = null;
  }

  public boolean setDisabled(boolean paramBoolean)
  {
    return getPreferences().edit().putBoolean("disabled", paramBoolean).commit();
  }

  public void showAd()
  {
    if ((this.pendingAd == null) || ((!this.pendingAd.isEmpty()) && (!this.pendingAd.isValid())))
    {
      this.pendingAd = null;
      AdType localAdType = null;
      if (this.evaluationHost != null)
        localAdType = this.evaluationHost.getType();
      if (localAdType == null)
      {
        // Without a host preference, ask for an evaluation about half of the time.
        if ((canEvaluate()) && (!(Math.random() < 0.5)))
          localAdType = AdType.AppEvaluation;
        else
          localAdType = AdType.InterstitialAd;
      }
      assert (localAdType != null);
      AdSource localAdSource;
      switch (localAdType)
      {
      case AppEvaluation:
        localAdSource = buildEvaluationDialog();
        break;
      case InterstitialAd:
        localAdSource = requestAdOrMiddleflip();
        break;
      case ApplicationCustom:
        localAdSource = this.evaluationHost.getAdSource();
        break;
      default:
        localAdSource = null;
        break;
      }
      this.pendingAd = localAdSource;
    }
  }

  public boolean showPendingAd()
  {
    if ((this.pendingAd != null) && (this.pendingAd.isValid()))
    {
      this.pendingAd.load(this.listener);
      this.pendingAd = null;
      return true;
    }
    return false;
  }

}

/*
 * Decides what to show when an ad can appear, and keeps at most one prepared item in pendingAd
 * between calls. showAd stores one of three things: an app-evaluation dialog, an interstitial that
 * falls back to a flip-loader middleflip, or a custom source supplied by the host. showPendingAd
 * later loads that item through the placeholder callback if it is valid, and dismissAd calls its
 * tryShow and clears it. A load failure clears pendingAd only while it still holds the failing
 * item, so a callback from an older request cannot wipe a newer one. All activity, preference and
 * dismissal work goes through the AdFlowHost given at construction.
 */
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
  /**
   * Shows a loaded ad and tells the host when it closes; if show reports failure, host.onDismiss
   * runs at once so the host still receives a dismissal.
   */
  final void showInterstitial(Ad ad) {
        if (!ad.show(getActivity(), new AdShowListener()
        {
            public void onAdClosed(Ad shownAd)
            {
                host.onDismiss();
            }

            public void onLeftApplication(Ad shownAd)
            {
            }
        }))
            host.onDismiss();
    }
    /**
     * Set once in setup; every activity, preference and dialog lookup goes through it.
     */
    AdFlowHost host;
    /**
     * Holds at most one prepared ad source; callbacks compare against it by identity before
     * clearing it.
     */
    AdSource pendingAd;

    private AppEvalStrings messages;

    private AdProvider unitProvider;

    /**
     * The same object as host when the host also implements AdConfig, and null otherwise; it
     * supplies the preferred ad type and custom sources.
     */
    private AdConfig evaluationHost;

    /**
     * Placeholder callback that showPendingAd passes to pendingAd.load.
     */
    private AdFlowCallback listener = new AdFlowCallback()
    {
    };

  private AdFlowController()
  {
  }

  /**
   * Constructor used by hosts; the private no-argument constructor leaves host unset.
   */
  public AdFlowController(AdFlowHost host)
  {
    setup(createUnitProvider(), host);
  }

  /**
   * Builds a provider that picks an interstitial backend on each createAd call, in this order: the
   * admob unit id string, then the mopub unit id string, then a FlurryAdProvider. When no source
   * applies it returns null, and requestAdOrMiddleflip then tries the middleflip.
   */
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
  /**
   * Starts loading the ad and returns a placeholder CachedAd at once, or returns null when ad.load
   * refuses, which makes requestAdOrMiddleflip fall back. On success the loader is set to show the
   * received ad. On failure pendingAd is cleared only if it still holds this placeholder. The
   * runnable given to setShowAction destroys the ad.
   */
  private CachedAd loadInterstitial(final Ad ad)
  {
    final CachedAd cachedAd = CachedAd.empty();
    if (!ad.load(getActivity(), new AdLoadListener()
    {
      public void onAdFailed(Ad failedAd)
      {
        if (AdFlowController.this.pendingAd == cachedAd)
        {
          AdFlowController.this.pendingAd = null;
          Log.d("Middleflip", "unable to retrieve interstitial");
        }
      }

      public void onAdReceived(final Ad receivedAd)
      {
        cachedAd.setLoader(new Runnable()
        {
          public void run()
          {
              AdFlowController.this.showInterstitial(receivedAd);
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

  /**
   * Creates the dialog now but shows it only when the CachedAd loader runs, and only if evaluation
   * has not been disabled by then. The evaluate button calls onEvaluate and then onDismiss; the
   * never button stores disabled as true before onDismiss; the later button only dismisses.
   * setCancelable(false) stops the back key from closing the dialog without a choice.
   */
  private CachedAd buildEvaluationDialog()
  {
    AppEvalStrings strings = getMessages();
    final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setMessage(strings.message).setPositiveButton(strings.evalLabel, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialogInterface, int which)
      {
        host.onEvaluate();
        host.onDismiss();
      }
    }).setNegativeButton(strings.neverLabel, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialogInterface, int which)
      {
        setDisabled(true);
        host.onDismiss();
      }
    }).setNeutralButton(strings.laterLabel, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialogInterface, int which)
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

  /**
   * Evaluation state is kept in the private appevaluation preferences, reached through the host's
   * activity.
   */
  public SharedPreferences getPreferences()
  {
    return getActivity().getSharedPreferences("appevaluation", Context.MODE_PRIVATE);
  }

  /**
   * Defaults to false, so evaluation stays possible until the never button stores true.
   */
  public boolean isDisabled()
  {
    return getPreferences().getBoolean("disabled", false);
  }

  private void setup(AdProvider provider, AdFlowHost host)
  {
    this.unitProvider = provider;
    this.host = host;
    if ((host instanceof AdConfig))
      this.evaluationHost = ((AdConfig)host);
  }

  /**
   * Tries the interstitial first and uses the middleflip only when no interstitial source exists
   * or its load was refused.
   */
  private AdSource requestAdOrMiddleflip()
  {
    AdSource adSource = requestInterstitialAd();
    if (adSource == null)
      adSource = requestMiddleflipAd();
    return adSource;
  }

  private AdSource requestInterstitialAd()
  {
    Ad ad = null;
    if (this.unitProvider != null)
      ad = this.unitProvider.createAd();
    if (ad == null)
      return null;
    return loadInterstitial(ad);
  }

  /**
   * Returns null when FlipLoader.create gives no loader. Otherwise it starts loading an
   * Interstitial and returns a placeholder. The placeholder's loader applies the middleflip
   * settings to the loaded interstitial, and its show action cancels the interstitial. Clicks and
   * dismissals both report onDismiss to the host.
   */
  private CachedAd requestMiddleflipAd()
  {
    FlipLoader flipLoader = FlipLoader.create(getActivity(), FlipType.Middleflip);
    if (flipLoader == null)
    {
      Log.d("Middleflip", "newAdRequest() returned null");
      return null;
    }
    final CachedAd cachedAd = CachedAd.empty();
    final Interstitial interstitial = new Interstitial(getActivity());
    interstitial.setListener(new InterstitialListener()
    {
      public void onAdClicked(Interstitial source)
      {
        host.onDismiss();
      }

      public void onAdDismissed(Interstitial source)
      {
          host.onDismiss();
      }

      public void onAdFailed(Interstitial source, AdError error)
      {
        if (pendingAd == cachedAd)
          pendingAd = null;
        Log.d("Middleflip", "unable to retrieve: " + error.getMessage());
      }

      public void onAdLoaded(final Interstitial source)
      {
        cachedAd.setLoader(new Runnable()
        {
          public void run()
          {
              FlipSettings.apply(FlipType.Middleflip, source);
          }
        });
      }

      public void onAdShown(Interstitial source)
      {
      }
    });
    interstitial.load(flipLoader);
    cachedAd.setShowAction(new Runnable()
    {
      public void run()
      {
        interstitial.cancel();
      }
    });
    return cachedAd;
  }

  /**
   * Requires that evaluation is not disabled and that the messages object is not the shared
   * defaults instance, compared by identity.
   */
  public boolean canEvaluate()
  {
    return (!isDisabled()) && (getMessages() != AppEvalStrings.defaults);
  }

  /**
   * pendingAd is cleared whether or not tryShow ran, so the next showAd always prepares a new
   * source.
   */
  public void dismissAd()
  {
    if (this.pendingAd != null)
      this.pendingAd.tryShow();
    this.pendingAd = null;
  }

  /**
   * commit writes at once and returns whether the write succeeded.
   */
  public boolean setDisabled(boolean disabled)
  {
    return getPreferences().edit().putBoolean("disabled", disabled).commit();
  }

  public void showAd()
  {
    // A new source is prepared only when none is pending, or when the pending one is non-empty but
    // no longer valid. An empty placeholder that is still loading is kept, so repeated calls do
    // not start overlapping requests.
    if ((this.pendingAd == null) || ((!this.pendingAd.isEmpty()) && (!this.pendingAd.isValid())))
    {
      this.pendingAd = null;
      AdType adType = null;
      // A host that implements AdConfig chooses the type; if it returns null, the random choice
      // below decides instead.
      if (this.evaluationHost != null)
        adType = this.evaluationHost.getType();
      if (adType == null)
      {
        // Without a host preference, ask for an evaluation about half of the time.
        if ((canEvaluate()) && (!(Math.random() < 0.5)))
          adType = AdType.AppEvaluation;
        else
          adType = AdType.InterstitialAd;
      }
      assert (adType != null);
      AdSource adSource;
      switch (adType)
      {
      case AppEvaluation:
        adSource = buildEvaluationDialog();
        break;
      case InterstitialAd:
        adSource = requestAdOrMiddleflip();
        break;
      case ApplicationCustom:
        // ApplicationCustom can only come from evaluationHost, so evaluationHost is non-null
        // whenever this case runs.
        adSource = this.evaluationHost.getAdSource();
        break;
      default:
        adSource = null;
        break;
      }
      // This may store null when no interstitial or middleflip source exists, and then the next
      // showAd tries again.
      this.pendingAd = adSource;
    }
  }

  public boolean showPendingAd()
  {
    // Only a valid source is loaded, and it is then cleared so it is used once; otherwise the
    // method returns false and the pending source stays for later.
    if ((this.pendingAd != null) && (this.pendingAd.isValid()))
    {
      this.pendingAd.load(this.listener);
      this.pendingAd = null;
      return true;
    }
    return false;
  }

}

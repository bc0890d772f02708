/*
 * Builds plain http mediator URIs from the configured host, code and more-apps page name.
 */
package com.c.app.ads;

import android.content.Context;
import android.net.Uri;

public class MediatorWebUtil
{
  private Context context;
  private MediatorWebSettings config;

  private MediatorWebUtil()
  {
  }

  public MediatorWebUtil(Context context, MediatorWebSettings settings)
  {
    this.context = context;
    this.config = settings;
  }

  /**
   * Appends page, the page name and the code as path segments to the base, so host h and code c
   * give h/page/about/c after the http scheme.
   */
  private Uri buildPageUri(String pageName)
  {
    return getBaseUri().buildUpon().appendPath("page").appendPath(pageName).appendPath(getCode()).build();
  }

  private MediatorWebSettings getConfig()
  {
    return this.config;
  }

  public Uri getAboutUri()
  {
    return buildPageUri("about");
  }

  public Uri getBaseUri()
  {
    return Uri.parse("http://" + getHost());
  }

  public String getCode()
  {
    return getConfig().code;
  }

  public Uri getHelpUri()
  {
    return buildPageUri("help").buildUpon().build();
  }

  public String getHost()
  {
    return getConfig().host;
  }

  /**
   * Ends in the fixed segment morelink instead of the code, giving the path page, then
   * morePageName, then morelink.
   */
  public Uri getMoreAppsUri()
  {
    return getBaseUri().buildUpon().appendPath("page").appendPath(getMorePageName()).appendPath("morelink").build();
  }

  public String getMorePageName()
  {
    return getConfig().morePageName;
  }
}

/*
 * Plain banner settings that BannerAdUtil reads to choose a banner backend.
 */
package com.c.app.ads;

public class BannerAdSpec
{
  public int adViewContainerId;
  public String admobUnitId;
  public String flurryAdSpace;
  public String flurryKey;
  public String mediatorAdUnit;
}

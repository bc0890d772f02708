/*
 * Plain host, code and page-name values that MediatorWebUtil turns into URIs.
 */
package com.c.app.ads;

public class MediatorWebSettings
{
  public String code;
  public String host;
  public String morePageName;
}

/*
 * Name that subclasses use for banner settings; it adds no fields to BannerAdSpec.
 */
package com.c.app.ads;

public class BannerAdConfig extends BannerAdSpec
{
}

/*
 * Factory for Ad instances; implementations may return null when no ad can be made.
 */
package com.c.a.a.ads;

public interface AdProvider {
  public Ad createAd();
}

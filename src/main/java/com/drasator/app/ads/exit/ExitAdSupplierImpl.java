/*
 * Builds a new exit ad on every getAd call by asking the provider for an ad. When the provider
 * returns null, a NullAd is used in its place, so getAd never returns null.
 */
package com.drasator.app.ads.exit;

import com.c.a.a.ads.Ad;
import com.c.a.a.ads.AdProvider;
import com.c.a.a.ads.NullAd;

public class ExitAdSupplierImpl implements ExitAdSupplier {
	private AdProvider adSource;

	private ExitAdSupplierImpl() {
	}

	public ExitAdSupplierImpl(AdProvider source)
	{
		this.adSource = source;
	}

	@Override
	public ExitAd getAd() {
		Ad ad = null;
		ad = adSource.createAd();

		ad = ad == null ? new NullAd() : ad;
		return new ExitAdWrapper(ad);
	}

}

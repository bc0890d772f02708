package com.app.lib.update.support;

/**
 * Style of application store.
 */
public enum StoreKind {
    /**
     * Offers a single link, opened by the update button.
     */
    MarketApp,

    /**
     * Offers both download Uri and detail Uri.
     */
    NoraApp
}

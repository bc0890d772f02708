/*
 * Lets an activity supply the delegate that receives picked stock phrases.
 */
package com.beldarex;

public interface StockPhraseListHost {
  StockPhraseListDelegate getStockPhraseListFragmentDelegate();
}

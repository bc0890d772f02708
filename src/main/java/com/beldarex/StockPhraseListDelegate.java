/*
 * Receives the phrase a user clicks in the stock phrase list.
 */
package com.beldarex;

public interface StockPhraseListDelegate {
  void onPhraseSelected(String phrase);
}

/*
 * Answers the stock phrase list host call by forwarding it to a settable delegate, and keeps the
 * editor activity alongside.
 */
package app;

import com.beldarex.StockPhraseListDelegate;
import com.beldarex.StockPhraseListHost;

class StockPhraseListDelegateProvider implements StockPhraseListHost {

	final OverlayTextEditorActivity activity;
	/**
	 * Not set by the constructor, so it must be assigned before getStockPhraseListFragmentDelegate
	 * is called.
	 */
	StockPhraseListHost delegate;

	StockPhraseListDelegateProvider(final OverlayTextEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public StockPhraseListDelegate getStockPhraseListFragmentDelegate() {
		return delegate.getStockPhraseListFragmentDelegate();
	}

}

/*
 * Hosts a text-overlay editor and a stock-phrase picker. It stores the edited overlay bitmap and
 * texts on the ImageRecipe singleton before finishing with RESULT_OK. onCreate reads a mode from
 * the intent and shows the editor for that mode, or finishes if the mode is missing. The editor
 * can open the phrase picker with a callback. The activity keeps that callback in the picker
 * handler and links the new picker to the phrase-list delegate provider. When a phrase is picked,
 * it is passed to the callback and the activity goes back.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.ValueCallback;

import com.app.resources.ImageRecipe;
import com.app.resources.LayoutIds;
import com.app.resources.source.BitmapSource;
import com.beldarex.BaseActivity;
import com.beldarex.OverlayTextEditorDelegate;
import com.beldarex.OverlayTextEditorFragment;
import com.beldarex.OverlayTextEditorHost;
import com.beldarex.PhrasePickerCallback;
import com.beldarex.PhrasePickerFragment;
import com.beldarex.PhrasePickerHost;
import com.beldarex.StockPhraseListDelegate;
import com.beldarex.StockPhraseListHost;

public class OverlayTextEditorActivity extends BaseActivity implements PhrasePickerHost, OverlayTextEditorHost, StockPhraseListHost {
    public static final String EXTRA_MODE = "MODE";
    
    private StockPhraseListDelegateProvider stockPhraseListFragmentDelegateProvider;
    
    private OverlayTextEditorDelegate overlayTextEditorFragmentDelegate;
    
    private OverlayTextEditorHandler stockPhrasesPickerFragmentDelegate;
    
    {
        overlayTextEditorFragmentDelegate = new OverlayTextEditorDelegate() {
            @Override
            public void onDone(final BitmapSource overlayBitmapPromise, final String[] texts) {
                // The overlay is loaded from its BitmapSource only when the editor reports done,
                // and then stored with the texts.
                ImageRecipe.getInstance().setOverlayBitmap(overlayBitmapPromise.load());
                ImageRecipe.getInstance().setTexts(texts);
                
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onBack() {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }

            @Override
            public void openPhrasePicker(final Bundle args, final ValueCallback<String> phraseCallback) {
                presentStockPhrasePickerFragment(args, phraseCallback);
            }
        };
        
        stockPhrasesPickerFragmentDelegate = new OverlayTextEditorHandler(this) {
            @Override
            public void select(final String phrase) {
                // phraseCallback stays null until presentStockPhrasePickerFragment sets it. A pick
                // made without one still goes back.
                if(phraseCallback != null) {
                    phraseCallback.onReceiveValue(phrase);
                }
                
                OverlayTextEditorActivity.this.back();
            }
        };
        
        stockPhraseListFragmentDelegateProvider = new StockPhraseListDelegateProvider(this);
    }
    
    final void presentStockPhrasePickerFragment(final Bundle args, final ValueCallback<String> phraseCallback) {
        final PhrasePickerFragment fragment = new PhrasePickerFragment();
        
        fragment.setArguments(args);
        
        // Both links are overwritten each time the picker opens, so only the newest picker and
        // callback are served.
        stockPhrasesPickerFragmentDelegate.phraseCallback = phraseCallback;
        stockPhraseListFragmentDelegateProvider.delegate = fragment;
        
        presentFragment(fragment);
    }
    
    private void presentTextEditorFragment(final int mode) {
        // -1 is the default used in onCreate, so a missing mode extra closes the activity without
        // calling setResult, which Android reports as RESULT_CANCELED.
        if(mode == -1) {
            finish();
        } else {
            final OverlayTextEditorFragment fragment = new OverlayTextEditorFragment();
            // The arguments carry the mode and the recipe's current texts, so editing starts from
            // what was stored before.
            fragment.setArguments(OverlayTextEditorFragment.newArguments(mode, ImageRecipe.getInstance().getTexts(), true));
            
            presentFragment(fragment, false);
        }
    }

    @Override
    public OverlayTextEditorDelegate getOverlayTextEditorFragmentDelegate() {
        return overlayTextEditorFragmentDelegate;
    }

    @Override
    public StockPhraseListDelegate getStockPhraseListFragmentDelegate() {
        return stockPhraseListFragmentDelegateProvider.getStockPhraseListFragmentDelegate();
    }

    @Override
    public PhrasePickerCallback getStockPhrasePickerFragmentDelegate() {
        return stockPhrasesPickerFragmentDelegate;
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds.fragment_container_noad);
        
        final Intent intent = getIntent();
        final int mode = intent.getIntExtra(EXTRA_MODE, -1);
        presentTextEditorFragment(mode);
    }
}

/*
 * Picks one image resource according to an integer mode from the launching intent, records the
 * choice on the shared ImageRecipe singleton, and finishes with RESULT_OK. The back button on an
 * empty back stack, or an unknown mode, finishes with RESULT_CANCELED instead. onCreate builds the
 * adapter for the mode and a grid fragment whose title and layout travel in its arguments. The
 * fragment then asks this activity, as its DelegateProvider, for the title label and the adapter.
 * The mask modes also start the mask build and register the mask adapter as a builder listener.
 * The combined mask mode pushes a background grid onto the back stack after a mask is chosen.
 */
package app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.app.resources.ImageRecipe;
import com.app.resources.LayoutIds;
import com.app.resources.MaskListener;
import com.app.resources.ResourceIds;
import com.app.resources.ResourceLookup;
import com.app.resources.ViewIds;
import com.app.resources.source.BitmapSource;
import com.beldarex.BaseActivity;
import com.beldarex.CellClickListener;
import com.beldarex.ImageCellAdapterFactory;
import com.beldarex.ImagePickerAdapter;

public class ImagePickerActivity extends BaseActivity implements ImageGridFragment.DelegateProvider {
    public static final String EXTRA_MODE = "MODE";
    
    /**
     * Values 1 to 5 select a grid in newFragment(). Any other value yields no fragment and a
     * cancelled result.
     */
    public static final int MODE_OVERLAY_PICKER = 1;
    public static final int MODE_TONE_PICKER = 2;
    public static final int MODE_BACKGROUND_PICKER = 3;
    public static final int MODE_BACKGROUND_MASK_PICKER = 4;
    public static final int MODE_BACKGROUND_MASK_AND_IMAGE_PICKER = 5;
    
    public static class BackgroundMaskGridFragment extends ImageGridFragment {
        @Override
        public void onDestroy() {
            // For this subclass the delegate returns maskPickerAdapter, the listener added in
            // newBackgroundMaskPickerFragment, so it is removed from the mask builder here. A
            // NullPointerException from that chain is swallowed, so super.onDestroy still runs.
            final ListAdapter adapter = getDelegate().getAdapter(this);
            if(adapter instanceof MaskListener) {
                try {
                    ImageRecipe.getInstance().getMaskBuilder().removeListener((MaskListener) adapter);
                } catch(final NullPointerException e) {
                    
                }
            }
            
            super.onDestroy();
        }
    }
    
    private ImageGridFragment.Delegate imageGridFragmentDelegate = new ImageGridFragment.Delegate() {

        @Override
        public ListAdapter getAdapter(final ImageGridFragment pickerFragment) {
            // Mask grids get maskPickerAdapter and every other grid gets adapter. Both fields are
            // reassigned whenever a fragment is built, so a grid always reads the most recently
            // made adapter of its kind.
            return pickerFragment instanceof BackgroundMaskGridFragment ? maskPickerAdapter : adapter;
        }

        @Override
        public void setTitle(final ImageGridFragment pickerFragment, final CharSequence title) {
            titleLabel.setText(title);
        }
        
    };
    
    private int mode;
    
    /**
     * Adapter for the latest non-mask grid, assigned by newFragment(String, int[],
     * CellClickListener).
     */
    ListAdapter adapter;
    
    ResourceLookup imageComponents;
    
    /**
     * Assigned only in the two mask modes and never cleared. onRestart uses a non-null value to
     * decide whether to resume the mask build.
     */
    ImagePickerAdapter maskPickerAdapter;
    
    TextView titleLabel;
    
    /**
     * With pickBackground false, a clicked mask becomes the recipe source and the activity
     * finishes. With true, the mask's source is carried into a background grid, and the source is
     * only set once a background is picked there.
     */
    private Fragment newBackgroundMaskPickerFragment(final boolean pickBackground) {
        maskPickerAdapter = new ImagePickerAdapter() {
            @Override
            protected Activity getHostActivity() {
                return ImagePickerActivity.this;
            }

            @Override
            protected void onImageClicked(final String imageName, final BitmapSource source) {
                if(!pickBackground) {
                    ImageRecipe.getInstance().setSource(source);
                    ImagePickerActivity.this.setResult(Activity.RESULT_OK);
                    ImagePickerActivity.this.finish();
                } else {
                    final Fragment fragment = newBackgroundPickerFragment(source);
                    
                    final FragmentTransaction transaction = ImagePickerActivity.this.getSupportFragmentManager().beginTransaction();
                    transaction.replace(ViewIds.fragmentContainer, fragment);
                    // The back-stack entry lets onBackButtonClicked return to the mask grid
                    // instead of cancelling.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        };
        
        // The adapter is registered before its fragment exists.
        // BackgroundMaskGridFragment.onDestroy is the matching removal.
        ImageRecipe.getInstance().getMaskBuilder().addListener(maskPickerAdapter);
        
        final ImageGridFragment fragment = new BackgroundMaskGridFragment();
        final Bundle args = new Bundle();
        // Mask grids use their own layout in place of the default image_picker_grid.
        args.putInt("layout", LayoutIds.image_picker_grid_background_preview);
        args.putString("title", getString(ResourceIds.bgmask_title));
        fragment.setArguments(args);
        
        return fragment;
    }
    
    /**
     * The background names are read once, and that array is captured by the listener, so a cell
     * index maps to the same name the thumbnails were built from. A non-null mask source is set
     * before the cutout. With null, setSource is not called and the recipe's source stays as it
     * was.
     */
    final Fragment newBackgroundPickerFragment(final BitmapSource background) {
        final String[] names = imageComponents.getBackgroundNames();
        return newFragment(getString(ResourceIds.backgroundpicker_title),
                imageComponents.getBackgroundThumbIds(names), new CellClickListener() {
                    @Override
                    public void onCellSelected(final int index) {
                        final int resId = imageComponents.getBackgroundId(names[index]);

                        if(background != null) {
                            ImageRecipe.getInstance().setSource(background);
                        }
                        ImageRecipe.getInstance().setCutoutFromResource(resId);

                        ImagePickerActivity.this.setResult(Activity.RESULT_OK);
                        ImagePickerActivity.this.finish();
                    }
                });
    }
    
    /**
     * Overlay selections store a resource id and tone selections store the name itself. The
     * background mode passes no mask source. Both mask modes request the mask and resume its build
     * before building the grid.
     */
    private Fragment newFragment() {
        Fragment fragment = null;
        switch(mode) {
            case MODE_OVERLAY_PICKER:
                 final String[] overlays = imageComponents.getOverlayNames();
                 fragment = newFragment(getString(ResourceIds.overlaypicker_title),
                         imageComponents.getOverlayThumbIds(overlays),
                         new CellClickListener() {
                            @Override
                            public void onCellSelected(final int index) {
                                final int resId = imageComponents.getOverlayId(overlays[index]);
                                
                                ImageRecipe.getInstance().setOverlayFromResource(resId);
                                
                                ImagePickerActivity.this.setResult(Activity.RESULT_OK);
                                ImagePickerActivity.this.finish();
                            }
                          });
                 break;
            case MODE_TONE_PICKER:
                final String[] tones = imageComponents.getToneNames();
                fragment = newFragment(getString(ResourceIds.tonepicker_title),
                        imageComponents.getToneThumbIds(tones),
                        new CellClickListener() {
                           @Override
                           public void onCellSelected(final int index) {
                               final String toneName = tones[index];
                               
                               ImageRecipe.getInstance().setTemplateName(toneName);
                               
                               ImagePickerActivity.this.setResult(Activity.RESULT_OK);
                               ImagePickerActivity.this.finish();
                           }
                         });
                break;
            case MODE_BACKGROUND_PICKER:
                fragment = newBackgroundPickerFragment(null);
                break;
            case MODE_BACKGROUND_MASK_PICKER:
                ImageRecipe.getInstance().requestMask().resume();
                
                fragment = newBackgroundMaskPickerFragment(false);
                break;
            case MODE_BACKGROUND_MASK_AND_IMAGE_PICKER:
                ImageRecipe.getInstance().requestMask().resume();
                
                fragment = newBackgroundMaskPickerFragment(true);
                break;
        }
        
        return fragment;
    }
    
    /**
     * Replaces the shared adapter field before the fragment exists. The fragment fetches it later
     * through the delegate in onViewStateRestored. Only a title argument is set, so the default
     * grid layout is inflated.
     */
    private Fragment newFragment(final String title, final int[] resIds, final CellClickListener clickListener) {
        adapter = new ImageCellAdapterFactory(this).createAdapter(resIds, clickListener);
        
        final ImageGridFragment fragment = new ImageGridFragment();
        final Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        
        return fragment;
    }
    
    /**
     * In the mask-then-background flow the back stack holds one entry, so the first back press
     * pops to the mask grid and the second cancels.
     */
    final void onBackButtonClicked() {
        if(getSupportFragmentManager().getBackStackEntryCount() == 0) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }
    
    @Override
    public ImageGridFragment.Delegate getImageGridFragmentDelegate() {
        return imageGridFragmentDelegate;
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds.image_picker);
        
        // A missing extra gives 0, which matches no case in newFragment().
        mode = getIntent().getIntExtra(EXTRA_MODE, 0);
        
        imageComponents = new ResourceLookup(this);
        
        titleLabel = (TextView) findViewById(ViewIds.navigation_title);
        
        findViewById(ViewIds.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onBackButtonClicked();
            }
        });
        
        // This runs on recreation too, so the adapters are rebuilt and, in mask modes, a new mask
        // adapter is registered.
        final Fragment fragment = newFragment();
        if(fragment == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        
        // A recreated activity keeps the restored fragment, which then gets the adapters made
        // above; replacing it would let its onDestroy unregister the new mask adapter.
        if(savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(ViewIds.fragmentContainer, fragment).commit();
        }
    }
    
    @Override
    protected void onRestart() {
        super.onRestart();
        
        // onStop paused the mask build; a mask grid back at the front needs it going again.
        if(maskPickerAdapter != null) {
            ImageRecipe.getInstance().getMaskBuilder().resume();
        }
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        
        // Pauses the mask build on every stop, in any mode. The matching resume is in onRestart.
        ImageRecipe.getInstance().getMaskBuilder().pause();
    }
}

/*
 * Shows a crop screen for a bitmap passed in through a parcelable BitmapReference, and writes the
 * cropped bitmap back into that same reference. onCreate reads the reference and an optional
 * aspect array from the intent, builds an anonymous CropFragment around them, and places it in the
 * fragment container. The fragment's callback stores the crop and reports RESULT_OK, or reports
 * RESULT_CANCELED on cancel, and finishes the activity in both cases. A missing reference or
 * bitmap cancels before any fragment is made.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Window;

import com.app.resources.LayoutIds;
import com.app.resources.ViewIds;
import com.beldarex.BaseActivity;
import com.imagepicker.crop.DefaultCropConfig;
import com.imagepicker.crop.CropConfig;
import com.imagepicker.crop.CropCallback;
import com.imagepicker.crop.CropFragment;

public class ImageCropActivity extends BaseActivity {
    public static final String EXTRA_BITMAP_REFERENCE = "BITMAP_REFERENCE";
    
    public static final String EXTRA_ASPECT_X_Y = "ASPECT_X_Y";
    
    /**
     * The callback and config are captured as fields of the anonymous fragment, and it hands them
     * to the crop library through getCallback and getConfig.
     */
    private CropFragment newImageCropFragment(final BitmapReference reference, final Bitmap bitmap, final int aspectX, final int aspectY) {
        return new CropFragment() {
            private CropCallback cropHandler = new CropCallback() {

                @Override
                public void onCancel() {
                    ImageCropActivity.this.setResult(Activity.RESULT_CANCELED);
                    ImageCropActivity.this.finish();
                }

                @Override
                public void onCropped(final Bitmap bitmap, final Rect rect) {
                    // The caller reads the result from its own reference, not from a result
                    // intent, because setResult here carries no data.
                    reference.putBitmap(bitmap);
                    
                    ImageCropActivity.this.setResult(Activity.RESULT_OK);
                    ImageCropActivity.this.finish();
                }

                @Override
                public Bitmap getSourceBitmap() {
                    return bitmap;
                }
                
            };
            
            private CropConfig aspectProvider = new DefaultCropConfig() {
                @Override
                public int getOutputWidth() {
                    return aspectX;
                }

                @Override
                public int getOutputHeight() {
                    return aspectY;
                }
            };

            @Override
            protected CropCallback getCallback() {
                return cropHandler;
            }
            
            @Override
            protected CropConfig getConfig() {
                return aspectProvider;
            }
        };
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // Saved fragments are not restored: the crop fragment is an anonymous class that the
        // fragment manager cannot create again, and a new one is added below each time.
        super.onCreate(null);
        
        setContentView(LayoutIds.fragment_container_noad);
        
        final Intent intent = getIntent();
        final BitmapReference reference = intent.getParcelableExtra(EXTRA_BITMAP_REFERENCE);
        // A null reference and a reference that yields no bitmap both end in the cancel branch
        // below.
        final Bitmap bitmap = reference == null ? null : reference.getBitmap(true);
        if(bitmap == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        
        int[] aspectXY = intent.getIntArrayExtra(EXTRA_ASPECT_X_Y);
        // An absent array, or one with fewer than two entries, falls back to {0, 0}. Entries past
        // index 1 are ignored, so {4, 3, 9} gives an output width of 4 and a height of 3.
        if(aspectXY == null || aspectXY.length < 2) {
            aspectXY = new int[2];
        }
        
        final CropFragment cropFragment = newImageCropFragment(reference, bitmap, aspectXY[0], aspectXY[1]);
        // replace clears anything already in the container, so only one crop fragment is shown.
        getSupportFragmentManager().beginTransaction().replace(ViewIds.fragmentContainer, cropFragment).commit();
    }
}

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
import com.app.lib.image.crop.AbstractAspectRatio;
import com.app.lib.image.crop.AspectRatio;
import com.app.lib.image.crop.ImageCropDelegate;
import com.app.lib.image.crop.ImageCropFragment;

public class ImageCropActivity extends BaseActivity {
    public static final String EXTRA_BITMAP_REFERENCE = "BITMAP_REFERENCE";
    
    public static final String EXTRA_ASPECT_X_Y = "ASPECT_X_Y";
    
    private ImageCropFragment newImageCropFragment(final BitmapReference reference, final Bitmap bitmap, final int aspectX, final int aspectY) {
        return new ImageCropFragment() {
            private ImageCropDelegate cropHandler = new ImageCropDelegate() {

                @Override
                public void onCancel() {
                    ImageCropActivity.this.setResult(Activity.RESULT_CANCELED);
                    ImageCropActivity.this.finish();
                }

                @Override
                public void onCrop(final Bitmap bitmap, final Rect rect) {
                    reference.putBitmap(bitmap);
                    
                    ImageCropActivity.this.setResult(Activity.RESULT_OK);
                    ImageCropActivity.this.finish();
                }

                @Override
                public Bitmap getBitmap() {
                    return bitmap;
                }
                
            };
            
            private AspectRatio aspectProvider = new AbstractAspectRatio() {
                @Override
                public int getAspectX() {
                    return aspectX;
                }

                @Override
                public int getAspectY() {
                    return aspectY;
                }
            };

            @Override
            protected ImageCropDelegate getCropDelegate() {
                return cropHandler;
            }
            
            @Override
            protected AspectRatio getAspectRatio() {
                return aspectProvider;
            }
        };
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds.fragment_container_noad);
        
        final Intent intent = getIntent();
        final BitmapReference reference = intent.getParcelableExtra(EXTRA_BITMAP_REFERENCE);
        final Bitmap bitmap = reference == null ? null : reference.getBitmap(true);
        if(bitmap == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        
        int[] aspectXY = intent.getIntArrayExtra(EXTRA_ASPECT_X_Y);
        if(aspectXY == null || aspectXY.length < 2) {
            aspectXY = new int[2];
        }
        
        final ImageCropFragment cropFragment = newImageCropFragment(reference, bitmap, aspectXY[0], aspectXY[1]);
        getSupportFragmentManager().beginTransaction().replace(ViewIds.fragmentContainer, cropFragment).commit();
    }
}

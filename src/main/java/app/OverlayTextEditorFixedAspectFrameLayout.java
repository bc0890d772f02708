package app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * <p>A FrameLayout that measures itself to the largest size of a fixed aspect ratio that fits within the given bounds.</p>
 * <p>This will not work properly if the child's size depends on the size of the FrameLayout.</p>
 */
public class OverlayTextEditorFixedAspectFrameLayout extends FrameLayout {

	/**
	 * Ratio terms, not pixels; init() sets 480:640 and setAspectSize replaces them without
	 * triggering a new layout pass.
	 */
	int aspectWidth;
	int aspectHeight;

	public OverlayTextEditorFixedAspectFrameLayout(final Context context) {
		super(context);
		init();
	}

	public OverlayTextEditorFixedAspectFrameLayout(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public OverlayTextEditorFixedAspectFrameLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		aspectWidth = 480;
		aspectHeight = 640;
	}

	/**
	 * Both specs are forced to EXACTLY, so children are measured against the fitted box rather
	 * than the parent's bounds.
	 */
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		int newWidthSize = MeasureSpec.getSize(widthMeasureSpec);
		int newHeightSize = MeasureSpec.getSize(heightMeasureSpec);
		int newWidthSpecMode = MeasureSpec.EXACTLY;
		int newHeightSpecMode = MeasureSpec.EXACTLY;
		// Height that keeps the aspect ratio at the full available width
		final int fittedHeight = aspectHeight * newWidthSize / aspectWidth;
		// Integer division truncates: at 480:640 with 1000x1000 available, fittedHeight is 1333,
		// so width becomes 750 and height stays 1000.
		if (fittedHeight > newHeightSize) {
			newWidthSize = aspectWidth * newHeightSize / aspectHeight;
		} else {
			newHeightSize = fittedHeight;
		}
		super.onMeasure(MeasureSpec.makeMeasureSpec(newWidthSize, newWidthSpecMode), MeasureSpec.makeMeasureSpec(newHeightSize, newHeightSpecMode));
	}

	/**
	 * aspectWidth must be nonzero when the width is fitted, and aspectHeight nonzero when the
	 * height is fitted, or onMeasure divides by zero.
	 */
	public void setAspectSize(final int aspectWidth, final int aspectHeight) {
		this.aspectWidth = aspectWidth;
		this.aspectHeight = aspectHeight;
	}
}

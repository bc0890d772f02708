/*
 * Grid adapter that shows a thumbnail per mask layer of the BackgroundMaskBuilder held by
 * ImageRecipe, matching cells to layer keys by position. A cell whose thumbnail is not ready yet
 * shows its wheel view. When the builder reports a finished layer through MaskListener, the
 * adapter refreshes on the UI thread, so getView runs again and picks up the thumbnail. Tapping a
 * cell passes the layer name and its mask to the subclass, which also supplies the activity used
 * for inflation and for posting to the UI thread.
 */
package com.beldarex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.app.resources.BackgroundMaskBuilder;
import com.app.resources.ImageRecipe;
import com.app.resources.LayoutIds;
import com.app.resources.MaskListener;
import com.app.resources.ViewIds;
import com.app.resources.source.BitmapSource;

public abstract class ImagePickerAdapter extends BaseAdapter implements
		MaskListener {

	/**
	 * Position maps straight to an index into getLayerKeys(), so position 0 is the first key.
	 */
	private String getNameAt(final int position) {
		return getMaskBuilder().getLayerKeys()[position];
	}

	private void updatePreview(final View root, final ImageView iv, final int i) {
		setPreviewBitmap(root, iv, i,
				getMaskBuilder().getThumbnail(getNameAt(i)));
	}

	/**
	 * A null source or a null load result clears the image and leaves the wheel visible; once a
	 * bitmap loads the wheel is hidden. Layouts without a wheel view only get the image set.
	 */
	private void setPreviewBitmap(final View root, final ImageView iv,
			final int i, final BitmapSource bm) {
		Bitmap bitmap = null;
		if (bm != null) {
			bitmap = bm.load();
		}

		iv.setImageBitmap(bitmap);

		View wheel = root.findViewById(ViewIds.wheelView);
		if (wheel != null) {
			wheel.setVisibility(bitmap == null ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public int getCount() {
		// Fixed at nine cells whatever the number of layer keys.
		return 9;
	}

	@Override
	public Object getItem(final int position) {
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		ImageButton iv = null;

		View container = convertView;

		// A recycled view is kept only when it is a ViewGroup that contains the image button;
		// otherwise a preview cell is inflated.
		if (container instanceof ViewGroup) {
			iv = (ImageButton) container.findViewById(ViewIds.image_button);
		}

		if (iv == null) {
			container = getHostActivity().getLayoutInflater().inflate(
					LayoutIds.image_picker_cell_background_preview, parent,
					false);
			iv = (ImageButton) container.findViewById(ViewIds.image_button);
		}

		// The mask is fetched at click time, and a click on a layer whose mask is still null does
		// nothing.
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				String name = getNameAt(position);
				BitmapSource bitmap = getMaskBuilder().getMask(name);
				if (bitmap != null) {
					onImageClicked(name, bitmap);
				}

			}
		});

		// Runs on every bind, so after a refresh a placeholder cell is replaced by its finished
		// thumbnail.
		updatePreview(container, iv, position);

		return container;
	}

	@Override
	public void onAllDone() {

	}

	@Override
	public void onLayerDone(final String name) {
		// A name not in the key list is ignored. A match posts one notifyDataSetChanged through
		// runOnUiThread, because adapter changes must happen on the main thread, and break stops
		// after the first match.
		String[] layerKeys = getMaskBuilder().getLayerKeys();
		for (int i = 0; i < layerKeys.length; i++) {
			if (name.equals(layerKeys[i])) {
				getHostActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						notifyDataSetChanged();
					}
				});
				break;
			}
		}
	}

	protected abstract void onImageClicked(String name, BitmapSource bitmap);

	final BackgroundMaskBuilder getMaskBuilder() {
		return ImageRecipe.getInstance().getMaskBuilder();
	}

	protected abstract Activity getHostActivity();

}

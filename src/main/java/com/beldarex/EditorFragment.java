/*
 * Editor screen that shows a preview image and turns each toolbar button into a call on the
 * EditorDelegate obtained from the host activity. On every resume it asks ProgressDialogs to
 * request the current result from ImageRecipe. When the listener fires, the bitmap source is
 * loaded once, and the same Bitmap goes both into the preview view and to the delegate. The views
 * are looked up in onCreateView, so onResume relies on that having run first.
 */
package com.beldarex;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.app.resources.LayoutIds;
import com.app.resources.ResourceIds;
import com.app.resources.ResultListener;
import com.app.resources.ViewIds;
import com.app.resources.source.BitmapSource;

public class EditorFragment extends ChildFragment {
	private ImageView previewView;
	private Button editButton;

	private void bindButtons(View root) {
		root.findViewById(ViewIds.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getEditorDelegate().goBack();
			}
		});
		root.findViewById(ViewIds.top).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getEditorDelegate().goTop();
			}
		});
		root.findViewById(ViewIds.save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getEditorDelegate().save();
			}
		});
		root.findViewById(ViewIds.settings).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getEditorDelegate().openSettings();
			}
		});
		root.findViewById(ViewIds.edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getEditorDelegate().openEditor();
			}
		});
	}

	/**
	 * Loads the source once and shares the result, so the preview and the delegate hold the same
	 * Bitmap object.
	 */
	private void showPreview(BitmapSource source) {
		Bitmap bm = source.load();
		previewView.setImageBitmap(bm);
		getEditorDelegate().showBitmap(bm);
	}

	private void showProgress() {
		// The success flag is not read; whatever source arrives goes straight to showPreview.
		ProgressDialogs.tryShowProgressForFragment(this, new ResultListener() {
			@Override
			public void onResult(boolean success, BitmapSource bitmap) {
				showPreview(bitmap);
			}
		});
	}

	/**
	 * Looked up on each click rather than cached, so the host activity must implement EditorHost
	 * and the fragment must be attached when a button is pressed, or the cast fails.
	 */
	protected EditorDelegate getEditorDelegate() {
		return ((EditorHost) getActivity()).getEditorFragmentDelegate();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(LayoutIds.fragment_editor, container,
				false);

		previewView = (ImageView) root.findViewById(ViewIds.imageView);
		editButton = (Button) root.findViewById(ViewIds.edit);
		bindButtons(root);
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on each resume, so returning to this screen requests and shows the result again.
		showProgress();
		editButton.setText(getString(ResourceIds.button_decorate));
	}
}

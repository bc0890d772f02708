/*
 * Dialog without a title bar for composing a text post next to a preview image. Its close and post
 * buttons, and the preview, are handled by the MessageComposeDelegate taken from the host
 * activity, which it reaches by casting getActivity() on each use. The soft keyboard is requested
 * when the dialog resumes and hidden when the text field loses focus. An optional title string in
 * the arguments sets the navigation title.
 */
package com.beldarex;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.resources.LayoutIds;
import com.app.resources.ViewIds;

public class MessageComposeFragment extends DialogFragment {

	private ImageView previewView;
	EditText textInput;

	/**
	 * The host activity must implement MessageComposeHost, or this cast throws.
	 */
	final MessageComposeDelegate getComposeDelegate() {
		return ((MessageComposeHost) getActivity())
				.getMessageComposeDialogFragmentDelegate();
	}

	private void bindButtons(View root) {
		root.findViewById(ViewIds.back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getComposeDelegate().close();
					}
				});
		root.findViewById(ViewIds.post).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Sends the field's current text as a String, which is empty rather than
						// null when nothing was typed.
						getComposeDelegate().postText(
								textInput.getText().toString());
					}
				});
	}

	final InputMethodManager getInputMethodManager() {
		return (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Runs after onCreateView, so previewView is already bound when the delegate fills it.
		getComposeDelegate().setPreviewImage(previewView);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_TITLE removes the dialog's title bar; theme 0 keeps the default theme for that
		// style.
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(LayoutIds.message_composer, container,
				false);

		previewView = (ImageView) root.findViewById(ViewIds.imageView);
		textInput = (EditText) root.findViewById(ViewIds.edit_text);
		textInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Only losing focus hides the keyboard; HIDE_NOT_ALWAYS leaves it up if the user
				// opened it explicitly.
				if (!hasFocus) {
					InputMethodManager imm = getInputMethodManager();
					if (imm != null) {
						imm.hideSoftInputFromWindow(v.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}
			}
		});

		// Without arguments the title view keeps its layout text; a bundle lacking the title key
		// passes null to setText.
		if (getArguments() != null) {
			((TextView) root.findViewById(ViewIds.navigation_title)).setText(getArguments()
					.getString("title"));
		}

		bindButtons(root);

		return root;
	}

	@Override
	public void onResume() {
		super.onResume();

		// SHOW_IMPLICIT asks for the keyboard without forcing it, and the field takes focus so
		// typed text lands there.
		InputMethodManager imm = getInputMethodManager();
		if (imm != null) {
			imm.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
			textInput.requestFocus();
		}

	}
}

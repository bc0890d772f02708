/*
 * Edits up to four texts placed top, bottom, right and left, and renders them into an overlay
 * shown over the base image. A position button opens either the host's phrase picker or a
 * free-text dialog, and a non-null answer goes through setText. Each changed text re-renders the
 * overlay, saves it to the disk cache and points overlayImage at that file. Done then hands that
 * file to the host with the texts. onActivityCreated must create the renderer before onResume
 * renders the first preview.
 */
package com.beldarex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.ImageView;

import app.OverlayTextEditorFixedAspectFrameLayout;

import com.app.resources.ImageRecipe;
import com.app.resources.LayoutIds;
import com.app.resources.ResourceIds;
import com.app.resources.TextRenderer;
import com.app.resources.ViewIds;
import com.app.resources.source.BitmapSource;
import com.app.resources.source.FileBitmapSource;

import java.io.File;

public class OverlayTextEditorFragment extends ChildFragment {

  private ImageView previewView;

  private ImageView overlayView;

  private int mode;

  /**
   * File-backed copy of the last rendered overlay, replaced by every updatePreview.
   */
  BitmapSource overlayImage;

  /**
   * Text per position: 0 top, 1 bottom, 2 right, 3 left; onCreateView swaps in the array from the
   * arguments.
   */
  String[] texts = new String[4];

  /**
   * The keys must match the ones onCreateView reads.
   */
  public static Bundle newArguments(int mode, String[] text, boolean horizontalOnly) {
    final Bundle args = new Bundle();
    args.putInt("mode", mode);
    args.putStringArray("textArray", text);
    args.putBoolean("horizontalOnly", horizontalOnly);
    return args;
  }

  private void onButtonClicked(int id) {
    int position = -1;
    if (id == ViewIds.button_top) {
      position = 0;
    } else if (id == ViewIds.button_bottom) {
      position = 1;
    } else if (id == ViewIds.button_right && !horizontalOnly) {
      position = 2;
    } else if (id == ViewIds.button_left && !horizontalOnly) {
      position = 3;
    }

    if (position >= 0) {
      openEditor(position);
    }
  }

  private void setText(int position, String value) {
    if (value == null) {
      value = "";
    }

    // Unchanged text skips the render and disk write; for example, picking the phrase already at
    // position 0 leaves the overlay file as is.
    if (!value.equals(texts[position])) {
      texts[position] = value;
      updatePreview();
    }
  }

  private void setupButtons(View view) {
    view.findViewById(ViewIds.back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getOverlayTextDelegate().onBack();
      }
    });
    view.findViewById(ViewIds.done).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Hands over the live texts array and the overlay from the most recent render.
        getOverlayTextDelegate().onDone(overlayImage, texts);
      }
    });

    final View.OnClickListener listener = new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        onButtonClicked(v.getId());
      }
    };

    view.findViewById(ViewIds.button_top).setOnClickListener(listener);
    view.findViewById(ViewIds.button_bottom).setOnClickListener(listener);

    if (horizontalOnly) {
      // Invisible, not gone: the buttons keep their space so top and bottom stay in place.
      view.findViewById(ViewIds.button_left).setVisibility(View.INVISIBLE);
      view.findViewById(ViewIds.button_right).setVisibility(View.INVISIBLE);
    } else {
      view.findViewById(ViewIds.button_left).setOnClickListener(listener);
      view.findViewById(ViewIds.button_right).setOnClickListener(listener);
    }
  }

  private void showOverlayImage(BitmapSource image) {
    final Bitmap result = image.load();
    this.previewView.setImageBitmap(result);
  }

  private void showTextDialog(String text, final ValueCallback<String> callback) {
    final View view = getActivity().getLayoutInflater().inflate(LayoutIds.free_text_editor, null);
    final EditText edit = (EditText) view.findViewById(ViewIds.edit_text);
    edit.setText(text);

    // Back, outside touch and Cancel all deliver null, which openEditor's callback ignores; Done
    // delivers the edited text, possibly empty.
    AlertDialog dialog = new AlertDialog.Builder(getActivity()).setCancelable(true)
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            callback.onReceiveValue(null);
          }
        }).setPositiveButton(ResourceIds.text_editor_button_done, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            callback.onReceiveValue(edit.getText().toString());
          }
        }).setNegativeButton(ResourceIds.button_cancel, new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            callback.onReceiveValue(null);
          }
        }).setView(view).create();
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
  }

  private TextRenderer textRenderer;

  private boolean horizontalOnly;

  private void updatePreview() {
    final Bitmap overlay = textRenderer.render(texts);
    this.overlayView.setImageBitmap(overlay);

    // Saved under the same name on each render, then wrapped so the host receives a file-backed
    // source.
    final File file = ImageRecipe.getInstance().getDiskCache().save("overlayText", overlay);
    overlayImage = new FileBitmapSource(file);
  }

  private void openEditor(final int position) {
    // Captures position so the answer lands in the slot whose button was clicked; a null answer
    // changes nothing.
    final ValueCallback<String> callback = new ValueCallback<String>() {
      @Override
      public void onReceiveValue(String result) {
        if (result != null) {
          setText(position, result);
        }
      }
    };

    // mode 0: phrase picked through the delegate, mode 1: free text dialog
    switch (mode) {
    case 0:
      getOverlayTextDelegate().openPhrasePicker(PhrasePickerFragment.argumentsForMode(position), callback);
      break;
    case 1:
      showTextDialog(texts[position], callback);
      break;
    // Any mode besides 0 and 1 opens no editor.
    default:
      break;
    }
  }

  protected OverlayTextEditorDelegate getOverlayTextDelegate() {
    return ((OverlayTextEditorHost) getActivity()).getOverlayTextEditorFragmentDelegate();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Created here because updatePreview needs it and onResume runs after onActivityCreated.
    textRenderer = ImageRecipe.getInstance().createTextRenderer();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mode = getArguments().getInt("mode");

    texts = getArguments().getStringArray("textArray");

    // Defaults to true when the key is absent.
    horizontalOnly = getArguments().getBoolean("horizontalOnly", true);

    final View view = inflater.inflate(LayoutIds.overlay_text_editor, container, false);
    previewView = (ImageView) view.findViewById(ViewIds.imageView);
    this.overlayView = (ImageView) view.findViewById(ViewIds.overlayImageView);

    setupButtons(view);

    // Gives the preview frame the recipe's width and height so base and overlay share one shape.
    final ImageRecipe recipe = ImageRecipe.getInstance();
    ((OverlayTextEditorFixedAspectFrameLayout) view.findViewById(ViewIds.fixedAspectFrameLayout))
        .setAspectSize(recipe.getWidth(), recipe.getHeight());

    showOverlayImage(recipe.getBase());
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Renders on every resume, so overlayImage reflects the texts whenever the fragment returns to
    // the screen.
    updatePreview();
  }

}

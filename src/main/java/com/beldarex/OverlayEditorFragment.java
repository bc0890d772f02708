/*
 * Shows the current image with a dialog of four actions that go to the host's
 * OverlayEditorDelegate, and the dialog cannot be cancelled. Each onResume requests an image
 * through ProgressDialogs. The result's bitmap is displayed, and the dialog opens unless one is
 * already showing. The dialog field is the shared state. Picking an item or pausing clears it, so
 * the next result or resume can open a fresh dialog.
 */
package com.beldarex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.resources.LayoutIds;
import com.app.resources.ResourceIds;
import com.app.resources.ResultListener;
import com.app.resources.ViewIds;
import com.app.resources.source.BitmapSource;

public class OverlayEditorFragment extends ChildFragment {

  private ImageView imageView;

  /**
   * The open action dialog, or null once an item was picked or the fragment paused.
   */
  AlertDialog dialog;

  final void showResult(BitmapSource data) {
    final Bitmap image = data.load();
    imageView.setImageBitmap(image);

    // Skips a second dialog when a result arrives while one is still on screen.
    if (dialog == null || !dialog.isShowing()) {
      showActionDialog();
    }
  }

  private void requestImage() {
    ProgressDialogs.tryShowProgressForFragment(this, new ResultListener() {
      @Override
      public void onResult(boolean success, BitmapSource data) {
        showResult(data);
      }
    });
  }

  private void showActionDialog() {
    final SequenceList<Runnable> options = new SequenceList<Runnable>();
    options.add(new Runnable() {
      public void run() {
        getEditorDelegate().chooseImages();
      }
    }, getString(ResourceIds.overlay_action_images));
    // mode 0: stock phrases, mode 1: free text
    options.add(new Runnable() {
      public void run() {
        getEditorDelegate().chooseTextSource(0);
      }
    }, getString(ResourceIds.overlay_action_stock_phrases));
    options.add(new Runnable() {
      public void run() {
        getEditorDelegate().chooseTextSource(1);
      }
    }, getString(ResourceIds.overlay_action_free_text));
    options.add(new Runnable() {
      @Override
      public void run() {
        getEditorDelegate().goTop();
      }
    }, getString(ResourceIds.overlay_action_top));

    dialog = new AlertDialog.Builder(getActivity()).setTitle(ResourceIds.overlay_action_title)
        .setCancelable(false).setItems(options.toCharSequenceArray(), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int which) {
            // Clears the field before running the action so a later showResult can open a new
            // dialog.
            if (dialog == dialogInterface) {
              dialog = null;
            }
            // Assumes toCharSequenceArray keeps insertion order, so which 0..3 picks images, stock
            // phrases, free text or top.
            options.get(which).run();
          }
        }).create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  protected OverlayEditorDelegate getEditorDelegate() {
    // Throws ClassCastException if the activity does not implement OverlayEditorHost.
    return ((OverlayEditorHost) getActivity()).getOverlayEditorFragmentDelegate();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(LayoutIds.fragment_overlay_editor, container, false);
    imageView = (ImageView) view.findViewById(ViewIds.imageView);

    return view;
  }

  @Override
  public void onPause() {
    super.onPause();
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
      dialog = null;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    requestImage();
  }
}

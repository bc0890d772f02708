/*
 * Helpers that ask ImageRecipe for its result and cover the wait with a progress dialog. The
 * callback closes the dialog before it hands the result to the caller's listener.
 */
package com.beldarex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.app.resources.ImageRecipe;
import com.app.resources.ResourceIds;
import com.app.resources.ResultListener;
import com.app.resources.source.BitmapSource;

public class ProgressDialogs {
	
	public static ProgressDialog createProgressDialog(Context context) {
		ProgressDialog dialog = new ProgressDialog(context);
		// Neither back nor an outside touch closes the dialog, so it stays up until the result
		// callback dismisses it.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		dialog.setMessage(context.getString(ResourceIds.please_wait));
		return dialog;
	}
    
	public static boolean tryShowProgress(Activity activity,
	                                      final ResultListener resultListener) {
		ProgressDialogCallback callback = new ProgressDialogCallback() {
			@Override
			public void onResult(boolean success, BitmapSource bitmap) {
				// The dialog may still be null if the result arrives before it is assigned below,
				// or may already be dismissed.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				resultListener.onResult(success, bitmap);
			}
		};
		// The dialog is made and shown only when requestResult returns true; with false no dialog
		// appears and false is returned.
		if (ImageRecipe.getInstance().requestResult(callback)) {
			ProgressDialog progressDialog = createProgressDialog(activity);
			// Assigned before show(), so a callback arriving after this point can dismiss it.
			callback.dialog = progressDialog;
			progressDialog.show();
			return true;
		}
		return false;
	}

	public static boolean tryShowProgressForFragment(Fragment fragment,
	    ResultListener resultListener) {
		// Uses the fragment's activity as the dialog context, so the fragment must be attached.
		return tryShowProgress(fragment.getActivity(), resultListener);
	}

}

/*
 * Result listener that carries the progress dialog it should close, assigned after the request is
 * made.
 */
package com.beldarex;

import android.app.Dialog;

import com.app.resources.ResultListener;

abstract class ProgressDialogCallback implements ResultListener {
	public Dialog dialog;
}

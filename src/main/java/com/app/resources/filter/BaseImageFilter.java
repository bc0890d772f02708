package com.app.resources.filter;

import android.content.Context;

import com.app.resources.CancelCheck;

/**
 * Holds the cancel check shared by filter implementations.
 */
abstract class BaseImageFilter implements ImageFilter {
	private Context context;
	private CancelCheck cancelCheck;
	
	public BaseImageFilter(Context context) {
		this.context = context;
	}
	
	/**
	 * setCancelCheck must be called first, since a null cancel check throws here.
	 */
	protected void checkCancelled() {
		cancelCheck.check();
	}

	@Override
	public void setCancelCheck(CancelCheck cancelCheck) {
		this.cancelCheck = cancelCheck;
	}	
}

package com.app.resources.filter;

import android.content.Context;

import com.app.resources.CancelCheck;

/**
 * Holds the cancel listener shared by filter implementations.
 */
abstract class BaseImageFilter implements ImageFilter {
	private Context context;
	private CancelCheck listener;
	
	public BaseImageFilter(Context context) {
		this.context = context;
	}
	
	/**
	 * setListener must be called first, since a null listener throws here.
	 */
	protected void checkCancelled() {
		listener.check();
	}

	@Override
	public void setListener(CancelCheck listener) {
		this.listener = listener;
	}	
}

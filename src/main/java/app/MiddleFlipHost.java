/*
 * Ad-flow host for an EditorActivity: evaluating opens the application's evaluation URL in a
 * browser app, and dismissing does nothing.
 */
package app;

import android.app.Activity;

import com.c.app.ads.AdFlowHost;

class MiddleFlipHost implements AdFlowHost {
	final EditorActivity activity;
	
	MiddleFlipHost(final EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvaluate() {
		final Activity activity = getActivity();
		// The cast requires the activity's application to be app.Application.
		final Application application = (Application) activity.getApplication();
		application.openUrlInBrowserApp(activity, application.getApplicationEvaluationUrl());
	}
	
	@Override
	public void onDismiss() {}

	@Override
	public Activity getActivity() {
		return activity;
	}
}

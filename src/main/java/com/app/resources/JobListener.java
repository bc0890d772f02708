/*
 * Callback given the job, used both to run its work and to report completion.
 */
package com.app.resources;

public interface JobListener {
	void onJobDone(ImageJob job) ;
}

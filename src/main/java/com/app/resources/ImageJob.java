package com.app.resources;

public class ImageJob{
	private JobListener work;
	private JobListener listener;
	volatile RunnerTask runner;
	private volatile boolean cancelRequested;

	private ImageJob() {
	}

	public ImageJob(JobListener work) {
		this.work = work;
	}

	/**
	 * Runs the work on the runner's thread; a CancelledException ends it quietly, and the
	 * listener is still notified. A cancel asked for before the runner was bound ends it here.
	 */
	void bindRunner(RunnerTask runner) {
		this.runner = runner;
		try {
			if (cancelRequested) {
				runner.cancel(true);
				throwIfCancelled();
			}
			work.onJobDone(this);
		} catch (CancelledException err) {
		}
		onFinished();
	}

	/**
	 * Only reached after isCancelled returned true; the first throw fires only if the runner was
	 * not cancelled.
	 */
	void throwIfCancelled() {
		if (!runner.isCancelled()) {
			throw new IllegalArgumentException("the runner is still running");
		}
		// caught in bindRunner
		throw new CancelledException();
	}

	protected void onFinished() {
		if (listener != null)
			listener.onJobDone(this);

	}

	public void setListener(JobListener listener) {
		this.listener = listener;
	}

	public void post(Runnable r) {
		runner.publishRunnable(r);
	}

	public boolean cancel() {
		// Without a runner yet the request is kept for bindRunner.
		cancelRequested = true;
		return runner == null || runner.cancel(true);
	}
	
	public boolean isCancelled(){
		// False before bindRunner, so checks pass while there is no runner yet.
		return runner != null && runner.isCancelled();
	}
	
	public CancelCheck checkpoint(){
		return new CancelCheck() {
			
			public void check() {
				if (isCancelled()) {
					throwIfCancelled();
				}
			}
		};
	}
}

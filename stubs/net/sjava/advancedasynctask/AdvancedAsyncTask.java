/*
 * Stand-in for the advancedasynctask library, which no registry here serves: a task whose work
 * runs on android.os.AsyncTask and that an AdvancedAsyncTaskCancelTimer cancels when it runs out.
 */
package net.sjava.advancedasynctask;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public abstract class AdvancedAsyncTask<Params, Progress, Result> {

	final AdvancedAsyncTaskCancelTimer timer;
	final AsyncTask<Params, Progress, Result> task = new AsyncTask<Params, Progress, Result>() {

		@Override
		protected Result doInBackground(Params... params) {
			return AdvancedAsyncTask.this.doInBackground(params);
		}

		@Override
		protected void onPostExecute(Result result) {
			if (timer != null) {
				timer.cancel();
			}
			AdvancedAsyncTask.this.onPostExecute(result);
		}
	};

	protected AdvancedAsyncTask(AdvancedAsyncTaskCancelTimer timer) {
		this.timer = timer;
	}

	public static Executor getThreadPoolExecutor() {
		return AsyncTask.THREAD_POOL_EXECUTOR;
	}

	@SafeVarargs
	public final AdvancedAsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, Params... params) {
		if (timer != null) {
			timer.task = this;
			timer.start();
		}
		task.executeOnExecutor(executor, params);
		return this;
	}

	/** A task that is cancelled hears of it at once; a result that comes later is dropped. */
	public final boolean cancel(boolean mayInterruptIfRunning) {
		boolean cancelled = task.cancel(mayInterruptIfRunning);
		if (cancelled) {
			onCancelled();
		}
		return cancelled;
	}

	protected abstract Result doInBackground(Params... params);

	protected void onPostExecute(Result result) {
	}

	protected void onCancelled() {
	}
}

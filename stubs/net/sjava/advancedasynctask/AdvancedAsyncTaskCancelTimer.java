/*
 * Stand-in for the advancedasynctask library's timer: a CountDownTimer that cancels its task when
 * it runs out.
 */
package net.sjava.advancedasynctask;

import android.os.CountDownTimer;

public class AdvancedAsyncTaskCancelTimer extends CountDownTimer {

	AdvancedAsyncTask<?, ?, ?> task;

	public AdvancedAsyncTaskCancelTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		if (task != null) {
			task.cancel(true);
		}
	}
}

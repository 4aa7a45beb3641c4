/*
 * A splash overlay that counts down whole seconds and finishes when the count reaches zero or when
 * the user clicks. startCountDown schedules a TimerTask on a background Timer once per second.
 * Each tick is posted to the UI thread, decrements the count, and then either updates the text or
 * calls notifyFinish, which cancels the timer and informs the listener. Detaching from the window
 * also cancels the timer.
 */
package com.framework.component.module.splash.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownView extends RelativeLayout implements View.OnClickListener{

	private static final long INTERVAL_MILLIS = 1000;
	TextView jumpOverText;
	TextView countText;

	CountDownTimeTask countDownTask;

	Timer timer;

	OnFinishListener finishListener;

	public CountDownView(Context context) {
		super(context);
		initViews(context);
	}

	public CountDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.layout_count_down, this);
		countText = (TextView) findViewById(R.id.text_count_down);
		jumpOverText = (TextView) findViewById(R.id.text_jump_over);
		// There is one Timer per view. Once cancelled it cannot schedule again (Timer.schedule
		// then throws IllegalStateException), so startCountDown works only before a finish or
		// detach.
		timer = new Timer();
	}

	public void startCountDown(int duration) {
		countDownTask = new CountDownTimeTask(duration);
		// The first tick comes one second after start. For example, duration 3 shows 3, then 2,
		// then 1, and finishes on the third tick.
		timer.schedule(countDownTask, INTERVAL_MILLIS, INTERVAL_MILLIS);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Disabling the view keeps a second click from finishing again.
		setEnabled(false);
		notifyFinish();
	}

	private void notifyFinish() {
		// The timer is always cancelled; the listener is told only when set.
		timer.cancel();
		if (finishListener != null) {
			finishListener.onFinish();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		timer.cancel();
		super.onDetachedFromWindow();
	}

	public void setOnFinishListener(OnFinishListener l) {
		this.finishListener = l;
		// Clicks finish the countdown only after this call, because the click listener is
		// registered here.
		setOnClickListener(this);
	}

	class CountDownTimeTask extends TimerTask {
		private int totalTime;

		public CountDownTimeTask(int duration) {
			totalTime = duration;
			// The starting number is shown when the task is built, before the first tick.
			countText.setText(String.valueOf(totalTime));
		}

		@Override
		public void run() {
			((Activity) getContext()).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					totalTime--;
					// Using <= 0 means a duration of 1 or less finishes on the first tick.
					if (totalTime <= 0) {
						notifyFinish();
					} else {
						countText.setText(String.valueOf(totalTime));
					}
				}
			});
		}
	}

	public interface OnFinishListener {
		void onFinish();
	}

}

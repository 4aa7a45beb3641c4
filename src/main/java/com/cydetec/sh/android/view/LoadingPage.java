/*
 * FrameLayout that shows one child (loading, error, empty or content) according to an integer
 * state. loadData moves idle, error or empty into loading and runs the subclass's requestData on
 * the ThreadManager pool. It then posts the result's value back as the new state, and refreshView
 * toggles visibility from it. The content view is created lazily from createSuccessView the first
 * time the state is success.
 */
package com.cydetec.sh.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.manager.ThreadManager;
import com.cydetec.sh.android.utils.UIUtils;

public abstract class LoadingPage extends FrameLayout {
	/**
	 * Codes 3 to 5 equal LoadResult's ERROR, EMPTY and SUCCESS values, so a result's getValue()
	 * can be assigned to state directly.
	 */
	private final int stateIdle = 1;
	private final int stateLoading = 2;
	private final int stateError = 3;
	private final int stateEmpty = 4;
	private final int stateSuccess = 5;
	private int state;
	private View loadingView;
	private View noDataView;
	private View emptyView;
	private View successView;

	public LoadingPage(Context context) {
		super(context);
		initViews();
	}

	public LoadingPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public LoadingPage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	private void initViews() {
		// Idle counts as loading in refreshView, so the loading view shows from the start.
		state = stateIdle;
		loadingView = createLoadingView();
		if (loadingView != null) {
			addView(loadingView, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}

		// The error and empty views inflate the same layout, but as separate instances toggled by
		// different states.
		noDataView = createNoDataView();
		if (noDataView != null) {
			addView(noDataView, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}

		emptyView = createEmptyView();
		if (emptyView != null) {
			addView(emptyView, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		// The first refresh goes through UIUtils.runOnUiThread, the same path loadData and
		// LoadTask use.
		postRefresh();
	}

	private void postRefresh() {
		UIUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				refreshView();
			}
		});
	}

	protected void refreshView() {
		if (loadingView != null) {
			loadingView
					.setVisibility(state == stateLoading || state == stateIdle ? VISIBLE
							: INVISIBLE);
		}
		if (noDataView != null) {
			noDataView.setVisibility(state == stateError ? VISIBLE : INVISIBLE);
		}

		if (emptyView != null) {
			emptyView.setVisibility(state == stateEmpty ? VISIBLE : INVISIBLE);
		}

		// The content view is built only once. Later states only hide it, and because it is added
		// last it sits above the other children.
		if (successView == null && state == stateSuccess) {
			successView = createSuccessView();
			addView(successView, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}

		if (successView != null) {
			successView
					.setVisibility(state == stateSuccess ? VISIBLE : INVISIBLE);
		}
	}

	public abstract View createSuccessView();

	private View createEmptyView() {
		return UIUtils.inflateView(R.layout.lib_no_data);
	}

	private View createNoDataView() {
		return UIUtils.inflateView(R.layout.lib_no_data);
	}

	private View createLoadingView() {
		return UIUtils.inflateView(R.layout.lib_loading);
	}

	/**
	 * Only stores the code; nothing is redrawn until the next refreshView or loadData. The code
	 * should be one of the state constants.
	 */
	public void setState(int state) {
		this.state = state;
	}

	public void loadData() {
		// Error and empty are reset to idle so they can be retried. A call made while loading or
		// after success starts no new task and only refreshes.
		if (state == stateError || state == stateEmpty) {
			state = stateIdle;
		}
		if (state == stateIdle) {
			state = stateLoading;
			LoadTask task = new LoadTask();
			ThreadManager.getThreadPool().execute(task);
		}
		postRefresh();
	}

	private class LoadTask implements Runnable {
		@Override
		public void run() {
			// requestData runs on a pool thread, so implementations must not touch views.
			final LoadResult result = requestData();
			UIUtils.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// State is written inside the UI-thread runnable, so refreshView reads it on
					// the same thread.
					state = result.getValue();
					refreshView();
				}
			});
		}
	}

	public abstract LoadResult requestData();

	public enum LoadResult {
		ERROR(3),
		EMPTY(4),
		SUCCESS(5),
		/**
		 * A value of 6 matches no state constant: refreshView hides every child, and loadData then
		 * starts no task.
		 */
		RELOAD(6);

		int value;

		LoadResult(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}
}

package com.torneza.async;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Wraps an {@link AsyncTask} and forwards its callbacks to this class.
 */
public abstract class ParallelAsyncTask<Params, Progress, Result> {
    /**
     * Each instance owns one AsyncTask, so execute can run only once per instance; a second call
     * throws IllegalStateException. Each inner callback except onCancelled(Result) calls super
     * first, then forwards to the matching overridable method of the outer class.
     */
    @SuppressLint("NewApi")
    private final AsyncTask<Params, Progress, Result> task = new AsyncTask<Params, Progress, Result>() {

        @Override
        protected Result doInBackground(Params... params) {
            // Runs on a worker thread. The other callbacks forwarded below run on the main thread.
            return ParallelAsyncTask.this.doInBackground(params);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ParallelAsyncTask.this.onPreExecute();
        }

        @Override
        protected void onPostExecute(Result result) {
            super.onPostExecute(result);
            ParallelAsyncTask.this.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(Progress... values) {
            super.onProgressUpdate(values);
            ParallelAsyncTask.this.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled(Result result) {
            // Forwards to the outer onCancelled(Result), which calls onCancelled() by default.
            ParallelAsyncTask.this.onCancelled(result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            ParallelAsyncTask.this.onCancelled();
        }
    };

    /**
     * Override this to implement your background action.
     */
    protected abstract Result doInBackground(Params... params);

    /**
     * Override this to provide initialization implementation
     */
    protected void onPreExecute() {

    }

    /**
     * Override this to handle the result of the background action.
     *
     * @param result
     */
    protected void onPostExecute(Result result) {
    }

    /**
     * Override this to provide progress updates to your UI thread.
     *
     * @param values
     */
    protected void onProgressUpdate(Progress... values) {

    }

    /**
     * Override this to perform cancellation. By default it calls
     * {@link #onCancelled()}.
     *
     * @param result
     */
    protected void onCancelled(Result result) {
        // By default the result of a cancelled task is discarded.
        onCancelled();
    }

    /**
     * Override this to perform cancellation.
     */
    protected void onCancelled() {

    }

    /**
     * Call this to start the task. If called in Honeycomb or later the task
     * will be executed in parallel to other queued items. If prior to
     * Honeycomb, the work will be done in series. Either way it will be in a
     * background thread.
     */
    @SuppressLint("NewApi")
    public final AsyncTask<Params, Progress, Result> execute(Params... params) {
        // THREAD_POOL_EXECUTOR avoids the serial default queue of later releases, so one slow task
        // does not hold back other queued tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    params);
        } else {
            return task.execute(params);
        }
    }

    /**
     * Executes the given Runnable on a background thread through
     * {@link AsyncTask#execute(Runnable)}.
     *
     * @param runnable
     */
    @SuppressLint("NewApi")
    public static void executeRunnable(Runnable runnable) {
        // Runs on AsyncTask's default executor, not the parallel pool used by execute(Params...).
        AsyncTask.execute(runnable);
    }

    /**
     * Cancels the wrapped task, see {@link AsyncTask#cancel(boolean)}.
     *
     * @param mayInterruptIfRunning
     * @return false if the task could not be cancelled, true otherwise.
     * @see {@link #onCancelled()}
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling swaps onPostExecute for onCancelled. With false, work already running in
        // doInBackground continues until it checks isCancelled().
        return task.cancel(mayInterruptIfRunning);
    }

    /**
     * @return Current status of this task. {@code PENDING} means this task
     * hasn't started. {@code RUNNING} means this task is running. {@code
     * FINISHED} means this task is finished.
     */
    public final AsyncTask.Status getStatus() {
        return task.getStatus();
    }

    /**
     * This method will return the result of the executed task, or will time out
     * before the task completes. In that case {@link TimeoutException} will be
     * thrown.
     *
     * @param timeout
     * @param unit
     * @return this methods return is the same as {@link #get()}.
     * @throws InterruptedException
     * @throws ExecutionException
     * @throws TimeoutException
     */
    public final Result getWithTimeout(long timeout, TimeUnit unit)
            throws InterruptedException,
            ExecutionException, TimeoutException {
        // Blocks the calling thread for up to the given timeout. On the main thread this freezes
        // the UI for that time.
        return task.get(timeout, unit);
    }

    /**
     * This method will return the result of the executed task.
     *
     * @return This methods return is the same as {@link AsyncTask#get()}.
     * @throws InterruptedException
     * @throws ExecutionException
     */
    public final Result get() throws InterruptedException, ExecutionException {
        // Blocks with no limit until the task finishes.
        return task.get();
    }

    /**
     * @return True if this task has become cancelled, false otherwise.
     */
    public final boolean isCancelled() {
        return task.isCancelled();
    }
}

/*
 * Page-load progress bar that climbs toward each requested value one step at a time instead of
 * jumping to it. setAnimProgress records the target, starts from the bar's shown progress and
 * schedules message 100. Each handling of that message advances currentProgress by one and posts
 * itself again after 5 ms until the target is reached. Reaching 100 resets the bar to 0 and hides
 * it, and later requests are ignored until show makes it visible again. Detaching from the window
 * drops pending messages and the handler, which ends all animation for this instance.
 */
package com.component.views.webview.progress;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;

/**
 * WebView主进度条
 */
public class WebViewProgressBar extends ProgressBar implements IWebViewProgress {

    private static final int PROGRESS_START = 1;

    /**
     * 进度条默认最大值
     */
    private static final int PROGRESS_MAX = 100;

    /**
     * 当前进度
     */
    private int currentProgress;

    /**
     * 目标进度值
     */
    private int targetProgress;

    private String label;

    private Paint paint;

    
    public WebViewProgressBar(Context context) {
        super(context);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 用来做进度条动画
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100: {
                    // Shows the current value, then steps it by one; from 20 toward a target of 60
                    // this takes 40 more ticks, about 200 ms of 5 ms delays.
                    if (currentProgress < targetProgress) {
                        // 当前进度更新到进度控件中
                        setProgress(currentProgress);
                        currentProgress++;
                        handler.sendEmptyMessageDelayed(100, 5);
                    } else {
                        // The target is reached or passed, so the bar settles on currentProgress
                        // and no further message is posted, which ends the chain.
                        setProgress(currentProgress);
                    }
                    // 已经加载到100%时，重置进度并隐藏进度条
                    if (currentProgress == PROGRESS_MAX) {
                        TranslateAnimation animation = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, -1f);
                        animation.setDuration(600);
                        animation.setFillAfter(true);
                        // The check runs right after the increment, so the step from 99 to 100
                        // resets to 0 and hides in that same tick; the tick already queued then
                        // repeats the reset on the hidden bar.
                        setProgress(0);
                        setVisibility(GONE);
                    }
                    break;
                }
                default:
                    setProgress(currentProgress);
                    break;
            }
        }
    };

    /**
     * 设置进度条动画
     * @param progress 要显示的进度
     */
    @Override
    public synchronized void setAnimProgress(int progress) {
        // A hidden bar ignores requests, and after detach the handler is null, so calls do
        // nothing.
        if (getVisibility() == VISIBLE) {
            if (handler != null) {
                targetProgress = progress;
                // Starts from the value on screen rather than the previous currentProgress, so the
                // first request after a reset begins at 0.
                currentProgress = getProgress();
                // Clearing queued ticks first keeps a single 5 ms chain running even when requests
                // arrive faster than it steps.
                handler.removeMessages(100);
                Message msg = handler.obtainMessage();
                msg.what = 100;
                handler.sendMessageDelayed(msg, 5);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // With the handler gone, later setAnimProgress calls do nothing; attaching the view
            // again does not create a new one.
            handler = null;
        }
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }
}

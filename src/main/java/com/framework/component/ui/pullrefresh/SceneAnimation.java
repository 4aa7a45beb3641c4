/*
 * Cycles an ImageView through a fixed array of drawable resources, one every frameDelay
 * milliseconds. It does this by posting a Runnable on the view that shows the current index and
 * then posts the next step. start clears the stopped flag and schedules index 0. stop sets the
 * flag and removes the pending post, while cancel removes the post but leaves the flag as it is.
 */
package com.framework.component.ui.pullrefresh;

import android.widget.ImageView;

public class SceneAnimation {
    private ImageView imageView; // 显示动画的ImageView控件
    private int frames[]; // 动画所有帧的id数组
    private int frameDelay; // 动画每帧切换间隔时间
    private int lastFrameIndex;
    private boolean stopped;
    private Runnable frameRunnable; // 管理帧动画每帧切换的逻辑

    /**
     * 创建一个帧动画对象
     *
     * @param imageView 即将显示动画帧的ImageView
     * @param frames    帧动画的每一帧所对应的Drawable id集合
     * @param delay     帧与帧之间的时间，单位毫秒
     */
    public SceneAnimation(ImageView imageView, int[] frames, int delay) {
        this.imageView = imageView;
        this.frames = frames;
        this.frameDelay = delay;

        // The array must not be empty: with three frames the last index is 2, and an empty array
        // already fails on frames[0] below with ArrayIndexOutOfBoundsException.
        this.lastFrameIndex = frames.length - 1;

        // 设置ImageView为第一帧
        this.imageView.setImageResource(this.frames[0]);
    }

    public void start() {
        // 启动动画
        stopped = false;
        showFrame(0);
    }

    public void stop() {
        stopped = true;
        imageView.removeCallbacks(frameRunnable);
    }

    public boolean isRunning() {
        return !stopped;
    }

    // 显示一个帧，并安排动画逻辑“下一个”帧
    private void showFrame(final int frameIndex) {
        // Drops the previously posted step, so only one chain of frames is pending at a time even
        // if start is called again.
        imageView.removeCallbacks(frameRunnable);

        frameRunnable = new Runnable() {
            @Override
            public void run() {
                // A step that has already been taken off the queue still checks the flag, so after
                // stop it neither draws nor posts again.
                if (!stopped) {
                    imageView.setImageResource(frames[frameIndex]);

                    // Wraps around: with three frames and a 100 ms delay, frames 0, 1, 2 and 0
                    // appear 100, 200, 300 and 400 ms after start.
                    if (frameIndex == lastFrameIndex) {
                        showFrame(0);
                    } else {
                        showFrame(frameIndex + 1);
                    }
                }
            }
        };

        imageView.postDelayed(frameRunnable, frameDelay);
    }

    public void cancel() {
        imageView.removeCallbacks(frameRunnable);
    }
}

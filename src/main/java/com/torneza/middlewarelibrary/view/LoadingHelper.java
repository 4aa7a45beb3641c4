/*
 * Puts a FrameLayout in the content view's place and stacks the content, a spinner, an error panel
 * and an empty panel inside it. attach() must run before any other method, because it creates the
 * frame and the three state views they all use. The show methods go through only(), which leaves
 * at most one state visible. only() keeps the content visible only under the spinner or when it is
 * shown itself.
 */
package com.torneza.middlewarelibrary.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.torneza.middlewarelibrary.R;

/**
 * Shows a loading spinner, an error panel (tap to retry) or an empty panel over a content view.
 * attach() puts a frame in the content's place holding the content and these states.
 */
public class LoadingHelper {
    /**
     * Set in attach(). It is null until then, so initErrorView and subclasses need attach() to
     * have run.
     */
    protected Context context;
    private final View.OnClickListener mRetryListener;
    private View mContent;
    private ProgressBar mLoading;
    private CommonEmptyPanel mErrorView;
    private CommonEmptyPanel mEmptyView;

    public LoadingHelper(View.OnClickListener retryListener) {
        mRetryListener = retryListener;
    }

    /** Wraps the content view of the activity; call once, after setContentView. */
    public LoadingHelper attach(Activity activity, View content) {
        context = activity;
        mContent = content;
        // The parent is read before the content is moved out of it.
        ViewGroup parent = (ViewGroup) content.getParent();
        FrameLayout frame = new FrameLayout(activity);
        // With no parent, the frame is not inserted anywhere. It only holds the content and the
        // states.
        if (parent != null) {
            // The same index and layout params keep the frame at the content's old position and
            // size.
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            // The content leaves its parent before it joins the frame, since a view can have only
            // one parent.
            parent.removeView(content);
            parent.addView(frame, index, lp);
        }
        frame.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The spinner and panels are added after the content, so the FrameLayout draws them above
        // it.
        mLoading = new ProgressBar(activity);
        mLoading.setVisibility(View.GONE);
        frame.addView(mLoading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mErrorView = new CommonEmptyPanel(activity);
        mErrorView.setState(CommonEmptyPanel.StateType.NO_NET);
        mErrorView.setVisibility(View.GONE);
        // A tap anywhere on the error panel calls the retry listener.
        mErrorView.setOnClickListener(mRetryListener);
        frame.addView(mErrorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mEmptyView = new CommonEmptyPanel(activity);
        mEmptyView.setVisibility(View.GONE);
        frame.addView(mEmptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // This runs last because it needs both context and mErrorView set. A subclass override
        // also runs here.
        initErrorView();
        return this;
    }

    /** Sets the error panel up; subclasses give it their own image and texts. */
    public void initErrorView() {
        setErrorContent(R.drawable.mark_no_net, context.getString(R.string.common_empty_no_net),
                context.getString(R.string.retry));
    }

    public void setErrorContent(int imageRes, String content, String hint) {
        mErrorView.setImageResource(imageRes);
        mErrorView.setContent(content);
        mErrorView.setHintText(hint);
    }

    public void setEmptyInfo(int imageRes, String content, String hint) {
        mEmptyView.setImageResource(imageRes);
        mEmptyView.setContent(content);
        mEmptyView.setHintText(hint);
    }

    /**
     * The chosen view becomes VISIBLE and the other states GONE. The content is INVISIBLE, keeping
     * its size, except when the content or the spinner is chosen. For example, only(mLoading)
     * shows the spinner over visible content with both panels gone.
     */
    private void only(View shown) {
        mLoading.setVisibility(shown == mLoading ? View.VISIBLE : View.GONE);
        mErrorView.setVisibility(shown == mErrorView ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(shown == mEmptyView ? View.VISIBLE : View.GONE);
        mContent.setVisibility(shown == mContent || shown == mLoading ? View.VISIBLE : View.INVISIBLE);
    }

    public void showLoading() {
        only(mLoading);
    }

    public void hideLoading() {
        only(mContent);
    }

    public void showError() {
        only(mErrorView);
    }

    public void showNoData() {
        only(mEmptyView);
    }

    /** The empty panel with the image, text and hint. */
    public void showCustomView(int imageRes, String content, String hint) {
        // The texts are set before the panel is made visible.
        setEmptyInfo(imageRes, content, hint);
        only(mEmptyView);
    }
}

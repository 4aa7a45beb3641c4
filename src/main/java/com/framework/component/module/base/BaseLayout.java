/*
 * RelativeLayout that stacks the content, empty, error and progress views in one container and
 * shows one state at a time, with an optional header above. The constructor inflates layout_base,
 * adds the content at index 0, then a custom or default empty, error and progress view at indices
 * 1 to 3. For default views it looks up their text views, and the empty text and error prompt
 * become tagged click targets that dispatch to onEmptyClick and onErrorClick. The show methods
 * only toggle visibility and set text, and progress can overlay visible content. The Builder
 * collects the views and passes them to the constructor.
 */
package com.framework.component.module.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

public class BaseLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * These strings serve both as view tags and as the case labels in onClick.
     */
    public static final String TAG_EMPTY = "empty";
    public static final String TAG_ERROR = "error";

    /**
     * Drawable resource ids used as the picture above the empty text in showEmpty.
     */
    public static final int EMPTY_IMAGE_PASSIVE = R.drawable.img_no_data_passive;
    public static final int EMPTY_IMAGE_INITIATIVE = R.drawable.img_no_data_initiative;

    private View headerView;
    private View errorView;
    private View emptyView;
    private View contentView;
    private View progressView;
    private OnBaseLayoutClickListener clickListener;

    private RelativeLayout headerContainer;
    private RelativeLayout contentContainer;

    private TextView emptyTextView;
    private TextView errorTextView;
    private TextView errorPromptTextView;
    private TextView progressTextView;

    public BaseLayout(Context context) {
        super(context);
    }

    /**
     * contentView is required and is checked only after layout_base has been inflated; the other
     * views may be null and fall back to the built-in layouts.
     */
    public BaseLayout(Context context, View emptyView, View errorView, View contentView, View headerView, View progressView, OnBaseLayoutClickListener clickListener) {
        super(context);
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.headerView = headerView;
        this.contentView = contentView;
        this.progressView = progressView;

        this.clickListener = clickListener;

        // Inflating with this as the root attaches layout_base's views directly under this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_base, this);
        headerContainer = (RelativeLayout) findViewById(R.id.rl_header);
        contentContainer = (RelativeLayout) findViewById(R.id.rl_content);

        if (contentView == null) {
            throw new IllegalArgumentException("ContentView must not be null");
        }

        // The header container is made visible only when a header is given; otherwise it keeps
        // whatever visibility layout_base gives it.
        if (headerView != null) {
            headerContainer.addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            headerContainer.setVisibility(VISIBLE);
            this.headerView = headerView;
        }

        // Children are drawn in index order, so the progress view at index 3 draws above the
        // content at index 0; this is what lets showProgress overlay visible content.
        contentContainer.addView(contentView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The text view fields are filled only for the default inflated views. With a custom view,
        // the matching field stays null.
        if (emptyView == null) {
            emptyView = inflate(context, R.layout.view_base_empty, null);
            emptyTextView = (TextView) emptyView.findViewById(R.id.tv_no_data);
        }
        this.emptyView = emptyView;
        contentContainer.addView(emptyView, 1, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (errorView == null) {
            errorView = inflate(context, R.layout.view_base_error, null);
            errorTextView = (TextView) errorView.findViewById(R.id.tv_no_net);
            errorPromptTextView = (TextView) errorView.findViewById(R.id.tv_no_net_prompt);
        }
        this.errorView = errorView;
        contentContainer.addView(errorView, 2, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (progressView == null) {
            progressView = inflate(context, R.layout.view_base_progress, null);
            progressTextView = (TextView) progressView.findViewById(R.id.tv_content);
        }
        this.progressView = progressView;
        contentContainer.addView(progressView, 3, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Only the default views get click handlers, so a custom empty or error view must handle
        // its own clicks.
        if (emptyTextView != null) {
            emptyTextView.setTag(TAG_EMPTY);
            emptyTextView.setOnClickListener(this);
        }
        if (errorPromptTextView != null) {
            errorPromptTextView.setTag(TAG_ERROR);
            errorPromptTextView.setOnClickListener(this);
        }
    }

    /**
     * Shows only the content; the header is never affected by any state method.
     */
    public void showContent() {
        contentView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        progressView.setVisibility(GONE);
    }

    /**
     * loading true keeps the content visible under the progress view, while false hides it. For
     * example, showProgress(true, null) leaves content and progress visible and hides the text.
     * With a custom progress view the message is ignored.
     */
    public void showProgress(boolean loading, String message) {
        contentView.setVisibility(loading ? VISIBLE : GONE);
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
        if (progressTextView != null && TextUtils.isEmpty(message)) {
            progressTextView.setVisibility(GONE);
        } else if (progressTextView != null) {
            progressTextView.setVisibility(VISIBLE);
            progressTextView.setText(message);
        }
    }

    /**
     * Only checks the progress view, regardless of whether content is also visible.
     */
    public boolean isProgressShowing() {
        return progressView.getVisibility() == VISIBLE;
    }

    /**
     * A null message becomes empty text. imgRes must be a valid drawable id, since it is placed
     * above the text; both the text and the image apply only to the default empty view.
     */
    public void showEmpty(int imgRes, String msg) {
        msg = TextUtils.isEmpty(msg) ? "" : msg;
        if (emptyTextView != null) {
            emptyTextView.setText(msg);
            emptyTextView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), imgRes), null, null);
        }

        contentView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        progressView.setVisibility(GONE);
    }

    /**
     * Null texts become empty strings; with a custom error view only the visibility changes.
     */
    public void showError(String errorMsg, String promptMsg) {
        errorMsg = TextUtils.isEmpty(errorMsg) ? "" : errorMsg;
        promptMsg = TextUtils.isEmpty(promptMsg) ? "" : promptMsg;
        if (errorTextView != null) errorTextView.setText(errorMsg);
        if (errorPromptTextView != null) errorPromptTextView.setText(promptMsg);

        contentView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        progressView.setVisibility(GONE);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (clickListener != null) {
            // Only the two tagged text views are registered with this listener, so the tag is
            // always one of the two constants.
            switch ((String) v.getTag()) {
                case TAG_EMPTY:
                    clickListener.onEmptyClick();
                    break;
                case TAG_ERROR:
                    clickListener.onErrorClick();
                    break;
            }
        }
    }

    /**
     * Each set...Layout method inflates at once with no parent, while each set...View method
     * stores the given view. A later call for the same slot overrides an earlier one, and unset
     * slots fall back to the defaults in the constructor.
     */
    public static class Builder {

        private Context context;
        private View headerView;
        private View errorView;
        private View emptyView;
        private View contentView;
        private View progressView;
        private OnBaseLayoutClickListener clickListener;

        private LayoutInflater inflater;

        public Builder(Context context) {
            this.context = context;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * 设置内容布局
         *
         * @param resId 内容布局资源Id
         */
        public Builder setContentLayout(int resId) {
            contentView = inflater.inflate(resId, null);
            return this;
        }

        /**
         * 设置内容布局
         *
         * @param contentView 内容布局
         */
        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * 设置头部布局
         *
         * @param headerRes 头部布局资源Id
         */
        public Builder setHeaderLayout(int headerRes) {
            headerView = inflater.inflate(headerRes, null);
            return this;
        }

        public Builder setHeaderView(View headerView) {
            this.headerView = headerView;
            return this;
        }

        /**
         * 设置空布局
         *
         * @param emptyRes 空布局资源Id
         */
        public Builder setEmptyLayout(int emptyRes) {
            emptyView = inflater.inflate(emptyRes, null);
            return this;
        }

        public Builder setEmptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        /**
         * 设置错误页布局
         *
         * @param errorRes 错误页布局资源Id
         */
        public Builder setErrorLayout(int errorRes) {
            errorView = inflater.inflate(errorRes, null);
            return this;
        }

        public Builder setErrorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        /**
         * 设置加载中进度布局
         *
         * @param pregressRes 加载中进度布局资源Id
         */
        public Builder setProgressLayout(int pregressRes) {
            progressView = inflater.inflate(pregressRes, null);
            return this;
        }

        public Builder setProgressView(View progressView) {
            this.progressView = progressView;
            return this;
        }

        /**
         * 设置布局点击回调
         *
         * @param clickListener 布局点击回调
         */
        public Builder setOnBaseLayoutClickListener(OnBaseLayoutClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Throws IllegalArgumentException if no content view or content layout was set.
         */
        public BaseLayout build() {
            return new BaseLayout(context, emptyView, errorView, contentView, headerView, progressView, clickListener);
        }
    }

    public interface OnBaseLayoutClickListener {
        void onErrorClick();

        void onEmptyClick();
    }

    /**
     * Replaces the listener given at build time; null silences the empty and error taps.
     */
    public void setOnBaseLayoutClickListener(OnBaseLayoutClickListener clickListener) {
        this.clickListener = clickListener;
    }

}

/*
 * Wraps a pinned-section list in the pull-to-refresh base and adds a load-more footer beneath its
 * rows. applyStyledAttributes builds the footer inside a vertical container, the inner list adds
 * that container as a footer the first time an adapter is set, and setFooterLoading switches the
 * footer between loading, no-more and hidden. The inner list hands empty-view calls to the outer
 * view and, from API 9 on, passes each over-scroll to OverscrollHelper along with the outer view.
 */
package com.torneza.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

import com.torneza.middlewarelibrary.view.PinnedSectionListView;
import com.torneza.view.refresh.base.EmptyViewMethodAccessor;
import com.torneza.view.refresh.base.OverscrollHelper;
import com.torneza.view.refresh.base.PullToRefreshAdapterViewBase;
import com.torneza.view.refresh.base.PullToRefreshBase.AnimationStyle;
import com.torneza.view.refresh.base.PullToRefreshBase.Mode;
import com.torneza.view.refresh.base.PullToRefreshBase.Orientation;
import com.cydetec.sh.android.R;

public class PullToRefreshPinnedSectionListView extends PullToRefreshAdapterViewBase {
    LinearLayout footerContainer;
    private MyTextView footerText;
    private ProgressBar footerProgressBar;
    /**
     * Read only by setFooterLoading(false), so changing it leaves the footer as it is until that
     * next call.
     */
    private boolean showingNoMore = false;

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createListView(context, attrs);
    }

    public PullToRefreshPinnedSectionListView(Context context) {
        super(context);
    }

    public PullToRefreshPinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshPinnedSectionListView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshPinnedSectionListView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    @Override
    public final Orientation getOrientation() {
        return Orientation.VERTICAL;
    }

    @Override
    protected void applyStyledAttributes(TypedArray a) {
        super.applyStyledAttributes(a);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f);

        // The footer view sits inside its own container so that hiding it with GONE collapses it
        // while the container stays registered as the list's footer.
        footerContainer = new LinearLayout(getContext());
        footerContainer.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        footerView = inflater.inflate(2130969244, null);
        footerView.setVisibility(View.GONE);

        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.progressBar);
        footerText = (MyTextView) footerView.findViewById(R.id.tv_loading);
        footerContainer.addView(footerView, params);

        // The footer is switched on here only when the TypedArray has no value at index 13.
        if (!a.hasValue(13)) {
            setFooterEnabled(true);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
    }

    /**
     * Picks the subclass that overrides overScrollBy only on API 9 and later, since that method
     * first appears at that level; either list gets the standard android.R.id.list id.
     */
    protected PinnedSectionListView createListView(Context context, AttributeSet attrs) {
        PinnedSectionListView internalListView;
        if (Build.VERSION.SDK_INT >= 9) {
            internalListView = new InternalExpandableListViewSDK9(this,context, attrs);
        } else {
            internalListView = new InternalExpandableListView(this,context, attrs);
        }
        internalListView.setId(android.R.id.list);
        return internalListView;
    }

    public void setShowingNoMore(boolean showingNoMore) {
        this.showingNoMore = showingNoMore;
    }

    @Override
    public void setFooterLoading(boolean refreshing) {
        if (footerView != null) {
            if (refreshing) {
                //正常加载的情况
                footerView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.VISIBLE);
                footerText.setText(2131297706);
            } else {
                if (showingNoMore) {
                    //没有更多的情况
                    footerProgressBar.setVisibility(View.GONE);
                    footerText.setText(2131297512);
                    footerView.setVisibility(View.VISIBLE);
                } else {
                    //隐藏的情况
                    footerView.setVisibility(View.GONE);
                }
            }
        }
    }

    class InternalExpandableListView extends PinnedSectionListView implements
            EmptyViewMethodAccessor {
        final PullToRefreshPinnedSectionListView parentView;
        /**
         * Guards against adding footerContainer twice when setAdapter is called more than once.
         */
        private boolean footerAdded = false;

        public InternalExpandableListView(PullToRefreshPinnedSectionListView parentView, Context context, AttributeSet attrs) {
            super(context, attrs);
            this.parentView = parentView;
        }

        @Override
        public void setAdapter(ListAdapter adapter) {
            // The footer is added before super.setAdapter because ListView before API 19 only
            // accepts footers added ahead of the adapter. If footerContainer is still null, this
            // call adds nothing and a later setAdapter can still add it. Passing false makes the
            // footer row not selectable.
            if (null != parentView.footerContainer && !footerAdded) {
                this.addFooterView(parentView.footerContainer, null, false);
                footerAdded = true;
            }
            super.setAdapter(adapter);
        }

        @Override
        public void setEmptyView(View emptyView) {
            // Routes the empty view through the outer view instead of attaching it to the list.
            parentView.setEmptyViewInternal(emptyView);
        }

        @Override
        public void setEmptyViewDirect(View emptyView) {
            super.setEmptyView(emptyView);
        }
    }

    @TargetApi(9)
    final class InternalExpandableListViewSDK9 extends InternalExpandableListView {

        final PullToRefreshPinnedSectionListView parentView;

        public InternalExpandableListViewSDK9(PullToRefreshPinnedSectionListView parentView,Context context, AttributeSet attrs) {
            super(parentView,context, attrs);
            this.parentView = parentView;
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                       int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

            // The list's own over-scroll runs first and its result is returned unchanged;
            // OverscrollHelper only receives the deltas, scroll positions and touch flag.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                    scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

            OverscrollHelper.overScrollBy(parentView, deltaX, scrollX, deltaY, scrollY, isTouchEvent);

            return returnValue;
        }
    }

}

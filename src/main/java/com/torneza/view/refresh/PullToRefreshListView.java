/*
 * Supplies a ListView to the pull-to-refresh base and adds list-specific parts. These are an
 * empty, non-selectable header row at position 0 and a centred progress footer that the base class
 * shows or hides as the load-more indicator. Both are built in createRefreshableView, which runs
 * during the base constructor. The inner list adds the footer just before its first adapter and
 * routes setEmptyView through the pull-to-refresh parent. It also forwards over-scrolls to
 * OverscrollHelper, so a fling past either end bounces the loading layout.
 */
package com.torneza.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.torneza.view.refresh.base.EmptyViewMethodAccessor;
import com.torneza.view.refresh.base.OverscrollHelper;
import com.torneza.view.refresh.base.PullToRefreshAdapterViewBase;

/**
 * Pull-to-refresh ListView with a header row and a load-more footer (a progress wheel shown while the next page
 * loads, when load-more is enabled). The list calls are passed to the inner ListView.
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    /**
     * Must stay without an initializer: it is assigned inside createRefreshableView while the
     * superclass constructor runs, and an initializer would run afterwards and set it back to
     * null.
     */
    private LinearLayout footerContainer;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    public final Orientation getOrientation() {
        return Orientation.VERTICAL;
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        InternalListView list = new InternalListView(context, attrs);
        list.setId(android.R.id.list);
        // the pull header's row: the list's row 0, which the screens' item clicks skip
        list.addHeaderView(new android.widget.FrameLayout(context), null, false);
        footerContainer = new LinearLayout(context);
        footerContainer.setGravity(Gravity.CENTER);
        // 10 dp of top and bottom padding around the progress wheel, converted to pixels with the
        // screen density.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        footerContainer.setPadding(0, pad, 0, pad);
        footerContainer.addView(new ProgressBar(context));
        // Handing the container to the base lets setFooterLoading show or hide it; it starts
        // hidden.
        footerView = footerContainer;
        footerContainer.setVisibility(View.GONE);
        return list;
    }

    /**
     * The inner list adds the load-more footer on its first setAdapter, so adapters set through
     * here get that footer.
     */
    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /**
     * These pass straight to the inner ListView; rows added here shift adapter positions in item
     * click callbacks, as the built-in header row already does.
     */
    public void addHeaderView(View view) {
        getRefreshableView().addHeaderView(view);
    }

    public boolean removeHeaderView(View view) {
        return getRefreshableView().removeHeaderView(view);
    }

    public void addFooterView(View view) {
        getRefreshableView().addFooterView(view);
    }

    public boolean removeFooterView(View view) {
        return getRefreshableView().removeFooterView(view);
    }

    public void setSelection(int position) {
        getRefreshableView().setSelection(position);
    }

    /** The list: it adds the load-more footer before its first adapter and sends empty views to the parent. */
    class InternalListView extends ListView implements EmptyViewMethodAccessor {
        /**
         * Prevents the footer from being added again when the adapter is replaced.
         */
        private boolean footerAdded;

        InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void setAdapter(ListAdapter adapter) {
            if (footerContainer != null && !footerAdded) {
                // Added before super.setAdapter so the list counts it as a footer row of the
                // adapter it wraps; false makes the row non-selectable.
                addFooterView(footerContainer, null, false);
                footerAdded = true;
            }
            super.setAdapter(adapter);
        }

        @Override
        public void setEmptyView(View emptyView) {
            // Sends the call to the parent, which places the view in its wrapper and then calls
            // setEmptyViewDirect; calling super here would skip that placement.
            PullToRefreshListView.this.setEmptyView(emptyView);
        }

        @Override
        public void setEmptyViewDirect(View emptyView) {
            // The list's own empty-view handling, which hides the list while its adapter is empty.
            super.setEmptyView(emptyView);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                       int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            boolean result = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                    maxOverScrollX, maxOverScrollY, isTouchEvent);
            // Runs after the normal over-scroll; the helper ignores over-scrolls from touches and
            // acts only on the rest, such as flings.
            OverscrollHelper.overScrollBy(PullToRefreshListView.this, deltaX, scrollX, deltaY, scrollY, isTouchEvent);
            return result;
        }
    }
}

/*
 * Pull-to-refresh container around a WrapRecyclerView that also overlays an error view and an
 * empty view, and shows one of list, empty, error or loading through setState. Its overrides
 * supply the scrolling child, the header layout and the overlays. They also answer the readiness
 * checks, which allow pulling only in the LIST state. Each setState call first ends any refresh,
 * then changes visibility only when the state differs. The error view's retry text scrolls to the
 * top and starts a refresh, and the loading view is supplied from outside and faded out when
 * leaving LOADING.
 */
package com.framework.component.ui.pullrefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.framework.component.interfaces.NoDoubleClickListener;
import com.cydetec.sh.LoadingLayoutBase;
import com.cydetec.sh.Mode;
import com.cydetec.sh.PullViewBase;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.utils.LAnimationUtils;

public class PullRecyclerView extends PullViewBase{
    /**
     * Only gates pulling at the top; loading more at the bottom ignores it.
     */
    private boolean refreshable = true; //默认可以刷新
    private View emptyView;
    private View errorView;
    private View loadingView;
    private TextView emptyTextView;
    /**
     * Assigned in createRecyclerView; every other method here expects it to be set.
     */
    private WrapRecyclerView recyclerView;

    public PullRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public PullRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * 解析属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {

    }

    /**
     * 创建refreshableView，供子类复写
     *
     * @param context
     * @param attrs
     * @return
     */
    protected WrapRecyclerView createRecyclerView(Context context, AttributeSet attrs) {
        // The field is set here, so a subclass override must assign it as well.
        recyclerView = new WrapRecyclerView(context, attrs);
        return recyclerView;
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createRecyclerView(context, attrs);
    }

    /**
     * 当前状态
     */
    private State state;

    public enum State {
        LIST, EMPTY, ERR, LOADING
    }


    @Override
    protected void addOverlayViews(FrameLayout rootView) {
        addErrorView(rootView);
        addEmptyView(rootView);
    }

    private void addErrorView(FrameLayout rootView) {
        errorView = inflate(getContext(), R.layout.view_base_error, null);
        UIUtils.unbindView(errorView);
        errorView.setVisibility(GONE);
        errorView.findViewById(R.id.tv_no_net_prompt).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                refreshData();
            }
        });
        rootView.addView(errorView);
    }

    private void addEmptyView(FrameLayout rootView) {

        emptyView = inflate(getContext(), R.layout.view_base_empty, null);
        emptyTextView = (TextView)emptyView.findViewById(R.id.tv_no_data);
        UIUtils.unbindView(emptyView);
        // Clickable, so taps on the empty view are consumed instead of reaching the list beneath
        // it.
        emptyView.setClickable(true);
        rootView.addView(emptyView);
        emptyView.setVisibility(GONE);
    }

    /**
     * 设置空数据文案
     *
     * @param text
     */
    public void setEmptyText(String text) {
        emptyTextView.setText(text);
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Requires an adapter; the scroll to row 0 is skipped when the list has no rows.
        if (recyclerView.getAdapter().getItemCount() != 0) {
            recyclerView.scrollToPosition(0);
        }
        setRefreshing(true);
    }

    @Override
    protected void onLoadMore() {
        recyclerView.loadMore();
    }

    @Override
    protected void onReset() {
        recyclerView.resetState();
    }

    @Override
    protected void onRefreshing() {
        recyclerView.loadComplete();
    }

    /**
     * 设置状态
     *
     * @param newState
     */
    public void setState(State newState) {
        // Ends any running refresh first, so PullBaseAdapter.setListResult, which sets LIST, also
        // ends a pull refresh.
        onRefreshComplete();
        // state starts null, so the first call always applies. Repeating the current state changes
        // no visibility, though onRefreshComplete() still runs.
        if (state != newState) {
            this.state = newState;
            switch (state) {
                case LOADING:
                    recyclerView.setVisibility(GONE);
                    emptyView.setVisibility(GONE);
                    errorView.setVisibility(GONE);
                    // No loading view may have been set, or it was cleared on detach; LOADING then
                    // shows nothing at all.
                    if(loadingView != null) {
                        loadingView.setVisibility(VISIBLE);
                    }
                    break;
                case LIST:
                    // Fades the loading view only if it is visible, so states reached without
                    // LOADING leave it untouched.
                    stopLoadingAnimation();
                    recyclerView.setVisibility(VISIBLE);
                    emptyView.setVisibility(GONE);
                    errorView.setVisibility(GONE);
                    break;
                case EMPTY:
                    stopLoadingAnimation();
                    recyclerView.setVisibility(GONE);
                    emptyView.setVisibility(VISIBLE);
                    errorView.setVisibility(GONE);
                    break;
                case ERR:
                    stopLoadingAnimation();
                    recyclerView.setVisibility(GONE);
                    emptyView.setVisibility(GONE);
                    errorView.setVisibility(VISIBLE);
                    break;
            }
        }
    }

    private void stopLoadingAnimation() {
        if (loadingView != null && loadingView.getVisibility() == VISIBLE) {
            LAnimationUtils.fadeOut(loadingView);
        }
    }

    /**
     * 设置是否可以下拉刷新
     *
     * @param refreshAble
     */
    public void setRefreshable(boolean refreshAble) {
        refreshable = refreshAble;
    }

    /**
     * 创建下拉刷新view
     *
     * @param context
     * @param mode    Mode
     * @param attrs
     * @return
     */
    @Override
    protected LoadingLayoutBase createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        return new LianlianHearderLayout(context);
    }

    /**
     * 初始化下拉刷新view参数
     *
     * @param attrs TypedArray
     */
    @Override
    protected void handleStyledAttributes(TypedArray attrs) {
    }

    /**
     * 当加载更多时是否处于底部
     *
     * @return 是否在底部
     */
    @Override
    protected boolean isReadyForPullEnd() {
        // Pulling up to load more works only in LIST and at the bottom of the list.
        return state == State.LIST && recyclerView.isAtBottom();
    }

    /**
     * 当刷新时是否处于顶部
     *
     * @return 是否在顶部
     */
    @Override
    protected boolean isReadyForPullStart() {
        return refreshable && state == State.LIST && isAtTop();
    }

    private boolean isAtTop() {
        WrapRecyclerView wrapRecyclerView = (WrapRecyclerView) getRefreshableView();
        RecyclerView.Adapter adapter = wrapRecyclerView.getAdapter();
        // No adapter or no rows counts as not at top, so an empty list cannot be pulled to
        // refresh.
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }

        if (getFirstVisiblePosition() == 0) {
            View firstVisibleChild = recyclerView.getChildAt(0);
            // At top means row 0 is the first child and its top is not less than recyclerView's
            // top; a row scrolled partly off has a smaller top and gives false.
            return firstVisibleChild.getTop() >= recyclerView.getTop();
        }

        return false;
    }

    private int getFirstVisiblePosition() {
        View firstChild = recyclerView.getChildAt(0);
        // -1 when there are no children; getChildAdapterPosition can also return NO_POSITION for a
        // child that is being removed.
        return firstChild != null ? recyclerView.getChildAdapterPosition(firstChild) : -1;
    }

    public void showList() {
        recyclerView.setVisibility(VISIBLE);
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropped on detach so this view no longer holds the external view; later setState calls
        // then skip it.
        loadingView = null;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any exception from restoring saved state is printed and swallowed, so the view keeps the
        // state it had instead of crashing.
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WrapRecyclerView getRecyclerView(){
        return recyclerView;
    }
}

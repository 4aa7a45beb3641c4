/*
 * Base RecyclerView adapter for PullRecyclerView that shows subclass-made item rows and appends
 * one shared footer row whose look follows a load-more state. setListResult replaces the data and
 * appendListResult adds a page, and both take hasMore and the state from the latest ListResult.
 * Tapping the footer in LOAD_MORE, or an onLoadMore call while more data exists, moves the state
 * to LOADING_MORE. That state updates the footer and asks the registered refreshListener for the
 * next page. Subclasses supply rows through createItemHolder and may take over binding through
 * bindCustomHolder, while the deprecated create and bind methods handle the footer apart from
 * those hooks.
 */
package com.framework.component.ui.pullrefresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.framework.component.ui.pullrefresh.bean.ListResult;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class PullBaseAdapter<T> extends RecyclerView.Adapter implements
        com.cydetec.sh.OnRefreshListener {
    /**
     * VIEW_TYPE_DEFAULT and VIEW_TYPE_NORMAL share the value 1, so every row that is not the
     * footer gets type 1.
     */
    protected static final int VIEW_TYPE_DEFAULT = 1;
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_FOOTER = 2;

    OnRefreshListener refreshListener;
    OnItemClickListener itemClickListener;
    /**
     * Starts null and is set to NULL by the constructor; while load more is disabled, setState
     * keeps it at NULL.
     */
    State state;
    ListResult<T> listResult;
    List<T> items = new ArrayList<>();

    private boolean hasMore = false;
    /**
     * One footer holder per adapter, created along with it; createHolder returns this same
     * instance for every footer request.
     */
    private LoadMoreViewHolder loadMoreHolder = new LoadMoreViewHolder<Object>(UIUtils.inflateView(R.layout.view_base_load_more));
    private final OnItemClickListener loadMoreClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Taps on the footer while it is loading or after the last page do nothing.
            if (state == State.LOAD_MORE) {
                onLoadMore();
            }
        }
    };
    private boolean loadMoreEnabled = true;

    protected final PullRecyclerView refreshView;
    protected final RecyclerView recyclerView;

    @Override
    @Deprecated
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PullBaseViewHolder) holder, position);
    }

    @Override
    @Deprecated
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    /**
     * 自定义布局的时候继承於此, 避免子类调用createHolder/bindHolder，请使用createItemHolder/bindCustomHolder
     * 原因是会共用loadmoreHolder的绑定和创建
     *
     * @param refreshView PullRecyclerView,会设置Adapter给内置RecyclerView
     */
    public PullBaseAdapter(PullRecyclerView refreshView) {
        this.refreshView = refreshView;
        // The refreshable view is cast to RecyclerView; the adapter then installs a vertical
        // LinearLayoutManager and attaches itself.
        recyclerView = (RecyclerView) this.refreshView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.refreshView.getContext()));
        recyclerView.setAdapter(this);
        // state is still null here, so this call always applies and hides all footer sub-views.
        setState(State.NULL);
    }

    public Context getContext() {
        return recyclerView.getContext();
    }

    public void setListResult(@NonNull ListResult<T> data) {
        listResult = data;
        items.clear();
        // Elements are copied into the adapter's own list, so later changes to the ListResult's
        // list do not show up here.
        items.addAll(listResult.getList());

        updateLoadState();
        notifyDataSetChanged();
        // Switches the outer view to the list state even when the new list is empty.
        refreshView.setState(PullRecyclerView.State.LIST);
    }

    public List<T> getItems(){
        return items;
    }

    private void updateLoadState() {
        if (listResult.hasMore()) {
            hasMore = true;
            setState(State.LOAD_MORE);
        } else {
            hasMore = false;
            setState(State.NO_MORE);
        }
    }

    /**
     * Unlike setListResult, this neither clears items nor changes the outer view's state, and the
     * load state is updated before the page is added.
     */
    public void appendListResult(ListResult<T> data) {
        if (data != null) {
            listResult = data;
            updateLoadState();
            items.addAll(listResult.getList());
            notifyDataSetChanged();
        } else {
            throw new NullPointerException("data can't be null");
        }
    }

    @Override
    public int getItemCount() {
        int count = getDataCount();
        if (isLoadMoreEnabled()) {
            // The footer row exists only when there is data: 0 items give 0 rows, while 5 items
            // give 6 rows with the footer at position 5.
            count = count == 0 ? 0 : count + 1;
        }
        return count;
    }

    private boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(final boolean enabled) {
        loadMoreEnabled = enabled;
    }

    @Deprecated
    public PullBaseViewHolder createHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case VIEW_TYPE_FOOTER: {
                // Returns the shared holder whatever viewGroup is passed.
                return loadMoreHolder;
            }
            default: {
                return createItemHolder(viewGroup, i);
            }
        }
    }

    /**
     * 处理不同的viewType
     * 处理本类需要显示的布局
     */
    @Deprecated
    public void bindHolder(PullBaseViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_FOOTER: {
                // The footer gets only the load-more click handler; no data is bound to it.
                holder.setItemClickListener(loadMoreClickListener);
                break;
            }
            default: {
                holder.setItemClickListener(itemClickListener);
                if (bindCustomHolder(holder, position, getItemViewType(position))) {
                    return;
                }
                holder.bindData(items.get(position));
                // With a single item both callbacks run, onLastItemBound before onFirstItemBound.
                if (position == items.size() - 1) {
                    holder.onLastItemBound();
                }
                if (position == 0) {
                    holder.onFirstItemBound();
                }
                break;
            }
        }
    }

    /**
     * 当返回true时，不再调用holder.bindData(), 不再调用holder.onLastItemBound()/holder.onFirstItemBound()
     * 当false时，会继续调用：
     * holder.bindData(item);
     * holder.onLastItemBound();
     * holder.onFirstItemBound();
     *
     * @param holder   当前item的holder
     * @param position position
     * @param viewType 当前的viewType @link #getItemViewType(int)
     * @return false会一路调用完所有方法，默认false， 子类重写来改变行为
     */
    protected boolean bindCustomHolder(PullBaseViewHolder holder, int position, int viewType) {
        return false;
    }

    /**
     * 最后一个是加载更多
     *
     * @param viewGroup 外部ViewGroup
     * @param i         一个viewType，默认只有2个
     *                  其中为VIEW_TYPE_FOOTER的是本类的加载更多的布局
     *                  VIEW_TYPE_DEFAULT的是子类需要显示的布局
     * @return {@link PullBaseViewHolder}的子类， 框架给予的钩子，用来处理数据和绑定view
     */
    protected abstract PullBaseViewHolder createItemHolder(ViewGroup viewGroup, int i);

    public void setItemClickListener(OnItemClickListener listener) {
        if (listener != null) {
            itemClickListener = listener;
        } else {
            throw new NullPointerException("PullBaseAdapter.setItemClickListener 中 listener不能为空");
        }
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * 数据notify的数量
     *
     * @return 数据数量
     */
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Relies on getItemCount, so with load more disabled every row, including the last, is
        // type 1.
        return isLoadMoreEnabled() && (getItemCount() - 1) == position ? VIEW_TYPE_FOOTER : VIEW_TYPE_DEFAULT;
    }

    /**
     * 设置状态
     * 改变加载更多状态
     *
     * @param newState {@link com.framework.component.ui.pullrefresh.PullBaseAdapter.State}
     */
    public void setState(State newState) {
        // While disabled, the footer holder is not updated and keeps whatever it last showed.
        if(!isLoadMoreEnabled()){
            state = State.NULL;
        }else if (state != newState) {
            this.state = newState;
            switch (state) {
                case NULL:
                    loadMoreHolder.hideAll();
                    break;
                case NO_MORE:
                    loadMoreHolder.showNoMoreState();
                    break;
                case LOAD_MORE:
                    loadMoreHolder.showLoadMoreState();
                    break;
                case LOADING_MORE:
                    loadMoreHolder.showLoadingState();
                    // refreshListener must be set before entering LOADING_MORE. onLoadMore() checks this;
                    // direct callers must check it too.
                    refreshListener.onLoadMore();
                    break;
            }
        }
    }

    public T getItem(int pos) {
        return items.get(pos);
    }

    /**
     * 加载状态
     */
    public enum State {
        NO_MORE, //无更多的状态
        LOAD_MORE, // 加载更多状态
        NULL, //正常状态
        LOADING_MORE // 正在加载更多状态
    }

    /**
     * 设置提示字符串
     *
     * @param text
     */
    public void setNoMoreText(String text) {
        loadMoreHolder.setNoMoreText(text);
    }

    public void clearData() {
        // Clears the data without touching state, so the footer keeps its last look until new data
        // arrives.
        listResult = null;
        items.clear();
        notifyDataSetChanged();
    }

    public interface OnRefreshListener {
        void onLoadMore();

        void onRefresh();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected List<T> getData(){
        return items;
    }

    @Override
    public void onLoadMore() {
        // hasMore comes from the latest ListResult, so after the last page this does nothing.
        if (refreshListener != null && hasMore) {
            setState(State.LOADING_MORE);
        }
    }

    @Override
    public void onRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }
}

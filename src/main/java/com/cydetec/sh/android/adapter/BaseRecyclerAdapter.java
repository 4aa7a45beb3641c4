/*
 * Drives a RecyclerView from one result object that owns the row list and its paging fields. When
 * the footer is bound with has_more_data of 1, the adapter puts the current row count into the
 * protocol's query map and starts a request, marking itself as loading. The answering page must
 * reach setData while loading is still true so that it is appended. The caller then calls
 * setLoadComplete and refreshes the view. Neither setData nor loadMore calls notifyDataSetChanged
 * here.
 */
package com.cydetec.sh.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.sh.android.bean.BaseListResult;
import com.cydetec.sh.android.holder.BaseRecyclerHolder;
import com.cydetec.sh.android.protocol.MyBaseProtocol;
import com.cydetec.sh.android.utils.UIUtils;

/**
 * A paged list of one BaseListResult. While the page says has_more_data == 1 a footer row shows;
 * when it comes into view the next page is asked of the protocol (limit_offset = rows shown), and
 * the page that answers is appended by setData().
 */
public abstract class BaseRecyclerAdapter<T extends BaseListResult> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows from the result list use TYPE_ITEM, and the single trailing row uses TYPE_FOOTER.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * The whole current result; appended pages are merged into its list instead of replacing it.
     */
    protected T mDatas;
    protected MyBaseProtocol protocol;
    /**
     * True from the moment a page is requested until setLoadComplete; it both blocks repeat
     * requests and tells setData to append.
     */
    private boolean loading;

    public BaseRecyclerAdapter(T mDatas, MyBaseProtocol protocol) {
        this.mDatas = mDatas;
        this.protocol = protocol;
    }

    /** A new row holder. */
    public abstract BaseRecyclerHolder getHolder();

    public T getData() {
        return mDatas;
    }

    /** The page that answered: appended while a next page was asked for, else it replaces the list. */
    @SuppressWarnings("unchecked")
    public void setData(T data) {
        // A null page is ignored, which leaves the current data and the loading flag as they were.
        if (data == null) return;
        // Appending needs a pending request and both lists present. Otherwise the new page
        // replaces the whole result, as on a refresh, so calling setLoadComplete before setData
        // would make a next page replace the list.
        if (loading && mDatas != null && mDatas.list != null && data.list != null) {
            mDatas.list.addAll(data.list);
            // The paging fields follow the newest page, so a 0 here removes the footer on the next
            // count.
            mDatas.has_more_data = data.has_more_data;
            mDatas.total_count = data.total_count;
        } else {
            mDatas = data;
        }
    }

    /** Whether a next page is being loaded. */
    public boolean getLoadStatus() {
        return loading;
    }

    /**
     * Must be called after each answer, including a failed one; until then loadMore returns at
     * once and no further page is asked for.
     */
    public void setLoadComplete() {
        loading = false;
    }

    private int rows() {
        return mDatas == null || mDatas.list == null ? 0 : mDatas.list.size();
    }

    private boolean hasFooter() {
        // Any nonzero has_more_data keeps the footer, so -1 (failed) still shows it with a retry
        // message. An empty list shows no footer at all.
        return mDatas != null && mDatas.has_more_data != 0 && rows() > 0;
    }

    @Override
    public int getItemCount() {
        // With 20 rows and has_more_data 1 the count is 21, and position 20 is the footer.
        return rows() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= rows() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            int pad = UIUtils.dp2px(12);
            footer.setPadding(pad, pad, pad, pad);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, so the footer TextView is wrapped in an empty anonymous
            // subclass.
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return getHolder();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            TextView footer = (TextView) holder.itemView;
            // Only the value 1 triggers a request. Binding the footer again while loading is
            // blocked by the guard in loadMore.
            if (mDatas.has_more_data == 1) {
                footer.setText("正在加载...");
                loadMore();
            } else if (mDatas.has_more_data == -1) {
                footer.setText("加载失败，请稍后重试");
            } else {
                footer.setText("没有更多了");
            }
            return;
        }
        // Non-footer positions always come from getHolder, so this cast holds.
        BaseRecyclerHolder h = (BaseRecyclerHolder) holder;
        h.setData(mDatas.list.get(position));
        h.refresh();
    }

    @SuppressWarnings("unchecked")
    private void loadMore() {
        if (loading || protocol == null) return;
        loading = true;
        // The offset is the number of rows already held; after a first page of 20 rows the request
        // asks from offset 20.
        protocol.getGetmap().put("limit_offset", String.valueOf(rows()));
        protocol.loadFromNetGet();
    }
}

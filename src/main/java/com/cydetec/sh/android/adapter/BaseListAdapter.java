package com.cydetec.sh.android.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are BaseHolders. While hasMore() is true a last "loading" row is
 * shown; when it appears onLoadMore() runs off the main thread and its rows are appended (an empty
 * or null answer ends the loading).
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_MORE = 1;

    protected View mListView;
    private List<T> mDatas;
    private boolean loading;
    private boolean noMore;
    private TextView moreView;

    public BaseListAdapter(View listView, List<T> datas) {
        this.mListView = listView;
        this.mDatas = datas != null ? datas : new ArrayList<T>();
    }

    /** The holder of one row. */
    public abstract BaseHolder getHolder();

    /** Loads the next page; runs on a worker thread. */
    protected abstract List<T> onLoadMore();

    /** Whether a next page may exist; true unless a list says otherwise. */
    public boolean hasMore() {
        return true;
    }

    public List<T> getData() {
        return mDatas;
    }

    public void setData(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<T>();
        noMore = false;
        notifyDataSetChanged();
    }

    /** Makes the list ready to load its next page again (after a page the caller loaded itself). */
    public void setLoading() {
        loading = false;
        noMore = false;
    }

    private boolean showMore() {
        return hasMore() && !noMore && mDatas.size() > 0;
    }

    @Override
    public int getCount() {
        return mDatas.size() + (showMore() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position >= mDatas.size() ? TYPE_MORE : TYPE_ITEM;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_MORE) {
            if (moreView == null) {
                moreView = new TextView(UIUtils.getContext());
                moreView.setGravity(Gravity.CENTER);
                int pad = UIUtils.dp2px(12);
                moreView.setPadding(pad, pad, pad, pad);
            }
            moreView.setText("正在加载...");
            loadMore();
            return moreView;
        }
        BaseHolder holder;
        if (convertView != null && convertView.getTag() instanceof BaseHolder) {
            holder = (BaseHolder) convertView.getTag();
        } else {
            holder = getHolder();
        }
        holder.setData(mDatas.get(position));
        return holder.getContentView();
    }

    private void loadMore() {
        if (loading) return;
        loading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<T> more;
                try {
                    more = onLoadMore();
                } catch (RuntimeException e) {
                    more = null;
                }
                final List<T> result = more;
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        loading = false;
                        if (result == null || result.isEmpty()) {
                            noMore = true;
                        } else {
                            mDatas.addAll(result);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }
}

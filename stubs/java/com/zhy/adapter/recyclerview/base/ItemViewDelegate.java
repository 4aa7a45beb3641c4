// Stand-in for the zhy RecyclerView adapter library's item type delegate: the layout of one item type, which items
// it takes, and how it binds one.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}

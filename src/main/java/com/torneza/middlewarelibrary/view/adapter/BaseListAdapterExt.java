package com.torneza.middlewarelibrary.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torneza.middlewarelibrary.view.PinnedSectionListView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * A list adapter whose rows are described by view bundles (a layout and its holder class, one per
 * view type). A holder is made with its no-argument constructor, bound to the row's views
 * (ButterKnife fields, then findViews) and asked to show the item.
 */
public abstract class BaseListAdapterExt<T> extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    /** Holds a row's views and shows an item in them (bindData). */
    public abstract static class BaseViewHolder<T> {
        protected View itemView;

        protected void bindData(T item, Context context, int position) {
        }
    }

    /** A row layout and the holder class of its views. */
    public static class ViewBundle {
        public final int layoutId;
        public final Class<? extends BaseViewHolder> holderClass;

        public ViewBundle(int layoutId, Class<? extends BaseViewHolder> holderClass) {
            this.layoutId = layoutId;
            this.holderClass = holderClass;
        }
    }

    private final Context mContext;
    private final List<T> mData = new ArrayList<T>();
    private List<ViewBundle> mViewBundles;

    public BaseListAdapterExt(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /** Registers the row kinds, in view-type order. */
    protected void addViewBundles(List<ViewBundle> viewBundles) {
    }

    public List<ViewBundle> getViewBundles() {
        if (mViewBundles == null) {
            mViewBundles = new ArrayList<ViewBundle>();
            addViewBundles(mViewBundles);
        }
        return mViewBundles;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, getViewBundles().size());
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return false;
    }

    /** A new holder of the row's view type. */
    protected BaseViewHolder createViewHolder(int position, List<ViewBundle> bundles) {
        ViewBundle bundle = bundles.get(getItemViewType(position));
        try {
            Constructor<? extends BaseViewHolder> constructor = bundle.holderClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + bundle.holderClass, e);
        }
    }

    /** Inflates the row of the holder's view type; the view's tag is the holder. */
    protected View createView(int position, BaseViewHolder holder) {
        ViewBundle bundle = getViewBundles().get(getItemViewType(position));
        View view = LayoutInflater.from(mContext).inflate(bundle.layoutId, null);
        holder.itemView = view;
        view.setTag(holder);
        ButterKnife.bind(holder, view);
        return view;
    }

    /** Looks the row's views up into the holder. */
    protected void initViewHolder(BaseViewHolder holder, View view) {
    }

    @SuppressWarnings("unchecked")
    protected void bindData(int position, T item, BaseViewHolder holder) {
        holder.bindData(item, mContext, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        View view = convertView;
        if (view == null || !(view.getTag() instanceof BaseViewHolder)) {
            holder = createViewHolder(position, getViewBundles());
            view = createView(position, holder);
            initViewHolder(holder, view);
        } else {
            holder = (BaseViewHolder) view.getTag();
        }
        bindData(position, getItem(position), holder);
        return view;
    }
}

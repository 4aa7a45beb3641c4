package com.torneza.android.simplebase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * List adapter whose rows are declared as {@link ViewBundle}s (a layout and its holder class) in
 * {@link #onBindViewHolder(List)}. Each row's holder is made from its class, bound with ButterKnife
 * and kept as the row's tag; {@link #onSetViewHolder} then hands it the row's item.
 */
public abstract class BaseListAdapterExt<ITEM> extends BaseAdapter {
    protected final Context context;
    private final List<ITEM> list = new ArrayList<>();
    private List<ViewBundle> viewBundles;

    public BaseListAdapterExt(Context context) {
        this.context = context;
    }

    /** Declares the row layouts: one bundle per view type, in view type order. */
    protected abstract void onBindViewHolder(List<ViewBundle> viewBundles);

    /** Binds a row; by default the holder binds its own item. */
    protected void onSetViewHolder(int position, Object item, BaseViewHolder holder) {
        holder.bind(item, context, position);
    }

    public void initList(List<ITEM> items) {
        list.clear();
        addList(items);
    }

    public void addList(List<ITEM> items) {
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<ITEM> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ITEM getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, bundles().size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            ViewBundle bundle = bundles().get(getItemViewType(position));
            convertView = LayoutInflater.from(context).inflate(bundle.layoutId, parent, false);
            holder = bundle.newHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        onSetViewHolder(position, getItem(position), holder);
        return convertView;
    }

    private List<ViewBundle> bundles() {
        if (viewBundles == null) {
            viewBundles = new ArrayList<>();
            onBindViewHolder(viewBundles);
        }
        return viewBundles;
    }

    /** A row layout and the holder class that binds it. */
    public static class ViewBundle {
        final int layoutId;
        final Class<? extends BaseViewHolder> holderClass;

        public ViewBundle(int layoutId, Class<? extends BaseViewHolder> holderClass) {
            this.layoutId = layoutId;
            this.holderClass = holderClass;
        }

        BaseViewHolder newHolder() {
            try {
                java.lang.reflect.Constructor<? extends BaseViewHolder> constructor = holderClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
            }
        }
    }

    /**
     * Holder of one row; its views are bound by ButterKnife. A subclass binds the item in
     * {@code bindData}.
     */
    public static class BaseViewHolder<T> {

        @SuppressWarnings("unchecked")
        void bind(Object item, Context context, int position) {
            bindData((T) item, context, position);
        }

        protected void bindData(T item, Context context, int position) {
        }

        /** Loads an image URL into the view. */
        protected void loadImage(ImageView imageView, String url) {
            LJImageLoader.getInstance().loadUrl(url, imageView);
        }
    }
}

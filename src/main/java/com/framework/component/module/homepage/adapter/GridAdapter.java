/*
 * Grid adapter for home page function entries. It shows at most maxItems entries and shows its
 * container view only when there are one to four entries. Each cell gets its label from the entry
 * name. Its icon is loaded from the entry's URL, with a drawable named icon_menu_ plus the
 * function code used as placeholder and error image. When there is neither a URL nor such a
 * drawable, the cell's icon is cleared.
 */
package com.framework.component.module.homepage.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlaria.mj.llimageview.base.ImageLoadListener;
import com.norlaria.mj.llimageview.loader.ImageLoad;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.module.homepage.bean.FunctionBean;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.SystemUtils;

import java.util.List;

public class GridAdapter extends BaseAdapter
{

    private View            container;

    private List<FunctionBean> items;

    private Activity          activity;

    /**
     * Both limitItems and getCount cap the list at this value.
     */
    private int               maxItems = 8;

    /**
     * This constructor leaves activity and container unset; getView inflates with activity and
     * updateVisibility changes container, and the three-argument constructor sets both.
     */
    public GridAdapter(List<FunctionBean> items)
    {
        this.items = limitItems(items);
    }

    public GridAdapter(List<FunctionBean> items, Activity activityContext, View container)
    {
        this(items);
        this.activity = activityContext;
        this.container = container;
        updateVisibility();
    }

    /**
     * For example, 3 entries make the container VISIBLE, while 0 or 6 entries make it GONE.
     */
    private void updateVisibility()
    {
        if (items.size() > 0 && items.size() <= 4)
        {
            container.setVisibility(View.VISIBLE);
        }
        else
        {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * The list is truncated first, then the grid is redrawn, then visibility is recomputed from
     * the truncated size.
     */
    public void setItems(List<FunctionBean> newItems)
    {
        this.items = limitItems(newItems);
        notifyDataSetChanged();
        updateVisibility();
    }

    @Override
    public int getCount()
    {
        // For example, a list of 11 entries gives a count of 8.
        return items.size() > maxItems ? maxItems : items.size();
    }

    @Override
    public Object getItem(int position)
    {
        // The modulo keeps the index below 8; because getCount never exceeds 8, positions in range
        // map to themselves, so position 3 gives entry 3.
        return items.get(position % maxItems);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        ViewHolder holder = null;

        // A new cell is inflated and its views cached in a ViewHolder tag; a recycled cell reuses
        // the tagged holder.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = View.inflate(activity,
                    R.layout.item_gridview, null);
            holder.icon = (LLImageView) convertView
                    .findViewById(R.id.grid_iv);
            holder.label = (TextView) convertView
                    .findViewById(R.id.grid_text);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        FunctionBean currentItem = items.get(position);

        bindItem(holder, currentItem);

        return convertView;
    }

    private void bindItem(final ViewHolder holder, final FunctionBean currentItem)
    {
        holder.label.setText(currentItem.getFunctionName());

        // A result of 0 is treated as "no such drawable" by the check below.
        final int defaultIconResId = SystemUtils.getDrawableId(
                activity, "icon_menu_" + currentItem.getFunctionCode());

        // With no URL and no drawable, nothing is loaded and the icon of a recycled view is
        // cleared.
        if (!TextUtils.isEmpty(currentItem.getFunctionItemURL()) || defaultIconResId != 0)
        {
            // The URL may be empty here when only the drawable exists; the drawable then serves as
            // both placeholder and error image.
            ImageLoad imageLoad = new ImageLoad.Builder()
                    .setUrl(currentItem.getFunctionItemURL())
                    .setPlaceHolder(defaultIconResId)
                    .setErrorRes(defaultIconResId)
                    .defaultOptions()
                    .setListener(new ImageLoadListener() {
                        @Override
                        public void onImageSizeReady(String url, int width, int height) {

                        }

                        @Override
                        public void onLoadFailed(String url, Throwable error) {
                            //如果加载异常，则直接显示默认图片
                            holder.icon.setImageResource(defaultIconResId);
                        }
                    })
                    .build();

            holder.icon.setImageLoad(imageLoad);
        }
        else
        {
            holder.icon.setImageDrawable(null);
        }
    }

    class ViewHolder
    {
        TextView   label;
        LLImageView icon;
    }

    private List<FunctionBean> limitItems(List<FunctionBean> needDisplayMenuBeans)
    {
        // subList returns a view backed by the caller's list rather than a copy, so later changes
        // to that list show through in the first 8 entries.
        return needDisplayMenuBeans.size() > maxItems ? needDisplayMenuBeans.subList(0, maxItems)
                : needDisplayMenuBeans;
    }

}

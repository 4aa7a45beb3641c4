/*
 * Base adapter for filter list rows. getView inflates the item_filter_list row only when no
 * recycled view is given, caches its children in a ViewHolder tag, sets the title from getShowName
 * and then hands the row to the subclass's bindItemView for visibility and background. The item
 * list and check states come from BaseSaveStatesAdapter.
 */
package me.sytebex.filterview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import me.sytebex.filterview.R;
import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.view.CheckView;

public abstract class BaseFilterListAdapter<T extends BaseFilterConverterBean> extends BaseSaveStatesAdapter<T> {
    public BaseFilterListAdapter(Context context, List<T> items) {
        super(context, items);
    }

    /**
     * Runs on every bind after the title is set; a subclass should set each view state it touches
     * on every branch, because recycled rows keep the previous row's settings.
     */
    abstract void bindItemView(int position, T item, ViewHolder holder);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BaseFilterConverterBean item = items.get(position);
        ViewHolder holder;
        if (convertView != null) {
            // Recycling assumes every convertView was made by this method and carries a ViewHolder
            // tag.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_filter_list, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.text_title);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.image_status);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            holder.multipleCheck = (CheckView) convertView.findViewById(R.id.multiple_check);
            holder.divider = convertView.findViewById(R.id.line_divider);
            convertView.setTag(holder);
        }

        holder.title.setText(items.get(position).getShowName());
        bindItemView(position, (T) item, holder);
        return convertView;
    }

    /**
     * Refills the list held since construction in place and leaves check states keyed by position;
     * passing that same list clears it before copying, which leaves the adapter empty.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView title;
        ImageView statusIcon;
        CheckView multipleCheck;
        RelativeLayout rowLayout;
        View divider;
    }
}

/*
 * Grid of check boxes whose taps run single or multiple selection over the inherited check map.
 * Each bind sets the box text and checked state and attaches a click handler that captures its
 * position. The handler branches on mode, updates the map, redraws the grid and reports the
 * position to the optional listener. lastClickedPosition lets single mode tell a repeat tap from a
 * new one.
 */
package me.sytebex.filterview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import me.sytebex.filterview.R;
import me.sytebex.filterview.bean.BaseFilterConverterBean;

public class GridSectionAdapter extends BaseSaveStatesAdapter<BaseFilterConverterBean> {

    public interface OnSectionItemClickListener {
        void onSectionItemClick(int position);
    }

    class ViewHolder {
        CheckBox checkBox;
    }

    // 0: 单选, 1: 多选
    private int mode = 0;
    /**
     * -1 means no tap yet; restoreChecked, replaceItems and setMode never reset it.
     */
    private int lastClickedPosition = -1;
    private OnSectionItemClickListener listener;

    public GridSectionAdapter(Context context, List<BaseFilterConverterBean> items) {
        super(context, items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BaseFilterConverterBean item = items.get(position);
        ViewHolder holder;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_more_grid, null);
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_tag);
            convertView.setTag(holder);
        }
        holder.checkBox.setText(item.getShowName());
        holder.checkBox.setChecked(isChecked(position));
        // A new listener is set on every bind, so the captured position matches the row that the
        // recycled box now shows.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Any mode other than 1 falls back to single selection.
                switch (mode) {
                    case 0:
                        selectSingle(position, item);
                        break;
                    case 1:
                        toggleMultiple(position, item);
                        break;
                    default:
                        selectSingle(position, item);
                        break;
                }
                lastClickedPosition = position;
            }
        });
        return convertView;
    }

    //单选情况下索引复用
    private void selectSingle(int position, BaseFilterConverterBean item) {
        // Tapping 2 checks only 2, tapping 2 again toggles it off, and tapping 5 next clears the
        // map and checks only 5.
        if (position == lastClickedPosition) {
            toggleChecked(position);
        } else {
            clearCheckStates();
            setChecked(position, true);
        }
        notifyDataSetChanged();
        notifyListener(position);
    }

    //多选情况下索引复用
    private void toggleMultiple(int position, BaseFilterConverterBean item) {
        toggleChecked(position);
        notifyDataSetChanged();
        notifyListener(position);
    }

    /**
     * Does not clear checks, so boxes checked in mode 1 stay checked in mode 0 until the next tap
     * on a new position clears them.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    private void notifyListener(int position) {
        if (this.listener != null){
            listener.onSectionItemClick(position);
        }
    }

    public void restoreChecked(List<BaseFilterConverterBean> checkedItems) {
        clearCheckStates();
        for (BaseFilterConverterBean checkedItem : checkedItems) {
            for (int j = 0; j < items.size(); j++) {
                // Matches by equals and stops at the first equal item; checked items with no match
                // are ignored.
                if (checkedItem.equals(items.get(j))) {
                    setChecked(j, true);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps check flags keyed by position, so they apply to whatever items now sit at those
     * positions.
     */
    public void replaceItems(List<? extends BaseFilterConverterBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnSectionItemClickListener(OnSectionItemClickListener listener) {
        this.listener = listener;
    }

}

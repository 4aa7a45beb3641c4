/*
 * Shows each Label as a small centered text tile and lets taps toggle it. A tile's selected state
 * mirrors the Label's checked flag, and a tap flips that flag directly in the list given to
 * setLabels, then notifies the listener; after setSelectable(false) taps do nothing. setLabels and
 * setOnLabelClickListener must be called before the list is attached and tapped, since
 * getItemCount and the tap handler use both without checks.
 */
package com.module.house.watched.label;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.house.watchedhouse.Label;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter {

    List<Label> labels;
    private boolean selectable = true;
    OnLabelClickListener listener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLabelViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLabel(((ViewHolder) holder), position);
    }

    public LabelAdapter(List<Label> labels, OnLabelClickListener listener) {
        this.labels = labels;
        this.listener = listener;
    }

    public LabelAdapter() {
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    public ViewHolder createLabelViewHolder(ViewGroup parent, int viewType) {
        // Each tile uses the platform's simple_list_item_1 layout and its text1 view.
        View root = UIUtils.inflateView(android.R.layout.simple_list_item_1);
        return new ViewHolder(root);
    }

    public void bindLabel(final ViewHolder holder, final int position) {
        holder.textView.setText(labels.get(position).getName());
        holder.textView.setPadding(0, 0, 0, 0);
        holder.textView.setMaxHeight(UIUtils.dp2px(24));
        holder.textView.setGravity(Gravity.CENTER);
        holder.textView.setSelected(labels.get(position).isChecked());
        // Remembers the checked state at bind time for the comparison in the tap handler.
        holder.checked = labels.get(position).isChecked();
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!selectable) {
                    return;
                }
                boolean wasChecked = labels.get(position).isChecked();
                holder.textView.setSelected(!wasChecked);
                labels.get(position).setChecked(!wasChecked);
                // Passes true when the new state differs from the bind-time state: bound
                // unchecked, one tap sends true, a second tap sends false.
                listener.onLabelClick(holder.checked == !wasChecked ? false : true);
            }
        });

    }

    class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {

        TextView textView;
        boolean checked;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(android.R.id.text1);
            // 12 sp text, a 24 dp high full-width tile, and a color state list so the text color
            // follows the selected state.
            textView.setTextSize(12);
            textView.setBackgroundDrawable(UIUtils.getDrawable3(R.drawable.bg_tv_radius_2_00ae66));
            textView.setTextColor(UIUtils.getColorStateList3(R.drawable.shape_color_selected_00ae66_9c9fa1));
            textView.setGravity(Gravity.CENTER);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(24));
            textView.setLayoutParams(layoutParams);
        }

    }

    /**
     * changed is true when a label's state now differs from its state when the tile was bound.
     */
    public interface OnLabelClickListener {
        void onLabelClick(boolean changed);
    }
}

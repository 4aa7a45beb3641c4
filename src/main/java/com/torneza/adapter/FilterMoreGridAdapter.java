/*
 * Feeds a sticky-header grid of extra filter options. Each item's section number becomes its
 * header ID, and the header shows that item's header text. Each cell is a checkbox labelled with
 * the option text. A cell is checked when its option is in selectedOptions. The caller fills that
 * list with addOption or setSelectedOptions and empties it with clearOptions, and only
 * clearOptions redraws the grid.
 */
package com.torneza.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.bean.FilterMoreOptionsBean;
import com.torneza.bean.PromptDialogItemBean;
import com.torneza.dialogs.core.BasePromptDialogFragment;
import com.torneza.view.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FilterMoreGridAdapter extends BaseListAdapter<FilterMoreOptionsBean> implements StickyGridHeadersSimpleAdapter {

    /**
     * Membership is tested with contains, so matching depends on FilterMoreOptionsBean's equals.
     */
    private ArrayList<FilterMoreOptionsBean> selectedOptions = new ArrayList<FilterMoreOptionsBean>();

    public FilterMoreGridAdapter(Context context) {
        super(context);
    }

    @Override
    public long getHeaderId(int position) {
        return getItem(position).section;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        FilterMoreGridAdapter$HeaderViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(2130968927, parent, false);
            holder = new FilterMoreGridAdapter$HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FilterMoreGridAdapter$HeaderViewHolder) convertView.getTag();
        }
        holder.titleView.setText(getItem(position).itemHeader);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterMoreGridAdapter$ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(2130969311, parent, false);
            holder = new FilterMoreGridAdapter$ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (FilterMoreGridAdapter$ViewHolder) convertView.getTag();
        }
        holder.checkBox.setText(getItem(position).itemOptions);
        // The checked state is recomputed on every bind, because a recycled cell would otherwise
        // still show its previous item's state.
        holder.checkBox.setChecked(getSelectedOptions().contains(getItem(position)));
        return convertView;
    }

    public ArrayList<FilterMoreOptionsBean> getSelectedOptions() {
        return selectedOptions;
    }

    public void setSelectedOptions(ArrayList<FilterMoreOptionsBean> selectedOptions) {
        // A list of nulls of the same size is built first, because Collections.copy needs a
        // destination at least as long as the source. The result is a new list, so later changes
        // to the caller's list do not affect it, but the beans inside are shared.
        this.selectedOptions = new ArrayList<FilterMoreOptionsBean>(Arrays.asList(new FilterMoreOptionsBean[selectedOptions.size()]));
        Collections.copy(this.selectedOptions, selectedOptions);
    }

    public void addOption(FilterMoreOptionsBean model) {
        // Does not redraw, so the new check state appears only on the next notifyDataSetChanged or
        // bind.
        this.selectedOptions.add(model);
    }

    public void clearOptions(){
        selectedOptions.clear();
        notifyDataSetChanged();
    }

    /**
     * Builds a one-item list from a string resource and shows it in a prompt dialog titled by
     * another resource. The cast means context must be an Activity.
     */
    private void showPromptDialog() {
        List<PromptDialogItemBean> itemList = new ArrayList<PromptDialogItemBean>();
        PromptDialogItemBean itemBean = new PromptDialogItemBean();
        itemBean.content = context.getResources().getString(2131296828);
        itemBean.type = 2;
        itemList.add(itemBean);
        BasePromptDialogFragment dialogFragment = BasePromptDialogFragment.newInstance(context.getResources().getString(2131297373), itemList);
        dialogFragment.show(((Activity) context).getFragmentManager(), "prompt_dialog_tag");
    }
}

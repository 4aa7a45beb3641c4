/*
 * Builds the sort options for a dialog list from one of three result shapes. When the first option
 * carries urldata, a "默认排序" (default sort) entry is inserted in front. Rows reuse convertView
 * through a ViewHolder tag and are marked selected from isChecked. Each checked row that is bound
 * is recorded in oldItem and oldTextView.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.framework.component.module.house.school.bean.SchoolDistrictSolrCodeResultData;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.SolrCodeInfo;
import com.cydetec.sh.android.bean.SolrCodeResult;
import com.cydetec.sh.android.bean.SolrCodeResultData;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.tenement.Utils.Utils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends BaseAdapter {

    public SorlCode oldItem;                //记录点击的历史
    public TextView oldTextView;            //点击的历史
    List<SorlCode> keyList;

    public SortAdapter(Object object) {
        // The argument must be one of these three types; otherwise keyList stays null and
        // keyList.get(0) below throws.
        if (object instanceof SolrCodeResultData) {
            SolrCodeResultData resultData2 = (SolrCodeResultData) object;
            SolrCodeResult resultData = resultData2.data;
            keyList = new ArrayList<>();
            keyList.addAll(resultData.info.sort);
        } else if (object instanceof SolrCodeInfo) {
            SolrCodeInfo info = (SolrCodeInfo) object;
            // This branch keeps the SolrCodeInfo's own sort list instead of copying it, so the
            // default entry added below also changes that list.
            keyList = info.sort;
        } else if (object instanceof SchoolDistrictSolrCodeResultData) {
            SchoolDistrictSolrCodeResultData info = (SchoolDistrictSolrCodeResultData) object;
            keyList = new ArrayList<>();
            keyList.addAll(info.data.info.sort);
        }

        // The list must be non-empty for get(0) to succeed.
        if (!StringUtils.isEmpty(keyList.get(0).urldata)) {
            // 首项带有urldata时，在最前面补一条默认排序
            SorlCode code = new SorlCode();
            // The default entry takes the key of the third sort option (index 2) in the default
            // result data, so that data needs at least three options.
            code.key = Utils.getDefaultSolrCodeResultData().data.info.sort.get(2).key;
            code.text = "默认排序";
            code.urldata = "";
            keyList.add(0, code);
        }
    }

    @Override
    public int getCount() {
        return keyList.size();
    }

    @Override
    public SorlCode getItem(int position) {
        return keyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates a row and tags it with a holder only when no recycled view is offered; recycled
        // rows reuse their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = UIUtils.inflateView(R.layout.dialog_item);
            holder.item = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();

        holder.item.setText(keyList.get(position).text);

        SorlCode getItem = getItem(position);
        holder.item.setSelected(getItem.isChecked);

        // Because rows are recycled, oldTextView is whichever TextView was last bound to a checked
        // item.
        if (holder.item.isSelected()) {
            oldItem = getItem(position);
            oldTextView = holder.item;
        }
        return convertView;
    }

    private class ViewHolder {
        TextView item;
    }
}

/*
 * Adapts SorlCode filter options for a list view and puts an extra option labelled "不限" in front
 * of them. That option is marked checked and uses the first code's key. Selection is kept only as
 * a position index, where -1 means none, and getView highlights that row with setSelected.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommonFilterAdapter extends BaseAdapter {
    public List<SorlCode> sorlCodes;
    private int selectedPosition = -1;

    @Override
    public SorlCode getItem(int position) {
        return getCode(position);
    }

    /**
     * Copies the codes, clears isChecked on each caller-supplied object, then inserts the extra
     * option at index 0. With three codes, getCount returns 4. A null or empty list leaves the
     * adapter empty, with no extra option.
     */
    public CommonFilterAdapter(List<SorlCode> codes) {
        if (this.sorlCodes == null) {
            this.sorlCodes = new ArrayList<SorlCode>();
        }

        this.sorlCodes.clear();
        if (codes != null && codes.size() != 0) {
            this.sorlCodes.addAll(codes);
            Iterator<SorlCode> iterator = codes.iterator();

            while (iterator.hasNext()) {
                SorlCode sorlCode = iterator.next();
                sorlCode.isChecked = false;
            }

            SorlCode wuxian = new SorlCode();
            wuxian.text = "不限";
            wuxian.key = codes.get(0).key;
            wuxian.isChecked = true;
            wuxian.urldata = "";
            this.sorlCodes.add(0, wuxian);
        }
    }

    public int getCount() {
        return sorlCodes.size();
    }

    public SorlCode getCode(int position) {
        return sorlCodes.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Inflates a new row on every call instead of using the recycled view, then marks it selected
     * only when i equals selectedPosition.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = UIUtils.inflateView(R.layout.home_house_list_filter_item);
        TextView checketTextView = (TextView) view.findViewById(R.id.tv_filter);
        checketTextView.setText(sorlCodes.get(i).text);
        if(i == selectedPosition){
            checketTextView.setSelected(true);
        }else{
            checketTextView.setSelected(false);
        }
        return view;
    }

    /**
     * Calls notifyDataSetChanged so the highlight moves at once; -1 clears it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public boolean hasSelection(){
        if(selectedPosition == -1){
            return false;
        }
        return true;
    }
}

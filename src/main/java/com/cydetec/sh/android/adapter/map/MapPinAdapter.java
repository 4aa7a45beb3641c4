/*
 * Shows nine map pin types as rows, each with an icon from one resource array and a label from a
 * parallel string array, and marks one row as selected. Both arrays are read once in the
 * constructor from the activity's resources, and getView indexes them by position.
 */
package com.cydetec.sh.android.adapter.map;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;

/**
 * @explain 地图标识类型列表适配器
 */
public class MapPinAdapter extends BaseAdapter {

    private TypedArray resIdArray;
    /**
     * -1 means no row is selected until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    /**
     * Reassigned to whichever row getView inflated last.
     */
    View currentView;
    String[] textArray;

    public MapPinAdapter(Activity activity){
        resIdArray = activity.getResources().obtainTypedArray(R.array.map_pin_resid_array);
        textArray = activity.getResources().getStringArray(R.array.map_pin_text_array);

    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count is fixed at nine, so both resource arrays need at least nine entries or
        // getView fails with an index error.
        return 9;
    }

    @Override
    public Object getItem(int i) {
        return currentView;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        currentView = View.inflate(AppApplication.getContext(), R.layout.house_nearby_map_pin_type_list, null);
        ImageView imageView = (ImageView) currentView.findViewById(R.id.pin_imageview);
        TextView textView = (TextView) currentView.findViewById(R.id.pin_textview);

        imageView.setImageDrawable(resIdArray.getDrawable(i));

        //修改图标title

        textView.setText(textArray[i]);
        if (i == selectedIndex) {

            // The icon and the label always share the same selected state.
            imageView.setSelected(true);
            textView.setSelected(true);
        } else {

            imageView.setSelected(false);
            textView.setSelected(false);
        }
        return currentView;
    }
}

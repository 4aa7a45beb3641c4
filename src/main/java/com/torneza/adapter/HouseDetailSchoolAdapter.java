/*
 * Lists schools, one row each with the name and an optional level label. Rows are recycled through
 * ItemHolder stored in the view's tag. The level number picks a label from a string array read
 * once when the adapter is built. The divider for each row is set by the base class's
 * setDividerVisibility.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.bean.HouseSchoolInfo;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.Arrays;
import java.util.List;

public class HouseDetailSchoolAdapter extends BaseListAdapter<HouseSchoolInfo> {
    /**
     * Indexed directly by school_level, so level n needs entry n in the school_level array; since
     * level 0 hides the label, entry 0 is never read.
     */
    private List<String> schoolLevelLabels = Arrays.asList(UIUtils.getStringArray(R.array.school_level));

    /**
     * Caches the name, level and divider views, found once per inflated row.
     */
    static class ItemHolder {
        public TextView nameView;
        public TextView levelView;
        public ImageView divider;

        public ItemHolder(View convertView) {
            nameView = (TextView) convertView.findViewById(R.id.tv_school_name);
            levelView = (TextView) convertView.findViewById(R.id.tv_school_level);
            divider = (ImageView) convertView.findViewById(R.id.iv_divider);
        }
    }

    public HouseDetailSchoolAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        // A null convertView means nothing to recycle; the holder is stored in the tag so reused
        // rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_house_detail_school, parent, false);
            itemHolder = new ItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }

        HouseSchoolInfo schoolInfo = getItem(position);

        itemHolder.nameView.setText(Tools.formatText(schoolInfo.school_name));
        // 等级为0时不显示
        if (schoolInfo.school_level == 0) {
            // GONE removes the label's space, so a row without a level shows only the name.
            itemHolder.levelView.setVisibility(View.GONE);
        } else {
            itemHolder.levelView.setVisibility(View.VISIBLE);
            // Example: school_level 2 shows schoolLevelLabels.get(2); a level outside the array's
            // range throws IndexOutOfBoundsException.
            itemHolder.levelView.setText(schoolLevelLabels.get(schoolInfo.school_level));
        }

        setDividerVisibility(position, itemHolder.divider);
        return convertView;
    }
}

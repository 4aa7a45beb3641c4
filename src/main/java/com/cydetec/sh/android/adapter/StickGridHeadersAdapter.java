/*
 * Flattens the filter codes from a SolrCodeInfo into one list for a grid with sticky headers, and
 * shows each entry as a checkbox that reflects its isChecked flag. The constructor builds this
 * list once. It gives each code a tag_index based on the first character of its key, and that
 * index is returned as the header id. A character-to-label map then supplies each header's text.
 * The posi argument decides whether the area codes are included.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.SolrCodeInfo;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.StickyGridHeadersSimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选条件分类adapter,对应stickgridheader控件
 */
public class StickGridHeadersAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

    public List<SorlCode> orientation;
    public List<SorlCode> acreages;
    public List<SorlCode> house_year;
    public List<SorlCode> floor_level;
    public List<SorlCode> tags;
    public List<SorlCode> list2;
    public List<SorlCode> list = null;
    public List<SorlCode> t = null;//标签组
    public List<SorlCode> u = null;//房本年限组
    public List<SorlCode> v = null;//标签组

    private Map<Character, String> keyMapping;//编码和标签名的Map集合

    public StickGridHeadersAdapter(SolrCodeInfo data, int posi) {
        orientation = data.orientation;
        acreages = data.acreages;
        list2 = new ArrayList<>();
        tags = data.tags;

        t = new ArrayList<>();
        u = new ArrayList<>();
        v = new ArrayList<>();

        // Tags are split by their exact key; a tag whose key is not "t", "u" or "v" goes into none
        // of the groups and is dropped from the grid.
        for (SorlCode sc : tags) {
            switch (sc.key) {
                case "t":
                    t.add(sc);
                    break;
                case "u":
                    u.add(sc);
                    break;
                case "v":
                    v.add(sc);
                    break;
            }
        }

        house_year = data.house_year;
        floor_level = data.floor_level;
        list = new ArrayList<>();

        //按索引位置添加不同的内容
        list.addAll(orientation);
        // Only posi 0 adds the acreages group; any other value leaves the area codes out entirely.
        switch (posi) {
            case 0:
                list.addAll(acreages);
                break;
            default:
                break;
        }
        list.addAll(house_year);
        // The t and v groups are appended back to back and both get tag_index 99 below, so they
        // run together as one header section labelled 标签.
        list.addAll(t);
        list.addAll(v);
        list.addAll(u);
        list.addAll(floor_level);


        keyMapping = new HashMap<>();
        // Every code in the list, including orientation and floor codes, gets its header id from
        // its key's first character. An empty key makes charAt(0) throw, and a first character not
        // listed here keeps whatever tag_index it already had.
        for (SorlCode sc : list) {
            char x = sc.key.charAt(0);
            switch (x) {
                case 'f':
                    sc.tag_index = 24;
                    break;
                case 'y':
                    sc.tag_index = 22;
                    break;
                case 'u':
                    sc.tag_index = 21;
                    break;
                case 'a':
                    sc.tag_index = 57;
                    break;
                case 'c':
                    sc.tag_index = 56;
                    break;
                case 't':
                    sc.tag_index=99;
                    break;
                case 'v':
                    sc.tag_index=99;
                    break;
            }
        }

        // Labels are keyed by the same first characters used for tag_index. A code whose first
        // character is missing here gets null header text.
        keyMapping.put('a', "面积");
        keyMapping.put('c', "楼层");
        keyMapping.put('f', "朝向");
        keyMapping.put('y', "房龄");
        keyMapping.put('v', "标签");
        keyMapping.put('t', "标签");
        keyMapping.put('u', "房本年限");
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SorlCode getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row view is inflated only when there is no recycled one; otherwise the cached
        // ViewHolder avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = UIUtils.inflateView(R.layout.options_grid_item);
            holder = new ViewHolder();
            holder.check = (CheckBox) convertView.findViewById(R.id.option_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.check.setText(list.get(position).text);
        // The check state is set on every bind, so a recycled checkbox does not keep the state of
        // its previous item.
        holder.check.setChecked(list.get(position).isChecked);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the tag_index set in the constructor. For example, codes with keys "t"
        // and "v" both return 99 and so share a header.
        return list.get(position).tag_index;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup viewGroup) {
        HeaderViewHolder holder = null;
        if (convertView == null) {
            convertView = UIUtils.inflateView(R.layout.header);
            holder = new HeaderViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_header);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // The header label is looked up by the item's first key character, matching how
        // getHeaderId grouped it.
        holder.textView.setText(keyMapping.get(Character.valueOf((list.get(position).key.charAt(0)))));

        return convertView;
    }


    protected class ViewHolder {
        public CheckBox check;


    }

    protected class HeaderViewHolder {
        public TextView textView;
    }

}

/*
 * Builds the option grid for a rental filter, with each option a checkbox grouped under a sticky
 * header. The constructor copies the code lists from the info and splits the tags by the keys "t",
 * "u" and "v". It then joins everything into one flat list in display order; acreages are included
 * only when the second argument is 0. Each code gets a tag_index from the first char of its key,
 * and getHeaderId returns it, so adjacent items that share it fall under one header. The same char
 * picks the header text from keyMapping.
 */
package com.cydetec.sh.android.tenement.adapter;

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

public class TenStickGridHeaderAdapter extends BaseAdapter implements
		StickyGridHeadersSimpleAdapter {

	public List<SorlCode> list = null;
	public List<SorlCode> orientation;
	public List<SorlCode> acreages;
	public List<SorlCode> list2;
	public List<SorlCode> tags;
	public List<SorlCode> house_year;
	public List<SorlCode> floor_level;
	public List<SorlCode> t = null;
	public List<SorlCode> u = null;
	public List<SorlCode> v = null;

	private Map<Character, String> keyMapping;

	/**
	 * i selects the variant: 0 adds the acreage options, and any other value leaves them out.
	 */
	public TenStickGridHeaderAdapter(SolrCodeInfo info, int i) {
		orientation = info.orientation;
		acreages = info.acreages;
		list2 = new ArrayList<SorlCode>();
		tags = info.tags;
		t = new ArrayList<SorlCode>();
		u = new ArrayList<SorlCode>();
		v = new ArrayList<SorlCode>();
		for (SorlCode sc : tags) {
			// Tags whose key is not exactly one of these three are left out of the grid.
			switch (sc.key) {
			case "t": {
				t.add(sc);
				break;
			}
			case "u": {
				u.add(sc);
				break;
			}
			case "v": {
				v.add(sc);
				break;
			}
			}
		}
		house_year = info.house_year;
		floor_level = info.floor_level;
		list = new ArrayList<SorlCode>();
		list.addAll(orientation);
		switch (i) {
		case 0: {
			list.addAll(acreages);
			break;
		}
		default:
			break;
		}
		// The order of these calls sets the on-screen order of the groups; "v" tags come before
		// "u" tags.
		list.addAll(house_year);
		list.addAll(t);
		list.addAll(v);
		list.addAll(u);
		list.addAll(floor_level);

		// 在这里编辑header头
		keyMapping = new HashMap<Character, String>();
		for (SorlCode sc : list) {
			switch (sc.key.charAt(0)) {
			case 'a': {
				sc.tag_index = 57;
				break;
			}

			case 'c': {
				sc.tag_index = 56;
				break;
			}

			case 'f': {
				sc.tag_index = 24;
				break;
			}

			case 'y': {
				sc.tag_index = 22;
				break;
			}

			case 'u': {
				sc.tag_index = 21;
				break;
			}

			// "t" and "v" share one index, and those two groups sit next to each other, so they
			// render under a single header.
			case 't': {
				sc.tag_index = 99;
				break;
			}
			case 'v': {
				sc.tag_index = 99;
				break;
			}
			}
		}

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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = UIUtils.inflateView(R.layout.options_grid_item);
			holder = new ViewHolder();
			holder.check = (CheckBox) convertView.findViewById(R.id.option_check);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.check.setText(list.get(position).text);
		// The check state mirrors the bean's isChecked; nothing here writes it back.
		holder.check.setChecked(list.get(position).isChecked);
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		return list.get(position).tag_index;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		if (convertView == null) {
			convertView = UIUtils.inflateView(R.layout.header);
			holder = new HeaderViewHolder();
			holder.textView = (TextView) convertView
					.findViewById(R.id.tv_header);
			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}
		// The same first char that chose tag_index also chooses this label, so both switch blocks
		// must use matching keys.
		holder.textView.setText(keyMapping.get(list.get(position).key
				.charAt(0)));
		return convertView;
	}

	protected class ViewHolder {
		public CheckBox check;
	}

	protected class HeaderViewHolder {
		public TextView textView;
	}

}

/*
 * Feeds the doorplate grid inside a group's child row: one cell per doorplate in the given list,
 * each showing its house_name, with the position used as the item id. Cells are inflated once and
 * reused, and the name view is looked up again on every bind.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torneza.android.host.model.HostDoorplateBean;

import java.util.List;

public class HostDoorPlateGridAdapter extends BaseAdapter {

	private Context context;
	private List<HostDoorplateBean> doorplates;

	public HostDoorPlateGridAdapter(Context context,
			List<HostDoorplateBean> doorplates) {
		super();
		this.context = context;
		this.doorplates = doorplates;
	}

	@Override
	public int getCount() {
		return doorplates.size();
	}

	@Override
	public Object getItem(int position) {
		return doorplates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, 2130968981, null);
		}
		
		((TextView) convertView.findViewById(R.id.tv_listitem_host_doorplate_grid_name)).setText(doorplates.get(position).house_name);
		
		return convertView;
	}

}

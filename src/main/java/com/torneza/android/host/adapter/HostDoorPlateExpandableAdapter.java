/*
 * Shows doorplates grouped under group names in an expandable list, where each group has exactly
 * one child row holding a GridView of all its doorplates. groups and children are parallel lists:
 * index i of children is the doorplate list for group i, and every lookup relies on that. Tapping
 * a grid cell looks up the doorplate in that list and passes it to the listener.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.host.model.HostDoorplateBean;

import java.util.List;

public class HostDoorPlateExpandableAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<String> groups;
	List<List<HostDoorplateBean>> children;
	
	OnDoorPlateClickListener listener;

	public HostDoorPlateExpandableAdapter(Context context,
			List<String> groups, List<List<HostDoorplateBean>> children,OnDoorPlateClickListener listener) {
		super();
		this.context = context;
		this.groups = groups;
		this.children = children;
		this.listener = listener;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		//默认将所有的"房号"放在一个grid中
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, so they change whenever the lists change.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, 2130968980, null);
		}
		
		ImageView indicatorIcon = (ImageView)convertView.findViewById(R.id.iv_listitem_host_doorplate_group_indicator);
		TextView groupName = (TextView)convertView.findViewById(R.id.tv_listitem_host_doorplate_group_name);
		View splitDivider = convertView.findViewById(R.id.v_listitem_host_doorplate_group_split);
		
		// When a group is expanded its separator is hidden because the child row follows.
		// Collapsed groups show the separator, except the last group.
		if (isExpanded) {
			indicatorIcon.setImageResource(2130838110);
			splitDivider.setVisibility(View.GONE);
		} else {
			indicatorIcon.setImageResource(2130838108);

			if (groupPosition == groups.size() -1) {
				splitDivider.setVisibility(View.GONE);
			} else {
				splitDivider.setVisibility(View.VISIBLE);
			}
		}
		
		groupName.setText(groups.get(groupPosition));
		
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, 2130968979, null);
		}
		
		GridView doorplateGrid = (GridView)convertView.findViewById(R.id.gv_listitem_host_doorplate_child_grid);
		View splitDivider = convertView.findViewById(R.id.v_listitem_host_doorplate_child_split);
		
		// A new grid adapter is built on every bind, so the grid always shows the current list for
		// this group.
		doorplateGrid.setAdapter(new HostDoorPlateGridAdapter(context, children.get(groupPosition)));
		doorplateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listener != null) {
					// groupPosition is captured from this bind, and the grid position indexes into
					// that same group's list.
					listener.onDoorPlateClick(children.get(groupPosition).get(position));
				}
			}
		});
		
		
		// The last group's child row drops its separator, matching the collapsed last group.
		if (groupPosition == groups.size() -1) {
			splitDivider.setVisibility(View.GONE);
		} else {
			splitDivider.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// The child row itself cannot be selected; taps are handled by the grid's item click
		// listener.
		return false;
	}

	public interface OnDoorPlateClickListener {
		public void onDoorPlateClick(HostDoorplateBean doorplate);
	}

}

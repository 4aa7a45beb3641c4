/*
 * Lists past viewing visits, one row each with the formatted visit date, agent name, an
 * online-status icon and call and message buttons. getView recycles rows through ItemHolder and
 * builds one AgentOnClickListener per bind for the call, message and status views. A tap sends the
 * row position, the history record and the tapped view to the listener given at construction,
 * which can tell the three views apart by the view. If that listener is null, taps do nothing.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.bean.HouseGuideSeenHistoryInfo;
import com.torneza.itf.OnItemClickListener;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.util.DateUtil;

/**
 * 带看续看记录
 */
public class HouseGuideSeenAdapter extends BaseListAdapter<HouseGuideSeenHistoryInfo> {

	/**
	 * Caches the row's five child views, found once when the row is inflated.
	 */
	static class ItemHolder {
		public TextView dateView;
		public TextView nameView;
		public ImageView callButton;
		public ImageView messageButton;
		public ImageView statusIcon;

		public ItemHolder(View convertView) {
			dateView = (TextView) convertView.findViewById(R.id.tv_guide_seen_date);
			nameView = (TextView) convertView.findViewById(R.id.tv_guide_seen_agent_name);
			callButton = (ImageView) convertView.findViewById(R.id.img_agent_call);
			messageButton = (ImageView) convertView.findViewById(R.id.img_agent_message);
			statusIcon = (ImageView) convertView.findViewById(R.id.iv_agent_call_status);
		}
	}

	/**
	 * May be null; AgentOnClickListener checks it before each call.
	 */
	OnItemClickListener<Object> clickListener;

	public HouseGuideSeenAdapter(Context context, OnItemClickListener<Object> clickListener) {
		super(context);
		this.clickListener = clickListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder item;
		// Nothing to recycle, so a row is inflated and its holder kept in the tag for reuse.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_house_guide_see_history_list, parent, false);
			item = new ItemHolder(convertView);
			convertView.setTag(item);
		} else {
			item = (ItemHolder) convertView.getTag();
		}

		HouseGuideSeenHistoryInfo history = getItem(position);
		// see_time is parsed with the source pattern and reformatted with the target pattern.
		item.dateView.setText(DateUtil.formatDate(history.see_time, DateUtil.SOURCE_DATE_FORMAT, DateUtil.TARGET_DATE_FORMAT));
		item.nameView.setText(Tools.formatText(history.agent_name));

		// One instance per bind serves all three tappable views and captures this row's position
		// and record.
		AgentOnClickListener agentOnClickListener = new AgentOnClickListener(this, position, history);
		// 1：在线，其他：不在线

		if (history.online_status == 1) {
			item.statusIcon.setImageResource(R.drawable.icon_phone_true);
		} else {
			item.statusIcon.setImageResource(R.drawable.icon_phone_false);
		}

		// Listeners are set on every bind, replacing those from a record previously shown in a
		// recycled row; the status icon is tappable whether online or not.
		item.callButton.setOnClickListener(agentOnClickListener);
		item.messageButton.setOnClickListener(agentOnClickListener);
		item.statusIcon.setOnClickListener(agentOnClickListener);

		return convertView;
	}

	/**
	 * Holds the position and record bound when it was created, so a tap reports that record even
	 * after the row is reused.
	 */
	static class AgentOnClickListener implements View.OnClickListener {
		final HouseGuideSeenAdapter adapter;
		private HouseGuideSeenHistoryInfo historyInfo;
		private int position;

		public AgentOnClickListener(HouseGuideSeenAdapter adapter, int position, HouseGuideSeenHistoryInfo historyInfo) {
			this.adapter = adapter;
			this.historyInfo = historyInfo;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// The null check lets the adapter be built without a listener, in which case taps are
			// ignored.
			if (adapter.clickListener != null) {
				adapter.clickListener.onItemClick(position, this.historyInfo, v);
			}
		}

	}
}

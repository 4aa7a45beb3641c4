/*
 * Lists recorded API requests taken from RecordRequestManager. onCreate reads the record list once
 * and hands that same list to NetWorkAdapter, which draws each entry's URL beside a green or red
 * status bar. Tapping a row sends that record, under the "network_request" extra, to
 * RequestDetailMessageActivity. The title shows the record count read at the moment the title bar
 * is built.
 */
package com.framework.component.testtools;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dev.framework.record.RecordRequestManager;
import com.dev.framework.record.bean.RecordRequestBean;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.List;

public class NetWorkListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView listView;
	/**
	 * This is the same list object the adapter holds, so a clicked position indexes exactly the
	 * record drawn in that row.
	 */
	private List<RecordRequestBean> requests;
	private NetWorkAdapter adapter;

	@Override
	protected void onTitleBarStyleCreated(DefaultTitleBarStyle style) {
		style.setTitleTextView("api请求列表(" + RecordRequestManager.getInstance().getRecords().size() + ")");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_network_list);
		listView = (ListView) findViewById(R.id.list);
		requests = RecordRequestManager.getInstance().getRecords();
		adapter = new NetWorkAdapter(requests);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reports the click to the VdsAgent instrumentation before it is handled.
		VdsAgent.onItemClick(this, parent, view, position, id);
		Intent intent = new Intent(this, RequestDetailMessageActivity.class);
		// The key must match the one RequestDetailMessageActivity reads with getSerializableExtra.
		intent.putExtra("network_request", requests.get(position));
		startActivity(intent);
	}

	/**
	 * Reads straight from the list it is given, so row ids are simply positions.
	 */
	class NetWorkAdapter extends BaseAdapter {
		List<RecordRequestBean> records;

		public NetWorkAdapter(List<RecordRequestBean> records) {
			this.records = records;
		}

		@Override
		public int getCount() {
			return records.size();
		}

		@Override
		public Object getItem(int position) {
			return getRecord(position);
		}

		public RecordRequestBean getRecord(int position) {
			return records.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RecordRequestBean record = records.get(position);
			ViewHolder holder;
			// Inflates the row layout only when no recycled view is offered and stores its two
			// TextViews in a ViewHolder tag. Recycled rows reuse that tag. Because of this, both
			// status color branches below always set a color, which overwrites whatever the
			// previous row showed.
			if (convertView == null) {
				convertView = LayoutInflater.from(NetWorkListActivity.this).inflate(R.layout.item_network_request, null);
				holder = new ViewHolder();
				holder.statusView = (TextView) convertView.findViewById(R.id.text_is_success);
				holder.urlView = (TextView) convertView.findViewById(R.id.text_request_url);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (record.isSuccess()) {
				holder.statusView.setBackgroundColor(UIUtils.getColor3(R.color.green_00ae66));
			} else {
				holder.statusView.setBackgroundColor(UIUtils.getColor3(R.color.red));
			}
			holder.urlView.setText(record.getUrl());
			return convertView;
		}
	}

	/**
	 * Holds a row's views so reused rows skip findViewById.
	 */
	class ViewHolder {
		TextView statusView;
		TextView urlView;
	}
}

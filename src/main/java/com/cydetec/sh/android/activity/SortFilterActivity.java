/*
 * Screen that shows a list of sort options passed in as JSON and returns the user's choice to the
 * caller. onCreate parses the intent extra into the sorts list and only then builds the ListView
 * around it. A tap marks the chosen SorlCode as checked and sends back both that item and the
 * whole re-serialized list, so the caller can restore the checked state when it reopens this
 * screen. A touch that no view handles closes the screen without a result.
 */
package com.cydetec.sh.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.util.JsonConverter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.adapter.SortAdapter;
import com.cydetec.sh.android.bean.SorlCode;

import java.util.List;

public class SortFilterActivity extends BaseActivity implements OnItemClickListener {

	private List<SorlCode> sorts;
	private SortAdapter mSortAdapter;
	/**
	 * Intent extra key used both for the incoming JSON list and for the updated list sent back.
	 */
	public static final String sortsFilterTag = "TAG_SORTS_FILTER";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// loadSorts must run before initView because the adapter is built from sorts; an
			// exception in either step is only printed, so a failed parse leaves the activity
			// without a content view.
			loadSorts();
			initView();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadSorts() {
		// The extra is read as Serializable and cast to String, so the caller must put a JSON
		// array string under sortsFilterTag.
		sorts = JsonConverter.parseList((String) getIntent().getSerializableExtra(sortsFilterTag), SorlCode.class);
	}

	private void initView() {
		setContentView(R.layout.dialog_map_filter_list);
		ListView listView = (ListView) this.findViewById(R.id.lv_filter_list);
		mSortAdapter = new SortAdapter(sorts);
		listView.setAdapter(mSortAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent only receives touches no child view consumed, such as taps outside
		// the list; finishing here without setResult gives the caller RESULT_CANCELED.
		finish();
		return super.onTouchEvent(event);
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		Intent i = new Intent();
		i.putExtra("sort", mSortAdapter.getItem(position));
		// Clears the check mark and selected look of the adapter's previously remembered pick
		// before the tapped item is flagged.
		if(mSortAdapter.oldTextView != null) {
			mSortAdapter.oldTextView.setSelected(false);
			mSortAdapter.oldItem.isChecked = false;
		}
		mSortAdapter.getItem(position).isChecked = true;
		view.findViewById(R.id.tv_title).setSelected(true);
		// Serialized after the flags change, so the returned JSON records the new checked item.
		i.putExtra(sortsFilterTag, JsonConverter.toJson(sorts));
		setResult(1, i);
		SortFilterActivity.this.finish();
	}

	@Override
	protected boolean isFullScreen() {
		return false;
	}
}

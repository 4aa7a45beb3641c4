/*
 * Shows the stored search history for one search type, followed by a trailing "清除历史记录" (clear
 * history) row. For the school-district type "xuequ" with no stored history, it instead shows hot
 * items with no clear row. Items come from SearchHistoryWrapper by type. insertItem,
 * loadListByType, clearList and setHotHouseData replace the list and then report through
 * DataChangeListener. dataChange receives whether the list is now empty. hotHouseLoad receives the
 * negation of isShowHistory for the given type.
 */
package com.cydetec.sh.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.search.SearchHistoryWrapper;
import com.bean.search.HotHouseItem;
import com.bean.search.NewHouseSuggestionItem;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.SearchCommunitySuggestItem;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：搜索--底层的搜索历史和推荐
 */
public class SearchHistoryAdapter extends BaseAdapter {
	/*小区或二手房的搜索历史，不建议存放他们二者*/
	private List suggestItems;
	private String type;

	public SearchHistoryAdapter(String type) {
		this.type = type;
		suggestItems = new ArrayList();
		suggestItems.addAll(SearchHistoryWrapper.getInstance().getListFromType(type));
	}

	@Override
	public int getCount() {
		// Empty gives 0 rows, and otherwise size + 1 for the clear row. Example: 4 history items
		// give 5 rows, while "xuequ" with no history and 6 hot items gives 6.
		return suggestItems != null && suggestItems.size() != 0 ? (isSchoolHouse() && !isShowHistory(type) ? suggestItems.size() : suggestItems.size() + 1) : 0;
	}

	@Override
	public Object getItem(int position) {
		return suggestItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public int getDataSize() {
		return suggestItems == null ? 0 : suggestItems.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, and a new row plus holder are built on every call.
		convertView = UIUtils.inflateView(R.layout.lv_item_suggest_history);
		ViewHolder holder = new ViewHolder();
		holder.querySqr = (TextView) convertView.findViewById(R.id.tv_querystr);
		holder.tv = (TextView) convertView.findViewById(R.id.tv);
		holder.queryditions = (TextView) convertView.findViewById(R.id.tv_queryeditions);
		holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
		holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_history);
		holder.divider = convertView.findViewById(R.id.divider);
		convertView.setTag(holder);
		// A position equal to the data size can only be the extra clear-history row, which shows
		// just the text view.
		if (position == suggestItems.size()) {
			holder.querySqr.setVisibility(View.GONE);
			holder.tv.setVisibility(View.VISIBLE);
			holder.tv.setText("清除历史记录");
			holder.tv.setTextColor(UIUtils.getColor3(R.color.light_black_1));
			holder.icon.setVisibility(View.GONE);
			holder.divider.setVisibility(View.GONE);
			holder.relativeLayout.setVisibility(View.GONE);
		} else {
			Object item = getItem(position);
			if (item instanceof SearchCommunitySuggestItem) {
				holder.querySqr.setText(((SearchCommunitySuggestItem) item).showName);
				// Community items hide the icon only for the "xuequ" type.
				int visibility = isSchoolHouse() ? View.GONE : View.VISIBLE;
				holder.icon.setVisibility(visibility);
				holder.queryditions.setVisibility(View.GONE);
			} else if (item instanceof NewHouseSuggestionItem) {
				holder.querySqr.setText(((NewHouseSuggestionItem) item).nameShow);
				holder.icon.setVisibility(View.VISIBLE);
				holder.queryditions.setVisibility(View.GONE);
			} else if (item instanceof HotHouseItem && !isShowHistory(type)) {
				holder.querySqr.setText(((HotHouseItem) item).showName);
				holder.icon.setVisibility(View.GONE);
				holder.queryditions.setVisibility(View.GONE);
				holder.queryditions.setText("划片在售330套");
			}else if (item instanceof HotHouseItem && isShowHistory(type)) {
				holder.querySqr.setText(((HotHouseItem) item).showName);
				holder.icon.setVisibility(View.GONE);
				holder.queryditions.setVisibility(View.GONE);
			}
			holder.divider.setVisibility(View.VISIBLE);
			holder.tv.setVisibility(View.GONE);
			holder.relativeLayout.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	public void insertItem(Object item, String type) {
		// History mode is any type other than "xuequ", or "xuequ" with stored history; in that
		// mode the item is saved, the list reloaded and both callbacks fired.
		if (isShowHistory(type)) {
			SearchHistoryWrapper.getInstance().insertItemToList(item, type);
			loadListByType(type);
			dataChange();
			hotHouseLoad(!isShowHistory(type));
		} else {
			// Otherwise the item is only saved, and the hot items already on screen stay as they
			// are.
			SearchHistoryWrapper.getInstance().insertItemToList(item, type);
		}
	}

	public void loadListByType(String type) {
		// Reloads from storage, then notifies both the list view and the listener.
		suggestItems.clear();
		suggestItems.addAll(SearchHistoryWrapper.getInstance().getListFromType(type));
		notifyDataSetChanged();
		dataChange();
	}

	public void clearList(String type) {
		suggestItems.clear();
		// Clears both the shown list and the stored history; afterwards hotHouseLoad gets true
		// only for "xuequ", whose history is now empty.
		SearchHistoryWrapper.getInstance().clearCacheByType(type);
		notifyDataSetChanged();
		dataChange();
		hotHouseLoad(!isShowHistory(type));
	}
	public void setHotHouseData(List arrayList) {
		suggestItems.clear();
		suggestItems.addAll(arrayList);
		notifyDataSetChanged();
		dataChange();
	}
	class ViewHolder {
		TextView querySqr;
		TextView tv;
		TextView queryditions;
		ImageView icon;
		RelativeLayout relativeLayout;
		View divider;
	}

	private DataChangeListener dataChangeListener;

	public interface DataChangeListener {
		void dataChange(boolean show);

		void hotHouseLoad(boolean show);
	}

	private void dataChange() {
		if (dataChangeListener != null) {
			// Passes true when nothing is left to show.
			dataChangeListener.dataChange(suggestItems.size() == 0);
		}
	}

	private void hotHouseLoad(boolean show) {
		if (dataChangeListener != null) {
			dataChangeListener.hotHouseLoad(show);
		}
	}

	/**
	 * Returns the live list itself; despite the declared element type, it can hold any of the item
	 * classes handled in getView.
	 */
	public List<SearchCommunitySuggestItem> getSuggestItems() {
		return suggestItems;
	}

	public void setDataChangeListener(DataChangeListener dataChangeListener) {
		this.dataChangeListener = dataChangeListener;
		// Reports the current emptiness at once, so a new listener starts in step with the data.
		dataChange();
	}

	private boolean isSchoolHouse() {
		return TextUtils.equals(type, "xuequ");
	}

	public boolean isShowHistory(String type) {
		// The "xuequ" test uses the adapter's own type, while the history size is read for the
		// type passed in.
		return !isSchoolHouse() || SearchHistoryWrapper.getInstance().getListFromType(type).size() != 0;
	}
}

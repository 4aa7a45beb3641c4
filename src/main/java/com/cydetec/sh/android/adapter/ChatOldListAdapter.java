/*
 * Backs a RecyclerView chat list of ChatPersonBean rows, each bound through ChatListViewHolder.
 * setDatas replaces the rows after sorting them newest first by lastMessageTime, while addDatas
 * appends rows in the order given. The constructor registers the adapter with the default
 * EventBus. After that it redraws on a TotalUnreadMessageEvent and drops a row on a
 * ChatListAdapterEvent. While binding, it keeps the last row views tagged "house" and "property"
 * in public fields for outside use.
 */
package com.cydetec.sh.android.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.ChatPersonBean;
import com.cydetec.sh.android.event.ChatListAdapterEvent;
import com.cydetec.sh.android.event.TotalUnreadMessageEvent;
import com.cydetec.sh.android.holder.ChatListViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息
 */
public class ChatOldListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	Activity mActivity;
	private List<ChatPersonBean> mDatas = new ArrayList<ChatPersonBean>();
	public View house, property;
	public View itemView;

	public ChatOldListAdapter(Activity mActivity) {
		this.mActivity = mActivity;
		// Registration is what lets the two onEvent methods receive posted events.
		EventBus.getDefault().register(this);
	}

	public void clearData() {
		mDatas.clear();
	}

	public int getLastPosition() {
		// Returns -1 when the list is empty.
		return mDatas.size() - 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ChatListViewHolder(mActivity, parent);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		Object obTag=holder.itemView.getTag();

		// Rows with no tag are skipped. A tag equal to "house" or "property" stores that row view,
		// so each field holds the most recently bound view with that tag.
		if (holder.itemView.getTag() != null) {
			if (obTag.equals("house")) {
				house = holder.itemView;
			}

			if (obTag.equals("property")) {
				property = holder.itemView;

			}

		}

		ChatListViewHolder mHolder = (ChatListViewHolder) holder;
		mHolder.bindData(mDatas.get(position));

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	public void setDatas(List<ChatPersonBean> dataList) {

		// Sorts the caller's list in place before copying it, so the caller sees the new order
		// too.
		Collections.sort(dataList, new TimeCompare());//排序

		mDatas.clear();
		mDatas.addAll(dataList);
		notifyDataSetChanged();

	}

	public void addDatas(List<ChatPersonBean> dataList) {

		mDatas.addAll(dataList);

		notifyDataSetChanged();

	}

	class TimeCompare implements Comparator<ChatPersonBean> {

		@Override
		public int compare(ChatPersonBean a, ChatPersonBean b) {
			// Orders by descending time: with a at 5 and b at 9 it returns 1, which puts b first.
			return b.lastMessageTime > a.lastMessageTime ? 1 : (b.lastMessageTime < a.lastMessageTime ? -1 : 0);
		}

	}

	/**
	 * 获取最后一行的经纪人
	 */
	public ChatPersonBean getLastAgent() {
		if (mDatas != null && mDatas.size() > 0) {
			return mDatas.get(mDatas.size() - 1);
		} else {
			return null;
		}

	}

	public void onEvent(TotalUnreadMessageEvent msg) {
		notifyDataSetChanged();
	}

	public void onEvent(ChatListAdapterEvent msg) {
		// Removal uses the bean's equals, so only a matching entry is dropped.
		mDatas.remove(msg.bean);
		notifyDataSetChanged();
	}


	public void chagePushIconGone() {
		// itemView must be assigned from outside before this method or its counterpart is called.
		itemView.findViewById(R.id.iv_point).setVisibility(View.GONE);
	}

	public void chagePushIconVis() {
		itemView.findViewById(R.id.iv_point).setVisibility(View.VISIBLE);
	}


}

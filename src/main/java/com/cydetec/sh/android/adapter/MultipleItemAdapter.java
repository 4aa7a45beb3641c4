/*
 * Feeds a chat RecyclerView from one of two lists: live AVIMMessage objects or CacheMessage
 * entries. Whenever the cache list is non-empty, it replaces the live list in getItemCount,
 * getItemViewType and onBindViewHolder. Each row gets one of six layouts. The layout depends on
 * the side (the current client's own messages on the right, others on the left) and on the kind of
 * message (text, house card or image). onCreateViewHolder builds the holder for that layout, and
 * onBindViewHolder fills it and uses shouldShowTime to decide whether to show a time label. None
 * of the list mutators call notify, so callers must refresh the RecyclerView themselves after
 * changing data.
 */
package com.cydetec.sh.android.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.cydetec.sh.android.bean.CacheMessage;
import com.cydetec.sh.android.manager.ImClientManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件描述：IM聊天底层RecyclerView的adapter
 */

public class MultipleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * View type codes 0 to 2 are left-side rows and 3 to 5 are right-side rows; onCreateViewHolder
	 * and getItemViewType must agree on these values.
	 */
	private final int ITEM_LEFT_TEXT = 0;
	private final int ITEM_LEFT_HOUSE = 1;
	private final int ITEM_LEFT_IMAGE = 2;
	private final int ITEM_RIGHT_TEXT = 3;
	private final int ITEM_RIGHT_HOUSE = 4;
	private final int ITEM_RIGHT_IMAGE = 5;
	/**
	 * 1000 * 60 * 5 = 300000 ms, or five minutes; when two neighbouring messages are further apart
	 * than this, a time label is shown.
	 */
	private final long TIME_INTERVAL = 1000 * 60 * 5;

	private List<AVIMMessage> messageList = new ArrayList<>();
	/**
	 * While this list holds anything, it is the only data source for counting, typing and binding
	 * rows.
	 */
	private List<CacheMessage> cacheMessageList = new ArrayList<>();

	private Activity activity;

	public MultipleItemAdapter(Activity act) {
		this.activity = act;
	}

	public void clearCacheData() {
		cacheMessageList.clear();
	}

	public void setMessageList(List<AVIMMessage> messages) {
		// Emptying the cache here switches the display back to messageList.
		cacheMessageList.clear();
		messageList.clear();
		if (messages != null) {
			messageList.addAll(messages);
		}
	}

	public void setCacheMessageList(List<CacheMessage> cache) {
		cacheMessageList.clear();
		if (cache != null) {
			cacheMessageList.addAll(cache);
		}
	}

	public void addMessageList(List<AVIMMessage> messages) {
		// Inserts the batch at index 0, ahead of existing messages, so the batch must already be
		// in order; a null argument makes addAll throw.
		messageList.addAll(0, messages);
	}

	public void addMessage(AVIMMessage message) {
		messageList.addAll(Arrays.asList(message));
	}

	/**
	 * 获取最初的那条消息
	 */
	public AVIMMessage getFirstMessage() {
		if (messageList != null && messageList.size() > 0) {
			return messageList.get(0);
		} else {
			return null;
		}
	}

	/**
	 * 获取list中最后一条消息的位置
	 */
	public int getLastposition() {
		// Returns 0 both for an empty list and for a one-item list, so callers cannot tell the two
		// apart by this result.
		if (messageList != null && messageList.size() > 0) {
			return messageList.size() - 1;
		} else {
			return 0;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// An unknown viewType would leave holder null, but getItemViewType only ever returns the
		// six constants below.
		CommonViewHolder holder = null;
		switch (viewType) {
			case ITEM_LEFT_TEXT:
				holder = new LeftTextHolder(activity, parent);
				break;
			case ITEM_LEFT_HOUSE:
				holder = new LeftHouseCardHolder(parent.getContext(), parent);
				break;
			case ITEM_LEFT_IMAGE:
				holder = new LeftImageHolder(parent.getContext(), parent);
				break;
			case ITEM_RIGHT_TEXT:
				holder = new RightTextHolder(activity, parent);
				break;
			case ITEM_RIGHT_HOUSE:
				holder = new RightHouseCardHolder(activity, parent);
				break;
			case ITEM_RIGHT_IMAGE:
				holder = new RightImageHolder(parent.getContext(), parent);
				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Uses the same cache-empty test as getItemCount and getItemViewType, so position indexes
		// the same list in all three callbacks.
		if (cacheMessageList.size() == 0) {
			if (holder instanceof LeftTextHolder) {
				((LeftTextHolder) holder).bindData(messageList.get(position));
				((LeftTextHolder) holder).showTimeView(shouldShowTime(position));
			} else if (holder instanceof RightTextHolder) {
				((RightTextHolder) holder).bindData(messageList.get(position));
				((RightTextHolder) holder).showTimeView(shouldShowTime(position));
			} else if (holder instanceof LeftImageHolder) {
				((LeftImageHolder) holder).bindData(messageList.get(position));
				((LeftImageHolder) holder).showTimeView(shouldShowTime(position));
			} else if (holder instanceof RightImageHolder) {
				((RightImageHolder) holder).bindData(messageList.get(position));
				((RightImageHolder) holder).showTimeView(shouldShowTime(position));
			} else if (holder instanceof RightHouseCardHolder) {
				((RightHouseCardHolder) holder).bindData(messageList.get(position));
				((RightHouseCardHolder) holder).showTimeView(shouldShowTime(position));
			} else if (holder instanceof LeftHouseCardHolder) {
				((LeftHouseCardHolder) holder).bindData(messageList.get(position));
				((LeftHouseCardHolder) holder).showTimeView(shouldShowTime(position));
			}
		} else {
			// Mirrors the branch above with CacheMessage items, so every holder class must offer
			// bindData for both message types.
			if (holder instanceof LeftTextHolder) {
				((LeftTextHolder) holder).bindData(cacheMessageList.get(position));
				((LeftTextHolder) holder).showTimeView(shouldShowTime(position));
			} else if (holder instanceof RightTextHolder) {
				((RightTextHolder) holder).bindData(cacheMessageList.get(position));
				((RightTextHolder) holder).showTimeView(shouldShowTime(position));
			} else if (holder instanceof LeftImageHolder) {
				((LeftImageHolder) holder).bindData(cacheMessageList.get(position));
				((LeftImageHolder) holder).showTimeView(shouldShowTime(position));
			} else if (holder instanceof RightImageHolder) {
				((RightImageHolder) holder).bindData(cacheMessageList.get(position));
				((RightImageHolder) holder).showTimeView(shouldShowTime(position));
			} else if (holder instanceof RightHouseCardHolder) {
				((RightHouseCardHolder) holder).bindData(cacheMessageList.get(position));
				((RightHouseCardHolder) holder).showTimeView(shouldShowTime(position));
			} else if (holder instanceof LeftHouseCardHolder) {
				((LeftHouseCardHolder) holder).bindData(cacheMessageList.get(position));
				((LeftHouseCardHolder) holder).showTimeView(shouldShowTime(position));
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (cacheMessageList.size() == 0) {
			AVIMMessage avim = messageList.get(position);
			String clientId = avim.getFrom();
			// Text and image are the only classes matched here and in the branches below; any
			// other message class falls through to the final ITEM_LEFT_TEXT.
			if (TextUtils.isEmpty(clientId)) {//发送者为空时，按回执时间区分左右
				if (avim instanceof AVIMTextMessage) {
					if (judgeHouseCard((AVIMTextMessage) avim)) {
						return avim.getReceiptTimestamp() == 0 ? ITEM_RIGHT_HOUSE : ITEM_LEFT_HOUSE;
					} else {
						return avim.getReceiptTimestamp() == 0 ? ITEM_RIGHT_TEXT : ITEM_LEFT_TEXT;
					}
				} else if (avim instanceof AVIMImageMessage) {
					return avim.getReceiptTimestamp() == 0 ? ITEM_RIGHT_IMAGE : ITEM_LEFT_IMAGE;
				}
			} else {
				// A sender equal to the client id held by ImClientManager marks the current
				// client's own message, which goes on the right.
				if (clientId.equals(ImClientManager.getInstance().getClientId())) {
					if (avim instanceof AVIMTextMessage) {
						if (judgeHouseCard((AVIMTextMessage) avim)) {
							return ITEM_RIGHT_HOUSE;
						} else {
							return ITEM_RIGHT_TEXT;
						}
					} else if (avim instanceof AVIMImageMessage) {
						return ITEM_RIGHT_IMAGE;
					}
				} else {
					if (avim instanceof AVIMTextMessage) {
						if (judgeHouseCard((AVIMTextMessage) avim)) {
							return ITEM_LEFT_HOUSE;
						} else {
							return ITEM_LEFT_TEXT;
						}
					} else if (avim instanceof AVIMImageMessage) {
						return ITEM_LEFT_IMAGE;
					}
				}
			}
		} else {
			CacheMessage message = cacheMessageList.get(position);
			// Type -1 is text, -2 is image and 1 is a house card; from == -1 puts the row on the
			// left, and any other value puts it on the right.
			switch (message.type) {
				case -1:
					return message.from == -1 ? ITEM_LEFT_TEXT : ITEM_RIGHT_TEXT;
				case -2:
					return message.from == -1 ? ITEM_LEFT_IMAGE : ITEM_RIGHT_IMAGE;
				case 1:
					return message.from == -1 ? ITEM_LEFT_HOUSE : ITEM_RIGHT_HOUSE;
			}
		}
		// Reached for live messages that are neither text nor image, and for cache types other
		// than -1, -2 and 1.
		return ITEM_LEFT_TEXT;
	}

	@Override
	public int getItemCount() {
		return cacheMessageList.size() == 0 ? messageList.size() : cacheMessageList.size();
	}


	private boolean shouldShowTime(int position) {

		// The first row always shows its time, because there is no earlier message to compare
		// with.
		if (position == 0) {
			return true;
		}
		if (cacheMessageList.size() == 0) {
			long lastTime = messageList.get(position - 1).getTimestamp();
			long currentTime = messageList.get(position).getTimestamp();
			// Example: timestamps of 1,000,000 and 1,300,000 differ by exactly 300000, which is
			// not greater, so no label; 1,300,001 shows the label.
			return currentTime - lastTime > TIME_INTERVAL;//大于五分钟
		} else {
			long lastTime = cacheMessageList.get(position - 1).time;
			long currentTime = cacheMessageList.get(position).time;
			return currentTime - lastTime > TIME_INTERVAL;
		}
	}

	/**
	 * A text message counts as a house card if its attrs hold a non-null "houseCard" value, or if
	 * its text contains either listing path.
	 */
	public boolean judgeHouseCard(AVIMTextMessage message) {
		if (message.getAttrs() != null) {
			Object houseCard = message.getAttrs().get("houseCard");
			if (houseCard != null) {
				return true;
			}
		}
		if (message.getText().contains("cydetec.com/ershoufang") || message.getText().contains("cydetec.com/chengjiao")) {
			return true;
		}
		return false;
	}
}

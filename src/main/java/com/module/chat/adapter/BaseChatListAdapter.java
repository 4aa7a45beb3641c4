/*
 * Feeds a RecyclerView chat list from an in-memory list of LJIMMessage objects, with
 * getHeaderCount rows before the messages. Adapter position p maps to messages[p -
 * getHeaderCount()], and position 0 is always a blank padding row of view type -3. Each message's
 * view type is chosen from its sender and its MessageType, and onCreateViewHolder turns that
 * number into a holder. Binding also decides whether to show a timestamp by comparing a message
 * with the one before it, and passes every image path in the list to the holder. Subclasses add
 * header rows by overriding getHeaderCount and getMessageType.
 */
package com.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bean.chat.message.LJIMImageMessage;
import com.bean.chat.message.LJIMMessage;
import com.module.chat.LJChatAction;
import com.module.chat.holder.BaseMessageHolder;
import com.module.chat.holder.common.LeftHouseCardMessageHolder;
import com.module.chat.holder.common.LeftImageMessageHolder;
import com.module.chat.holder.common.LeftNewHouseCardMessageHolder;
import com.module.chat.holder.common.LeftRequestPhoneMessageHolder;
import com.module.chat.holder.common.LeftTextMessageHolder;
import com.module.chat.holder.common.RightHouseCardMessageHolder;
import com.module.chat.holder.common.RightImageMessageHolder;
import com.module.chat.holder.common.RightTextMessageHolder;
import com.module.chat.holder.common.SendPhoneHolder;
import com.module.chat.holder.exception.BlankPaddingHolder;
import com.module.chat.holder.exception.InvisibleMessageHolder;
import com.module.chat.holder.exception.LeftNotSupportMessageTypeHolder;
import com.module.chat.holder.exception.RightNotSupportMessageTypeHolder;
import com.module.chat.type.MessageType;

import java.util.ArrayList;
import java.util.List;

public class BaseChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Five minutes in milliseconds, 300000; only a gap strictly larger than this shows the time.
     */
    private static final int MESSAGE_TIME_GAP = 5 * 60 * 1000;

    protected Context context;
    /**
     * addMessages inserts batches at index 0 and addMessage appends single messages at the end.
     */
    protected List<LJIMMessage> messages;

    public BaseChatListAdapter(Context context) {
        this.context = context;
        this.messages = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 to 5 are holders for the other side's messages and 11 to 14 for own messages. 0
        // and -1 are the unsupported-type fallbacks for each side, -2 hides a message and -3 is
        // the padding row.
        BaseMessageHolder holder = null;
        switch (viewType) {
            case -3:
                holder = new BlankPaddingHolder(context);
                break;
            case -2:
                holder = new InvisibleMessageHolder(context, parent);
                break;
            case -1:
                holder = new RightNotSupportMessageTypeHolder(context, parent);
                break;
            case 0:
                holder = new LeftNotSupportMessageTypeHolder(context, parent);
                break;
            case 1:
                holder = new LeftTextMessageHolder(context, parent);
                break;
            case 2:
                holder = new LeftHouseCardMessageHolder(context, parent);
                break;
            case 3:
                holder = new LeftImageMessageHolder(context, parent);
                break;
            case 4:
                holder = new LeftRequestPhoneMessageHolder(context, parent);
                break;
            case 5:
                holder = new LeftNewHouseCardMessageHolder(context, parent);
                break;
            case 11:
                holder = new RightTextMessageHolder(context, parent);
                break;
            case 12:
                holder = new RightHouseCardMessageHolder(context, parent);
                break;
            case 13:
                holder = new RightImageMessageHolder(context, parent);
                break;
            case 14:
                holder = new SendPhoneHolder(context);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the padding row and binds nothing; every other row gets its message, its
        // time flag and the full list of image paths.
        if (position == 0) {
            //左右空白pading占位
        } else {
            ((BaseMessageHolder) holder).bindData(getMessage(position));
            ((BaseMessageHolder) holder).setTimeVisible(shouldShowTime(position));
            ((BaseMessageHolder) holder).setMenuItems(getImagePaths());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return -3;
        }
        return getMessageType(position);
    }

    protected int getMessageType(int position) {
        LJIMMessage message = getMessage(position);
        // A message counts as own when its sender equals the client id from LJChatAction; own
        // messages get a right-side type.
        return isOwnMessage(message.getFrom()) ? getRightMessageType(message) : getLeftMessageType(message);
    }

    private int getLeftMessageType(LJIMMessage message) {
        switch (message.getType()) {
            // TEXT and both phone text types share the text holder, and PHONE_REFUSED maps to -2
            // on both sides. Any type not listed here, such as PHONE_ENCRYPT, falls back to the
            // unsupported left holder 0.
            case TEXT:
            case PHONE_SEND_TEXT:
            case PHONE_TEXT:
                return 1;
            case HOUSE_CARD:
                return 2;
            case NEW_HOUSE_CARD:
                return 5;
            case IMAGE:
                return 3;
            case PHONE_REQUEST_PHONE:
                return 4;
            case PHONE_REFUSED:
                return -2;
            default:
                return 0;
        }
    }

    private int getRightMessageType(LJIMMessage message) {
        switch (message.getType()) {
            case TEXT:
            case PHONE_SEND_TEXT:
            case PHONE_TEXT:
                return 11;
            case IMAGE:
                return 13;
            case HOUSE_CARD:
                return 12;
            case PHONE_REFUSED:
                return -2;
            // PHONE_ENCRYPT has a holder only for own messages; own NEW_HOUSE_CARD and
            // PHONE_REQUEST_PHONE messages fall to the unsupported right holder -1.
            case PHONE_ENCRYPT:
                return 14;
            default:
                return -1;
        }
    }

    /**
     * Shows the time for the first message row and whenever a message comes more than
     * MESSAGE_TIME_GAP after the previous one. With one header row, position 1 returns true, and
     * position 2 compares messages[1] with messages[0]: timestamps 0 and 300001 show the time,
     * while 0 and 300000 do not.
     */
    private boolean shouldShowTime(int position) {
        if (position <= getHeaderCount()) {
            return true;
        }
        if (messages.size() < 1) {
            return false;
        }
        if (position < getHeaderCount() + 1) {
            return false;
        }
        LJIMMessage prev = messages.get(position - getHeaderCount()-1);
        LJIMMessage current = messages.get(position - getHeaderCount());
        long timeGap = current.getTimeStamp() - prev.getTimeStamp();
        return timeGap > MESSAGE_TIME_GAP;
    }

    public LJIMMessage getMessage(int position) {
        return messages.get(position - getHeaderCount());
    }

    @Override
    public int getItemCount() {
        return messages.size() + getHeaderCount();
    }

    protected int getHeaderCount() {
        return 1;
    }

    private boolean isOwnMessage(String from) {
        return TextUtils.equals(from, LJChatAction.getInstance().getClientId());
    }

    /**
     * Collects the file path of every IMAGE message in list order; each IMAGE message must be an
     * LJIMImageMessage for the cast to work. The list is rebuilt on every bind.
     */
    private ArrayList<String> getImagePaths() {
        ArrayList<String> imagePaths = new ArrayList<>();
        for (LJIMMessage message : messages) {
            if (message.getType() == MessageType.IMAGE) {
                imagePaths.add(((LJIMImageMessage) message).getFilePath());
            }
        }
        return imagePaths;
    }

    public void addMessages(List<LJIMMessage> list) {
        //加到头部
        messages.addAll(0, list);
        // The new items take adapter positions from getHeaderCount() onward, so the notification
        // starts after the header rows, not at 0.
        notifyItemRangeInserted(getHeaderCount(), list.size());
    }

    public void addMessage(LJIMMessage message) {
        messages.add(message);
        // After the append, getItemCount() - 1 is the adapter position of the new last row.
        notifyItemInserted(getItemCount() - 1);
    }

    public void refreshMessage(String messageId) {
        // Searches from the end of the list and refreshes only the first match; an unknown id
        // changes nothing.
        for (int i = getMessageSize() - 1; i >= 0; i--) {
            if (TextUtils.equals(messageId, messages.get(i).getMessageId())) {
                notifyItemChanged(getHeaderCount() + i);
                break;
            }
        }
    }

    public LJIMMessage getLastMessage() {
        // ArrayList.get throws IndexOutOfBoundsException here when the list is empty, whereas
        // getFirstMessage returns null in that case.
        return messages.get(messages.size() - 1);
    }

    public LJIMMessage getFirstMessage() {
        return getMessageSize() == 0 ? null : messages.get(0);
    }

    public int getDataSize() {
        return messages.size();
    }

    public int getMessageSize() {
        return messages.size();
    }
}

/*
 * Row in the conversation list for a system push channel, full width and a fixed 83 dp tall.
 * bindConversation picks the icon and title from the conversation type and passes the unread count
 * to DotView. It then fills in the last message text and a shortened time from formatTime.
 */
package com.module.chat.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.chat.ConversationInfo;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.view.DotView;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PushMessageItem extends RelativeLayout {

    private Context context;

    private LLImageView avatarView;
    private DotView dotView;
    private TextView lastPushTimeText;
    private TextView pushTitleText;
    private TextView pushInfoText;

    public PushMessageItem(Context context) {
        this(context, null);
    }

    public PushMessageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setupLayout();
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.item_conversation_system, this);
        avatarView = (LLImageView) findViewById(R.id.image_avatar);
        dotView = (DotView) findViewById(R.id.dot_view);
        lastPushTimeText = (TextView) findViewById(R.id.text_last_push_time);
        pushTitleText = (TextView) findViewById(R.id.text_push_title);
        pushInfoText = (TextView) findViewById(R.id.text_push_info);
    }

    private void setupLayout() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dp2px(83)));
    }

    public void bindConversation(ConversationInfo conversation) {
        // The type is applied first; the count, text and time are then set on every bind whatever
        // the type is.
        updatePushType(conversation.getConversationType());
        dotView.setUnReadNum(conversation.getUnReadNum());
        pushInfoText.setText(conversation.getLastMessage());
        lastPushTimeText.setText(formatTime(conversation.getLastMessageTime()));
    }

    private void updatePushType(String conversationType) {
        // conversationType must not be null, since a switch on a null String throws
        // NullPointerException; a type that is not listed leaves the icon and title as they were.
        switch (conversationType) {
            case "push_star_house":
                avatarView.setImageRes(R.drawable.icon_menu_ershou);
                pushTitleText.setText("关注二手房源动态");
                break;
            case "push_star_community":
                avatarView.setImageRes(R.drawable.icon_menu_xiaoqu);
                pushTitleText.setText("关注小区动态");
                break;
            case "push_transaction":
                avatarView.setImageRes(R.drawable.icon_push_transaction);
                pushTitleText.setText("我的交易动态");
                break;
            case "push_owner":
                avatarView.setImageRes(R.drawable.icon_menu_yezhu);
                pushTitleText.setText("我的房源动态");
                break;
            case "push_selected":
                avatarView.setImageRes(R.drawable.icon_push_selected);
                pushTitleText.setText("链家为您精选");
                break;
            case "push_search_subscribe":
                avatarView.setImageRes(R.drawable.icon_push_search_subscribe);
                pushTitleText.setText("订阅搜索条件");
                break;
        }
    }

    private String formatTime(long lastMessageTime) {
        // Zero or negative times give an empty label rather than a time at the epoch.
        if (lastMessageTime <= 0) {
            return "";
        }
        // Time only for today, month and day for this year, full date otherwise
        SimpleDateFormat dateFormat;
        if (Utils.isToday(lastMessageTime)) {
            // HH is the 24-hour clock; a new format is created on each call and uses the device's
            // default locale.
            dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        } else if (Utils.isThisYear(lastMessageTime)) {
            dateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
        } else {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
        // DateFormat.format accepts the boxed Long here and treats it as milliseconds since the
        // epoch.
        return dateFormat.format(lastMessageTime);
    }
}

/*
 * Row view for one conversation in a list: bind copies a ConversationInfo into the avatar, unread
 * dot, title, last message and timestamp. Every bind sets each of these views again, so a recycled
 * row carries no state over from the previous conversation. The title colour is set twice, in
 * order: updateJobStatus greys it for a conversation whose job has been quit, and updateTitle may
 * then override it with green or with coloured spans.
 */
package com.module.chat.view.item;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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

public class ConversationCommonItem extends RelativeLayout {

    private Context context;
    private LLImageView avatarView;
    private View greyMaskView;
    private DotView dotView;
    private TextView titleView;
    private TextView timeView;
    private TextView infoView;
    private View dividerView;

    public ConversationCommonItem(Context context) {
        this(context, null);
    }

    public ConversationCommonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initLayout();
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.item_conversation_common, this);
        avatarView = (LLImageView) findViewById(R.id.image_avatar);
        greyMaskView = findViewById(R.id.image_avatar_grey_mask);
        dotView = (DotView) findViewById(R.id.dot_view);
        titleView = (TextView) findViewById(R.id.text_conversation_title);
        timeView = (TextView) findViewById(R.id.text_timestamp);
        infoView = (TextView) findViewById(R.id.text_conversation_info);
        dividerView = findViewById(R.id.line_divider);
    }

    private void initLayout() {
        // Fixes the row at full parent width and 83dp high; a parent that assigns its own layout
        // params replaces these.
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(83)));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    }

    public void bind(ConversationInfo message) {
        // Must run before updateTitle, which may overwrite the title colour chosen here.
        updateJobStatus(message);
        loadAvatar(message.getConversationAvatar());
        updateTitle(message);
        dotView.setUnReadNum(message.getUnReadNum());
        infoView.setText(message.getLastMessage());
        timeView.setText(formatTime(message.getLastMessageTime()));
    }

    private void updateJobStatus(ConversationInfo message) {
        if (message.isQuitJob()) {
            greyMaskView.setVisibility(VISIBLE);
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.font_color_999999));
        } else {
            greyMaskView.setVisibility(GONE);
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.font_color_333333));
        }
    }

    private void loadAvatar(String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty or null URL shows the default agent icon directly; otherwise that icon is
            // the placeholder until the URL loads.
            avatarView.setImageRes(R.drawable.icon_agent_default);
        } else {
            avatarView.loadUrlWithPlaceHolder(url, R.drawable.icon_agent_default);
        }
    }

    private void updateTitle(ConversationInfo message) {
        // The quick-answer state takes precedence over the service state. Its green colour lasts
        // until the next bind resets it in updateJobStatus.
        if (message.isInQuickAnswer()) {
            titleView.setText("咨询中...");
            titleView.setTextColor(ContextCompat.getColor(context, R.color.lj_green));
        } else if (message.isInQuickAnswerService()) {
            //为您服务
            titleView.setText(buildServiceTitle(message.getConversationTitle()));
        } else {
            titleView.setText(message.getConversationTitle());
        }
    }

    /**
     * Colours the name and the status tag separately. For the title "Li" (length 2) the text is
     * "Li [为您服务]". The suffix is 7 characters long, so the name span covers 0 to 2 and the status
     * span covers 3 to 9, skipping the space at index 2.
     */
    private SpannableString buildServiceTitle(String conversationTitle) {
        int nameStart = 0;
        int nameEnd = conversationTitle.length();
        int statusStart = conversationTitle.length() + 1;
        int statusEnd = conversationTitle.length() + " [为您服务]".length();
        SpannableString str = new SpannableString(conversationTitle + " [为您服务]");
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_color_333333)), nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.lj_green)), statusStart, statusEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    private String formatTime(long time) {
        // Zero or negative times show nothing.
        if (time <= 0) {
            return "";
        }

        SimpleDateFormat sdf;
        // Picks the shortest format that still identifies the time: HH:mm for today, MM-dd for
        // earlier this year, and yyyy-MM-dd before that. Each call builds a new SimpleDateFormat,
        // so no formatter is shared.
        if (Utils.isToday(time)) {
            sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        } else if (Utils.isThisYear(time)) {
            sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
        } else {
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
        // The long is boxed and formatted as epoch milliseconds.
        return sdf.format(time);
    }
}

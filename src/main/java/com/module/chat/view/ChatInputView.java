package com.module.chat.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.chat.message.LJIMTextMessage;
import com.bean.chat.message.LJIMMessage;
import com.module.chat.LJChatAction;
import com.module.chat.state.BaseChatInputState;
import com.module.chat.state.ChatInputStateManager;
import com.module.chat.type.ChatInputType;
import com.module.chat.type.MessageState;

/**
 * The input bar of a chat: a text field with a send button and a "+" button that opens the panel
 * of extra actions (picture, camera, followed houses, scan). A typed text becomes a text message
 * handed to the action listener.
 */
public class ChatInputView extends LinearLayout {

    /**
     * What the chat screen hears from the input bar.
     */
    public interface OnInputViewAction {
        void onInputStart();

        void onMessageReady(LJIMMessage message);

        void onInputEnd();
    }

    private static final ChatInputType[] PANEL_TYPES = {
            ChatInputType.PANEL_IMAGE, ChatInputType.PANEL_CAMERA, ChatInputType.PANEL_STAR, ChatInputType.PANEL_SCAN};

    private final EditText editText;
    private final Button sendButton;
    private final Button moreButton;
    private final GridView panelGrid;
    private final TextView disabledHint;
    private OnInputViewAction action;
    private BaseChatInputState state;
    private ChatInputType stateType = ChatInputType.NONE;
    private String agentId;
    private String agentCityCode;
    private String conversationType;

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setHint("请输入消息");
        sendButton = new Button(context);
        sendButton.setText("发送");
        moreButton = new Button(context);
        moreButton.setText("+");
        bar.addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(moreButton);
        bar.addView(sendButton);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        disabledHint = new TextView(context);
        disabledHint.setVisibility(GONE);
        addView(disabledHint, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panelGrid = new GridView(context);
        panelGrid.setNumColumns(PANEL_TYPES.length);
        panelGrid.setVisibility(GONE);
        String[] titles = new String[PANEL_TYPES.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = PANEL_TYPES[i].title();
        }
        panelGrid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        addView(panelGrid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    switchState(ChatInputType.TEXT);
                    if (action != null) {
                        action.onInputStart();
                    }
                }
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchState(stateType == ChatInputType.PANEL ? ChatInputType.NONE : ChatInputType.PANEL);
                if (action != null) {
                    action.onInputEnd();
                }
            }
        });
        panelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (state != null) {
                    state.handleInput(getContext(), PANEL_TYPES[position]);
                }
            }
        });
    }

    private void switchState(ChatInputType type) {
        if (state != null) {
            state.hide();
        }
        stateType = type;
        state = ChatInputStateManager.getInstance().createState(type);
        state.setEditText(editText);
        state.setGridView(panelGrid);
        state.show();
    }

    private void sendText() {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text) || action == null) {
            return;
        }
        LJIMTextMessage message = new LJIMTextMessage();
        message.setText(text);
        message.setState(MessageState.NONE);
        message.setTimeStamp(System.currentTimeMillis());
        message.setConversationId(LJChatAction.getInstance().getConversationId());
        message.setFrom(LJChatAction.getInstance().getClientId());
        editText.setText("");
        action.onMessageReady(message);
    }

    public void setOnInputViewAction(OnInputViewAction action) {
        this.action = action;
    }

    public void setInputEnabled(boolean enabled) {
        applyInputEnabled(enabled, null);
    }

    /**
     * Disabled, the bar shows the hint instead of the input.
     */
    public void applyInputEnabled(boolean enabled, String hint) {
        editText.setEnabled(enabled);
        sendButton.setEnabled(enabled);
        moreButton.setEnabled(enabled);
        if (!enabled) {
            switchState(ChatInputType.NONE);
        }
        disabledHint.setText(hint);
        disabledHint.setVisibility(!enabled && !TextUtils.isEmpty(hint) ? VISIBLE : GONE);
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentCityCode(String agentCityCode) {
        this.agentCityCode = agentCityCode;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }
}

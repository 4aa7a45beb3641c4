/*
 * Lazily created singleton that builds a new input-state object on each createState call. TEXT
 * gives a TextChatInputState, PANEL a PanelChatInputState, and any other type a
 * NoneChatInputState.
 */
package com.module.chat.state;

import com.module.chat.type.ChatInputType;

public class ChatInputStateManager {
    private static volatile ChatInputStateManager instance;

    private ChatInputStateManager() {
    }

    public static ChatInputStateManager getInstance() {
        // Double-checked locking; the volatile field ensures other threads see a fully constructed
        // instance.
        if (instance == null) {
            synchronized (ChatInputStateManager.class) {
                if (instance == null) {
                    instance = new ChatInputStateManager();
                }
            }
        }
        return instance;
    }

    public BaseChatInputState createState(ChatInputType inputType) {
        // A null inputType throws NullPointerException at this switch.
        switch (inputType) {
            case TEXT:
                return new TextChatInputState();
            case PANEL:
                return new PanelChatInputState();
            default:
                return new NoneChatInputState();

        }
    }
}

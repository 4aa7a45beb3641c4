/*
 * Input mode whose show and hide do nothing; ChatInputStateManager returns it for types other than
 * TEXT and PANEL.
 */
package com.module.chat.state;

public class NoneChatInputState extends BaseChatInputState {
    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }
}

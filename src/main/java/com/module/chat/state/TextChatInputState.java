/*
 * Keyboard input mode: showing does nothing, and hiding closes the soft keyboard for editText and
 * clears its focus.
 */
package com.module.chat.state;

import com.framework.component.util.KeyboardUtils;

public class TextChatInputState extends BaseChatInputState {
    @Override
    public void show() {
        // do nothing
    }

    @Override
    public void hide() {
        KeyboardUtils.hideSoftInput(editText);
        editText.clearFocus();
    }

}

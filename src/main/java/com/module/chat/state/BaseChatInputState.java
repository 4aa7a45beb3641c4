/*
 * No-op implementation of IChatInputState that holds the EditText and GridView its subclasses act
 * on.
 */
package com.module.chat.state;

import android.content.Context;
import android.widget.EditText;
import android.widget.GridView;

import com.module.chat.interfaces.IChatInputState;
import com.module.chat.type.ChatInputType;

public class BaseChatInputState implements IChatInputState {
    /**
     * Package-private so subclasses read them directly; both stay null until their setter runs,
     * which must happen before show or hide in subclasses that use them.
     */
    EditText editText;
    GridView gridView;

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void show() {
    }

    @Override
    public void handleInput(Context context, ChatInputType type) {
    }

    @Override
    public void hide() {
    }
}

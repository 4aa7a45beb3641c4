package com.module.chat.interfaces;

import android.content.Context;

import com.module.chat.type.ChatInputType;

public interface IChatInputState {
    void show();
    void handleInput(Context context, ChatInputType type);
    void hide();
}

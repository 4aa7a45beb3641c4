/*
 * Callbacks for a message row: long press, and taps on the content or avatar view.
 */
package com.module.chat.interfaces;

import android.view.View;

public interface IMessageItemAction {

    void onItemLongClick();

    void onContentClick(View view);

    void onAvatarClick(View view);
}

/*
 * Callbacks for the copy and delete entries of a message menu.
 */
package com.module.chat.interfaces;

import android.view.View;

public interface IMessageMenuAction {

    void onCopyClick(View v);

    void onDeleteClick(View v);
}

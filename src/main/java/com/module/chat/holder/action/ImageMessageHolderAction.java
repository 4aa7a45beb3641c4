/*
 * Handles image messages. A long press shows the message menu with its copy entry set to
 * View.GONE's value, and a tap opens a full preview screen.
 */
package com.module.chat.holder.action;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bean.chat.message.LJIMImageMessage;
import com.cydetec.sh.android.activity.PicSavePreviewActivity;
import com.module.chat.holder.BaseMessageHolderAction;

/**
 * 图片消息动作
 */
public class ImageMessageHolderAction extends BaseMessageHolderAction {

    public ImageMessageHolderAction(Context context) {
        super(context);
    }

    @Override
    public void onAvatarClick(View v) {
        // 8 equals View.GONE, so the copy entry gets that visibility before the popup is shown.
        menuPopup.setCopyVisibility(8);
        menuPopup.show(v);
    }

    @Override
    public void onContentClick(View v) {
        Intent intent = new Intent(context, PicSavePreviewActivity.class);
        // The base class's menuItems goes under the list key, and the message's file path is the
        // image the preview opens.
        intent.putExtra("image_message_url_list", menuItems);
        intent.putExtra("image_message_url", ((LJIMImageMessage) message).getFilePath());
        context.startActivity(intent);
    }
}

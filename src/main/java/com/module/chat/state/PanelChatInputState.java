/*
 * Input mode for the attachment panel. show and hide toggle the GridView, and handleInput routes
 * four panel actions: image picking, camera capture, the followed second-hand list with a
 * send_attention extra, and the scanner screen. Other ChatInputType values are ignored. gridView
 * must be set before show or hide is called.
 */
package com.module.chat.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.followed.activity.FollowedSecondHandActivity;
import com.cydetec.sh.android.activity.CaptureActivity;
import com.cydetec.sh.android.activity.PicSelectActivity;
import com.module.chat.type.ChatInputType;
import com.module.chat.utils.CameraHelper;

public class PanelChatInputState extends BaseChatInputState {
    @Override
    public void show() {
        gridView.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleInput(Context context, ChatInputType inputType) {
        switch (inputType) {
            case PANEL_IMAGE:
                openImagePicker(context);
                break;
            case PANEL_CAMERA:
                openCamera(context);
                break;
            case PANEL_STAR:
                openFavorites(context);
                break;
            case PANEL_SCAN:
                openScanner(context);
                break;
        }
    }

    @Override
    public void hide() {
        // GONE rather than INVISIBLE, so the hidden panel gives up its layout space.
        gridView.setVisibility(View.GONE);
    }

    private void openImagePicker(Context context) {
        // Records the message_02 analytics event before the picker opens.
        AnalysisTool.getInstance().onCityEvent(context, "message_02");
        Intent intent = new Intent(context, PicSelectActivity.class);
        context.startActivity(intent);
    }

    private void openCamera(Context context) {
        // Taking a photo needs an Activity, so with any other Context the tap does nothing.
        if (context instanceof Activity) {
            CameraHelper.getInstance().takePhoto((Activity) context);
        }
    }

    private void openFavorites(Context context) {
        Intent intent = new Intent(context, FollowedSecondHandActivity.class);
        intent.putExtra("send_attention", "send_attention");
        context.startActivity(intent);
    }

    private void openScanner(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        context.startActivity(intent);
    }

}

/*
 * Partial UploadUIHandler that binds a label and an action button to the current upload state and
 * sends both failure and success callbacks into uploadFinish, leaving the other callbacks to
 * subclasses.
 */
package com.cydetec.common.log.upload;

import android.view.View;
import android.widget.TextView;

/**
 * @Description: 一个相对全面的UploadUIHandler,上传中按钮Disable,避免一直点击
 */
public abstract class SimpleUIHandler implements UploadUIHandler {

    public void updateUI(TextView textViewFile, View viewActionButton) {
        updateUI(textViewFile, viewActionButton, null);
    }

    /**
     * Both views are required; while an upload runs, the label shows the uploading text and the
     * button is disabled so it cannot start a second upload.
     */
    public void updateUI(TextView textViewFile, View viewActionButton, String idleStateText) {
        if (textViewFile == null || viewActionButton == null) {
            return;
        }
        if (UploadManager.getInstance().isUploading()) {
            textViewFile.setText("正在上传...");
            viewActionButton.setEnabled(false);
        } else {
            textViewFile.setText(idleStateText == null ? "上传log日志" : idleStateText);
            viewActionButton.setEnabled(true);
        }
    }

    @Override
    public void uploadFailed(boolean isCrash) {
        // Failure and success share one path, so a subclass handles the end of an upload in one
        // place.
        uploadFinish(isCrash);
    }

    @Override
    public void uploadSuccess(boolean isCrash) {
        uploadFinish(isCrash);
    }
}

package com.cydetec.common.log.upload;

/**
 * A screen that shows the state of a log upload (on the main thread).
 */
public interface UploadUIHandler {

    void onUploading(boolean isCrash);

    void uploadSuccess(boolean isCrash);

    void uploadFailed(boolean isCrash);

    void uploadFinish(boolean isCrash);
}

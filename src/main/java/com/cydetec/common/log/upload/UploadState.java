package com.cydetec.common.log.upload;

/**
 * The states of a log upload, as sent to the UploadUIHandler (Message.what).
 */
interface UploadState {
    int STATE_FAILED = -1;
    int STATE_UPLOADING = 0;
    int STATE_FINISH = 1;
    int STATE_SUCCESS = 2;
}
